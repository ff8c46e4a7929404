/*
 * Handles the add/remove command that edits the filtered word list and accepts it only from a
 * player with operator status. Both arguments are lowercased before the list is checked, so
 * duplicate and missing-word checks ignore case, and each change goes through the plugin, which
 * saves the list to disk.
 */
package com.gallenex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FilterWordCommand implements CommandExecutor {

    private final Xfilter plugin;

    public FilterWordCommand(Xfilter plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console and non-op players fall through to the permission message below.
        if (sender instanceof Player && sender.isOp()) {
            // Exactly two arguments are required. "add foo" passes, while "add" alone or "add foo
            // bar" is rejected, so an entry added here never contains a space.
            if (args.length != 2) {
                sender.sendMessage(ChatColor.RED + "Usage: /xfilterword add/remove <word>");
                return true;
            }

            String action = args[0].toLowerCase();
            String word = args[1].toLowerCase();
            if (action.equals("add")) {
                if (plugin.getFilteredWords().contains(word)) {
                    sender.sendMessage(ChatColor.RED + "\"" + word + "\" is already filtered.");
                } else {
                    plugin.addFilteredWord(word);
                    sender.sendMessage(ChatColor.GREEN + "Successfully added \"" + word + "\" to the filtered words list.");
                }
            } else if (action.equals("remove")) {
                if (plugin.getFilteredWords().contains(word)) {
                    plugin.removeFilteredWord(word);
                    sender.sendMessage(ChatColor.GREEN + "Successfully removed \"" + word + "\" from the filtered words list.");
                } else {
                    sender.sendMessage(ChatColor.RED + "Sorry, \"" + word + "\" was not found in the filtered words list.");
                }
            } else {
                sender.sendMessage(ChatColor.RED + "Usage: /xfilterword add/remove <word>");
            }

            // Every branch returns true, so Bukkit never prints the command's usage text from
            // plugin.yml.
            return true;
        }

        sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
        return true;
    }
}
