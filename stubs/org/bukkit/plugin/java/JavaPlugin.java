// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<Object, Command> commands = new HashMap<>();
    private Server server;
    private File dataFolder;

    public static JavaPlugin load(String plugins, Server server) throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(plugins, (String) description.get("name"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command()));
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        // A plain logger by class name, not Bukkit's plugin-prefixed one.
        return Logger.getLogger(getClass().getName());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveResource(String path, boolean replace) {
        InputStream in = getClass().getResourceAsStream("/" + path);
        if (in == null) {
            throw new IllegalArgumentException(path);
        }
        try (in) {
            // Ignores replace and creates no folders; Bukkit overwrites when replace is true and
            // makes missing parent folders.
            Files.copy(in, new File(dataFolder, path).toPath());
        } catch (IOException e) {
            getLogger().severe("Could not save " + path);
        }
    }
}
