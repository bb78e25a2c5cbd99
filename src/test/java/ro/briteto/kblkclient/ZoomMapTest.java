/*
 * Checks the zoom key, its scroll bounds and the map key against one client shared by both tests,
 * so each test leaves its key released and its screen closed.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZoomMapTest {

    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = Game.start();
    }

    private static float fov(String... commands) throws Exception {
        String shown = Game.run(commands);
        // The value is the text after the last "fov " up to the end of that line, so when there
        // are several renders only the latest counts.
        return Float.parseFloat(shown.substring(shown.lastIndexOf("fov ") + 4).lines().findFirst().orElseThrow());
    }

    @Test
    void zoomWhileHeldWithinItsBounds() throws Exception {
        float zoomed = fov("hold C", "tick 10", "render");
        assertTrue(zoomed < 70 && client.field_1690.field_1914);
        assertTrue(fov("scroll 1", "tick 10", "render") < zoomed);
        Game.run(Collections.nCopies(12, "scroll 1").toArray(String[]::new));
        // Twelve scrolls up reach the upper bound, a factor of 12, so 70 / 12 ≈ 5.83; twelve
        // scrolls down stop at a factor of 1.5, giving 46.67.
        assertEquals(70 / 12f, fov("tick 20", "render"), 0.01);
        Game.run(Collections.nCopies(12, "scroll -1").toArray(String[]::new));
        assertEquals(70 / 1.5f, fov("tick 20", "render"), 0.01);
        // Releasing C gives back the unzoomed 70 exactly and clears field_1914.
        assertEquals(70, fov("release C", "tick 10", "render"));
        assertFalse(client.field_1690.field_1914);
    }

    @Test
    void mapViewOpensTheChosenMapAndClosesWithTheSameKey() throws Exception {
        assertTrue(Game.run("key M", "tick 1").contains("message Nu ai nicio hartă"));

        // Of the two maps given, the screen shows map 7 named KBLK base; giving map 9 later
        // changes what the next render shows without reopening.
        Game.run("give 2 5 Old", "give 3 7 KBLK base", "key M", "tick 1");
        assertInstanceOf(KblkMapScreen.class, client.field_1755);
        String frame = Game.run("render");
        assertTrue(frame.contains("map 7 at 72,26 scale 2.00") && frame.contains("KBLK base"), frame);
        assertTrue(Game.run("give 0 9 Hand", "render").contains("map 9"));
        Game.run("key M");
        assertNull(client.field_1755);
    }
}
