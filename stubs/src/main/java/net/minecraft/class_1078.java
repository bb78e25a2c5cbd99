package net.minecraft;

/** Stand-in of the game's translation storage; it holds no game texts, so a key resolves to its fallback. */
public class class_1078 {

    public static final class_1078 current = new class_1078();

    public String method_4679(String key, String fallback) {
        return fallback;
    }

    public boolean method_4678(String key) {
        return false;
    }
}
