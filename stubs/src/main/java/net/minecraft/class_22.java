package net.minecraft;

/** Stand-in of the game's map state. */
public class class_22 {
}
