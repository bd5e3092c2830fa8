// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, Level level, BlockPos pos) {
        super(type, level, pos);
    }

    // adds an effect
    public void m_7292_(MobEffectInstance effect) {
        // Only prints here; the game applies the effect and returns whether it took.
        System.out.println("effect: " + effect);
    }
}
