/*
 * Forge calls these handlers each time a living entity is hurt, and they turn zombie-versus-player
 * hits into random effects and spawns. When the hurt entity is a Player and the damage source's
 * m_7639_() is a Zombie, zombieInfect may apply potion effects. When a Zombie is hurt by a Player,
 * zombieMultiplier and the ten level handlers each roll independently, so one hit can trigger
 * several of them. A level handler that wins its roll sends one of two chat messages and calls
 * spawnMob in a loop. The static spawnX, spawnY, spawnZ and random fields are shared scratch state
 * that every call overwrites.
 */
package com.torderel.philipsmobevents.zombie;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class zombieBuffs {
    /**
     * Exclusive bound for zombieMultiplier's roll: 1 + nextInt(17) equals 1 with probability 1 in
     * 17.
     */
    public static int summon = 17;
    /**
     * The last computed spawn coordinates, overwritten on every spawnMob or spawnAtMob call and
     * only meaningful during that call.
     */
    public static int spawnX;
    public static int spawnY;
    public static int spawnZ;
    /**
     * Replaced by a fresh Random in each method that draws from it, so no sequence is kept between
     * calls.
     */
    private static Random random;
    /**
     * Roll range for zombieInfect: results 1 to 20, of which only 1, 2 and 3 apply an effect.
     */
    public static int potionEffect = 20;
    /**
     * Each level's spawn bound gives a 1 in N chance per qualifying hit. Random.nextInt throws
     * IllegalArgumentException for a bound of zero or less, so each bound must hold a positive
     * value before its handler receives an event.
     */
    public static int ZombieLevelOneEventSpawn;

    public static int ZombieLeveTwoEventSpawn;

    public static int ZombieLevelThreeEventSpawn;

    public static int ZombieLevelFourEventSpawn;

    public static int ZombieLevelFiveEventSpawn;

    public static int ZombieLevelSixEventSpawn;

    public static int ZombieLevelSevenEventSpawn;

    public static int ZombieLevelEightEventSpawn;

    public static int ZombieLevelNineEventSpawn;

    public static int ZombieLevelTenEventSpawn;


    /**
     * Returns an offset from 1 to 15 inclusive, never zero or negative. It also stores that value
     * in spawnX, which spawnMob then overwrites with the full coordinate.
     */
    private static int getRandomX(){
        random = new Random();
        spawnX = 1 + random.nextInt(15);
        return spawnX;
    }
    /**
     * Same 1 to 15 range as getRandomX, so spawns always land on the positive-x, positive-z side
     * of the hurt entity.
     */
    private static int getRandomZ(){
        random = new Random();
        spawnZ = 1 + random.nextInt(15);
        return spawnZ;
    }

    // Spawns the mob at a random offset from the hurt entity, at the attacker's height
    public static void spawnMob(LivingHurtEvent hurtEvent, EntityType<?> entityType){

        // Both callers run only after an instanceof check on m_7639_(), so the non-null check does
        // not fail on their path.
        Vec3 attacker = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        // The offset is added to the hurt entity's m_146903_() value, which becomes the BlockPos
        // x. For example, 100 plus a draw of 7 gives 107.
        spawnX = getRandomX() + hurtEvent.getEntity().m_146903_();
        // The int cast truncates toward zero, so a height of 64.9 becomes 64 and -3.7 becomes -3.
        spawnY = (int) attacker.f_82480_;
        spawnZ = getRandomZ() + hurtEvent.getEntity().m_146907_();
        Level level = hurtEvent.getEntity().m_9236_();

        BlockPos blockPos = new BlockPos(spawnX,spawnY,spawnZ);
        // The cast needs a ServerLevel and throws ClassCastException otherwise, so this must run
        // on the server side. m_6095_() is called on the spawned entity and its result is
        // discarded.
        entityType.m_20592_((ServerLevel) level,null,null,blockPos, MobSpawnType.MOB_SUMMONED,true,true).m_6095_();
    }

    /**
     * Same as spawnMob but without the random offset: x and z come straight from the hurt entity,
     * and y from the m_7639_() entity's position.
     */
    public static void spawnAtMob(LivingHurtEvent hurtEvent, EntityType<?> entityType){

        Vec3 attacker = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        spawnX = hurtEvent.getEntity().m_146903_();
        spawnY =(int) attacker.f_82480_;
        spawnZ = hurtEvent.getEntity().m_146907_();
        Level level = hurtEvent.getEntity().m_9236_();

        BlockPos blockPos = new BlockPos(spawnX,spawnY,spawnZ);
        entityType.m_20592_((ServerLevel) level,null,null,blockPos, MobSpawnType.MOB_SUMMONED,true,true).m_6095_();
    }


    @SubscribeEvent
    public static void zombieInfect(LivingHurtEvent event) {

        // Runs only for a player hurt by a zombie. The pattern variable binds the player so the
        // effects can be added.
        if (event.getEntity() instanceof Player player && event.getSource().m_7639_() instanceof Zombie) {

            random = new Random();
            // Uniform over 1 to 20, so each effect branch has a 1 in 20 chance and some effect is
            // applied 3 times in 20.
            int result = 1 + random.nextInt(potionEffect);

            if (result == 1) {
                    // Duration is in ticks: 200 ticks with amplifier 1, which is the effect's
                    // second level.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200,1));
            } else if (result == 2) {
                // 100 ticks at the default amplifier 0.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
            } else if (result == 3) {
                // Result 3 combines both previous effects with the same durations and amplifiers.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200,1));
            }
        }

    }


    @SubscribeEvent
    public static void zombieMultiplier(LivingHurtEvent event){

        // The reverse of zombieInfect: a zombie hurt by a player. Every level handler below uses
        // this same test.
        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            // A 1 in 17 chance per hit to spawn one f_20501_ at the hurt zombie's x and z.
            if (1 + random.nextInt(summon) == 1) {
               spawnAtMob(event,EntityType.f_20501_);
            }
        }
    }

    @SubscribeEvent
    public static void ZombieLevelOneEvent(LivingHurtEvent event){

       if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            // Picks message 1 or 2 with equal odds. It is drawn before the spawn roll, so a value
            // is used even when no event fires.
            int RandomChatMessage = 1 + random.nextInt(2);

            // Only a draw of 0 from nextInt passes, giving a 1 in ZombieLevelOneEventSpawn chance.
            if(1 + random.nextInt(ZombieLevelOneEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level one zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level one Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // With i running from 0 through 3 inclusive, this spawns four entities, each at
                // its own random offset.
                for (int i = 0; i <= 3; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void ZombieLevelTwoEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            // The field name is ZombieLeveTwoEventSpawn, and it is the bound used for this level.
            if(1 + random.nextInt(ZombieLeveTwoEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Two zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Two Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 10, so 11 spawns.
                for (int i = 0; i <= 10; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void ZombieLevelThreeEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelThreeEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level three zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Three Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 15, so 16 spawns.
                for (int i = 0; i <= 15; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }

        }
    }


    @SubscribeEvent
    public static void ZombieLevelFourEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelFourEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Four zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Four Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 20, so 21 spawns.
                for (int i = 0; i <= 20; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }

        }
    }

    @SubscribeEvent
    public static void ZombieLevelFiveEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelFiveEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Five zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Five Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 25, so 26 spawns.
                for (int i = 0; i <= 25; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }
        }
    }


    @SubscribeEvent
    public static void ZombieLevelSixEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelSixEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Six zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Six Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 30, so 31 spawns.
                for (int i = 0; i <= 30; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }

        }
    }

    @SubscribeEvent
    public static void ZombieLevelSevenEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelSevenEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Seven zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Seven Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 33, so 34 spawns.
                for (int i = 0; i <= 33; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }


        }
    }


    @SubscribeEvent
    public static void ZombieLevelEightEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelEightEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Eight zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Eight Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 35, so 36 spawns.
                for (int i = 0; i <= 35; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }
        }

    }

    @SubscribeEvent
    public static void ZombieLevelNineEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            if(1 + random.nextInt(ZombieLevelNineEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Nine zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Nine Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 38, so 39 spawns.
                for (int i = 0; i <= 38; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }


        }

    }

    @SubscribeEvent
    public static void ZombieLevelTenEvent(LivingHurtEvent event){

        if(event.getEntity() instanceof Zombie && event.getSource().m_7639_() instanceof Player player) {

            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);

            // This roll is independent of the other nine levels and the multiplier, so one hit can
            // start this event together with lower levels.
            if(1 + random.nextInt(ZombieLevelTenEventSpawn) == 1){
                if(RandomChatMessage == 1) {
                    player.m_213846_(Component.m_237113_("A level Ten zombie event summoned\nThey want your brain!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                } else if(RandomChatMessage ==2) {
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Zombies are coming for you,Run!").m_130944_(ChatFormatting.DARK_RED,ChatFormatting.BOLD));
                }

                // Runs for i from 0 through 45, so 46 spawns. The offsets allow only 15 × 15 = 225
                // x-z positions, so several spawns can share a block.
                for (int i = 0; i <= 45; i++) {
                    spawnMob(event,EntityType.f_20501_);
                }
            }


        }

    }
}
