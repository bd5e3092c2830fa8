/*
 * Adds chance-based skeleton reinforcement events. Ten static handlers listen for LivingHurtEvent
 * and act only when the hurt entity is a Skeleton and the damage source's m_7639_() result is a
 * Player. Each handler then rolls its own one-in-N chance, with N read from a public static field.
 * A successful roll sends the player one of two chat messages and calls spawnMob a fixed number of
 * times, from 4 calls at level one up to 46 at level ten. The handlers share the static random and
 * spawn-coordinate fields, and every call overwrites them.
 */
package com.torderel.philipsmobevents.skeleton;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class skeletonBuffs {

    /**
     * Public spawn coordinates written on every spawnMob call, so afterwards they hold the last
     * position used; getRandomX and getRandomZ briefly store only the raw offset here before
     * spawnMob replaces it with the sum.
     */
    public static int spawnX;
    public static int spawnY;
    public static int spawnZ;
    /**
     * Shared generator, replaced with a new Random on every offset draw and every handler call
     * rather than reused.
     */
    private static Random random;

    /**
     * Returns an offset from 1 to 15 inclusive: nextInt(15) yields 0 to 14 and the added 1 shifts
     * it, so the offset is never zero and always positive; for example, a draw of 14 gives 15.
     */
    private static int getRandomX() {
        random = new Random();
        spawnX = 1 + random.nextInt(15);
        return spawnX;
    }

    /**
     * Same 1 to 15 range as getRandomX, so with both offsets positive, mobs land only on the
     * positive X and positive Z side of the hurt entity.
     */
    private static int getRandomZ() {
        random = new Random();
        spawnZ = 1 + random.nextInt(15);
        return spawnZ;
    }

    // Spawns the mob at a random offset from the hurt entity, at the attacker's height
    public static void spawnMob(LivingHurtEvent hurtEvent, EntityType<?> mob) {
        // requireNonNull throws NullPointerException if the source's m_7639_() returns null; the
        // handlers call this only after their instanceof Player check, which already rules out
        // null.
        Vec3 attacker = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        // Offset plus the hurt entity's m_146903_() value; an offset of 7 and a value of 100 make
        // spawnX 107.
        spawnX = getRandomX() + hurtEvent.getEntity().m_146903_();
        // The vertical coordinate comes from f_82480_ of the m_7639_() entity's position vector
        // rather than from the hurt entity, and the int cast truncates toward zero, so -3.7
        // becomes -3.
        spawnY = (int) attacker.f_82480_;
        spawnZ = getRandomZ() + hurtEvent.getEntity().m_146907_();
        // The cast in the spawn call below requires this Level to be a ServerLevel; any other
        // Level subtype throws ClassCastException there.
        Level level = hurtEvent.getEntity().m_9236_();
        // Built from the fields just assigned, so each loop iteration in a handler spawns at its
        // own freshly drawn offset.
        BlockPos pos = new BlockPos(spawnX, spawnY, spawnZ);
        mob.m_20592_((ServerLevel) level, null, null, pos,
                MobSpawnType.MOB_SUMMONED, true, true).m_6095_();
    }

    /**
     * Denominator of level one's one-in-N roll; it must hold a positive value before any skeleton
     * is hurt, because Random.nextInt throws IllegalArgumentException for a zero or negative
     * bound.
     */
    public static int SkeletonLevelOneEventSpawn;

    /**
     * Runs on every LivingHurtEvent; since all ten level handlers subscribe to the same event, one
     * hit can trigger several levels at once, each rolling independently.
     */
    @SubscribeEvent
    public static void SkeletonLevelOneEvent(LivingHurtEvent event) {

        // Checks the hurt entity first, so hits on anything but a Skeleton return without drawing
        // any random numbers.
        if (event.getEntity() instanceof Skeleton) {
            // The pattern binding requires m_7639_() to return a Player; other sources skip the
            // event, which also keeps spawnMob's requireNonNull from failing.
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                // Picks message 1 or 2 with equal odds, drawn before and independently of the
                // spawn roll.
                int RandomChatMessage = 1 + random.nextInt(2);

                // Fires with probability 1/N, where N is this level's field: nextInt(N) yields 0
                // to N−1, so adding 1 equals 1 only for a draw of 0. With N = 20 this fires about
                // once in twenty qualifying hits; with N = 1 it fires on every hit.
                if (1 + random.nextInt(SkeletonLevelOneEventSpawn) == 1) {
                    // All ten levels share these two message texts unchanged; only the chance
                    // field and the spawn count differ between them.
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // The bound is inclusive, so the loop runs 4 times (i = 0 to 3), and each
                    // spawnMob call draws fresh X and Z offsets.
                    for (int i = 0; i <= 3; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    /**
     * Chance denominator for level two, with the same positive-value requirement as level one's
     * field.
     */
    public static int SkeletonLevelTwoEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelTwoEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                // Same one-in-N roll as level one but against its own field, so both levels can
                // succeed on the same hit.
                if (1 + random.nextInt(SkeletonLevelTwoEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 11 times (i = 0 to 10 inclusive).
                    for (int i = 0; i <= 10; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    /**
     * Chance denominator for level three; must be positive before use.
     */
    public static int SkeletonLevelThreeEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelThreeEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelThreeEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 16 times (i = 0 to 15 inclusive).
                    for (int i = 0; i <= 15; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelFourEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelFourEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelFourEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 21 times (i = 0 to 20 inclusive).
                    for (int i = 0; i <= 20; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelFiveEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelFiveEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelFiveEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 26 times (i = 0 to 25 inclusive).
                    for (int i = 0; i <= 25; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelSixEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelSixEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelSixEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 31 times (i = 0 to 30 inclusive).
                    for (int i = 0; i <= 30; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelSevenEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelSevenEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelSevenEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 34 times (i = 0 to 33 inclusive).
                    for (int i = 0; i <= 33; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelEightEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelEightEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelEightEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 36 times (i = 0 to 35 inclusive).
                    for (int i = 0; i <= 35; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    public static int SkeletonLevelNineEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelNineEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelNineEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 39 times (i = 0 to 38 inclusive).
                    for (int i = 0; i <= 38; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }

    /**
     * Chance denominator for the largest event; like the other nine, it must be positive before
     * any qualifying hit.
     */
    public static int SkeletonLevelTenEventSpawn;

    @SubscribeEvent
    public static void SkeletonLevelTenEvent(LivingHurtEvent event) {

        if (event.getEntity() instanceof Skeleton) {
            if(event.getSource().m_7639_() instanceof Player player){

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);

                if (1 + random.nextInt(SkeletonLevelTenEventSpawn) == 1) {
                    if(RandomChatMessage == 1){
                        player.m_213846_(Component.m_237113_("A level Ten Skeleton event summon in.").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2){
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Skeletons are coming for you,Run!").m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
                    }
                    // Runs 46 times (i = 0 to 45 inclusive), the most of any level. If all ten
                    // levels succeed on one hit, spawnMob is called 4+11+16+21+26+31+34+36+39+46 =
                    // 264 times for that single event.
                    for (int i = 0; i <= 45; i++) {
                        spawnMob(event, EntityType.f_20524_);
                    }
                }
            }
        }
    }
}
