package net.minecraft;

/** Stand-in of the game's items: the filled map. */
public final class class_1802 {

    public static final class_1792 field_8204 = new class_1806();

    private class_1802() {}
}
