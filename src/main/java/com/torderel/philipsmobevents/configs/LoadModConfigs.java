/*
 * Copies config values into static fields of the buff classes and WorldEvent whenever a TickEvent
 * reaches its handler. A single handler reads each config entry with get() and assigns it: ten per
 * mob for the zombie, spider, skeleton, husk and creeper classes, and two chance bounds for
 * WorldEvent. Because the copy repeats on every call, a changed config value reaches these fields
 * on the next tick. Until the first tick they keep whatever they held before. Code reading these
 * fields sees the last copied values, not the config itself.
 */
package com.torderel.philipsmobevents.configs;

import com.torderel.philipsmobevents.RandomEvent.WorldEvent;
import com.torderel.philipsmobevents.creeper.creeperBuffs;
import com.torderel.philipsmobevents.husk.huskBuffs;
import com.torderel.philipsmobevents.skeleton.skeletonBuffs;
import com.torderel.philipsmobevents.spider.spiderBuffs;
import com.torderel.philipsmobevents.zombie.zombieBuffs;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "philipsmobevents")
public class LoadModConfigs {

    /**
     * Declared for the TickEvent type itself and with no phase or side check, so the full copy of
     * 52 values runs on every call it receives.
     */
    @SubscribeEvent
    public static void loadModConfigs(TickEvent event){
        // Zombie entries sit directly on ModConfigs while the other mobs use nested config
        // classes; the level-two target field is spelled ZombieLeveTwoEventSpawn and must be
        // referenced exactly that way.
        zombieBuffs.ZombieLevelOneEventSpawn = ModConfigs.LEVEL_ONE_ZOMBIE.get();
        zombieBuffs.ZombieLeveTwoEventSpawn = ModConfigs.LEVEL_TWO_ZOMBIE.get();
        zombieBuffs.ZombieLevelThreeEventSpawn = ModConfigs.LEVEL_THREE_ZOMBIE.get();
        zombieBuffs.ZombieLevelFourEventSpawn = ModConfigs.LEVEL_FOUR_ZOMBIE.get();
        zombieBuffs.ZombieLevelFiveEventSpawn = ModConfigs.LEVEL_FIVE_ZOMBIE.get();
        zombieBuffs.ZombieLevelSixEventSpawn = ModConfigs.LEVEL_SIX_ZOMBIE.get();
        zombieBuffs.ZombieLevelSevenEventSpawn = ModConfigs.LEVEL_SEVEN_ZOMBIE.get();
        zombieBuffs.ZombieLevelEightEventSpawn = ModConfigs.LEVEL_EIGHT_ZOMBIE.get();
        zombieBuffs.ZombieLevelNineEventSpawn = ModConfigs.LEVEL_NINE_ZOMBIE.get();
        zombieBuffs.ZombieLevelTenEventSpawn = ModConfigs.LEVEL_TEN_ZOMBIE.get();

        // The spider, skeleton, husk and creeper blocks follow the same one-to-one mapping of
        // level N config to level N field, with no checks on the values.
        spiderBuffs.SpiderLevelOneEventSpawn = ModConfigs.SpiderConfigs.LEVEL_ONE_SPIDER.get();
        spiderBuffs.SpiderLevelTwoEventSpawn = ModConfigs.SpiderConfigs.LEVEL_TWO_SPIDER.get();
        spiderBuffs.SpiderLevelThreeEventSpawn = ModConfigs.SpiderConfigs.LEVEL_THREE_SPIDER.get();
        spiderBuffs.SpiderLevelFourEventSpawn = ModConfigs.SpiderConfigs.LEVEL_FOUR_SPIDER.get();
        spiderBuffs.SpiderLevelFiveEventSpawn = ModConfigs.SpiderConfigs.LEVEL_FIVE_SPIDER.get();
        spiderBuffs.SpiderLevelSixEventSpawn = ModConfigs.SpiderConfigs.LEVEL_SIX_SPIDER.get();
        spiderBuffs.SpiderLevelSevenEventSpawn = ModConfigs.SpiderConfigs.LEVEL_SEVEN_SPIDER.get();
        spiderBuffs.SpiderLevelEightEventSpawn = ModConfigs.SpiderConfigs.LEVEL_EIGHT_SPIDER.get();
        spiderBuffs.SpiderLevelNineEventSpawn = ModConfigs.SpiderConfigs.LEVEL_NINE_SPIDER.get();
        spiderBuffs.SpiderLevelTenEventSpawn = ModConfigs.SpiderConfigs.LEVEL_TEN_SPIDER.get();

        skeletonBuffs.SkeletonLevelOneEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_ONE_SKELETON.get();
        skeletonBuffs.SkeletonLevelTwoEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_TWO_SKELETON.get();
        skeletonBuffs.SkeletonLevelThreeEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_THREE_SKELETON.get();
        skeletonBuffs.SkeletonLevelFourEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_FOUR_SKELETON.get();
        skeletonBuffs.SkeletonLevelFiveEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_FIVE_SKELETON.get();
        skeletonBuffs.SkeletonLevelSixEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_SIX_SKELETON.get();
        skeletonBuffs.SkeletonLevelSevenEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_SEVEN_SKELETON.get();
        skeletonBuffs.SkeletonLevelEightEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_EIGHT_SKELETON.get();
        skeletonBuffs.SkeletonLevelNineEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_NINE_SKELETON.get();
        skeletonBuffs.SkeletonLevelTenEventSpawn = ModConfigs.SkeletonConfigs.LEVEL_TEN_SKELETON.get();

        huskBuffs.HuskLevelOneEventSpawn = ModConfigs.HuskConfigs.LEVEL_ONE_HUSK.get();
        huskBuffs.HuskLevelTwoEventSpawn = ModConfigs.HuskConfigs.LEVEL_TWO_HUSK.get();
        huskBuffs.HuskLevelThreeEventSpawn = ModConfigs.HuskConfigs.LEVEL_THREE_HUSK.get();
        huskBuffs.HuskLevelFourEventSpawn = ModConfigs.HuskConfigs.LEVEL_FOUR_HUSK.get();
        huskBuffs.HuskLevelFiveEventSpawn = ModConfigs.HuskConfigs.LEVEL_FIVE_HUSK.get();
        huskBuffs.HuskLevelSixEventSpawn = ModConfigs.HuskConfigs.LEVEL_SIX_HUSK.get();
        huskBuffs.HuskLevelSevenEventSpawn = ModConfigs.HuskConfigs.LEVEL_SEVEN_HUSK.get();
        huskBuffs.HuskLevelEightEventSpawn = ModConfigs.HuskConfigs.LEVEL_EIGHT_HUSK.get();
        huskBuffs.HuskLevelNineEventSpawn = ModConfigs.HuskConfigs.LEVEL_NINE_HUSK.get();
        huskBuffs.HuskLevelTenEventSpawn = ModConfigs.HuskConfigs.LEVEL_TEN_HUSK.get();

        creeperBuffs.CreeperLevelOneEventSpawn = ModConfigs.CreeperConfigs.LEVEL_ONE_CREEPER.get();
        creeperBuffs.CreeperLevelTwoEventSpawn = ModConfigs.CreeperConfigs.LEVEL_TWO_CREEPER.get();
        creeperBuffs.CreeperLevelThreeEventSpawn = ModConfigs.CreeperConfigs.LEVEL_THREE_CREEPER.get();
        creeperBuffs.CreeperLevelFourEventSpawn = ModConfigs.CreeperConfigs.LEVEL_FOUR_CREEPER.get();
        creeperBuffs.CreeperLevelFiveEventSpawn = ModConfigs.CreeperConfigs.LEVEL_FIVE_CREEPER.get();
        creeperBuffs.CreeperLevelSixEventSpawn = ModConfigs.CreeperConfigs.LEVEL_SIX_CREEPER.get();
        creeperBuffs.CreeperLevelSevenEventSpawn = ModConfigs.CreeperConfigs.LEVEL_SEVEN_CREEPER.get();
        creeperBuffs.CreeperLevelEightEventSpawn = ModConfigs.CreeperConfigs.LEVEL_EIGHT_CREEPER.get();
        creeperBuffs.CreeperLevelNineEventSpawn = ModConfigs.CreeperConfigs.LEVEL_NINE_CREEPER.get();
        creeperBuffs.CreeperLevelTenEventSpawn = ModConfigs.CreeperConfigs.LEVEL_TEN_CREEPER.get();

        // This bound feeds WorldEvent's XP rolls through Random.nextInt, so the config value must
        // be positive; a 0 here makes those handlers throw IllegalArgumentException on the next XP
        // event.
        WorldEvent.SpawnChance = ModConfigs.SPAWN_CHANCE.get();
        // Bound for WorldEvent's sleep rolls. Like SPAWN_CHANCE it must be positive, and values
        // below 5 leave some sleep handlers unable to fire, because their targets go up to 4 while
        // the draw only spans 0..n-1.
        WorldEvent.sleepEventSpawnChance = ModConfigs.SLEEP_EVENT.get();
    }

}
