package net.minecraft;

/** Stand-in of the game's button: a label, a place and what a press does. */
public class class_4185 {

    public final class_2561 message;
    private final class_4241 onPress;
    public int x;
    public int y;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    /** Stand-in of the button's press action. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Stand-in of the button's builder. */
    public static class class_7840 {

        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
