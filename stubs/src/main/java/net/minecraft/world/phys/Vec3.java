// Stand-in for Minecraft 1.20.1: not the real game, only what the mod calls (the height of a position).
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82480_;

    public Vec3(double y) {
        this.f_82480_ = y;
    }
}
