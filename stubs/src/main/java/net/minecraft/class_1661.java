package net.minecraft;

import java.util.Arrays;

/** Stand-in of the game's player inventory: 36 slots. */
public class class_1661 {

    private final class_1799[] stacks = new class_1799[36];

    /**
     * The game's player inventory also counts the armor and offhand slots in its size; here there
     * are only 36 slots.
     */
    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void set(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
