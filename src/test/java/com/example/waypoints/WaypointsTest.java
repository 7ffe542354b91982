/*
 * Drives the mod through the command-driven client in Main. load starts the client once in a
 * temporary game directory and captures standard output, and each test feeds commands to run,
 * which returns only what those commands printed. The tests check results through the list that
 * getWaypoints returned at load and through the world's save file, read by file().
 */
package com.example.waypoints;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.*;

// Each test starts in a world of its name; each join waits for the mod's pause
class WaypointsTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Path dir;
    static List<Waypoint> waypoints;
    static String world;

    @BeforeAll
    static void load() throws Exception {
        FMLPaths.gameDir = Files.createTempDirectory("game");
        Main.load();
        System.setOut(new PrintStream(OUT, true, UTF_8));
        dir = FMLPaths.CONFIGDIR.get().resolve("waypoints");
        waypoints = WaypointsMod.waypointManager.getWaypoints();
    }

    @BeforeEach
    void join(TestInfo test) throws Exception {
        run("join world " + (world = test.getDisplayName()));
    }

    @AfterEach
    void leave() throws Exception {
        run("leave");
    }

    static String run(String... commands) throws Exception {
        OUT.reset();
        for (String command : commands) {
            Main.run(command);
            // Main.run is synchronized on Main.class and wait releases that lock, so anything
            // waiting on it, such as a task given to Minecraft.execute, can run during these 1100
            // ms.
            if (command.startsWith("join")) Main.run("wait 1100");
        }
        return OUT.toString(UTF_8);
    }

    static Waypoint add(String name) {
        Waypoint waypoint = new Waypoint(name, 3, 68, 0);
        WaypointsMod.waypointManager.addWaypoint(waypoint);
        return waypoint;
    }

    static String file() throws Exception {
        // The file name is local_ plus the first 8 bytes of the MD5 of the world name as 16
        // lowercase hex digits; getBytes uses the platform charset.
        byte[] hash = MessageDigest.getInstance("MD5").digest(world.getBytes());
        return Files.readString(dir.resolve("local_" + HexFormat.of().formatHex(hash, 0, 8) + ".json"));
    }

    @Test
    void joiningLoadsEachWorldsOwnFileAfterThePause() throws Exception {
        add("a");
        run("leave", "join world Z");
        assertTrue(waypoints.isEmpty());
        run("leave");
        // Main.run skips the wait, so the world's file is not loaded yet and the list is still
        // empty.
        Main.run("join world " + world);
        assertTrue(waypoints.isEmpty());
        add("e");
        // After the pause the saved a lands behind e, which was added during the pause.
        run("wait 1100");
        assertEquals("a", waypoints.get(1).getName());
        // A bare join gives neither a world nor a server, yet d still comes back first after
        // leaving and joining again.
        run("leave", "join");
        add("d");
        run("leave", "join");
        assertEquals("d", waypoints.get(0).getName());
    }

    @Test
    void leavingSavesClearsAndHidesTheHudThenSavesWriteNothing() throws Exception {
        run("press h");
        waypoints.add(new Waypoint("b", 1, 2, 3));
        run("leave");
        assertTrue(file().contains("\"b\"") && waypoints.isEmpty() && !WaypointsMod.showHud);
        long files = Files.list(dir).count();
        add("b");
        assertEquals(files, Files.list(dir).count());
    }

    @Test
    void anEntryLackingAKeyEndsTheLoadAndTheIconIsOptional() throws Exception {
        String entry = "{'id': '" + UUID.randomUUID() + "', 'name': 'n', 'x': 1, 'y': 2, 'z': 3, 'color': 1, 'visible': true}";
        // Of entry, an empty object and entry again, only the first loads, and its missing icon
        // defaults to ●.
        Files.writeString(dir.resolve("server_421aa90e079fa326.json"), "[" + entry + ", {}, " + entry + "]");
        run("leave", "join server localhost");
        assertEquals("[●]", waypoints.stream().map(Waypoint::getIcon).toList().toString());
    }

    @Test
    void theListKeyShowsEveryWaypointWithItsButtonsPageByPageOnlyWithNoScreenOpen() throws Exception {
        // At 7 rows a page, p8 goes to page two and the first page has 7 × 3 = 21 row buttons,
        // hence 22 pieces in the split below.
        for (int i = 1; i <= 8; i++) add("p" + i);
        String screen = run("press b", "frame");
        assertTrue(screen.contains("● p7  3, 68, 0 @") && !screen.contains("p8  "));
        assertEquals(22, screen.split("\n(Edit|Delete|Hide) @").length);
        assertTrue(run("click Next", "frame").contains("p8  3"));
        // Deleting p8 empties page two, so the screen falls back to the first page.
        assertTrue(run("click Delete", "frame").contains("p7  3"));
        assertTrue(run("click Add", "press b", "frame").contains("Save @"));
    }

    @Test
    void addSavesWhereThePlayerStandsCancelAndABadNumberDoNot() throws Exception {
        run("move 5 70 -3", "press b", "click Add", "type 1 Home", "click ★", "click Save");
        assertTrue(file().matches("(?s).*\"Home\".*5.0.*70.0.*-3.0.*\"★\".*"));
        // Cancel saves nothing, and east in the second box is not a number, so Save leaves the
        // edit screen open.
        assertTrue(run("click Add", "click Cancel", "click Add", "type 2 east", "click Save", "frame").contains("Save @"));
        run("move 1 2 3", "click My position", "type 1", "click Save");
        assertEquals("Waypoint 2.0", waypoints.get(1).getName() + " " + waypoints.get(1).getY());
    }

    @Test
    void editChangesTheWaypointInPlace() throws Exception {
        Waypoint waypoint = add("old");
        run("press b", "click Edit", "type 1 new", "click Save");
        assertEquals(List.of(waypoint), waypoints);
        assertEquals("new 3.0", waypoint.getName() + " " + waypoint.getX());
        assertTrue(file().contains("\"new\""));
    }

    @Test
    void deleteRemovesTheWaypointFromTheListAndTheFile() throws Exception {
        add("kept");
        add("gone");
        assertFalse(run("press b", "click 2 Delete", "frame").contains("gone") || file().contains("gone"));
    }

    @Test
    void hideIsSavedAndShowDrawsItAgain() throws Exception {
        add("w");
        run("press b", "click Hide");
        assertTrue(file().contains("\"visible\": false"));
        // The label reads 5m: from the player at 0, 64, 0 to 3, 68, 0 is sqrt(9 + 16) = 5.
        assertTrue(run("click Show", "frame").contains(" 5m"));
    }

    @Test
    void aFrameDrawsVisibleWaypointsAfterTranslucentBlocksAndInTheHudWhileOn() throws Exception {
        Waypoint seen = add("seen");
        add("hidden").setVisible(false);
        String frame = run("frame");
        // The label prints when the buffers end during the AFTER_TRANSLUCENT_BLOCKS stage, at the
        // offset 3, 4, 0 from a camera at the player's feet.
        assertTrue(frame.endsWith(String.format("BLOCKS\nlabel ● seen 5m at 3.00,4.00,0.00 #%06x SEE_THROUGH\nstage AFTER_LEVEL\n", seen.getColor())));
        assertEquals(2, frame.split("label").length);
        // The first h press shows the HUD line at 5, 5, and the second press removes it.
        assertTrue(run("press h", "frame").endsWith(String.format("\n● seen 5m @5,5 #%06x\n", seen.getColor())));
        assertFalse(run("press h", "frame").contains("@5,5"));
    }
}
