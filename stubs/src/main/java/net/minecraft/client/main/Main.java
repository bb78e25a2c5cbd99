/*
 * The game's entry point parses launch arguments and runs the window loop; this one ignores its
 * arguments and instead reads text commands from standard input, printing what each showed.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_11908;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_22;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;
import net.minecraft.class_9209;

/**
 * Stand-in of the game: loads the options, creates the client, shows the title screen, then runs
 * one typed command a line until quit or the end of input.
 */
public final class Main {

    private static final StringBuilder OUT = new StringBuilder();

    private Main() {}

    public static void main(String[] args) throws IOException, InterruptedException {
        class_310 client = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = ""; client.running && line != null; line = in.readLine()) {
            System.out.print(command(line));
        }
        System.out.println("stopping");
        System.exit(0);
    }

    public static class_310 start() {
        class_310 client = new class_310();
        client.method_1507(new class_442());
        client.method_1574();
        return client;
    }

    public static void print(String line) {
        synchronized (OUT) {
            OUT.append(line).append('\n');
        }
    }

    /** Runs one command and returns what it showed. */
    public static String command(String line) throws InterruptedException {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "click" -> client.field_1755.buttons.stream().filter(b -> b.message.getString().equals(arg))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + arg)).method_25306();
                case "key" -> {
                    key(arg, true);
                    key(arg, false);
                }
                case "hold" -> key(arg, true);
                case "release" -> key(arg, false);
                case "scroll" -> client.mouse.method_1598(0, 0, Double.parseDouble(arg));
                case "tick" -> {
                    for (int i = 0; i < Integer.parseInt(arg); i++) {
                        client.method_1574();
                    }
                }
                case "wait" -> {
                    for (long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                         System.currentTimeMillis() < end; Thread.sleep(50)) {
                        client.method_1574();
                    }
                }
                case "render" -> {
                    print("fov " + client.gameRenderer.method_3196(1.0f));
                    if (client.field_1755 != null) {
                        client.field_1755.method_25394(new class_332(), 0, 0, 1.0f);
                    }
                }
                case "disconnect" -> client.disconnect(arg.matches("[\\w.]+\\.[\\w.]+")
                        ? class_2561.method_43471(arg) : class_2561.method_43470(arg));
                case "give" -> {
                    String[] g = arg.split(" ", 3);
                    class_9209 id = new class_9209(Integer.parseInt(g[1]));
                    client.field_1687.maps.putIfAbsent(id, new class_22());
                    client.field_1724.method_31548().set(Integer.parseInt(g[0]),
                            new class_1799(class_1802.field_8204, class_2561.method_43470(g[2]), id));
                }
                case "quit" -> client.method_1592();
                case "" -> { }
                default -> print("unknown command: " + line);
            }
        } catch (RuntimeException e) {
            print("error: " + e);
        }
        synchronized (OUT) {
            String shown = OUT.toString();
            OUT.setLength(0);
            return shown;
        }
    }

    /** A key by its letter: GLFW's code of a letter key is its upper-case character. */
    private static void key(String name, boolean down) {
        int code = Character.toUpperCase(name.charAt(0));
        class_310 client = class_310.method_1551();
        // A key that goes down while a screen is open reaches only that screen, and a key that
        // goes up always reaches the key bindings.
        if (client.field_1755 == null || !down) {
            class_304.setKeyPressed(code, down);
        } else {
            client.field_1755.method_25404(new class_11908(code));
        }
    }
}
