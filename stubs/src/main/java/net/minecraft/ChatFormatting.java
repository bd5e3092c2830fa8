// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    BOLD, DARK_RED, DARK_GREEN, RED, WHITE
}
