/*
 * Whenever a Spider is hurt and the damage source's m_7639_ result is a Player, each of ten
 * subscribed handlers rolls its own 1-in-N chance, with N read from its matching
 * SpiderLevel...EventSpawn field. On success the handler sends the player one of two red bold chat
 * lines and calls spawnMob a fixed number of times with EntityType.f_20479_, from 4 times at level
 * one up to 46 at level ten. spawnMob places each mob 1 to 15 blocks along both X and Z from the
 * hurt entity, at a height taken from the attacker's position. All handlers share the static
 * Random and the static spawnX, spawnY and spawnZ fields, which each call overwrites.
 */
package com.torderel.philipsmobevents.spider;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class spiderBuffs {
    /**
     * These hold the last computed spawn position. spawnMob writes all three on every call and
     * reads them back to build the BlockPos, so after a loop they describe only the most recent
     * mob's spot.
     */
    public static int spawnX, spawnY, spawnZ;
    /**
     * Returns an offset from 1 to 15: nextInt(15) yields 0 to 14 and the +1 shifts it, so the
     * offset is never zero. It also stores the offset in spawnX, and spawnMob then overwrites that
     * with the absolute coordinate.
     */
    private static int getRandomX() {
        random = new Random();
        return spawnX = 1 + random.nextInt(15);
    }

    /**
     * Works like getRandomX for Z. Both offsets are positive, so mobs appear only on the positive
     * X and Z side of the hurt entity: an entity at x=100, z=-40 with rolls 6 and 15 gives x=106,
     * z=-25.
     */
    private static int getRandomZ() {
        random = new Random();
        return spawnZ = 1 + random.nextInt(15);
    }

    // Spawns the mob near the hurt entity, at the attacker's height.
    public static void spawnMob(LivingHurtEvent event, EntityType<?> entityType) {
        // Objects.requireNonNull throws NullPointerException if m_7639_ returns null. The handlers
        // call this only after matching that result as a Player, so it is non-null on those paths.
        Vec3 attacker = Objects.requireNonNull(event.getSource().m_7639_()).m_20182_();
        // Adds the 1..15 offset to the hurt entity's m_146903_ value. With m_146903_ = 100 and an
        // offset of 6, spawnX becomes 106.
        spawnX = getRandomX() + event.getEntity().m_146903_();
        // The int cast truncates toward zero, so 64.9 becomes 64 and -3.5 becomes -3.
        spawnY = (int) attacker.f_82480_;
        // Z is computed like X, but with its own independently drawn offset.
        spawnZ = getRandomZ() + event.getEntity().m_146907_();
        Level level = event.getEntity().m_9236_();
        BlockPos pos = new BlockPos(spawnX, spawnY, spawnZ);
        // The cast throws ClassCastException if the hurt entity's m_9236_ is not a ServerLevel.
        // The two nulls fill the arguments after the level, the spawn type is MOB_SUMMONED, and
        // m_6095_ is called on the returned object with its result discarded.
        entityType.m_20592_((ServerLevel) level, null, null, pos, MobSpawnType.MOB_SUMMONED, true, true).m_6095_();
    }
    /**
     * Shared by every handler and both offset helpers, each of which assigns a fresh Random before
     * drawing from it.
     */
    private static Random random;
    // Each event triggers with a 1-in-N chance per hit on a spider.
    public static int SpiderLevelOneEventSpawn;
    /**
     * Like the level one field, this and the fields below must hold a positive value before a
     * player hurts a spider. Random.nextInt throws IllegalArgumentException for a bound of zero or
     * less, and an int field starts at zero.
     */
    public static int SpiderLevelTwoEventSpawn;
    public static int SpiderLevelThreeEventSpawn;
    public static int SpiderLevelFourEventSpawn;
    public static int SpiderLevelFiveEventSpawn;
    public static int SpiderLevelSixEventSpawn;
    public static int SpiderLevelSevenEventSpawn;
    public static int SpiderLevelEightEventSpawn;
    public static int SpiderLevelNineEventSpawn;
    public static int SpiderLevelTenEventSpawn;

    /**
     * In the level one handler, SpiderLevelOneEventSpawn = 20 makes 1 + nextInt(20) span 1 to 20,
     * so the summon fires on about one qualifying hit in twenty.
     */
    @SubscribeEvent
    public static void SpiderLevelOneEvent(LivingHurtEvent event) {
        // The pattern match binds player only when the damage source's m_7639_ result is a Player,
        // so the requireNonNull in spawnMob cannot fail from here. Hits on spiders from anything
        // else are ignored.
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            // Picks 1 or 2 to choose between the two messages. It is drawn before the trigger
            // roll, so it consumes a random value even when nothing spawns.
            int RandomChatMessage = 1 + random.nextInt(2);
            // 1 + nextInt(N) == 1 is the same as nextInt(N) == 0, a chance of 1 in N. With N = 1,
            // the event fires on every hit.
            if (1 + random.nextInt(SpiderLevelOneEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // The bound is inclusive, so i runs 0 to 3 and four mobs are summoned, each at its
                // own random offset.
                for (int i = 0; i <= 3; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelTwoEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            // This uses its own chance field and roll. Every handler receives the same event, so a
            // single hit can fire several levels together.
            if (1 + random.nextInt(SpiderLevelTwoEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 10 inclusive, summoning 11 mobs.
                for (int i = 0; i <= 10; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelThreeEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelThreeEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 15 inclusive, summoning 16 mobs.
                for (int i = 0; i <= 15; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelFourEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelFourEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 20 inclusive, summoning 21 mobs.
                for (int i = 0; i <= 20; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelFiveEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelFiveEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 25 inclusive, summoning 26 mobs.
                for (int i = 0; i <= 25; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelSixEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelSixEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 30 inclusive, summoning 31 mobs.
                for (int i = 0; i <= 30; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelSevenEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelSevenEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 33 inclusive, summoning 34 mobs.
                for (int i = 0; i <= 33; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelEightEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelEightEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 35 inclusive, summoning 36 mobs.
                for (int i = 0; i <= 35; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void SpiderLevelNineEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelNineEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 38 inclusive, summoning 39 mobs.
                for (int i = 0; i <= 38; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }
    @SubscribeEvent
    public static void SpiderLevelTenEvent(LivingHurtEvent event) {
        // The checks are the same as level one. Nothing here depends on whether the lower levels
        // fired for this hit.
        if (event.getEntity() instanceof Spider && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            if (1 + random.nextInt(SpiderLevelTenEventSpawn) == 1) {
                if (RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten Spider event summon in.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                } else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Spiders are coming for you,Run!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
                // i runs 0 to 45 inclusive, summoning 46 mobs, the most of any level.
                for (int i = 0; i <= 45; i++) {
                    spawnMob(event, EntityType.f_20479_);
                }
            }
        }
    }
}
