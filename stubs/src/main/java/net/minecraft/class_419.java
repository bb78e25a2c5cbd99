package net.minecraft;

/** Stand-in of the game's disconnected screen: its title, the reason and a button back to its parent. */
public class class_419 extends class_437 {

    private final class_437 parent;
    private final class_9812 field_52131;

    public class_419(class_437 parent, class_2561 title, class_9812 info) {
        super(title);
        this.parent = parent;
        this.field_52131 = info;
    }

    @Override
    protected void method_25426() {
        // Fixed button place; the game lays this screen out from its width and height.
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.toMenu"),
                button -> field_22787.method_1507(parent)).method_46434(100, 200, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, 200, 100, 0xFFAAAAAA);
        context.method_27534(field_22793, field_52131.comp_2853(), 200, 120, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
