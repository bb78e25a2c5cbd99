package net.minecraft;

/** Stand-in of the game's math helpers: clamp and linear interpolation. */
public final class class_3532 {

    private class_3532() {}

    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
