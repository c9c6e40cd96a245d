/*
 * Drives RctMod and RctClient through the stub server with text lines run as the console, as the
 * player Steve, or as ticks. Listeners are registered once, before any test instance exists, and
 * each instance's new server then replays the command registrations, so every test gets a fresh
 * world.
 */
package com.galnolio.rct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class RctModTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 steve = server.join("Steve");

    @BeforeClass
    public static void initialize() {
        new RctMod().onInitialize();
        new RctClient().onInitializeClient();
    }

    /**
     * Gives the tags, then four stats, separated by spaces; the stub's defaults print as "[] 1.0
     * 20.0 20.0 0.1".
     */
    private String body() {
        return steve.method_5752() + " " + steve.method_5996(class_5134.field_47760).value() + " " + steve.method_5996(class_5134.field_23716).value()
                + " " + steve.method_6032() + " " + steve.method_5996(class_5134.field_23719).value();
    }

    /**
     * Only the last line's result is returned, so a multi-line call asserts on just its final
     * command.
     */
    private int run(String... lines) {
        int result = 0;
        for (String line : lines) result = server.run(line);
        return result;
    }

    private boolean air(int x, int y) {
        return steve.method_51469().method_8320(new class_2338(x, y, 0)).method_27852(class_2246.field_10124);
    }

    @Test
    public void grant() {
        assertEquals(0, run("Steve rct Steve"));
        assertEquals(0, run("server rct Alex"));
        assertTrue(steve.method_5752().isEmpty());
        assertEquals(1, run("server rct Steve"));
        assertTrue(steve.method_5752().contains(RctMod.POWER));
    }

    @Test
    public void transform() {
        assertEquals(0, run("Steve rct_transform"));
        assertEquals(1, run("server rct Steve", "Steve rct_transform"));
        assertEquals("[rct_colossus] 66.6666667 10000.0 10000.0 0.018", body());
        assertEquals(0, run("Steve rct_transform"));
    }

    @Test
    public void detonation() {
        // The block placed at y 40 leaves the world's top at 64, since 41 is below it; tick 5 is
        // then expected to clear down to y 32 but keep y 31 and y 40, and to clear (200, 62) but
        // not (201, 63).
        steve.method_51469().method_8652(new class_2338(0, 40, 0), class_2246.field_9987.method_9564(), 2);
        run("server rct Steve", "Steve rct_transform", "tick 4");
        assertFalse(air(0, 63));
        run("tick 1");
        assertTrue(air(0, 32) && !air(0, 31) && !air(0, 40) && air(200, 62) && !air(200, 61) && !air(201, 63));
    }

    @Test
    public void key() {
        run("server rct Steve", "Steve press B");
        assertTrue(steve.method_5752().contains(RctMod.COLOSSUS));
    }

    @Test
    public void untransform() {
        // Reversion is expected exactly on the 60th tick after the second rct_transform.
        assertEquals(1, run("server rct Steve", "Steve rct_transform", "tick 5", "Steve rct_transform"));
        run("tick 59");
        assertTrue(steve.method_5752().contains(RctMod.COLOSSUS));
        run("tick 1");
        assertEquals("[] 1.0 20.0 20.0 0.1", body());
    }
}
