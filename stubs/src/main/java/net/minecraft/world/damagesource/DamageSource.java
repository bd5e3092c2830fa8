// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    // the entity that caused the damage
    public Entity m_7639_() {
        // One entity here; the game returns the causing one, kept apart from the direct one.
        return entity;
    }
}
