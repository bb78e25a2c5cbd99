package net.minecraft;

/** Stand-in of the game's data component type. */
public final class class_9331<T> {
}
