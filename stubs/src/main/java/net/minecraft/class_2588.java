package net.minecraft;

import java.util.Arrays;

/** Stand-in of the game's translatable text content: a key resolved through the translation storage. */
public record class_2588(String method_11022, Object[] args) {

    String resolve() {
        String format = class_1078.current.method_4679(method_11022, method_11022);
        return String.format(format, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }
}
