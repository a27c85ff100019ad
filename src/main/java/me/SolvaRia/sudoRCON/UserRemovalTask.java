/*
 * Ends a sudoRCON session after its scheduled delay and tells the sender. Constructing the task
 * registers it in removalTasks under the target's UUID.
 */
package me.SolvaRia.sudoRCON;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class UserRemovalTask extends BukkitRunnable {
    UUID player;
    CommandSender sender;
    SudoRCON main;

    public UserRemovalTask(UUID player, CommandSender sender, SudoRCON main) {
        this.player = player;
        this.sender = sender;
        this.main = main;
        main.removalTasks.put(player, this);
    }

    @Override
    public void run() {
        // The two-argument remove succeeds only if this task is still the registered one, so an
        // older task leaves a newer session on the same target running.
        if (main.removalTasks.remove(player, this)) {
            main.removePlayer(player);
        }

        // This is sent whether or not this task was still current.
        sender.sendMessage(ChatColor.GREEN + "RCON has stopped");
    }
}
