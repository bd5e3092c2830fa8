// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final BlockPos pos;

    public Entity(EntityType<?> type, Level level, BlockPos pos) {
        this.type = type;
        this.level = level;
        this.pos = pos;
    }

    // position
    public Vec3 m_20182_() {
        // Holds only the height here; the game's position also carries x and z.
        return new Vec3(pos.y());
    }

    // block x
    public int m_146903_() {
        return pos.x();
    }

    // block z
    public int m_146907_() {
        return pos.z();
    }

    // its level
    public Level m_9236_() {
        return level;
    }

    // its type
    public EntityType<?> m_6095_() {
        return type;
    }
}
