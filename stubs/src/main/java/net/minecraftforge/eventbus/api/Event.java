// Stand-in for Forge 47: not the real loader, only what the mod calls.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's cancellation.
 */
public class Event {
}
