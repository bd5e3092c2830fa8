// Example of the game's part, not the real game: loads the mod as the game does
// and turns the actions on its command line into the game's events.
package example;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;

public class Game {
    static final String USAGE = "usage: hurt <zombie|husk|skeleton|spider|creeper> [times] | bitten [times] | xp [times] | sleep [times] ...";

    public final EventBus bus = new EventBus();
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level, new BlockPos(0, 70, 0));
    public final Map<String, LivingEntity> mobs;

    // finds the classpath entry that carries META-INF/mods.toml, constructs its @Mod class
    // and registers its @Mod.EventBusSubscriber classes on the bus
    public Game() throws Exception {
        URL modsToml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getDeclaredConstructor().newInstance();
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    // Every subscriber class goes on this one bus whatever bus it names, whereas
                    // Forge puts mod-bus subscribers on the mod's own bus.
                    bus.register(type);
                }
            }
        }
        BlockPos mobPos = new BlockPos(10, 64, 10);
        mobs = Map.of(
                "zombie", EntityType.f_20501_.m_20592_(level, null, null, mobPos, MobSpawnType.MOB_SUMMONED, true, true),
                "husk", EntityType.f_20458_.m_20592_(level, null, null, mobPos, MobSpawnType.MOB_SUMMONED, true, true),
                "skeleton", EntityType.f_20524_.m_20592_(level, null, null, mobPos, MobSpawnType.MOB_SUMMONED, true, true),
                "spider", EntityType.f_20479_.m_20592_(level, null, null, mobPos, MobSpawnType.MOB_SUMMONED, true, true),
                "creeper", EntityType.f_20558_.m_20592_(level, null, null, mobPos, MobSpawnType.MOB_SUMMONED, true, true));
    }

    // the game ticks, then the event happens; returns the mobs it spawned
    public List<Entity> act(Event event) throws ReflectiveOperationException {
        int before = level.entities.size();
        // One plain TickEvent comes right before each action, whereas the game ticks twenty times
        // a second with start and end phases.
        bus.post(new TickEvent());
        bus.post(event);
        return level.entities.subList(before, level.entities.size());
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        System.out.println("player at " + game.player.m_146903_() + " " + (int) game.player.m_20182_().f_82480_ + " " + game.player.m_146907_()
                + ", mobs at 10 64 10; configs in " + Path.of("config").toAbsolutePath());
        for (int i = 0; i < args.length; i++) {
            String action = args[i];
            LivingEntity mob = action.equals("hurt") && i + 1 < args.length ? game.mobs.get(args[++i]) : null;
            int times = i + 1 < args.length && args[i + 1].matches("\\d+") ? Integer.parseInt(args[++i]) : 1;
            if (action.equals("hurt") && mob == null || !List.of("hurt", "bitten", "xp", "sleep").contains(action)) {
                System.out.println(USAGE);
                System.exit(1);
            }
            for (int t = 0; t < times; t++) {
                System.out.println("> " + action + (mob == null ? "" : " " + mob.m_6095_()));
                Event event = switch (action) {
                    case "hurt" -> new LivingHurtEvent(mob, new DamageSource(game.player));
                    case "bitten" -> new LivingHurtEvent(game.player, new DamageSource(game.mobs.get("zombie")));
                    case "xp" -> new PlayerXpEvent(game.player);
                    default -> new PlayerSleepInBedEvent(game.player);
                };
                for (Entity spawned : game.act(event)) {
                    System.out.println("spawned " + spawned.m_6095_() + " at " + spawned.m_146903_() + " "
                            + (int) spawned.m_20182_().f_82480_ + " " + spawned.m_146907_());
                }
                if (event instanceof PlayerSleepInBedEvent sleep) {
                    System.out.println(sleep.getResultStatus() == null ? "sleep allowed" : "sleep refused: " + sleep.getResultStatus());
                }
            }
        }
    }
}
