/*
 * Drives the mod end to end through example.Game, which writes or reads the five config files
 * under config and turns hurt, xp, sleep and tick events into mobs added to the level and lines
 * printed to standard output. Most tests build one game to write the default files, edit the text
 * of one file, then build a second game so the edited file is loaded. They read the loaded values
 * after the tick that act posts ahead of each event. The summon and potionEffect fields of
 * zombieBuffs and huskBuffs are static and shared by all tests, so newGameFolder and restore reset
 * them around every test. Chances are set to 1 to force an event or to Integer.MAX_VALUE to keep
 * it out, and rare outcomes are found by repeating an action up to a fixed limit.
 */
package com.torderel.philipsmobevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.torderel.philipsmobevents.RandomEvent.WorldEvent;
import com.torderel.philipsmobevents.creeper.creeperBuffs;
import com.torderel.philipsmobevents.husk.huskBuffs;
import com.torderel.philipsmobevents.zombie.zombieBuffs;

import example.Game;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

// Loads the mod through the example's own loading path, in target/test-game (the tests' game folder).
class PhilipsMobEventsTest {
    /**
     * The five mob kinds, used as keys of Game.mobs and as arguments to configFile.
     */
    static final String[] KINDS = {"zombie", "husk", "skeleton", "spider", "creeper"};
    /**
     * Level words as they appear in the config keys, in level order, so index 0 is LEVEL ONE.
     */
    static final List<String> LEVELS = List.of("ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN");
    /**
     * Mobs spawned by each level, matched by index to LEVELS; all ten sum to 264
     * (4+11+16+21+26+31+34+36+39+46), the count when every level fires on one hit.
     */
    static final int[] MOBS_PER_LEVEL = {4, 11, 16, 21, 26, 31, 34, 36, 39, 46};
    /**
     * Group 1 keeps the key and " = ", and group 2 is the level word; the value after them is what
     * gets replaced. The optional non-word character covers keys such as "LEVEL TWO:", "LEVEL
     * THREE;" and "LEVEL TEN," in the spider, skeleton and creeper files.
     */
    static final Pattern LEVEL_ENTRY = Pattern.compile("(\"LEVEL (\\w+)\\W?\" = )\\S+");

    /**
     * Collects everything printed, which is how chat lines and effects are observed.
     */
    final ByteArrayOutputStream seen = new ByteArrayOutputStream();
    /**
     * The real standard output, kept so restore can put it back.
     */
    final PrintStream console = System.out;

