/*
 * Makes another player run a command and routes that player's chat output back to the sender, or
 * to the console, for a limited number of ticks. onCommand records the target and sender in
 * filteredUsers, makes the target perform the command, and schedules a UserRemovalTask. While the
 * entry exists, ChatPacketAdapter calls containsPlayer and sendToMatchingPlayer for each chat
 * packet. The task later calls removePlayer to end the window, whose length and output hiding come
 * from config.
 */
package me.SolvaRia.sudoRCON;

import com.comphenix.protocol.ProtocolLibrary;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class SudoRCON extends JavaPlugin {
    /**
     * Keys are target UUIDs and values are the listening sender's UUID. A null value is a real
     * entry meaning the console, so presence is tested with containsKey rather than get.
     */
    private Map<UUID, UUID> filteredUsers = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds the latest pending removal task per target; a newer session on the same target
     * overwrites the older task here.
     */
    Map<UUID, UserRemovalTask> removalTasks = new HashMap<>();

    private Permission usePerm;

    public SudoRCON() {
        usePerm = new Permission("sudorcon.use");
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();

        ProtocolLibrary.getProtocolManager().addPacketListener(new ChatPacketAdapter(this));

        getLogger().info("sudoRCON (Sudo, Returning Command Output Nicely) has been enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("sudoRCON has been disabled.");
    }

    public boolean hideOutputFromRealUser() {
        return getConfig().getBoolean("hideOutputFromRealUser", false);
    }

    @Override
    @SuppressWarnings("checkstyle:FinalParameters")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("sudorcon")) {
            if (!sender.hasPermission(usePerm)) {
                sender.sendMessage(ChatColor.RED + "Thou dost not have permission to be executing yon command!");
                return true;
            }

            // Needs a player name plus at least one command word; returning false makes Bukkit
            // show the command's usage text.
            if (args.length < 2) {
                return false;
            }

            Player target = getServer().getPlayer(args[0]);

            if (target == null) {
                sender.sendMessage(ChatColor.RED + "Could not find player " + args[0]);
                return true;
            }

            // If the sender was console, we can just put null into our identifier map here.
            if (sender instanceof Player) {
                Player player = (Player) sender;

                if (player.getUniqueId().equals(target.getUniqueId())) {
                    sender.sendMessage(ChatColor.RED + "Yeah, you can't sudoRCON yourself, that would be bad.");
                    return true;
                }

                filteredUsers.put(target.getUniqueId(), player.getUniqueId());
            } else {
                filteredUsers.put(target.getUniqueId(), null);
            }

            sender.sendMessage(ChatColor.RED + "RCON has started");

            // Appends a space after each word from args[1] onward. For example, args ["p", "say",
            // "hi"] gives "say hi " run by player p.
            String command = "";
            for (String word : Arrays.copyOfRange(args, 1, args.length)) {
                command = command + word + " ";
            }

            // The map entry is already stored at this point, so messages produced by the command
            // are caught by the packet listener.
            target.performCommand(command);

            getLogger().info(sender.getName() + " forced " + target.getName() + " to run: /" + command);

            // The listening window defaults to 20 ticks when ticksToListen is missing from the
            // config.
            new UserRemovalTask(target.getUniqueId(), sender, this).runTaskLater(this, getConfig().getInt("ticksToListen", 20));

            return true;
        } else {
            return false;
        }
    }

    public boolean containsPlayer(UUID player) {
        return filteredUsers.containsKey(player);
    }

    public void sendToMatchingPlayer(UUID listened, BaseComponent[] message) {
        if (!filteredUsers.containsKey(listened)) {
            // Logic error.
            getLogger().warning("Tried to send a message to a player that doesn't exist in filtered players?");
            return;
        }

        if (filteredUsers.get(listened) == null) {
            getServer().getConsoleSender().sendMessage(BaseComponent.toLegacyText(message));
        } else {
            Player listener = getServer().getPlayer(filteredUsers.get(listened));

            // If the listening player went offline, the session is dropped, so later packets to
            // the target are delivered normally.
            if (listener == null) {
                removePlayer(listened);

                return;
            }

            listener.spigot().sendMessage(message);
        }
    }

    public void removePlayer(UUID player) {
        filteredUsers.remove(player);
    }
}
