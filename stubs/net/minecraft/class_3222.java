// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_3222 extends class_1297 {
    private final String name;
    private final class_3218 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final Map<class_5134, class_1324> attributes = Map.of(class_5134.field_47760, new class_1324(1.0),
            class_5134.field_23716, new class_1324(20.0), class_5134.field_23719, new class_1324(0.1));
    private double x, y = 64, z;
    private float yaw, health = 20;

    public class_3222(String name, class_3218 world) {
        this.name = name;
        this.world = world;
    }

    /**
     * There is no cap on tags here; Minecraft refuses a new tag once an entity has 1024.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5738(String tag) { return tags.remove(tag); }
    public Set<String> method_5752() { return tags; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[" + name + "] " + message.getString()); }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public UUID method_5667() { return uuid; }
    public boolean method_5805() { return health > 0; }
    public class_3218 method_51469() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31479() { return (int) Math.floor(z); }
    public float method_36454() { return yaw; }
    public class_1324 method_5996(class_5134 attribute) { return attributes.get(attribute); }
    /**
     * Health is stored unclamped; Minecraft clamps it between 0 and the maximum health.
     */
    public void method_6033(float health) { this.health = health; }
    public float method_6032() { return health; }
}
