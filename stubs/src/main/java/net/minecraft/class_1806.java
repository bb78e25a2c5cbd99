package net.minecraft;

/** Stand-in of the game's filled map item: looks up a map's state in the world. */
public class class_1806 extends class_1792 {

    public static class_22 method_7997(class_9209 id, class_638 world) {
        return world.maps.get(id);
    }
}
