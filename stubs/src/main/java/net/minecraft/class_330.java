package net.minecraft;

/** Stand-in of the game's map renderer: fills a render state from a map. */
public class class_330 {

    public void method_62230(class_9209 id, class_22 state, class_10090 renderState) {
        renderState.mapId = id.id();
    }
}
