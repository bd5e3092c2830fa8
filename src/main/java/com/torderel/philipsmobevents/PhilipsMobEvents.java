/*
 * Marks the mod's entry class, whose constructor registers five COMMON config specs with Forge's
 * loading context: the main spec as philipsmobevents-common.toml, and one each for spider,
 * skeleton, husk and creeper under its own file name.
 */
package com.torderel.philipsmobevents;

import com.torderel.philipsmobevents.configs.ModConfigs;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("philipsmobevents")
public class PhilipsMobEvents {

    public PhilipsMobEvents() {
        // The common file also holds the zombie levels and the xp and sleep chances.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SPEC, "philipsmobevents-common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SpiderConfigs.SPEC, "philipsmobevents-spider.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SkeletonConfigs.SPEC, "philipsmobevents-skeleton.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.HuskConfigs.SPEC, "philipsmobevents-husk.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.CreeperConfigs.SPEC, "philipsmobevents-creeper.toml");
    }
}
