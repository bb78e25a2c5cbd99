package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of the game's client world: the map states it knows, by map id. */
public class class_638 {

    public final Map<class_9209, class_22> maps = new HashMap<>();
}
