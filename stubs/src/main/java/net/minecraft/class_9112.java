package net.minecraft;

/** Stand-in of the game's cookie storage, carried over between connections (the mod passes none). */
public record class_9112() {
}
