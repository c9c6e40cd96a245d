// Stand-in for Minecraft's server world: flat stone on bedrock; counts particles and explosions.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private static final class_2680 STONE = new class_2248().method_9564();
    private final Map<List<Integer>, class_2680> blocks = new HashMap<>();
    private int top = 64, blocksSet, particles, explosions;

    public void method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
    }

    /**
     * Explosions are only counted and change no blocks, unlike Minecraft's, which break blocks and
     * damage entities.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 type) { explosions++; }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap kind is ignored, and every kind gets this same scan.
        int y = top;
        while (y > method_31607() && method_8320(new class_2338(x, y - 1, z)).method_27852(class_2246.field_10124)) y--;
        return y;
    }

    public int method_31607() { return -64; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 fallback = pos.y == method_31607() ? class_2246.field_9987.method_9564() : pos.y < 64 ? STONE : class_2246.field_10124.method_9564();
        return blocks.getOrDefault(List.of(pos.x, pos.y, pos.z), fallback);
    }

    public void method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(List.of(pos.x, pos.y, pos.z), state);
        blocksSet++;
        if (!state.method_27852(class_2246.field_10124)) top = Math.max(top, pos.y + 1);
    }

    @Override
    public String toString() { return blocksSet + " blocks set, " + particles + " particles, " + explosions + " explosions"; }
}
