/*
 * Adds ten static LivingHurtEvent handlers that act when the hurt entity is a Creeper and the
 * damage source's m_7639_ value is a Player. Each handler rolls its own one-in-N chance, where N
 * is its public static spawn field. On a hit it sends the player one of two bold dark-green chat
 * messages and summons a fixed batch of f_20558_ entities near the hurt creeper, with batches
 * growing from level one to level ten. Every summon goes through spawnMob, which draws X and Z
 * offsets from getRandomX and getRandomZ and stores the final coordinates in the shared static
 * spawnX, spawnY and spawnZ fields.
 */
package com.torderel.philipsmobevents.creeper;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class creeperBuffs {

    /**
     * These hold the last position computed by spawnMob and are shared by every handler. Each
     * spawn overwrites them, so they only ever reflect the most recent summon.
     */
    public static int spawnX;
    public static int spawnY;
    public static int spawnZ;
    /**
     * Each roll and each offset draw replaces this with a new Random rather than reusing one
     * instance. Nothing outside this class can read it.
     */
    private static Random random;

    /**
     * Each level's value is the upper bound N of its roll, giving a 1-in-N chance per qualifying
     * hurt event, e.g. 1/436 here and 1/1300 for level ten. Values must stay positive, because
     * Random.nextInt throws IllegalArgumentException on a bound of zero or less.
     */
    public static int CreeperLevelOneEventSpawn = 436;
    public static int CreeperLevelTwoEventSpawn = 540;
    public static int CreeperLevelThreeEventSpawn = 648;
    public static int CreeperLevelFourEventSpawn = 753;
    public static int CreeperLevelFiveEventSpawn = 855;
    public static int CreeperLevelSixEventSpawn = 963;
    public static int CreeperLevelSevenEventSpawn = 1071;
    public static int CreeperLevelEightEventSpawn = 1176;
    public static int CreeperLevelNineEventSpawn = 1289;
    public static int CreeperLevelTenEventSpawn = 1300;

    /**
     * Returns the X offset and also writes it to spawnX. spawnMob then overwrites spawnX with the
     * absolute coordinate straight away.
     */
    private static int getRandomX() {
        random = new Random();
        // nextInt(15) yields 0 to 14, so adding 1 keeps the offset off zero and never negative.
        // Mobs therefore land only on the positive X side of the hurt entity, never on its own
        // column.
        spawnX = 1 + random.nextInt(15);
        return spawnX;
    }

    /**
     * Same as getRandomX but for Z, with the same 1 to 15 positive-only range.
     */
    private static int getRandomZ() {
        random = new Random();
        spawnZ = 1 + random.nextInt(15);
        return spawnZ;
    }

    // Spawns the mob 1-15 blocks off the hurt entity on X and Z, at the attacker's height.
    public static void spawnMob(LivingHurtEvent hurtEvent, EntityType<?> entityType) {
        // requireNonNull throws NullPointerException when m_7639_ returns null. The handlers only
        // reach this call after an instanceof Player check, which already rules out null.
        Vec3 player = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        // Example: an offset of 7 and an entity X of 100 give spawnX = 107.
        spawnX = getRandomX() + hurtEvent.getEntity().m_146903_();
        // The int cast truncates toward zero, so a Y of 64.9 becomes 64 and -3.5 becomes -3.
        spawnY = (int) player.f_82480_;
        spawnZ = getRandomZ() + hurtEvent.getEntity().m_146907_();
        BlockPos blockPos = new BlockPos(spawnX, spawnY, spawnZ);
        // The cast requires the hurt entity's level to be a ServerLevel and throws
        // ClassCastException otherwise. MOB_SUMMONED is passed as the spawn reason.
        Entity spawnedmob = entityType.m_20592_((ServerLevel) hurtEvent.getEntity().m_9236_(), null, null, blockPos, MobSpawnType.MOB_SUMMONED, true, true);
        spawnedmob.m_6095_();
    }
    /**
     * Runs on every LivingHurtEvent alongside the nine other level handlers. Each one rolls
     * independently, so a single hit can set off more than one level.
     */
    @SubscribeEvent
    public static void CreeperLevelOneEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                // A fresh Random is made per event. RandomChatMessage can only be 1 or 2, so
                // exactly one message branch runs, and it is drawn even when the roll misses.
                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                // roll spans 1 to 436, so roll == 1 has a 1/436 chance.
                int roll = 1 + random.nextInt(CreeperLevelOneEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // i runs from 0 to 3 inclusive, so four entities are summoned, each at its own
                    // random offset.
                    for (int i = 0; i <= 3; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Same flow as level one but with a 1/540 chance and a larger batch.
     */
    @SubscribeEvent
    public static void CreeperLevelTwoEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelTwoEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // i from 0 to 10 inclusive summons 11 entities.
                    for (int i = 0; i <= 10; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level three uses a 1/648 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelThreeEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelThreeEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 15 gives 16 summons.
                    for (int i = 0; i <= 15; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level four uses a 1/753 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelFourEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelFourEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 20 gives 21 summons.
                    for (int i = 0; i <= 20; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level five uses a 1/855 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelFiveEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelFiveEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 25 gives 26 summons.
                    for (int i = 0; i <= 25; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level six uses a 1/963 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelSixEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelSixEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 30 gives 31 summons.
                    for (int i = 0; i <= 30; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level seven uses a 1/1071 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelSevenEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelSevenEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 33 gives 34 summons.
                    for (int i = 0; i <= 33; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level eight uses a 1/1176 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelEightEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelEightEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 35 gives 36 summons.
                    for (int i = 0; i <= 35; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
    /**
     * Level nine uses a 1/1289 chance.
     */
    @SubscribeEvent
    public static void CreeperLevelNineEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                int roll = 1 + random.nextInt(CreeperLevelNineEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // Inclusive bound 38 gives 39 summons.
                    for (int i = 0; i <= 38; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }

    /**
     * Level ten has the rarest roll and the largest batch of the ten handlers.
     */
    @SubscribeEvent
    public static void CreeperLevelTenEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Creeper) {
            if (event.getSource().m_7639_() instanceof Player player) {

                random = new Random();
                int RandomChatMessage = 1 + random.nextInt(2);
                // With a bound of 1300, roll == 1 has a 1/1300 chance per qualifying hurt event.
                int roll = 1 + random.nextInt(CreeperLevelTenEventSpawn);
                if (roll == 1) {

                    if (RandomChatMessage == 1) {
                        player.m_213846_(Component.m_237113_("A level Ten Creeper event summon in.").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    } else if (RandomChatMessage == 2) {
                        player.m_213846_(Component.m_237113_("Level Ten Event\nThe Creepers are coming for you,Run!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                    }
                    // i from 0 to 45 inclusive summons 46 entities, each calling spawnMob and
                    // overwriting the shared coordinate fields in turn.
                    for (int i = 0; i <= 45; i++) {
                        spawnMob(event, EntityType.f_20558_);
                    }
                }
            }
        }
    }
}
