// Stand-in for Minecraft's particle types.
package net.minecraft;

public class class_2398 {
    public static final class_2398 field_11207 = new class_2398(), field_11240 = new class_2398(), field_11251 = new class_2398(),
            field_11221 = new class_2398(), field_22246 = new class_2398(), field_11204 = new class_2398();
}
