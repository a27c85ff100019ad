// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Returns nothing, where Bukkit returns a BukkitTask; each tick counts as 50 ms.
     */
    public void runTaskLater(JavaPlugin plugin, long ticks) { plugin.getServer().main.schedule(this, ticks * 50, TimeUnit.MILLISECONDS); }
}
