/*
 * Gives players a single-use colossus transformation that detonates a crater and is later reversed
 * by an animated exit. The /rct command (gated by method_9259(2)) adds the POWER marker, and
 * /rct_transform calls transform, which either spends POWER to scale up and boost the player or
 * starts untransformation. Both phases are queued in the shared TRANSFORMING map by player UUID. A
 * server tick handler then advances each entry once per tick until it finishes and removes it.
 */
package com.galnolio.rct;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class RctMod implements ModInitializer {
    /**
     * transform removes POWER when it uses it, so each grant allows one transformation; COLOSSUS
     * marks the transformed state and makes the next transform call start untransformation.
     */
    public static final String POWER = "rct_power";
    public static final String COLOSSUS = "rct_colossus";
    /**
     * transform writes this as the base of the field_47760 attribute, and finishUntransform
     * restores 1.0.
     */
    public static final double COLOSSUS_SCALE = 66.6666667;

    private static final int CRATER_RADIUS = 200;
    /**
     * transform stores 0, ticks 0 to 3 draw particles and advance, and on the fifth server tick
     * the value is 4, so the crater and explosion happen.
     */
    private static final int DETONATION_TICKS = 4;
    /**
     * Untransformation starts at -1, draws 59 animation ticks (progress 1 to 59), and finishes
     * when progress reaches 60.
     */
    private static final int UNTRANSFORMATION_TICKS = 60;
    // Non-negative values count detonation ticks; negative values count untransformation progress
    private static final Map<UUID, Integer> TRANSFORMING = new HashMap<>();

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The target is read from the username player argument, and the grant message goes to
            // that player while the confirmation goes back to the command source.
            dispatcher.register(class_2170.method_9247("rct")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("username", class_2186.method_9305())
                            .executes(ctx -> {
                                class_3222 target = class_2186.method_9315(ctx, "username");
                                target.method_5780(POWER);
                                target.method_7353(class_2561.method_43470("§5[RCT] §dColossus power granted. Press B to transform."), false);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("RCT power granted to " + target.method_5477().getString()), true);
                                return 1;
                            })));

            // Has no requires clause; a source whose method_9228 is not a class_3222 gets result
            // 0, and all other checks happen in transform.
            dispatcher.register(class_2170.method_9247("rct_transform")
                    .executes(ctx -> {
                        if (ctx.getSource().method_9228() instanceof class_3222 player) {
                            return transform(player) ? 1 : 0;
                        }
                        return 0;
                    }));
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // removeIf lets each branch return true after its last step, so entries are advanced
            // and removed in a single pass over the map.
            TRANSFORMING.entrySet().removeIf(entry -> {
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                // Dropping the entry here skips finishUntransform, so the COLOSSUS marker and
                // boosted attributes stay; the next transform call then starts untransformation.
                if (player == null || !player.method_5805()) return true;
                int tick = entry.getValue();
                class_3218 world = player.method_51469();
                double x = player.method_23317();
                double y = player.method_23318() + 1.0;
                double z = player.method_23321();
                if (tick < 0) {
                    // Example: stored -1 gives progress 1, which animates and stores -2; stored
                    // -60 gives progress 60, so finishUntransform runs and the entry is removed.
                    int progress = -tick;
                    if (progress < UNTRANSFORMATION_TICKS) {
                        spawnNeckExitAnimation(world, player, progress);
                        entry.setValue(-(progress + 1));
                        return false;
                    }
                    finishUntransform(player);
                    return true;
                }
                if (tick < DETONATION_TICKS) {
                    // Over ticks 0 to 3 the radius goes 8, 26, 44, 62, and every spread scales
                    // with it so the cloud widens each tick.
                    double radius = 8.0 + tick * 18.0;
                    world.method_14199(class_2398.field_11207, x, y + tick * 0.35, z, 180, radius, Math.max(1.0, radius * 0.12), radius, 0.015);
                    world.method_14199(class_2398.field_11240, x, y + tick * 0.55, z, 100, radius * 0.8, radius * 0.45, radius * 0.8, 0.03);
                    world.method_14199(class_2398.field_11251, x, y + tick * 0.9, z, 45, radius * 0.65, radius * 0.6, radius * 0.65, 0.02);
                    // Within ticks 0 to 3 only tick 0 passes this test, so this burst spawns once.
                    if (tick % 5 == 0) {
                        world.method_14199(class_2398.field_11221, x, y + 2.0, z, 2, radius * 0.2, 1.0, radius * 0.2, 0.0);
                    }
                    entry.setValue(tick + 1);
                    return false;
                }

                // The crater is carved before method_8437 runs at strength 12.0 from the same
                // centre.
                carveBombCrater(world, player);
                world.method_8437(player, x, y, z, 12.0f, class_1937.class_7867.field_40891);
                spawnDetonationLight(world, x, y, z);
                player.method_7353(class_2561.method_43470("§5[RCT] §dCOLOSSAL IMPACT: 200-BLOCK CIRCULAR CRATER."), false);
                return true;
            });
        });
    }

    private static void carveBombCrater(class_3218 world, class_3222 player) {
        int centerX = player.method_31477();
        int centerZ = player.method_31479();
        int radiusSquared = CRATER_RADIUS * CRATER_RADIUS;
        for (int dx = -CRATER_RADIUS; dx <= CRATER_RADIUS; dx++) {
            for (int dz = -CRATER_RADIUS; dz <= CRATER_RADIUS; dz++) {
                int distanceSquared = dx * dx + dz * dz;
                // The loops scan a 401 by 401 square; this check keeps only columns inside the
                // circle of radius 200.
                if (distanceSquared > radiusSquared) continue;
                int surfaceY = world.method_8624(class_2902.class_2903.field_13203, centerX + dx, centerZ + dz);
                double distance = Math.sqrt(distanceSquared);
                // Deepest at the center, tapering to a shallow rim
                int depth = Math.max(2, (int) Math.round(30.0 * (1.0 - distance / CRATER_RADIUS) + 2.0));
                // The clamp keeps the bottom at least one above method_31607; if that lifts
                // bottomY above surfaceY, the inner loop runs zero times.
                int bottomY = Math.max(world.method_31607() + 1, surfaceY - depth);
                class_2338.class_2339 pos = new class_2338.class_2339(centerX + dx, bottomY, centerZ + dz);
                for (int blockY = bottomY; blockY <= surfaceY; blockY++) {
                    pos.method_33098(blockY);
                    // Every block from bottomY up to surfaceY inclusive is replaced with the
                    // field_10124 default state using flag 2, except field_9987 blocks.
                    if (!world.method_8320(pos).method_27852(class_2246.field_9987)) {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
    }

    private static void spawnDetonationLight(class_3218 world, double x, double y, double z) {
        // Draws twenty rings from 10 to 200 in steps of 10; ring 200 spawns 600 particles spread
        // 200 horizontally, 28 blocks above y plus 4.
        for (int ring = 10; ring <= CRATER_RADIUS; ring += 10) {
            world.method_14199(class_2398.field_11207, x, y + 4.0 + ring * 0.12, z, ring * 3, ring, 2.5, ring, 0.01);
        }
        world.method_14199(class_2398.field_11221, x, y + 8.0, z, 24, 18.0, 8.0, 18.0, 0.0);
        world.method_14199(class_2398.field_11240, x, y + 18.0, z, 500, 35.0, 18.0, 35.0, 0.08);
        world.method_14199(class_2398.field_11251, x, y + 35.0, z, 700, 55.0, 30.0, 55.0, 0.05);
    }

    public static boolean transform(class_3222 player) {
        // While any entry exists, in either phase, a second toggle is refused and the command
        // returns 0.
        if (TRANSFORMING.containsKey(player.method_5667())) {
            player.method_7353(class_2561.method_43470("§5[RCT] §7Your transformation animation is still in progress."), false);
            return false;
        }
        // COLOSSUS is checked before POWER, so a transformed player always untransforms, even
        // while holding a fresh grant.
        if (player.method_5752().contains(COLOSSUS)) {
            beginUntransform(player);
            return true;
        }
        if (!player.method_5752().contains(POWER)) {
            player.method_7353(class_2561.method_43470("§5[RCT] §7You do not have unused colossus power."), false);
            return false;
        }
        // POWER is removed before COLOSSUS is added, so one grant is spent per transformation; a
        // null attribute just skips that change.
        player.method_5738(POWER);
        player.method_5780(COLOSSUS);
        class_1324 scale = player.method_5996(class_5134.field_47760);
        if (scale != null) scale.method_6192(COLOSSUS_SCALE);
        class_1324 health = player.method_5996(class_5134.field_23716);
        if (health != null) {
            health.method_6192(10_000.0);
            // Health is filled to match the new 10000 base, so the player starts at full health.
            player.method_6033(10_000.0f);
        }
        class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed != null) speed.method_6192(0.018);
        // Stores 0, which starts the detonation phase on the next server tick.
        TRANSFORMING.put(player.method_5667(), 0);
        player.method_7353(class_2561.method_43470("§5[RCT] §dTHE COLOSSUS AWAKENS — detonation in under a second."), false);
        return true;
    }

    private static void beginUntransform(class_3222 player) {
        // The colossus attribute values stay in place until finishUntransform runs at the end of
        // the animation.
        TRANSFORMING.put(player.method_5667(), -1);
        player.method_7353(class_2561.method_43470("§5[RCT] §dUNTRANSFORMATION: you are climbing out through the back of the neck."), false);
    }

    private static void spawnNeckExitAnimation(class_3218 world, class_3222 player, int progress) {
        // Turns degrees into radians, and the vector (sin, -cos) points along backX, backZ from
        // the player's position.
        float yaw = player.method_36454() * 0.017453292f;
        double backX = Math.sin(yaw);
        double backZ = -Math.cos(yaw);
        double x = player.method_23317();
        double z = player.method_23321();
        double neckY = player.method_23318() + 105.0;
        // Example: progress 10 gives travel 3 and exitY = neckY - 15.5; progress 59 gives travel
        // 17.7 and a drop of 91.45.
        double travel = Math.min(18.0, progress * 0.3);
        double exitX = x + backX * travel;
        double exitZ = z + backZ * travel;
        double exitY = neckY - progress * 1.55;

        world.method_14199(class_2398.field_11207, exitX, exitY, exitZ, 45, 1.8, 2.8, 1.8, 0.02);
        world.method_14199(class_2398.field_22246, exitX, exitY, exitZ, 24, 1.2, 2.0, 1.2, 0.01);
        world.method_14199(class_2398.field_11204, exitX, exitY, exitZ, 18, 1.0, 1.5, 1.0, 0.015);
        world.method_14199(class_2398.field_11251, x + backX * 2.0, neckY, z + backZ * 2.0, 22, 2.5, 3.0, 2.5, 0.02);
        // Within progress 1 to 59 this burst fires at 10, 20, 30, 40 and 50.
        if (progress % 10 == 0) {
            world.method_14199(class_2398.field_11221, exitX, exitY, exitZ, 2, 1.0, 1.0, 1.0, 0.0);
        }
    }

    private static void finishUntransform(class_3222 player) {
        player.method_5738(COLOSSUS);
        class_1324 scale = player.method_5996(class_5134.field_47760);
        if (scale != null) scale.method_6192(1.0);
        class_1324 health = player.method_5996(class_5134.field_23716);
        if (health != null) {
            health.method_6192(20.0);
            // After the base returns to 20, current health is capped at 20 but kept if it is
            // already lower.
            player.method_6033(Math.min(player.method_6032(), 20.0f));
        }
        class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed != null) speed.method_6192(0.1);
        player.method_7353(class_2561.method_43470("§5[RCT] §dYou emerge from the back of the neck. Press B to transform again only after another /rct grant."), false);
    }
}
