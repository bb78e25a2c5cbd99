package net.minecraft;

/** Stand-in of the game's item. */
public class class_1792 {
}
