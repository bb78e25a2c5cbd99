package net.minecraft;

/** Stand-in of the game's map id component. */
public record class_9209(int id) {
}
