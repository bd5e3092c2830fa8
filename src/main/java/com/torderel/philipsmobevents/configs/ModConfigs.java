/*
 * Declares Forge configuration specs for mob-event settings: a zombie spec plus separate spider,
 * skeleton, husk and creeper specs, each with ten per-level integer values and its own builder.
 * The zombie spec also holds two range-checked values, one for the xp event and one for the sleep
 * event. Each class fills its static final fields in a static block that runs once, when the class
 * is first initialized: it opens a category, defines the values, closes the category and only then
 * builds the spec. Other code reads a setting through its ConfigValue handle once the matching
 * spec has been loaded.
 */
package com.torderel.philipsmobevents.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the zombie and event settings directly, and groups each other mob's settings in a nested
 * class with a spec of its own.
 */
public class ModConfigs {
    /**
     * Shared by every define call in the static block below, so the entries land in SPEC in the
     * order they are defined.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Stays unassigned until BUILDER.build() runs at the end of the static block, so it covers
     * every value defined before that call.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * The ten LEVEL_* handles are ordered one to ten, and each resolves to the number stored under
     * its key once SPEC is loaded.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_ONE_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TWO_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_THREE_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FOUR_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FIVE_ZOMBIE;
    public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SIX_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SEVEN_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_EIGHT_ZOMBIE;
     public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_NINE_ZOMBIE;
    public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TEN_ZOMBIE;

    /**
     * Holds the xp-event number that the comment text describes, accepted only within 1 to
     * Integer.MAX_VALUE.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> SPAWN_CHANCE;

    /**
     * Holds the bed-click event number, limited to the same range as SPAWN_CHANCE.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> SLEEP_EVENT;



    static {
    // Opens a named category; every define up to the matching pop is stored inside it.
    BUILDER.push("Alder's Mob Events spawn weight");
// Per the texts below, a higher value makes an event less likely, so a larger number means a rarer
// spawn.
String message = "This is the zombie event spawn chance killed\nby player. Note that the higher the value, the \nless it is going to spawn.\n";
String XpEvent = "This is the Xp event of a random\n"+
"event to happen. Please note that the\n"+
"higher the value the less it is going\n"+
"to spawn. When a player kills a mob, the\n"+
"xp drop from it has a chance at spawning\n"+
"another mob wave.\n";
String SleepEvent = "This is the sleep event of a random\n"+
"chance to happen. Please note that the\n"+
"higher the value the less it is going\n"+
"to spawn. When a player clicks a bed, there is \n"+
"a small chance of another mob wave.\n";

        // comment() applies only to the next defined entry, so this text appears above LEVEL ONE
        // alone and not above the nine entries after it.
        LEVEL_ONE_ZOMBIE = BUILDER.comment(message).define("LEVEL ONE", 436);
        // Plain define() adds no range check, so these level values accept any integer, including
        // zero or negative numbers.
        LEVEL_TWO_ZOMBIE = BUILDER.define("LEVEL TWO",540);
        LEVEL_THREE_ZOMBIE = BUILDER.define("LEVEL THREE",648);
        LEVEL_FOUR_ZOMBIE = BUILDER.define("LEVEL FOUR",753);
        LEVEL_FIVE_ZOMBIE = BUILDER.define("LEVEL FIVE",855);
        LEVEL_SIX_ZOMBIE = BUILDER.define("LEVEL SIX",963);
        LEVEL_SEVEN_ZOMBIE = BUILDER.define("LEVEL SEVEN",1071);
        LEVEL_EIGHT_ZOMBIE = BUILDER.define("LEVEL EIGHT",1176);
        LEVEL_NINE_ZOMBIE = BUILDER.define("LEVEL NINE",1289);
        // Defaults climb by roughly 104 to 113 per step from 436 up to 1289 at level nine, and
        // level ten then jumps by 1011 to 2300.
        LEVEL_TEN_ZOMBIE = BUILDER.define("LEVEL TEN",2300);       

        // defineInRange adds validation with a lower bound of 1, so a stored value of 0 or less
        // falls outside the accepted range; the default 500 lies inside it.
        SPAWN_CHANCE = BUILDER.comment(XpEvent).defineInRange("Random xp event",500, 1, Integer.MAX_VALUE);

        // Uses the same default of 500 and the same bounds as the xp event, but under its own key,
        // so the two can be tuned separately.
        SLEEP_EVENT = BUILDER.comment(SleepEvent).defineInRange("Sleep event",500, 1, Integer.MAX_VALUE);

        // Closes the category opened by push; every push is matched by one pop before build.
        BUILDER.pop();
        // Must come last, since values defined after build would not be part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Uses its own builder and SPEC, so these spider values live in a separate spec from the
     * zombie ones and are built only when this nested class is first initialized.
     */
    public static class SpiderConfigs {
        /**
         * Separate from the outer BUILDER, so defining here never changes the outer SPEC.
         */
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
        public static final ForgeConfigSpec SPEC;
    
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_ONE_SPIDER;
      public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TWO_SPIDER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_THREE_SPIDER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FOUR_SPIDER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FIVE_SPIDER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SIX_SPIDER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SEVEN_SPIDER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_EIGHT_SPIDER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_NINE_SPIDER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TEN_SPIDER;
    
        
    
    
    
    
        static {
        // Uses the same category name as the outer class, which causes no clash because the
        // entries go into a different spec.
        BUILDER.push("Alder's Mob Events spawn weight");

        String message2 = "This is the spiders event spawn chance killed\n"
        +"by player. Note that the higher the value, the \n";
    
            // Keys end with a colon, which sets them apart from the zombie keys; the husk spec
            // uses the same colon form in its own spec.
            LEVEL_ONE_SPIDER = BUILDER.comment(message2).define("LEVEL ONE:", 436);
            LEVEL_TWO_SPIDER = BUILDER.define("LEVEL TWO:",540);
            LEVEL_THREE_SPIDER = BUILDER.define("LEVEL THREE:",648);
            LEVEL_FOUR_SPIDER = BUILDER.define("LEVEL FOUR:",753);
            LEVEL_FIVE_SPIDER = BUILDER.define("LEVEL FIVE:",855);
            LEVEL_SIX_SPIDER = BUILDER.define("LEVEL SIX:",963);
            LEVEL_SEVEN_SPIDER = BUILDER.define("LEVEL SEVEN:",1071);
            LEVEL_EIGHT_SPIDER = BUILDER.define("LEVEL EIGHT:",1176);
            LEVEL_NINE_SPIDER = BUILDER.define("LEVEL NINE:",1289);
            LEVEL_TEN_SPIDER = BUILDER.define("LEVEL TEN:",2300);        
    
            // Matches the push above, so the category is closed before build.
            BUILDER.pop();
            SPEC = BUILDER.build();
        }
    }

