package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of the game's screen: a title, a size, buttons, and the init, render and key hooks. */
public abstract class class_437 {

    public final List<class_4185> buttons = new ArrayList<>();
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(context::button);
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    /**
     * Always false here; the game's screen closes itself on Escape and moves focus on Tab or the
     * arrow keys, returning true.
     */
    public boolean method_25404(class_11908 input) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
