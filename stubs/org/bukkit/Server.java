// Bukkit API stand-in; main stands in for a Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public interface Server {

    PluginManager getPluginManager();

    static void main(String[] args) throws Exception {
        List<Listener> listeners = new ArrayList<>();
        List<String> ops = new ArrayList<>();
        JavaPlugin plugin = JavaPlugin.load(args[0], () -> (listener, owner) -> listeners.add(listener));
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] said = console.nextLine().split(": ", 2);
            Player player = new Player() {
                @Override
                public void sendMessage(String message) {
                    System.out.println("[to " + said[0] + "] " + message);
                }

                @Override
                public boolean isOp() {
                    return ops.contains(said[0]);
                }
            };
            if (said[0].startsWith("op ")) {
                ops.add(said[0].substring(3));
            } else if (said[1].startsWith("/")) {
                String[] words = said[1].substring(1).split(" +");
                // The executor's false result is ignored here, whereas Bukkit's PluginCommand then
                // sends the usage text from plugin.yml.
                plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, said[1]);
                for (Listener listener : listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            // Every @EventHandler method gets the chat event, unlike Bukkit, which
                            // only calls handlers whose parameter type matches.
                            method.invoke(listener, event);
                        }
                    }
                }
                if (!event.isCancelled()) {
                    System.out.println("<" + said[0] + "> " + said[1]);
                }
            }
        }
        plugin.onDisable();
    }
}
