// Stand-in for Minecraft's client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public final class_746 field_1724;

    public class_310(class_634 connection) { field_1724 = new class_746(connection); }
    public class_634 method_1562() { return field_1724.field_3944; }
    /**
     * Only the end-tick listeners run, with no other client update, unlike Minecraft.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