    /**
     * Follows the same push, define, pop, build order as the spider class, with its own builder
     * and SPEC for skeleton values.
     */
    public static class SkeletonConfigs {
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
        public static final ForgeConfigSpec SPEC;
    
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_ONE_SKELETON;
      public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TWO_SKELETON;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_THREE_SKELETON;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FOUR_SKELETON;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FIVE_SKELETON;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SIX_SKELETON;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SEVEN_SKELETON;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_EIGHT_SKELETON;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_NINE_SKELETON;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TEN_SKELETON;
    
       
    
    
    
    
        static {
        BUILDER.push("Alder's Mob Events spawn weight");

        String message3 = "This is the skeletons event spawn chance killed\n"
        +"by player. Note that the higher the value, the \n"
        +"less it is going to spawn.\n";
    
            // The semicolon suffix marks the skeleton keys, and the level defaults are the same as
            // for zombies, from 436 up to 2300.
            LEVEL_ONE_SKELETON = BUILDER.comment(message3).define("LEVEL ONE;", 436);
            LEVEL_TWO_SKELETON = BUILDER.define("LEVEL TWO;",540);
            LEVEL_THREE_SKELETON = BUILDER.define("LEVEL THREE;",648);
            LEVEL_FOUR_SKELETON = BUILDER.define("LEVEL FOUR;",753);
            LEVEL_FIVE_SKELETON = BUILDER.define("LEVEL FIVE;",855);
            LEVEL_SIX_SKELETON = BUILDER.define("LEVEL SIX;",963);
            LEVEL_SEVEN_SKELETON = BUILDER.define("LEVEL SEVEN;",1071);
            LEVEL_EIGHT_SKELETON = BUILDER.define("LEVEL EIGHT;",1176);
            LEVEL_NINE_SKELETON = BUILDER.define("LEVEL NINE;",1289);
            LEVEL_TEN_SKELETON = BUILDER.define("LEVEL TEN;",2300);        
    
            BUILDER.pop();
            SPEC = BUILDER.build();
        }
    }

