// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<ChatFormatting> styles = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    // literal text
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    // adds a style
    public Component m_130940_(ChatFormatting style) {
        styles.add(style);
        return this;
    }

    // adds styles
    public Component m_130944_(ChatFormatting... styles) {
        this.styles.addAll(List.of(styles));
        return this;
    }

    @Override
    public String toString() {
        return styles + " " + text;
    }
}
