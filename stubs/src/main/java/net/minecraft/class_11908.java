package net.minecraft;

/** Stand-in of the game's key input: the key code. */
public record class_11908(int key) {
}
