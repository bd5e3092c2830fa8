/*
 * Reacts to damage dealt to a Husk by a Player and may, by chance, spawn extra entities of the
 * EntityType f_20458_ near the hurt entity and send that player a styled chat message. Every
 * handler here is a static listener for LivingHurtEvent, so each one runs on every such event and
 * rolls its own chance independently, which means one hit can start several of them at once. The
 * handlers call spawnMob or spawnAtMob, which read positions from the event and share the static
 * spawnX, spawnY, spawnZ and random fields, overwriting them on every call. The ten level handlers
 * differ only in their chance field, message text and number of spawns.
 */
package com.torderel.philipsmobevents.husk;

import java.util.Objects;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class huskBuffs {
    /**
     * Bound for HuskMultiplier's roll: with 17, the draw 1 + nextInt(17) gives 1 to 17 and only 1
     * wins, a 1 in 17 chance. It must stay positive, since nextInt throws IllegalArgumentException
     * on zero or a negative bound.
     */
    public static int summon = 17;
    /**
     * Scratch coordinates shared by all spawning calls; each call overwrites them, so they only
     * hold the last position computed and carry nothing between events.
     */
    public static int spawnX, spawnY, spawnZ;
    /**
     * Replaced by a fresh Random in each helper and handler before use, so nothing relies on its
     * earlier value.
     */
    private static Random random;

    /**
     * Returns an offset from 1 to 15 inclusive, as nextInt(15) yields 0 to 14; it also stores that
     * offset in spawnX, which spawnMob then overwrites with the full coordinate.
     */
    private static int getRandomX() {
        random = new Random();
        spawnX = 1 + random.nextInt(15);
        return spawnX;
    }
    /**
     * Same as getRandomX but for the Z offset, also 1 to 15, so spawns only land on the positive X
     * and Z side of the hurt entity.
     */
    private static int getRandomZ() {
        random = new Random();
        spawnZ = 1 + random.nextInt(15);
        return spawnZ;
    }
    /**
     * Spawns one entity of the given type at a random offset from the hurt entity, at the height
     * taken from the source's m_7639_ entity. Throws NullPointerException when m_7639_ returns
     * null, and ClassCastException when the hurt entity's level is not a ServerLevel.
     */
    public static void spawnMob(LivingHurtEvent hurtEvent, EntityType<?> entityType) {
        Vec3 player = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        // Example: if m_146903_ returns 100 and the offset drawn is 7, the entity spawns at X 107;
        // the offset range keeps it between 101 and 115.
        spawnX = getRandomX() + hurtEvent.getEntity().m_146903_();
        // The int cast truncates toward zero, so a height of 64.9 becomes 64 and -3.7 becomes -3.
        spawnY = (int)player.f_82480_;
        spawnZ = getRandomZ() + hurtEvent.getEntity().m_146907_();
        Level level = hurtEvent.getEntity().m_9236_(); //get the entity's world
        BlockPos blockPos = new BlockPos(spawnX, spawnY, spawnZ);
        // Both null arguments and the two true flags are passed the same way in spawnAtMob, so the
        // two helpers differ only in how X and Z are picked.
        entityType.m_20592_((ServerLevel) level, null, null, blockPos, MobSpawnType.MOB_SUMMONED, true, true).m_6095_(); // spawn
    }
    /**
     * Like spawnMob but without the random offset, and with the same null and cast failures.
     */
    public static void spawnAtMob(LivingHurtEvent hurtEvent, EntityType<?> entityType) {
        Vec3 player = Objects.requireNonNull(hurtEvent.getSource().m_7639_()).m_20182_();
        // X and Z are the hurt entity's own m_146903_ and m_146907_ values, while Y comes from the
        // source's position, so the new entity can appear at a different height from the one it is
        // spawned at.
        spawnX =  hurtEvent.getEntity().m_146903_();
        spawnY = (int)player.f_82480_;
        spawnZ =  hurtEvent.getEntity().m_146907_();
        Level level = hurtEvent.getEntity().m_9236_(); //get the entity's world
        System.out.println(level);
        BlockPos blockPos = new BlockPos(spawnX, spawnY, spawnZ);
        entityType.m_20592_((ServerLevel) level, null, null, blockPos, MobSpawnType.MOB_SUMMONED, true, true).m_6095_(); // spawn
    }
    /**
     * With summon at 17, a Player hitting a Husk has a 1 in 17 chance per hit of spawning one
     * f_20458_ entity at the Husk's X and Z.
     */
    @SubscribeEvent
    public static void HuskMultiplier(LivingHurtEvent hurtEvent) {
        // The pattern binding also proves m_7639_ is non-null here, so the requireNonNull in the
        // spawn helpers cannot fail on calls from this handler.
        if (hurtEvent.getEntity() instanceof Husk && hurtEvent.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            //This will get between 1 and 'summon'
            int result = 1 + random.nextInt(summon);
            //This will run if the value of 'result' is equal to 1 (a 1 in 'summon' chance)
            if (result == 1) {
                spawnAtMob(hurtEvent, EntityType.f_20458_);
            }
        }
    }
    /**
     * Chance bounds for the ten level events: a value of N gives a 1 in N chance per Husk hit.
     * They start at 0 and are only read in this class, so each must be set to a positive value
     * before its handler runs, or nextInt throws IllegalArgumentException.
     */
    public static int HuskLevelOneEventSpawn;
    public static int HuskLevelTwoEventSpawn;
    public static int HuskLevelThreeEventSpawn;
    public static int HuskLevelFourEventSpawn;
    public static int HuskLevelFiveEventSpawn;
    public static int HuskLevelSixEventSpawn;
    public static int HuskLevelSevenEventSpawn;
    public static int HuskLevelEightEventSpawn;
    public static int HuskLevelNineEventSpawn;
    public static int HuskLevelTenEventSpawn;
    /**
     * Level one: on a 1 in HuskLevelOneEventSpawn roll, sends one of two messages to the Player
     * and spawns four f_20458_ entities around the hurt Husk.
     */
    @SubscribeEvent
    public static void HuskLevelOneEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            // Drawn before the spawn roll, so it is picked on every Player hit even when no event
            // fires; 1 and 2 are equally likely, which makes the else-if branch the only other
            // case.
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelOneEventSpawn) == 1) {
                // The chosen text is built by m_237113_, given DARK_RED and BOLD through
                // m_130944_, and passed to the Player's m_213846_; the newline splits it over two
                // lines.
                if(RandomChatMessage==1)
                player.m_213846_(Component.m_237113_("A level one Husk event summoned\nThey want your brain!")
                        .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level one Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));}
                // Runs for i = 0 through 3, so four spawns; each spawnMob call draws its own
                // offsets, so the entities scatter inside the 15 by 15 area.
                for(int i = 0; i<=3;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level two: same flow as level one with HuskLevelTwoEventSpawn and its own text; the loop to
     * 10 spawns eleven entities.
     */
    @SubscribeEvent
    public static void HuskLevelTwoEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelTwoEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Two Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Two Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=10;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level three uses HuskLevelThreeEventSpawn; i from 0 to 15 gives sixteen spawns.
     */
    @SubscribeEvent
    public static void HuskLevelThreeEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelThreeEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level three Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Three Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=15;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level four uses HuskLevelFourEventSpawn and spawns twenty-one entities, i from 0 to 20.
     */
    @SubscribeEvent
    public static void HuskLevelFourEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelFourEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Four Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2) {
                    player.m_213846_(Component.m_237113_("Level Four Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));}
                for(int i = 0; i<=20;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level five uses HuskLevelFiveEventSpawn and spawns twenty-six entities.
     */
    @SubscribeEvent
    public static void HuskLevelFiveEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelFiveEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Five Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Five Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=25;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level six uses HuskLevelSixEventSpawn and spawns thirty-one entities.
     */
    @SubscribeEvent
    public static void HuskLevelSixEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelSixEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Six Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Six Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=30;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level seven uses HuskLevelSevenEventSpawn and spawns thirty-four entities, i from 0 to 33.
     */
    @SubscribeEvent
    public static void HuskLevelSevenEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelSevenEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Seven Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Seven Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=33;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level eight uses HuskLevelEightEventSpawn and spawns thirty-six entities.
     */
    @SubscribeEvent
    public static void HuskLevelEightEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelEightEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Eight Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Eight Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=35;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level nine uses HuskLevelNineEventSpawn and spawns thirty-nine entities.
     */
    @SubscribeEvent
    public static void HuskLevelNineEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelNineEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Nine Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Nine Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                for(int i = 0; i<=38;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}
    /**
     * Level ten uses HuskLevelTenEventSpawn and spawns forty-six entities, the most of any level;
     * since all levels roll on the same hit, their spawns can add up.
     */
    @SubscribeEvent
    public static void HuskLevelTenEvent(LivingHurtEvent event) {
        // Check if the entity being hurt is a Husk and the damage source is a player
        if (event.getEntity() instanceof Husk && event.getSource().m_7639_() instanceof Player player) {
            random = new Random();
            int RandomChatMessage = 1 + random.nextInt(2);
            //Summon a horde of husk
            if (1 + random.nextInt(HuskLevelTenEventSpawn) == 1) {
                if(RandomChatMessage==1)
                    player.m_213846_(Component.m_237113_("A level Ten Husk event summoned\nThey want your brain!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                else if (RandomChatMessage == 2)
                    player.m_213846_(Component.m_237113_("Level Ten Event\nThe Husks are coming for you,Run!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                // The bound is inclusive: i runs 0 through 45, so 46 spawns, each with new X and Z
                // offsets and the Y read again from the source's position.
                for(int i = 0; i<=45;i++){
                    spawnMob(event, EntityType.f_20458_);
                }
            }}}}
