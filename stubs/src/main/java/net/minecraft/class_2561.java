package net.minecraft;

/** Stand-in of the game's text: a literal string or a translatable key with arguments. */
public final class class_2561 {

    private final Object content;

    private class_2561(Object content) {
        this.content = content;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(new class_2588(key, args));
    }

    /**
     * A literal text gives its bare String here, where the game gives a plain-text content object.
     */
    public Object method_10851() {
        return content;
    }

    public String getString() {
        return content instanceof class_2588 t ? t.resolve() : (String) content;
    }
}
