// Stand-in for Minecraft's entity argument: a player online, by name.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.CommandDispatcher.SyntaxException;

public class class_2186 {
    public static class_2186 method_9305() { return new class_2186(); }

    public static class_3222 method_9315(Context<class_2168> context, String name) throws SyntaxException {
        // Only an exact name of an online player resolves; Minecraft also accepts selectors such
        // as @p.
        class_3222 player = context.getSource().server.method_3760().players.get(context.arguments.get(name));
        if (player == null) throw new SyntaxException("No player was found");
        return player;
    }
}
