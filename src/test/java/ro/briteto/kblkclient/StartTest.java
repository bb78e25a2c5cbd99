/*
 * Checks the start: the init log line, one auto-connect to the dev server address, none after
 * going back to the menu, and a connection again from the mod's join button.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startAutoConnectsOnceAndTheJoinButtonConnectsAgain() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured only while starting, so the log check sees the init message;
        // the finally restores it even if the start throws.
        System.setErr(new PrintStream(log, true));
        class_310 client;
        try {
            client = Game.start();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("KBLK Client initialized"));
        assertEquals(System.getProperty("kblk.devServer"), client.method_1558().address, "auto-connected to the LAN server");

        Game.run("disconnect multiplayer.disconnect.kicked", "click gui.toMenu");
        assertNull(client.method_1558(), "no second auto-connect in the same launch");

        Game.run("click Intră pe KBLK");
        assertNotNull(client.method_1558());
    }
}
