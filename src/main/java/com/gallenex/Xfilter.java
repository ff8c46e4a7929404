/*
 * Main plugin class. On enable it makes sure filteredwords.yml exists, loads its "filteredwords"
 * list into memory, and registers the chat listener and a command executor under two names. The
 * listener and the commands share that one list. Each add or remove rewrites the file, and the
 * plugin saves it again on disable. createFilteredWordsFile must run before loadFilteredWords,
 * because loading reads the config that it sets up.
 */
package com.gallenex;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Xfilter extends JavaPlugin {

    private File filteredWordsFile;
    private FileConfiguration filteredWordsConfig;
    private List<String> filteredWords;

    @Override
    public void onEnable() {
        createFilteredWordsFile();
        loadFilteredWords();
        getServer().getPluginManager().registerEvents(new ChatFilterListener(this), this);
        // Each name gets its own executor, but both hold this plugin, so they edit the same list.
        getCommand("xfilterword").setExecutor(new FilterWordCommand(this));
        getCommand("xfw").setExecutor(new FilterWordCommand(this));
        getLogger().info("Xfilter has been enabled!");
    }

    public List<String> getFilteredWords() {
        return filteredWords;
    }

    public void loadFilteredWords() {
        // In Bukkit's configuration API, a missing key gives an empty list, not null.
        filteredWords = filteredWordsConfig.getStringList("filteredwords");
    }

    public void saveFilteredWords() {
        filteredWordsConfig.set("filteredwords", filteredWords);
        try {
            filteredWordsConfig.save(filteredWordsFile);
        } catch (IOException e) {
            getLogger().severe("Could not save filteredwords.yml!");
            e.printStackTrace();
        }
    }

    public void addFilteredWord(String word) {
        filteredWords.add(word.toLowerCase());
        saveFilteredWords();
    }

    public void removeFilteredWord(String word) {
        // If the file holds duplicates, only the first match is removed.
        filteredWords.remove(word.toLowerCase());
        saveFilteredWords();
    }

    private void createFilteredWordsFile() {
        filteredWordsFile = new File(getDataFolder(), "filteredwords.yml");
        if (!filteredWordsFile.exists()) {
            try {
                filteredWordsFile.getParentFile().mkdirs();
                // This copies the default from the jar. Bukkit throws IllegalArgumentException
                // when the jar has no such resource, and the fallback below handles that case.
                saveResource("filteredwords.yml", false);
            } catch (IllegalArgumentException e) {
                // If the resource file is not present, create an empty file
                try {
                    filteredWordsFile.createNewFile();
                    filteredWordsConfig = YamlConfiguration.loadConfiguration(filteredWordsFile);
                    filteredWordsConfig.set("filteredwords", filteredWords);
                    saveFilteredWords();
                } catch (IOException ex) {
                    getLogger().severe("Could not create filteredwords.yml!");
                    ex.printStackTrace();
                }
            }
        }
        // The config is reloaded after each path (file existing, copied, or newly created), so it
        // matches what is on disk.
        filteredWordsConfig = YamlConfiguration.loadConfiguration(filteredWordsFile);
    }

    @Override
    public void onDisable() {
        saveFilteredWords();
        getLogger().info("Xfilter has been disabled.");
    }
}
