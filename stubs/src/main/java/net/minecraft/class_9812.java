package net.minecraft;

/** Stand-in of the game's disconnection details: the reason. */
public record class_9812(class_2561 comp_2853) {
}
