package net.minecraft;

/** Stand-in of the game's input utilities: the key types. */
public class class_3675 {

    /** Stand-in of the input type: keyboard keys. */
    public enum class_307 {
        field_1668
    }
}
