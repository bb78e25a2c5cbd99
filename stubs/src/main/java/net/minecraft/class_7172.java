package net.minecraft;

/** Stand-in of the game's option (SimpleOption): a key and a value of the default's type. */
public class class_7172<T> {

    final String key;
    private T value;

    class_7172(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Stores any value; the game's option first validates it and then runs its change callback.
     */
    public void method_41748(T value) {
        this.value = value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void parse(String text) {
        Object parsed;
        if (value instanceof Boolean) {
            parsed = Boolean.valueOf(text);
        } else if (value instanceof Integer) {
            parsed = Integer.valueOf(text);
        } else if (value instanceof Double) {
            parsed = Double.valueOf(text);
        } else {
            parsed = Enum.valueOf(((Enum) value).getDeclaringClass(), text);
        }
        value = (T) parsed;
    }
}
