// Stand-in for Minecraft's command source: the console (level 4) or a player (level 0).
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) { this.server = server; this.player = player; }
    public boolean method_9259(int level) { return (player == null ? 4 : 0) >= level; }
    public class_1297 method_9228() { return player; }

    /**
     * broadcast is ignored here; Minecraft also notifies operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
        if (player != null) player.method_7353(feedback.get(), false);
        else System.out.println(feedback.get().getString());
    }
}
