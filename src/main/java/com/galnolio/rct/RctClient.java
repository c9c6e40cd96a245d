/*
 * Binds the B key under the rct category and, at the end of each client tick, sends the
 * rct_transform command that RctMod registers, once for every true result of method_1436.
 */
package com.galnolio.rct;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class RctClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_304 transform = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.rct.transform",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.rct"
        ));

        // Each key press asks the server to toggle the transformation
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats while method_1436 keeps returning true; if field_1724 or
            // method_1562() is null, the loop stops and nothing is sent that tick.
            while (transform.method_1436() && client.field_1724 != null && client.method_1562() != null) {
                client.field_1724.field_3944.method_45730("rct_transform");
            }
        });
    }
}
