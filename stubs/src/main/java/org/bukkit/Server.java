// Stand-in for the Spigot server; main is the start.
package org.bukkit;

import com.comphenix.protocol.events.*;
import com.comphenix.protocol.wrappers.*;
import java.io.File;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<PacketAdapter> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender();
    public final ScheduledThreadPoolExecutor main = new ScheduledThreadPoolExecutor(1);
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(ClassLoader loader, File plugins) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, String>>) yml.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.folder = new File(plugins, (String) yml.get("name"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File(args[0]).toURI().toURL()};
        Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()), new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            server.line(in.nextLine());
        }
        server.stop();
    }

    public void line(String line) throws Exception {
        String[] words = line.split(" ", 2);
        main.submit(() -> {
            if (words[0].endsWith(":")) {
                join(words[0].replace(":", "")).performCommand(words[1]);
            } else if (words[0].equals("op")) {
                join(words[1]).op = true;
            } else if (words[0].equals("kick")) {
                players.remove(words[1]);
            } else {
                dispatch(console, line);
            }
        }).get();
    }

    private Player join(String name) { return players.computeIfAbsent(name, n -> new Player(this, n)); }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (!commands.containsKey(words[0])) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(commands.get(words[0]).get("usage"));
        }
    }

    public void sendChat(Player player, BaseComponent[] message, boolean asChat) {
        Object chat = asChat ? new WrappedChatComponent(ComponentSerializer.toString(message)) : null;
        PacketEvent event = new PacketEvent(player, new PacketContainer(chat, chat == null ? message : null));
        listeners.forEach(listener -> listener.onPacketSending(event));
        if (!event.cancelled && players.containsValue(player)) {
            System.out.println("[" + player.getName() + "] " + BaseComponent.toPlainText(message));
        }
    }

    public void stop() throws InterruptedException {
        main.shutdown();
        // A Bukkit disable cancels the plug-in's tasks, but here delayed tasks still run, because
        // the executor's shutdown keeps them by default; onDisable comes only after they finish.
        main.awaitTermination(1, TimeUnit.DAYS);
        plugin.onDisable();
    }

    /**
     * Exact, case-sensitive lookup in the joined map, whereas Bukkit also matches names
     * case-insensitively and by prefix.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public Player getPlayer(UUID id) { return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null); }

    public CommandSender getConsoleSender() { return console; }
}
