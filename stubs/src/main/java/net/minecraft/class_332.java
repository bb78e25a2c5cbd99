package net.minecraft;

import net.minecraft.client.main.Main;

import org.joml.Matrix3x2fStack;

/** Stand-in of the game's draw context: prints what it draws; colours are ARGB, and text with alpha 0 is not drawn. */
public class class_332 {

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /**
     * Prints x as given, where the game takes it as the text's centre and draws the text with a
     * shadow.
     */
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        if (color >>> 24 != 0) {
            Main.print(String.format("text %d,%d #%08X %s", x, y, color, text.getString()));
        }
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Main.print(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_70857(class_10090 state) {
        Main.print(String.format("map %d at %.0f,%.0f scale %.2f", state.mapId, matrices.m20, matrices.m21, matrices.m00));
    }

    void button(class_4185 button) {
        Main.print(String.format("button %d,%d %s", button.x, button.y, button.message.getString()));
    }
}
