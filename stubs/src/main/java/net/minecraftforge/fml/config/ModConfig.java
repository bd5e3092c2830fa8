// Stand-in for Forge 47: not the real loader, only what the mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * No CLIENT, SERVER.
         */
        COMMON
    }
}
