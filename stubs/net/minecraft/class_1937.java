// Stand-in for Minecraft's world: the kinds of explosion.
package net.minecraft;

public class class_1937 {
    public enum class_7867 { field_40891 }
}
