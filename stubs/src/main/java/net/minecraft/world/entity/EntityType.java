// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie", Zombie::new);
    public static final EntityType<Husk> f_20458_ = new EntityType<>("husk", Husk::new);
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>("skeleton", Skeleton::new);
    public static final EntityType<Spider> f_20479_ = new EntityType<>("spider", Spider::new);
    public static final EntityType<Creeper> f_20558_ = new EntityType<>("creeper", Creeper::new);

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level, BlockPos pos);
    }

    private final String name;
    private final EntityFactory<T> factory;

    private EntityType(String name, EntityFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    // spawns a new mob of this type at the position in the level
    public T m_20592_(ServerLevel level, Object item, Player player, BlockPos pos, MobSpawnType spawnType,
            boolean alignPosition, boolean invertY) {
        // Ignores the item, player, spawn type and both flags, and always adds and returns the
        // mob; the game's spawn uses them and can return null.
        T entity = factory.create(this, level, pos);
        level.entities.add(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name;
    }
}
