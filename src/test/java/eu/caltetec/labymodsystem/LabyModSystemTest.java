/*
 * Each test writes config.yml into a fresh temporary folder and builds a StandInServer there,
 * which enables the plug-in. It then feeds the server typed lines and asserts on what each Player
 * or the console kept in its received list. The local HTTP handler answers any request with the
 * current value of served, so a test changes the advertised version by assigning served before a
 * join or command, and requests counts the fetches. serveVersion runs before each test, which is
 * why start can read the HTTP port.
 */
package eu.caltetec.labymodsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import eu.caltetec.labymodsystem.utils.Data;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// Drives the plug-in as the stand-in server loads it; the update check reads from a local HTTP server.
class LabyModSystemTest {
    /**
     * JUnit makes a new folder for each test, so no config.yml carries over between tests.
     */
    @TempDir
    File folder;
    HttpServer http;
    String served = "1.0";
    int requests;
    StandInServer server;

    @BeforeEach
    void serveVersion() throws Exception {
        // Port 0 lets the system pick a free port; start reads the chosen one back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            requests++;
            byte[] body = served.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
    }

    @AfterEach
    void stopServing() {
        http.stop(0);
    }

    private File start(String config) throws Exception {
        File file = new File(folder, "plugins/LabyModSystem/config.yml");
        file.getParentFile().mkdirs();
        // Appended after the test's config, so a non-empty config must end in a newline or the two
        // keys would share a line; start("") writes only this line.
        String updateurl = "updateurl: http://127.0.0.1:" + http.getAddress().getPort() + "/\n";
        Files.write(file.toPath(), (config + updateurl).getBytes(StandardCharsets.UTF_8));
        // The constructor enables the plug-in, so the file has to exist before it runs.
        server = new StandInServer(folder);
        return file;
    }

    /**
     * Takes the player name from the first word, empties that player's list, runs the line and
     * returns the same list, now holding only the replies; "Bob /laby support" reads Bob's. A
     * player who has not joined gives null and a NullPointerException.
     */
    private List<String> received(String line) {
        String[] words = line.split(" ", 2);
        List<String> lines = server.getPlayer(words[0]).received;
        lines.clear();
        server.handle(line);
        return lines;
    }

    /**
     * Size goes through Java's double formatting, so 1.0 gives "1.0" just as the JSON does; value
     * is inserted unescaped, so it must hold no quote or backslash.
     */
    private String subtitle(String owner, double size, String value) {
        return "[LabyMod] account_subtitle [{\"uuid\":\"" + server.getPlayer(owner).getUniqueId() + "\",\"size\":" + size + ",\"value\":\"" + value + "\"}]";
    }

    @Test
    void enableKeepsOwnConfigAndDisablePrintsBanner() throws Exception {
        File config = start("subtitle: Hi %user%\n");
        String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // Reading the file after start shows that enabling saved it, keeping the given subtitle
        // and adding subtitlesize.
        assertTrue(written.contains("subtitle: Hi %user%") && written.contains("subtitlesize: 1.0d"), written);
        server.handle("join Alice Admin");
        assertTrue(server.getPlayer("Alice").received.contains(subtitle("Alice", 1.0, "Hi Alice")));
        assertTrue(received("Alice /laby").contains("§8〣 §7Plugin §8» §b§lLaby§9§lMod§7§lSystem"));
        server.stop();
        assertTrue(server.getConsoleSender().received.contains("§8§l✕ §4§lPlugin wurde deaktiviert!"));
    }

    @Test
    void joinSendsEverySubtitleToEveryoneAndTheBannerToTheJoiner() throws Exception {
        start("subtitle: '%user% is %rang%'\nsubtitlesize: '2.5'\nbannerurl: https://banner.example/b.png\n");
        server.handle("join Alice Admin");
        List<String> alice = server.getPlayer("Alice").received;
        // Alice's own join lines are dropped, so what remains came from Bob's join.
        alice.clear();
        server.handle("join Bob Player");
        List<String> bob = server.getPlayer("Bob").received;
        for (List<String> lines : Arrays.asList(alice, bob)) {
            assertTrue(lines.contains(subtitle("Alice", 2.5, "Alice is Admin")), lines.toString());
            assertTrue(lines.contains(subtitle("Bob", 2.5, "Bob is Player")), lines.toString());
        }
        assertTrue(bob.contains("[LabyMod] server_banner {\"url\":\"https://banner.example/b.png\"}"));
        assertFalse(alice.toString().contains("server_banner"));
    }

