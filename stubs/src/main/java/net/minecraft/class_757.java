package net.minecraft;

/** Stand-in of the game's renderer: the FOV of a frame, from the options. */
public class class_757 {

    public float method_3196(float tickDelta) {
        return class_310.method_1551().field_1690.fov().method_41753();
    }
}
