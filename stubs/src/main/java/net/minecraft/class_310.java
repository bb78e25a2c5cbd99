package net.minecraft;

import java.io.IOException;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

/**
 * Stand-in of the game's client (MinecraftClient): options, the current screen, the server
 * connection with its world and player, queued tasks and the tick.
 */
public class class_310 {

    private static class_310 instance;

    public final class_315 field_1690;
    public class_437 field_1755;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_312 mouse = new class_312();
    public final class_757 gameRenderer = new class_757();
    public volatile boolean running = true;
    private final class_330 mapRenderer = new class_330();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_642 serverEntry;
    private Socket connection;

    public class_310() {
        instance = this;
        FabricLoader.invokeClientEntrypoints();
        field_1690 = new class_315(FabricLoader.getInstance().getGameDir().resolve("options.txt"));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    public class_330 method_61965() {
        return mapRenderer;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Sized a fixed 400 by 300, where the game uses the scaled window size; null shows no screen
     * even without a world, where the game opens the title screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        Main.print("screen " + (screen == null ? "none" : screen.method_25440().getString()));
        if (screen != null) {
            screen.method_25423(this, 400, 300);
        }
    }

    /**
     * Only runs the queued tasks; the game's tick also advances screens, input and the world.
     */
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public void method_1481(class_638 world) {
        field_1687 = world;
        field_1724 = new class_746();
        method_1507(null);
    }

    /** The connect screen's connection succeeded: join its world. */
    public void connected(Socket socket, class_642 info) {
        connection = socket;
        serverEntry = info;
        Main.print("connected to " + info.address);
        method_1481(new class_638());
    }

    /** The connection drops: leave the world and show the disconnected screen with the reason. */
    public void disconnect(class_2561 reason) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        connection = null;
        serverEntry = null;
        field_1687 = null;
        field_1724 = null;
        method_1507(new class_419(new class_442(), class_2561.method_43471("disconnect.lost"), new class_9812(reason)));
    }

    public void method_1592() {
        running = false;
    }
}
