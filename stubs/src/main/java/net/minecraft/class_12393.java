package net.minecraft;

/** Stand-in of the game's texture filtering choice: the default and the one the mod sets. */
public enum class_12393 {
    DEFAULT, field_64665
}
