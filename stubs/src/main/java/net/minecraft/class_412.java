package net.minecraft;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in of the game's connect screen: opens a real TCP connection to the address; on failure it
 * shows the disconnected screen with the error as reason.
 */
public class class_412 extends class_437 {

    private class_412() {
        super(class_2561.method_43471("connect.connecting"));
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info,
                                    boolean quickPlay, class_9112 cookies) {
        client.method_1507(new class_412());
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address.host(), address.port()), 5000);
            client.connected(socket, info);
        } catch (IOException e) {
            client.method_1507(new class_419(parent, class_2561.method_43471("connect.failed"),
                    new class_9812(class_2561.method_43470(e.toString()))));
        }
    }
}
