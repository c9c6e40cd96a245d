// Stand-in for Minecraft's client player: its connection.
package net.minecraft;

public class class_746 {
    public final class_634 field_3944;

    class_746(class_634 connection) { field_3944 = connection; }
}
