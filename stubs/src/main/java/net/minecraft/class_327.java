package net.minecraft;

/** Stand-in of the game's text renderer; the draw context prints the text instead. */
public class class_327 {
}
