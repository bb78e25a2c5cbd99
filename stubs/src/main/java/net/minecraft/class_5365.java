package net.minecraft;

/** Stand-in of the game's graphics mode: fast and fancy. */
public enum class_5365 {
    field_25427, field_25428
}
