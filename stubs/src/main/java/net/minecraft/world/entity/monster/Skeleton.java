// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Skeleton extends LivingEntity {
    public Skeleton(EntityType<?> type, Level level, BlockPos pos) {
        super(type, level, pos);
    }
}
