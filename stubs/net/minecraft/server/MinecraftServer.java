// Stand-in for Minecraft's server: world, players and commands; its main plays the game.
package net.minecraft.server;

import com.galnolio.rct.RctClient;
import com.galnolio.rct.RctMod;
import com.mojang.brigadier.CommandDispatcher;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_634;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world = new class_3218();
    private final class_3324 players = new class_3324();
    private final Map<String, class_310> clients = new HashMap<>();

    public MinecraftServer() {
        // Commands are registered once, at construction, from the listeners present at that time,
        // so mods must initialize before a server is built.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.DEDICATED));
    }

    public class_3324 method_3760() { return players; }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(name, world);
        players.players.put(name, player);
        clients.put(name, new class_310(new class_634(new class_2168(this, player))));
        return player;
    }

    public int run(String line) {
        String[] words = line.split(" ", 2);
        if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
            return 1;
        }
        if (words[0].equals("server")) return dispatcher.execute(words[1], new class_2168(this, null));
        class_310 client = clients.get(words[0]);
        if (!words[1].startsWith("press ")) return dispatcher.execute(words[1], client.method_1562().source);
        // The key code is the character after "press ", so "Steve press B" presses code 66.
        class_304.press(words[1].charAt(6));
        client.tick();
        return 1;
    }

    public static void main(String[] args) {
        new RctMod().onInitialize();
        new RctClient().onInitializeClient();
        MinecraftServer server = new MinecraftServer();
        for (String name : args) server.join(name);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) server.run(input.nextLine());
        System.out.println(server.world);
    }
}