    @BeforeEach
    void newGameFolder() throws IOException {
        Path config = Path.of("config");
        if (Files.exists(config)) {
            // Deleting in reverse path order removes files before their folders, so each test's
            // first Game writes the default files anew.
            try (Stream<Path> files = Files.walk(config)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        // Kept at the largest int so the extra mob a zombie or husk hit may spawn at its own spot
        // stays out of horde counts; the spot test sets 1 to force it.
        zombieBuffs.summon = Integer.MAX_VALUE;
        huskBuffs.summon = Integer.MAX_VALUE;
        System.setOut(new PrintStream(seen, true));
    }

    @AfterEach
    void restore() {
        System.setOut(console);
        // Static fields outlive the test, so they go back to 17, 17 and 20 before the next one.
        zombieBuffs.summon = 17;
        huskBuffs.summon = 17;
        zombieBuffs.potionEffect = 20;
    }

    static Path configFile(String kind) {
        // Zombie values live in the common file; for example "spider" gives
        // config/philipsmobevents-spider.toml.
        return Path.of("config", "philipsmobevents-" + (kind.equals("zombie") ? "common" : kind) + ".toml");
    }

    static void edit(String kind, UnaryOperator<String> change) throws IOException {
        // Rewrites the whole file, so the file must already exist; a Game has to be built first to
        // write the defaults.
        Files.writeString(configFile(kind), change.apply(Files.readString(configFile(kind))));
    }

    // sets every level of the kind to 1 where it is 'level', to never elsewhere
    static void setLevels(String kind, String level) throws IOException {
        // A null level sets every level to 1. For example, setLevels("spider", "TWO") turns "LEVEL
        // TWO:" = 540 into = 1 and the other nine values into 2147483647.
        edit(kind, text -> LEVEL_ENTRY.matcher(text).replaceAll(m -> m.group(1)
                + (level == null || m.group(2).equals(level) ? 1 : Integer.MAX_VALUE)));
    }

    // what the player saw since the last call
    String seen() {
        String text = seen.toString();
        // Reset, so the next call returns only newer output.
        seen.reset();
        return text;
    }

    static long count(List<Entity> spawned, EntityType<?> type) {
        return spawned.stream().filter(e -> e.m_6095_() == type).count();
    }

    static void assertAround(Entity centre, int height, List<Entity> spawned) {
        for (Entity mob : spawned) {
            int dx = mob.m_146903_() - centre.m_146903_();
            int dz = mob.m_146907_() - centre.m_146907_();
            // The hurt mobs stand at 10,64,10 and the player at 0,70,0, so a height of 70 means
            // the player's height, not the mob's.
            assertTrue(dx >= 1 && dx <= 15 && dz >= 1 && dz <= 15, "1-15 blocks off on x and z: " + dx + ", " + dz);
            assertEquals(height, (int) mob.m_20182_().f_82480_);
        }
    }

    static LivingHurtEvent hitByPlayer(Game game, String kind) {
        // The player as damage source is what triggers a horde.
        return new LivingHurtEvent(game.mobs.get(kind), new DamageSource(game.player));
    }

    @Test
    void loadingTheModWritesTheFiveConfigFilesWithDefaultsAndComments() throws Exception {
        Game game = new Game();
        String common = Files.readString(configFile("zombie"));
        assertTrue(common.contains("[\"Alder's Mob Events spawn weight\"]"), common);
        assertTrue(common.contains("#This is the zombie event spawn chance killed"), common);
        assertTrue(common.contains("\"LEVEL ONE\" = 436") && common.contains("\"LEVEL TEN\" = 2300"), common);
        assertTrue(common.contains("#This is the Xp event of a random") && common.contains("\"Random xp event\" = 500"), common);
        assertTrue(common.contains("#This is the sleep event of a random") && common.contains("\"Sleep event\" = 500"), common);
        assertTrue(Files.readString(configFile("spider")).contains("\"LEVEL TWO:\" = 540"));
        assertTrue(Files.readString(configFile("skeleton")).contains("\"LEVEL THREE;\" = 648"));
        assertTrue(Files.readString(configFile("husk")).contains("#This is the husk event spawn chance killed"));
        assertTrue(Files.readString(configFile("creeper")).contains("\"LEVEL TEN,\" = 2300"));

        // The values reach the event classes on a tick; 2300 is the creeper LEVEL TEN default.
        game.act(new TickEvent());
        assertEquals(2300, creeperBuffs.CreeperLevelTenEventSpawn);
    }

    @Test
    void aValueEditedInAFileReachesTheEventClassesOnTheNextTick() throws Exception {
        // This first Game only writes the defaults that the edits below change.
        new Game();
        edit("zombie", text -> text.replace("\"LEVEL ONE\" = 436", "\"LEVEL ONE\" = 7").replace("\"Sleep event\" = 500", "\"Sleep event\" = 9"));
        edit("husk", text -> text.replace("\"LEVEL TEN:\" = 2300", "\"LEVEL TEN:\" = 3"));
        Game game = new Game();
        game.act(new TickEvent());
        assertEquals(7, zombieBuffs.ZombieLevelOneEventSpawn);
        assertEquals(9, WorldEvent.sleepEventSpawnChance);
        assertEquals(3, huskBuffs.HuskLevelTenEventSpawn);
        assertTrue(Files.readString(configFile("zombie")).contains("\"LEVEL ONE\" = 7"), "the user's value stays in the file");
    }

    @Test
    void aValueOfTheWrongTypeFallsBackToItsDefault() throws Exception {
        new Game();
        // A string where an int belongs is replaced by the default both in memory and in the file.
        edit("zombie", text -> text.replace("\"LEVEL ONE\" = 436", "\"LEVEL ONE\" = \"abc\""));
        Game game = new Game();
        game.act(new TickEvent());
        assertEquals(436, zombieBuffs.ZombieLevelOneEventSpawn);
        assertTrue(Files.readString(configFile("zombie")).contains("\"LEVEL ONE\" = 436"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"zombie", "husk", "skeleton", "spider", "creeper"})
    void hurtingAMobAsAPlayerCallsTheTenHordeLevels(String kind) throws Exception {
        new Game();
        // With every level at 1, all ten fire on one hit: 264 mobs and ten chat lines naming the
        // kind.
        setLevels(kind, null);
        Game game = new Game();
        // Drops the loading output so only this hit's chat is counted.
        seen();
        List<Entity> spawned = game.act(hitByPlayer(game, kind));
        EntityType<?> type = game.mobs.get(kind).m_6095_();

        assertEquals(264, count(spawned, type));
        String chat = seen().toLowerCase();
        // Splitting on "chat: " gives one piece per chat line, and ten of them must name the kind.
        assertEquals(10, Stream.of(chat.split("chat: ")).filter(message -> message.contains(kind)).count(), chat);
    }

    @ParameterizedTest
    @ValueSource(strings = {"zombie", "husk", "skeleton", "spider", "creeper"})
    void eachLevelSpawnsItsCountOffTheHurtMobAtTheAttackersHeight(String kind) throws Exception {
        new Game();
        for (int level = 0; level < 10; level++) {
            // Only one level is at 1 per pass, so the count must equal that level's entry, for
            // example 16 for THREE. The mob stands at height 64, yet the horde appears at 70, the
            // attacker's height.
            setLevels(kind, LEVELS.get(level));
            Game game = new Game();
            LivingEntity mob = game.mobs.get(kind);
            List<Entity> spawned = game.act(hitByPlayer(game, kind)).stream()
                    .filter(e -> e.m_6095_() == mob.m_6095_()).toList();

            assertEquals(MOBS_PER_LEVEL[level], spawned.size(), kind + " level " + LEVELS.get(level));
            assertAround(mob, 70, spawned);
        }
    }

    @Test
    void aMobHurtByWhatIsNotAPlayerBringsNoHordeAndNoMessage() throws Exception {
        new Game();
        for (String kind : KINDS) {
            setLevels(kind, null);
        }
        // Every chance is set to fire, so any horde, extra mob or effect here would show.
        zombieBuffs.summon = 1;
        huskBuffs.summon = 1;
        zombieBuffs.potionEffect = 1;
        Game game = new Game();
        seen();
        for (String kind : KINDS) {
            // A skeleton and a null source both count as not a player, so neither may spawn
            // anything.
            assertEquals(List.of(), game.act(new LivingHurtEvent(game.mobs.get(kind), new DamageSource(game.mobs.get("skeleton")))));
            assertEquals(List.of(), game.act(new LivingHurtEvent(game.mobs.get(kind), new DamageSource(null))));
        }
        game.act(new LivingHurtEvent(game.player, new DamageSource(game.mobs.get("skeleton"))));
        assertEquals("", seen(), "no message, and no infection from what is not a zombie");
    }

    @Test
    void aPlayerHittingAZombieOrHuskMaySpawnOneMoreAtItsSpot() throws Exception {
        // 1 forces the extra mob; the horde levels stay at their file defaults.
        zombieBuffs.summon = 1;
        huskBuffs.summon = 1;
        Game game = new Game();
        for (String kind : List.of("zombie", "husk")) {
            LivingEntity mob = game.mobs.get(kind);
            List<Entity> atSpot = game.act(hitByPlayer(game, kind)).stream()
                    .filter(e -> e.m_146903_() == mob.m_146903_() && e.m_146907_() == mob.m_146907_()).toList();

            assertEquals(1, count(atSpot, mob.m_6095_()), kind);
            assertEquals(70, (int) atSpot.get(0).m_20182_().f_82480_);
        }
    }

    @Test
    void aZombieHurtingAPlayerMayGiveHungerWeaknessOrBoth() throws Exception {
        zombieBuffs.potionEffect = 3;
        Game game = new Game();
        String hunger = "effect: hunger for 200 ticks, amplifier 1";
        String weakness = "effect: weakness for 100 ticks, amplifier 0";
        Set<List<String>> outcomes = new HashSet<>();
        // The loop stops once three outcomes are seen; the set must equal exactly these, so a hit
        // with no effect or any other line fails.
        for (int i = 0; i < 2000 && outcomes.size() < 3; i++) {
            seen();
            game.act(new LivingHurtEvent(game.player, new DamageSource(game.mobs.get("zombie"))));
            // Each outcome is the ordered list of printed lines, so weakness followed by hunger is
            // the only combined order accepted.
            outcomes.add(seen().lines().toList());
        }
        assertEquals(Set.of(List.of(hunger), List.of(weakness), List.of(weakness, hunger)), outcomes);
    }

    @Test
    void xpMayBringAWaveOfZombiesSpidersSkeletonsOrCreepersAroundThePlayer() throws Exception {
        new Game();
        edit("zombie", text -> text.replace("\"Random xp event\" = 500", "\"Random xp event\" = 80"));
        Game game = new Game();
        // Each wave type has its own size (21 zombies, 15 spiders, 14 skeletons, 13 creepers), and
        // a type's count must be 0 or exactly that size.
        Map<EntityType<?>, Integer> waves = Map.of(EntityType.f_20501_, 21, EntityType.f_20479_, 15,
                EntityType.f_20524_, 14, EntityType.f_20558_, 13);
        Set<EntityType<?>> seenWaves = new HashSet<>();
        // Stops early once all four types have appeared; after 5000 events, any type still missing
        // fails the final check.
        for (int i = 0; i < 5000 && seenWaves.size() < 4; i++) {
            List<Entity> spawned = game.act(new PlayerXpEvent(game.player));
            assertAround(game.player, 70, spawned);
            for (Map.Entry<EntityType<?>, Integer> wave : waves.entrySet()) {
                long mobs = count(spawned, wave.getKey());
                assertTrue(mobs == 0 || mobs == wave.getValue(), wave.getKey() + ": " + mobs);
                if (mobs > 0) {
                    seenWaves.add(wave.getKey());
                }
            }
        }
        assertEquals(waves.keySet(), seenWaves);
    }

    @Test
    void clickingABedMayRefuseTheSleepAndBringElevenMobs() throws Exception {
        new Game();
        edit("zombie", text -> text.replace("\"Sleep event\" = 500", "\"Sleep event\" = 5"));
        Game game = new Game();
        // Each wave is 11 mobs, and its chat line prints the style list before the text, as in
        // "[BOLD] Zombie Event summoned".
        Map<EntityType<?>, String> waves = Map.of(EntityType.f_20501_, "Zombie", EntityType.f_20524_, "Skeleton",
                EntityType.f_20479_, "Spider", EntityType.f_20558_, "Creeper");
        Set<EntityType<?>> seenWaves = new HashSet<>();
        for (int i = 0; i < 2000 && seenWaves.size() < 4; i++) {
            seen();
            PlayerSleepInBedEvent sleep = new PlayerSleepInBedEvent(game.player);
            List<Entity> spawned = game.act(sleep);
            String chat = seen();
            assertAround(game.player, 70, spawned);
            for (Map.Entry<EntityType<?>, String> wave : waves.entrySet()) {
                long mobs = count(spawned, wave.getKey());
                // The message must appear exactly when that type's 11 mobs do.
                assertEquals(mobs == 11, chat.contains("chat: [BOLD] " + wave.getValue() + " Event summoned"), chat);
                assertTrue(mobs == 0 || mobs == 11, wave.getKey() + ": " + mobs);
                if (mobs > 0) {
                    seenWaves.add(wave.getKey());
                }
            }
            // With no spawn, the sleep has no status; any spawn refuses it as NOT_POSSIBLE_NOW.
            if (spawned.isEmpty()) {
                assertNull(sleep.getResultStatus());
            } else {
                assertEquals(Player.BedSleepingProblem.NOT_POSSIBLE_NOW, sleep.getResultStatus());
            }
        }
        assertEquals(waves.keySet(), seenWaves);
    }
}
