package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of the game's key binding: registers itself by key code when created and counts presses. */
public class class_304 {

    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();

    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        BY_CODE.put(code, this);
    }

    /** A key went down or up while no screen is open. */
    public static void setKeyPressed(int code, boolean pressed) {
        class_304 binding = BY_CODE.get(code);
        if (binding != null) {
            binding.pressed = pressed;
            binding.timesPressed += pressed ? 1 : 0;
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1417(class_11908 input) {
        return input.key() == code;
    }

    /** Stand-in of the key binding's category. */
    public record class_11900(class_2960 id) {

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
