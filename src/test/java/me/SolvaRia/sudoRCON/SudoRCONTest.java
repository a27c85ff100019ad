/*
 * Runs the plug-in inside the test server, feeds it input lines and compares all text printed to
 * standard output with the expected string. check writes an optional config.yml and swaps
 * System.out for a buffer. It then replays the lines in order and stops the server before
 * restoring the stream, so output from tasks still pending at stop is captured too. A line such as
 * "Steve: hi" makes that player run a command, and a player's messages print with a "[name] "
 * prefix.
 */
package me.SolvaRia.sudoRCON;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SudoRCONTest {
    private static final String UNKNOWN = "Unknown command. Type \"/help\" for help.\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    // A null config is the plug-in's own.
    private void check(String config, String shown, String... lines) throws Exception {
        if (config != null) {
            // The file has to exist before the Server constructor enables the plug-in, because the
            // stub saveDefaultConfig copies the bundled config only when config.yml is missing.
            Files.write(new File(plugins.newFolder("sudoRCON"), "config.yml").toPath(), config.getBytes());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        Server server = new Server(getClass().getClassLoader(), plugins.getRoot());
        for (String line : lines) {
            server.line(line);
        }
        // stop waits for queued and delayed tasks and then calls onDisable, so it must come before
        // System.out is restored or their lines would go uncaptured.
        server.stop();
        System.setOut(console);
        Assert.assertEquals(shown, out.toString());
    }

    @Test
    public void consoleGetsTheOutputOfTheWindowOnly() throws Exception {
        check("ticksToListen: 0", "RCON has started\n" + UNKNOWN + "[Steve] " + UNKNOWN + "RCON has stopped\n[Steve] " + UNKNOWN,
            "op Steve", "sudorcon Steve hi", "Steve: hi");
    }

    @Test
    public void operatorChainWithOutputHidden() throws Exception {
        String started = "RCON has started\n" + UNKNOWN;
        check("hideOutputFromRealUser: true", "RCON has started\n" + started + started + started
            + "RCON has stopped\nRCON has stopped\nRCON has stopped\nRCON has stopped\n",
            "op Steve", "op Alex", "sudorcon Steve sudorcon Alex hi", "Steve: sudorcon Alex hi", "sudorcon Steve hi");
    }

    @Test
    public void refusalsAndAListenerThatLeft() throws Exception {
        check(null, "[Steve] Thou dost not have permission to be executing yon command!\n/sudorcon <player> <command...>\nCould not find player Nobody\n"
            + "[Alex] Yeah, you can't sudoRCON yourself, that would be bad.\n[Alex] RCON has started\n[Alex] " + UNKNOWN + "[Steve] " + UNKNOWN
            + "[Steve] " + UNKNOWN + "[Steve] " + UNKNOWN, "Steve: sudorcon Alex hi", "sudorcon Steve", "sudorcon Nobody hi",
            "op Alex", "Alex: sudorcon Alex hi", "Alex: sudorcon Steve hi", "kick Alex", "Steve: hi", "op Alex", "Steve: hi");
    }
}
