package net.minecraft;

import net.minecraft.client.main.Main;

/** Stand-in of the game's client player: an inventory whose slot 0 is the main hand, and messages shown to it. */
public class class_746 {

    private final class_1661 inventory = new class_1661();

    public void method_7353(class_2561 message, boolean overlay) {
        Main.print("message " + message.getString());
    }

    public class_1799 method_6047() {
        return inventory.method_5438(0);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
