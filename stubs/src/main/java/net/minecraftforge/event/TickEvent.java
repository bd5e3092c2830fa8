// Stand-in for Forge 47: not the real loader, only what the mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

// posted by the game every tick
public class TickEvent extends Event {
}
