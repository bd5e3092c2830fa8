// Stand-in for Forge 47: not the real loader, only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerSleepInBedEvent extends Event {
    private final Player player;
    private Player.BedSleepingProblem result;

    public PlayerSleepInBedEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    // refuses the sleep
    public void setResult(Player.BedSleepingProblem result) {
        this.result = result;
    }

    public Player.BedSleepingProblem getResultStatus() {
        return result;
    }
}
