package net.minecraft;

/** Stand-in of the game's server entry: its address. */
public class class_642 {

    public final String address;

    public class_642(String name, String address, class_8678 type) {
        this.address = address;
    }

    /** Stand-in of the server entry's type. */
    public enum class_8678 {
        field_45611
    }
}
