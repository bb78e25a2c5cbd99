package ro.briteto.kblkclient;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Hold the key to zoom: the FOV is divided by a smoothed factor; the mouse wheel controls
 * the factor. Also enables smooth camera movement while zoomed.
 */
public final class KblkZoom {

    public static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(KblkClient.MOD_ID, "main"));

    public static final class_304 KEY = new class_304(
            "key.kblkclient.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, CATEGORY);

    private static final double MIN = 1.5;
    private static final double MAX = 12.0;

    /**
     * Kept between holds, so the next zoom reuses the last wheel-chosen level.
     */
    private static double level = 3.0;
    private static double current = 1.0;
    private static double previous = 1.0;
    private static boolean wasActive;
    private static boolean smoothBefore;

    private KblkZoom() {}

    public static boolean active() {
        class_310 mc = class_310.method_1551();
        return mc.field_1755 == null && mc.field_1724 != null && KEY.method_1434();
    }

    public static void tick() {
        class_310 mc = class_310.method_1551();
        boolean on = active();

        // Only acts on press and release. The player's smooth setting is saved on press and
        // restored on release.
        if (on != wasActive) {
            if (on) {
                smoothBefore = mc.field_1690.field_1914;
                mc.field_1690.field_1914 = true;
            } else {
                mc.field_1690.field_1914 = smoothBefore;
            }
            wasActive = on;
        }

        previous = current;
        double target = on ? level : 1.0;
        // exponential smoothing toward the target factor
        current += (target - current) * 0.5;
        if (Math.abs(current - target) < 0.01) {
            current = target;
        }
    }

    /** Factor change through the wheel while the key is held. Returns true if consumed. */
    public static boolean scroll(double amount) {
        if (!active() || amount == 0) {
            return false;
        }
        // Each notch multiplies the level by 1.25 or 0.8, for example 3.0 to 3.75, clamped to
        // 1.5..12.
        level = class_3532.method_15350(level * (amount > 0 ? 1.25 : 0.8), MIN, MAX);
        return true;
    }

    /** FOV adjusted for the smoothed zoom at this interpolation moment. */
    public static float apply(float fov, float tickDelta) {
        // Blends previous to current by tickDelta. Factors up to 1.001 leave the FOV untouched.
        double factor = class_3532.method_16436(tickDelta, previous, current);
        return factor <= 1.001 ? fov : (float) (fov / factor);
    }
}
