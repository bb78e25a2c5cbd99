/*
 * Tests the reconnect limit across drops, and the choice KblkConnector.shouldReconnect makes for
 * several disconnect texts.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ReconnectTest {

    @Test
    void aDropReconnectsAndAJoinGivesBackAllAttempts() throws Exception {
        class_310 client = Game.start();
        // Uses up every attempt the config allows; the wait then lets the reconnect join, and
        // MinecraftClientMixin resets the counter on that join.
        for (int i = 0; i < KblkConfig.MAX_RECONNECT_ATTEMPTS; i++) {
            Game.run("disconnect disconnect.timeout");
        }
        Game.run("wait 11");
        assertNotNull(client.method_1558(), "reconnected after the delay");
        // This would fail if the join had not reset the count, since the earlier drops already
        // reached the maximum.
        Game.run("disconnect disconnect.timeout", "wait 11");
        assertNotNull(client.method_1558(), "the seventh drop of the launch still reconnects");
    }

    @Test
    void reconnectDecisions() {
        class_2561 lost = class_2561.method_43471("disconnect.lost");
        assertFalse(KblkConnector.shouldReconnect(lost, class_2561.method_43471("multiplayer.disconnect.banned.reason")));
        assertTrue(KblkConnector.shouldReconnect(lost, class_2561.method_43471("disconnect.timeout")));
        assertTrue(KblkConnector.shouldReconnect(lost, class_2561.method_43470("java.net.ConnectException: Connection refused")));
        // A null second argument is accepted, and with connect.failed first it still reconnects.
        assertTrue(KblkConnector.shouldReconnect(class_2561.method_43471("connect.failed"), null));
        // An arbitrary message such as Goodbye does not reconnect, unlike the ConnectException
        // one.
        assertFalse(KblkConnector.shouldReconnect(lost, class_2561.method_43470("Goodbye")));
    }
}
