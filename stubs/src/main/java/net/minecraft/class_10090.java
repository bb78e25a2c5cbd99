package net.minecraft;

/** Stand-in of the game's map render state: which map it holds. */
public class class_10090 {

    public int mapId = -1;
}
