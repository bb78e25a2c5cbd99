/*
 * Opens a large view of a filled map when the bound key is pressed, and closes it when that key is
 * pressed again. The client tick opens the screen only if no other screen is open, a player exists
 * and a map can be found; otherwise it shows a message. The map is looked up again on every frame,
 * so the view follows inventory changes and shows the same message once the map is gone.
 */
package ro.briteto.kblkclient;

import net.minecraft.class_10090;
import net.minecraft.class_11908;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1806;
import net.minecraft.class_22;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_9209;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;

/**
 * A large view of a filled map: the one in the main hand, otherwise one from the inventory
 * (preferring one whose name contains "KBLK").
 */
public final class KblkMapScreen extends class_437 {

    public static final class_304 KEY = new class_304(
            "key.kblkclient.map", class_3675.class_307.field_1668, GLFW.GLFW_KEY_M, KblkZoom.CATEGORY);

    /**
     * Reused across frames and refilled from the map data on each render before drawing.
     */
    private final class_10090 state = new class_10090();

    private KblkMapScreen() {
        super(class_2561.method_43471("kblkclient.map.title"));
    }

    public static void onClientTick() {
        class_310 mc = class_310.method_1551();
        // The loop drains every queued press in one tick, so presses made while a screen is open
        // are dropped rather than kept for later.
        while (KEY.method_1436()) {
            if (mc.field_1755 != null || mc.field_1724 == null) {
                continue;
            }
            if (find(mc) == null) {
                mc.field_1724.method_7353(class_2561.method_43471("kblkclient.map.none"), true);
                continue;
            }
            mc.method_1507(new KblkMapScreen());
        }
    }

    /**
     * Returns the main-hand item if it is a map. Otherwise it scans the inventory slots in order
     * and returns the first map whose name contains KBLK, or else the first map seen. Example: a
     * plain map in slot 3 and a map named KBLK Base in slot 7 gives slot 7; without the named one,
     * it gives slot 3. It returns null when there is no map.
     */
    private static class_1799 find(class_310 mc) {
        class_1799 hand = mc.field_1724.method_6047();
        if (hand.method_31574(class_1802.field_8204)) {
            return hand;
        }
        class_1799 any = null;
        for (int i = 0; i < mc.field_1724.method_31548().method_5439(); i++) {
            class_1799 it = mc.field_1724.method_31548().method_5438(i);
            if (it.method_31574(class_1802.field_8204)) {
                if (it.method_7964().getString().contains("KBLK")) {
                    return it;
                }
                if (any == null) {
                    any = it;
                }
            }
        }
        return any;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }

        class_1799 map = find(mc);
        class_9209 id = map == null ? null : map.method_58694(class_9334.field_49646);
        class_22 data = id == null ? null : class_1806.method_7997(id, mc.field_1687);
        if (data == null) {
            ctx.method_27534(field_22793, class_2561.method_43471("kblkclient.map.none"),
                    field_22789 / 2, field_22790 / 2, 0xFFFFFFFF);
            return;
        }

        mc.method_61965().method_62230(id, data, state);

        // The map is drawn at 128 units and scaled to fill the smaller screen side minus 44
        // pixels, never below 128. Example: 854x480 gives size 436, scale about 3.41, x 209 and y
        // 26; the +4 leaves room for the title above.
        int size = Math.max(128, Math.min(field_22789, field_22790) - 44);
        float scale = size / 128.0f;
        int x = (field_22789 - size) / 2;
        int y = (field_22790 - size) / 2 + 4;

        ctx.method_25294(x - 4, y - 4, x + size + 4, y + size + 4, 0xFF8B6B3E);
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(x, y);
        ctx.method_51448().scale(scale, scale);
        ctx.method_70857(state);
        ctx.method_51448().popMatrix();

        // Title and hint are clamped to stay on screen: with y 26 the title sits at 10, and the
        // hint at min(468, 470) = 468.
        ctx.method_27534(field_22793, map.method_7964(), field_22789 / 2, Math.max(4, y - 16), 0xFFFFD54F);
        ctx.method_27534(field_22793, class_2561.method_43471("kblkclient.map.close"), field_22789 / 2,
                Math.min(field_22790 - 12, y + size + 8), 0xFFDDDDDD);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Pressing the map key again closes the screen and reports the input as handled.
        if (KEY.method_1417(input)) {
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
