/*
 * Spawns groups of mobs near a player on XP and bed-sleep events, with each handler rolling its
 * own chance. Every handler makes a fresh Random, compares one draw with a fixed target and, on a
 * match, calls spawnXpMob or spawnSleepMobEvent in a loop. Both spawn helpers write the shared
 * static spawnX, spawnY and spawnZ fields. SpawnChance and sleepEventSpawnChance are copied in by
 * LoadModConfigs on tick events, and while either is still 0 the nextInt call that uses it throws
 * IllegalArgumentException.
 */
package com.torderel.philipsmobevents.RandomEvent;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class WorldEvent {

    /**
     * Replaced with a new Random before every draw, so no sequence carries over between calls.
     */
    private static Random random;

    public static int spawnX;
    public static int spawnY;
    public static int spawnZ;
    public static int SpawnChance;
    /**
     * Both bounds must be positive for nextInt, and their size also decides which of the targets
     * compared below can be reached at all.
     */
    public static int sleepEventSpawnChance;

    // Random offset of 1 to 15 blocks from the player
    private static int getRandomX() {
        random = new Random();
        // spawnX briefly holds the bare offset here until the caller overwrites it with the
        // absolute coordinate.
        spawnX = 1 + random.nextInt(15);
        return spawnX;
    }

    /**
     * Offsets here and in getRandomX are never zero or negative, so mobs always land toward
     * positive X and positive Z from the player.
     */
    private static int getRandomZ() {
        random = new Random();
        spawnZ = 1 + random.nextInt(15);
        return spawnZ;
    }

    public static void spawnXpMob(PlayerXpEvent xpEvent, EntityType<?> type) {
        Vec3 player = xpEvent.getEntity().m_20182_();
        // With an offset of 15 and a value of 100 from m_146903_, X comes out as 115.
        spawnX = getRandomX() + xpEvent.getEntity().m_146903_();
        // The int cast truncates toward zero, so 64.9 becomes 64 and -3.7 becomes -3.
        spawnY = (int) player.f_82480_;
        spawnZ = getRandomZ() + xpEvent.getEntity().m_146907_();
        Level level = xpEvent.getEntity().m_9236_();
        BlockPos blockpos = new BlockPos(spawnX, spawnY, spawnZ);
        // The cast needs the player's level to be a ServerLevel; any other Level throws
        // ClassCastException here.
        type.m_20592_((ServerLevel) level, null, null,
                blockpos,
                MobSpawnType.MOB_SUMMONED,
                true,
                true).m_6095_();
    }
    /**
     * Follows the same steps as spawnXpMob, so any change to spawn placement belongs in both
     * methods.
     */
    protected static void spawnSleepMobEvent(PlayerSleepInBedEvent sleep, EntityType<?> type) {
        Vec3 player = sleep.getEntity().m_20182_();
        spawnX = getRandomX() + sleep.getEntity().m_146903_();
        spawnY = (int) player.f_82480_;
        spawnZ = getRandomZ() + sleep.getEntity().m_146907_();
        Level level = sleep.getEntity().m_9236_();
        BlockPos blockpos = new BlockPos(spawnX, spawnY, spawnZ);
        type.m_20592_((ServerLevel) level, null, null,
                blockpos,
                MobSpawnType.MOB_SUMMONED,
                true,
                true).m_6095_();
    }

    @SubscribeEvent
    public static void xpEvent(PlayerXpEvent event) {
        random = new Random();
        // 1 + nextInt(n) spans 1..n, so target 1 hits once in n rolls; with SpawnChance 10 that is
        // 10%, and the loop i = 0..20 then spawns 21 mobs.
        if (1 + random.nextInt(SpawnChance) == 1) {
            for (int i = 0; i <= 20; i++) {
                spawnXpMob(event, EntityType.f_20501_);
            }
        }
    }
    @SubscribeEvent
    public static void xpSpiderEvent(PlayerXpEvent event) {
        random = new Random();
        // Target 7 is reachable only when SpawnChance is at least 7; a hit spawns 15 mobs (i =
        // 0..14).
        if (1 + random.nextInt(SpawnChance) == 7) {

            for (int i = 0; i <= 14; i++) {
                spawnXpMob(event, EntityType.f_20479_);

            }
        }

    }
    @SubscribeEvent
    public static void xpSkeletonEvent(PlayerXpEvent event) {
        random = new Random();
        // Target 5 needs SpawnChance of at least 5; a hit spawns 14 mobs (i = 0..13).
        if (1 + random.nextInt(SpawnChance) == 5) {

            for (int i = 0; i <= 13; i++) {
                spawnXpMob(event, EntityType.f_20524_);

            }
        }

    }
    @SubscribeEvent
    public static void xpCreeperEvent(PlayerXpEvent event) {
        random = new Random();

        // Target 80 needs SpawnChance of at least 80, giving for example 1 in 100 at a bound of
        // 100; a hit spawns 13 mobs. Each XP handler draws separately, so one XP event can trigger
        // several groups.
        if (1 + random.nextInt(SpawnChance) == 80) {

            for (int i = 0; i <= 12; i++) {
                spawnXpMob(event, EntityType.f_20558_);
            }
        }
    }

    @SubscribeEvent
    public static void worldSleepEventZombieMob(PlayerSleepInBedEvent event) {
        random = new Random();
        // Without the +1 the draw spans 0..n-1, so target 4 needs a bound of at least 5; the four
        // sleep handlers draw separately, so more than one can fire for the same event.
        if (random.nextInt(sleepEventSpawnChance) == 4) {
            Player _player = event.getEntity();
            _player.m_213846_(Component.m_237113_("Zombie Event summoned").m_130940_(ChatFormatting.BOLD));
            for (int i = 0; i <= 10; i++) {
                // A BedSleepingProblem result makes Forge refuse the sleep; all 11 passes set this
                // same value.
                event.setResult(Player.BedSleepingProblem.NOT_POSSIBLE_NOW);
                spawnSleepMobEvent(event, EntityType.f_20501_);
            }
        }
    }
    @SubscribeEvent
    public static void worldSleepEventSkeletonMob(PlayerSleepInBedEvent event) {
        random = new Random();
        if (random.nextInt(sleepEventSpawnChance) == 3) {

            Player _player = event.getEntity();
            _player.m_213846_(Component.m_237113_("Skeleton Event summoned").m_130940_(ChatFormatting.BOLD));

            for (int i = 0; i <= 10; i++) {
                event.setResult(Player.BedSleepingProblem.NOT_POSSIBLE_NOW);
                spawnSleepMobEvent(event, EntityType.f_20524_);
            }

        }

    }


    @SubscribeEvent
    public static void worldSleepEventSpiderMob(PlayerSleepInBedEvent event) {
        random = new Random();
        if (random.nextInt(sleepEventSpawnChance) == 2) {

            Player _player = event.getEntity();
            _player.m_213846_(Component.m_237113_("Spider Event summoned").m_130940_(ChatFormatting.BOLD));

            for (int i = 0; i <= 10; i++) {
                event.setResult(Player.BedSleepingProblem.NOT_POSSIBLE_NOW);
                spawnSleepMobEvent(event, EntityType.f_20479_);
            }

        }

    }

    @SubscribeEvent
    public static void worldSleepEventCreeperMob(PlayerSleepInBedEvent event) {
        random = new Random();
        // With a bound of 1 the draw is always 0, which matches none of the four sleep targets.
        if (random.nextInt(sleepEventSpawnChance) == 1) {

            Player _player = event.getEntity();
            _player.m_213846_(Component.m_237113_("Creeper Event summoned").m_130940_(ChatFormatting.BOLD));

            for (int i = 0; i <= 10; i++) {
                event.setResult(Player.BedSleepingProblem.NOT_POSSIBLE_NOW);
                spawnSleepMobEvent(event, EntityType.f_20558_);
            }

        }

    }
}
