package net.minecraft;

/** Stand-in of the game's data component types: the map id. */
public final class class_9334 {

    public static final class_9331<class_9209> field_49646 = new class_9331<>();

    private class_9334() {}
}
