package net.minecraft;

/** Stand-in of the game's mouse: the scroll wheel, which the game itself does nothing with here. */
public class class_312 {

    public void method_1598(long window, double horizontal, double vertical) {
    }
}
