/*
 * Drives KblkUpdater.check directly against the test HTTP server for three cases: an equal
 * version, a jar over the size cap, and a fallback to the latest release.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UpdaterRulesTest {

    @Test
    void versionOrderSizeCapAndReleaseFallback() throws Exception {
        Map<String, byte[]> served = Game.updateServer();
        served.put("/client/version.json", UpdaterTest.manifest("1.3.1"));
        // One byte over the cap; the server declares the length, so download refuses it before
        // writing anything.
        served.put("/kblkclient.jar", new byte[(int) KblkConfig.MAX_UPDATE_SIZE_BYTES + 1]);
        KblkUpdater.check();
        assertFalse(KblkUpdater.isUpdatePending(), "same version");

        served.put("/client/version.json", UpdaterTest.manifest("1.3.2"));
        KblkUpdater.check();
        assertFalse(KblkUpdater.isUpdatePending(), "over the size cap");

        // Without the manifest the server answers 404, so latest turns to the release; notes.txt
        // is skipped as not a .jar, and v1.10.0 becomes 1.10.0, newer than 1.3.1 since 10 > 3.
        served.remove("/client/version.json");
        served.put("/kblkclient.jar", new byte[10]);
        served.put("/repos/example-owner/example-client/releases/latest", ("{\"tag_name\": \"v1.10.0\", \"assets\": ["
                + "{\"name\": \"notes.txt\", \"browser_download_url\": \"http://127.0.0.1:1/notes.txt\"},"
                + "{\"name\": \"kblkclient.jar\", \"browser_download_url\": \"http://"
                + System.getProperty("kblk.updateServer") + "/kblkclient.jar\"}]}").getBytes(StandardCharsets.UTF_8));
        KblkUpdater.check();
        assertEquals("1.10.0", KblkUpdater.getPendingVersion());
    }
}
