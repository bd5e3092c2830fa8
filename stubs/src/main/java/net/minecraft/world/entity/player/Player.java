// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public enum BedSleepingProblem {
        NOT_POSSIBLE_NOW
    }

    public Player(Level level, BlockPos pos) {
        // Type is null here; the game gives a player the player entity type.
        super(null, level, pos);
    }

    // shows a chat message to the player
    public void m_213846_(Component message) {
        System.out.println("chat: " + message);
    }
}
