/*
 * Checks that no connection is made when a class_442 is set through method_1507 after a class_638
 * was given through method_1481.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class AutoConnectTest {

    @Test
    void noAutoConnectWhileAWorldIsLoaded() throws Exception {
        // prepare only resets the game dir and opens the dev server socket; the client here is
        // built directly.
        Game.prepare();
        class_310 client = new class_310();
        client.method_1481(new class_638());
        client.method_1507(new class_442());
        assertNull(client.method_1558());
    }
}
