// Stand-in for Minecraft's player manager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_3324 {
    public final Map<String, class_3222> players = new HashMap<>();

    public class_3222 method_14602(UUID uuid) {
        return players.values().stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
