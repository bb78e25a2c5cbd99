package net.minecraft;

/** Stand-in of the game's item stack: an item, its name and, for a filled map, its map id. */
public class class_1799 {

    public static final class_1799 EMPTY = new class_1799(null, class_2561.method_43470("Air"), null);

    private final class_1792 item;
    private final class_2561 name;
    private final class_9209 mapId;

    public class_1799(class_1792 item, class_2561 name, class_9209 mapId) {
        this.item = item;
        this.name = name;
        this.mapId = mapId;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_2561 method_7964() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return type == class_9334.field_49646 ? (T) mapId : null;
    }
}
