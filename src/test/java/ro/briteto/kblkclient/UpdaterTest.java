/*
 * Runs a full update: the served manifest names 1.3.2, the game shows it as ready, and the restart
 * button puts the served jar over the running one and stops the client.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;

class UpdaterTest {

    /**
     * The jar URL points straight at the test server, because download uses the URL as given and
     * does not pass it through source.
     */
    static byte[] manifest(String version) {
        return ("{\"version\": \"" + version + "\", \"url\": \"http://" + System.getProperty("kblk.updateServer")
                + "/kblkclient.jar\"}").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void aNewerVersionIsShownAndRestartPutsItInPlace() throws Exception {
        Map<String, byte[]> served = Game.updateServer();
        byte[] jar = "the 1.3.2 jar".getBytes(StandardCharsets.UTF_8);
        served.put("/client/version.json", manifest("1.3.2"));
        served.put("/kblkclient.jar", jar);
        Path running = Path.of("mods/kblkclient-1.3.1.jar");
        // Restart overwrites the test's own mod jar, so its bytes are kept and written back in
        // finally.
        byte[] original = Files.readAllBytes(running);
        try {
            class_310 client = Game.start();
            // Gives the background update check time to download before the render.
            Game.run("wait 3");
            client.method_1507(new class_442());
            String frame = Game.run("render");
            assertTrue(frame.contains("#FFFFFF55 KBLK Client 1.3.2 e gata"), frame);
            Game.run("click Repornește pentru actualizare");
            assertArrayEquals(jar, Files.readAllBytes(running));
            assertFalse(client.running);
        } finally {
            Files.write(running, original);
        }
    }
}