    @Test
    void unknownCloudNetUserGetsTheDefaultGroup() throws Exception {
        start("subtitle: '%rang%'\n");
        // No group word, so no CloudNet user is added and the subtitle shows the default group's
        // name.
        server.handle("join Stranger");
        assertTrue(server.getPlayer("Stranger").received.contains(subtitle("Stranger", 1.0, "default")));
    }

    @Test
    void labyModJoinSendsGamemodeAndMenu() throws Exception {
        start("gamemodeinfo: Playing on %server%\nactionMenuURL: https://menu.example\n");
        server.handle("join Alice Admin");
        List<String> alice = server.getPlayer("Alice").received;
        assertTrue(alice.contains("[LabyMod] server_gamemode {\"show_gamemode\":true,\"gamemode_name\":\"Playing on Stand-in Server\"}"));
        // findFirst().get() throws NoSuchElementException, failing the test, when no menu message
        // was sent.
        String menu = alice.stream().filter(line -> line.startsWith("[LabyMod] user_menu_actions")).findFirst().get();
        assertTrue(menu.contains("\"type\":\"RUN_COMMAND\",\"value\":\"report {name} HACKING\"}"), menu);
        assertTrue(menu.contains("\"type\":\"OPEN_BROWSER\",\"value\":\"https://menu.example\"}]"), menu);
    }

    @Test
    void developersAreGreeted() throws Exception {
        start("");
        // A 36-character word of hex digits and dashes replaces the UUID derived from the name;
        // Alice keeps her derived UUID and gets no greeting.
        server.handle("join Dev 4dbcbfa4-d896-33cc-8b29-a9d400f84b0e Admin");
        server.handle("join Dev2 9f29e35c-a66d-4d79-8e35-3172c19e4388 Admin");
        server.handle("join Alice Admin");
        for (String name : Arrays.asList("Dev", "Dev2")) {
            List<String> lines = server.getPlayer(name).received;
            assertTrue(lines.contains("[Title] §f§lGG §4you are the Fuckin Dev of this Plugin!"), lines.toString());
            assertTrue(lines.contains(Data.Prefix + "§7This Server is using your Plugin! §aUse: /laby"));
        }
        assertFalse(server.getPlayer("Alice").received.toString().contains("GG"));
    }

    @Test
    void joinUpdateCheckTellsOpsOfANewVersion() throws Exception {
        start("");
        served = "2.0";
        server.handle("join Alice Admin op");
        assertTrue(server.getPlayer("Alice").received.contains("§7§lDownload: https://download.example/labymodsystem"));
        served = "1.0";
        server.handle("join Bob Admin op");
        assertFalse(server.getPlayer("Bob").received.toString().contains("Download"));
        server.handle("join Carol Admin");
        // Two fetches, one per op join: neither enabling the plug-in nor Carol's join without op
        // reaches the URL.
        assertEquals(2, requests);
    }

    @Test
    void labyCommand() throws Exception {
        start("");
        server.handle("join Alice Admin op");
        server.handle("join Bob Player");
        assertTrue(received("Alice /laby").contains(Data.Prefix + "§7/laby support §8| §7Contact the Development Team"));
        List<String> bob = received("Bob /laby");
        assertEquals(7, bob.size(), bob.toString());
        assertTrue(received("Bob /laby support").contains(Data.Prefix + "§9E-Mail: §7contact@plugin-support.example"));
        // The usage line follows the syntax line only when the executor returns false, with
        // <command> replaced by the label.
        assertEquals(Arrays.asList(Data.Prefix + "§4Syntax: §7Please use /laby <update/support>", "/laby [update|support]"), received("Bob /laby foo"));
        // Two arguments give the syntax line alone, so here the executor returned true.
        assertEquals(Arrays.asList(Data.Prefix + "§4Syntax: §7Please use /laby <update/support>"), received("Bob /laby update now"));
        served = "2.0";
        assertEquals(Data.Prefix + "§a✔ §e§lA new Version is available! §c§lYou got: 1.0", received("Alice /laby update").get(0));
        served = "1.0";
        assertEquals(Data.Prefix + "§c✖ §4§lNo new Version found...You are using: §e§l1.0", received("Alice /laby update").get(0));
        assertEquals(Arrays.asList("LabyModSystem » You just can use this command ingame...", "/laby [update|support]"), received("Bob /laby update"));
        List<String> console = server.getConsoleSender().received;
        console.clear();
        // A line starting with "/" runs as the console, which gets only the usage line for bare
        // /laby.
        server.handle("/laby");
        assertEquals(Arrays.asList("/laby [update|support]"), console);
    }
}
