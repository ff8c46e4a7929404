/*
 * Cancels any chat message that contains a word from the plugin's filtered list and tells the
 * sender why. The message is lowercased before matching.
 */
package com.gallenex;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFilterListener implements Listener {

    private final Xfilter plugin;

    public ChatFilterListener(Xfilter plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage().toLowerCase();

        // This is a substring check, so an entry such as "cat" also blocks "concatenate".
        for (String word : plugin.getFilteredWords()) {
            if (message.contains(word)) {
                event.getPlayer().sendMessage(ChatColor.RED + "Sorry, you can't send this message because you used a filtered word.");
                event.setCancelled(true);
                break;
            }
        }
    }
}