    /**
     * Builds the husk spec in the same order as the other nested classes, but puts its values in a
     * category whose name ends in "spawn chance" rather than "spawn weight".
     */
    public static class HuskConfigs {
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
        public static final ForgeConfigSpec SPEC;
    
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_ONE_HUSK;
      public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TWO_HUSK;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_THREE_HUSK;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FOUR_HUSK;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FIVE_HUSK;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SIX_HUSK;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SEVEN_HUSK;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_EIGHT_HUSK;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_NINE_HUSK;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TEN_HUSK;
    
       
    
    
    
    
        static {
        // This category name differs from the one the other specs use, so anything that looks
        // values up by path has to use this name for husk entries.
        BUILDER.push("Alder's Mob Events spawn chance");
        String message4 = "This is the husk event spawn chance killed\n"
        +"by player. Note that the higher the value, the \n"
        +"less it is going to spawn.\n";
    
            LEVEL_ONE_HUSK = BUILDER.comment(message4).define("LEVEL ONE:", 436);
            LEVEL_TWO_HUSK = BUILDER.define("LEVEL TWO:",540);
            LEVEL_THREE_HUSK = BUILDER.define("LEVEL THREE:",648);
            LEVEL_FOUR_HUSK = BUILDER.define("LEVEL FOUR:",753);
            LEVEL_FIVE_HUSK = BUILDER.define("LEVEL FIVE:",855);
            LEVEL_SIX_HUSK = BUILDER.define("LEVEL SIX:",963);
            LEVEL_SEVEN_HUSK = BUILDER.define("LEVEL SEVEN:",1071);
            LEVEL_EIGHT_HUSK = BUILDER.define("LEVEL EIGHT:",1176);
            LEVEL_NINE_HUSK = BUILDER.define("LEVEL NINE:",1289);
            LEVEL_TEN_HUSK = BUILDER.define("LEVEL TEN:",2300);        
    
            BUILDER.pop();
            SPEC = BUILDER.build();
        }
    }

    /**
     * Builds the creeper spec with the same ten default levels, its own builder and its own SPEC.
     */
    public static class CreeperConfigs {
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
        public static final ForgeConfigSpec SPEC;
    
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_ONE_CREEPER;
      public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TWO_CREEPER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_THREE_CREEPER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FOUR_CREEPER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_FIVE_CREEPER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SIX_CREEPER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_SEVEN_CREEPER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_EIGHT_CREEPER;
        public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_NINE_CREEPER;
       public static final ForgeConfigSpec.ConfigValue<Integer> LEVEL_TEN_CREEPER;
    
    
    
    
    
        static {
        BUILDER.push("Alder's Mob Events spawn weight");

        String message5 = "This is the creeper event spawn chance killed\n"
        +"by player. Note that the higher the value, the \n"
        +"less it is going to spawn.\n";
    
            // Creeper keys end with a comma, and as elsewhere only this first entry carries the
            // comment text.
            LEVEL_ONE_CREEPER = BUILDER.comment(message5).define("LEVEL ONE,", 436);
            LEVEL_TWO_CREEPER = BUILDER.define("LEVEL TWO,",540);
            LEVEL_THREE_CREEPER = BUILDER.define("LEVEL THREE,",648);
            LEVEL_FOUR_CREEPER = BUILDER.define("LEVEL FOUR,",753);
            LEVEL_FIVE_CREEPER = BUILDER.define("LEVEL FIVE,",855);
            LEVEL_SIX_CREEPER = BUILDER.define("LEVEL SIX,",963);
            LEVEL_SEVEN_CREEPER = BUILDER.define("LEVEL SEVEN,",1071);
            LEVEL_EIGHT_CREEPER = BUILDER.define("LEVEL EIGHT,",1176);
            LEVEL_NINE_CREEPER = BUILDER.define("LEVEL NINE,",1289);
            LEVEL_TEN_CREEPER = BUILDER.define("LEVEL TEN,",2300);        
    
            BUILDER.pop();
            // Runs after pop so that the creeper category is closed, leaving SPEC complete before
            // the static block ends.
            SPEC = BUILDER.build();
        }

    
     }
}
