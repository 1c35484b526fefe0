/*
 * Opens a chest-style sound picker when a permitted player right-clicks a qualifying sign. The one
 * event handler first checks the permission, the click type and the block type. It then reads the
 * sign's first line to decide whether the sign is public or bound to a player name. On a match it
 * cancels the click and builds a 54-slot inventory: 53 named icon items, added in the same order
 * as the first 53 entries of a local sound array, then a next-page item. It records the sign's
 * block coordinates on the player as metadata, replaces the shared static gui field with the new
 * inventory, and shows it to the player.
 */
package me.Beldarex.NoteBlock;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Registered as a Bukkit listener, so the server calls the handler below for each player interact
 * event; the class keeps no per-player state of its own apart from the metadata it writes onto the
 * player.
 */
public class NoteBlockGUI implements Listener {
    /**
     * Static, so one field is shared by every instance and every player. Each qualifying click
     * assigns a brand-new inventory here, so the field always holds the menu built by the most
     * recent open, whichever player triggered it.
     */
    public static Inventory gui;
    /**
     * Kept only to serve as the owning plugin for the FixedMetadataValue entries written onto the
     * player when the menu opens.
     */
    public Main plugin;

    /**
     * The plugin instance has to be supplied at construction because the metadata calls in the
     * handler need a plugin owner and this class has no other way to reach it.
     */
    public NoteBlockGUI(Main instance) {
        this.plugin = instance;
    }

    /**
     * Runs for every interact event, including left clicks and clicks on air, so the guard below
     * must reject everything except a permitted right click on a sign before any sign state is
     * read.
     */
    @EventHandler
    public void Open(PlayerInteractEvent event) {
        // The clicking player is needed three times: for the permission test, for matching the
        // owner name against the sign, and as the holder of the coordinate metadata and viewer of
        // the menu.
        Player p = event.getPlayer();
        // The conditions are joined with short-circuit ors, so order matters: the action test
        // comes before any getClickedBlock call, so the block is only inspected for block clicks.
        // The three sign materials cover standing and wall signs. The instanceof test is what
        // makes the cast on the next statement safe. Failing any condition leaves the event
        // untouched.
        if (!p.hasPermission("NoteBlock.open") || !event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || !(event.getClickedBlock().getType().equals(Material.SIGN_POST) || event.getClickedBlock().getType().equals(Material.SIGN) || event.getClickedBlock().getType().equals(Material.WALL_SIGN)) || !(event.getClickedBlock().getState() instanceof Sign)) {
            return;
        }
        // getState is called again here rather than reusing the state tested above; the instanceof
        // check on the previous statement is what guarantees this cast succeeds.
        Sign sign = (Sign) event.getClickedBlock().getState();
        // The player name gets the same green colour code that owner signs use, so a name part
        // copied from the sign that still begins with that code can still match. For player Steve
        // this gives the green code followed by "Steve".
        String name = ChatColor.GREEN + p.getName();
        // Non-empty default used when the first line has no "[P]" marker. It then only grants
        // access if the green-prefixed player name happens to contain this exact text; public
        // signs pass through the other branch of the test below instead.
        String signame1 = "ILOVETRAINSOMGLOOK";
        // contains rather than startsWith, so the green "[P]" marker may sit anywhere in the first
        // line. A line without it, such as the public green "NoteBlock" line, skips the owner
        // parsing entirely.
        if (sign.getLine(0).contains(ChatColor.GREEN + "[P]")) {
            String signame = sign.getLine(0);
            // Takes everything after the last "]" on the line; because the line contains "[P]",
            // lastIndexOf never returns -1 here. Example: green code + "[P]Steve" has its last "]"
            // at index 4, so substring(5) gives "Steve". If another "]" follows the name, as in
            // "[P]Bob]", the result is empty and the owner branch cannot match. Matching by
            // containment also means a partial name such as "Ste" on the sign opens the menu for
            // Steve.
            signame1 = signame.substring(signame.lastIndexOf("]") + 1);
        }
        // The menu opens for either a public sign, whose first line is exactly green "NoteBlock",
        // or an owner sign whose name part is not empty and is found in this player's name.
        if (sign.getLine(0).equals(ChatColor.GREEN + "NoteBlock") || (!signame1.isEmpty() && name.contains(signame1))) {
            // Cancelling marks this right click as handled, so the server's normal response to
            // clicking the sign does not also go ahead while the menu opens.
            event.setCancelled(true);
            // Each Sound constant below is copied into its own local only so it can be listed in
            // the sounds array. Every referenced constant must exist in the Bukkit Sound enum
            // being compiled against, or this class fails to build.
            Sound AmbienceCave = Sound.AMBIENCE_CAVE;
            Sound AmbienceRain = Sound.AMBIENCE_RAIN;
            Sound AmbienceThunder = Sound.AMBIENCE_THUNDER;
            Sound AnvilBreak = Sound.ANVIL_BREAK;
            Sound AnvilLand = Sound.ANVIL_LAND;
            Sound AnvilUse = Sound.ANVIL_USE;
            Sound ArrowHit = Sound.ARROW_HIT;
            Sound BatDeath = Sound.BAT_DEATH;
            Sound BatHurt = Sound.BAT_HURT;
            Sound BatIdle = Sound.BAT_IDLE;
            Sound BatLoop = Sound.BAT_LOOP;
            Sound BatTakeoff = Sound.BAT_TAKEOFF;
            Sound BlazeBreath = Sound.BLAZE_BREATH;
            Sound BlazeDeath = Sound.BLAZE_DEATH;
            Sound BlazeHit = Sound.BLAZE_HIT;
            Sound Burp = Sound.BURP;
            Sound CatHiss = Sound.CAT_HISS;
            Sound CatHit = Sound.CAT_HIT;
            Sound CatMeow = Sound.CAT_MEOW;
            Sound CatPur = Sound.CAT_PURR;
            Sound CatPurOw = Sound.CAT_PURREOW;
            Sound ChestClose = Sound.CHEST_CLOSE;
            Sound ChestOpen = Sound.CHEST_OPEN;
            Sound ChickenEggPOP = Sound.CHICKEN_EGG_POP;
            Sound ChickenHurt = Sound.CHICKEN_HURT;
            Sound ChickenIdle = Sound.CHICKEN_IDLE;
            Sound ChickenWalk = Sound.CHICKEN_WALK;
            Sound Click = Sound.CLICK;
            Sound CowHurt = Sound.COW_HURT;
            Sound CowIdle = Sound.COW_IDLE;
            Sound CowWalk = Sound.COW_WALK;
            Sound CreeperDeath = Sound.CREEPER_DEATH;
            Sound CreeperHiss = Sound.CREEPER_HISS;
            Sound DigGrass = Sound.DIG_GRASS;
            Sound DigGravel = Sound.DIG_GRAVEL;
            Sound DigSand = Sound.DIG_SAND;
            Sound DigSnow = Sound.DIG_SNOW;
            Sound DigStone = Sound.DIG_STONE;
            Sound DigWood = Sound.DIG_WOOD;
            Sound DigWool = Sound.DIG_WOOL;
            Sound DonkeyAngry = Sound.DONKEY_ANGRY;
            Sound DonkeyDeath = Sound.DONKEY_DEATH;
            Sound DonkeyHit = Sound.DONKEY_HIT;
            Sound DonkeyIdle = Sound.DONKEY_IDLE;
            Sound DoorClose = Sound.DOOR_CLOSE;
            Sound DoorOpen = Sound.DOOR_OPEN;
            Sound Drink = Sound.DRINK;
            Sound Eat = Sound.EAT;
            Sound EnderDragonDeath = Sound.ENDERDRAGON_DEATH;
            Sound EnderDragonGrowl = Sound.ENDERDRAGON_GROWL;
            Sound EnderDragonHit = Sound.ENDERDRAGON_HIT;
            Sound EnderDragonWings = Sound.ENDERDRAGON_WINGS;
            Sound EnderManDeath = Sound.ENDERMAN_DEATH;
            Sound EnderManHit = Sound.ENDERMAN_HIT;
            Sound EnderManIdle = Sound.ENDERMAN_IDLE;
            Sound EnderManScream = Sound.ENDERMAN_SCREAM;
            Sound EnderManStare = Sound.ENDERMAN_STARE;
            Sound EnderManTeleport = Sound.ENDERMAN_TELEPORT;
            Sound Explode = Sound.EXPLODE;
            Sound FallBig = Sound.FALL_BIG;
            Sound FallSmall = Sound.FALL_SMALL;
            Sound Fire = Sound.FIRE;
            Sound FireIgnite = Sound.FIRE_IGNITE;
            Sound FireworkBlast = Sound.FIREWORK_BLAST;
            Sound FireworkBlast2 = Sound.FIREWORK_BLAST2;
            Sound FireworkLargeBlast = Sound.FIREWORK_LARGE_BLAST;
            Sound FireworkLargeBlast2 = Sound.FIREWORK_LARGE_BLAST2;
            Sound FireworkLaunch = Sound.FIREWORK_LAUNCH;
            Sound FireworkTwinkle = Sound.FIREWORK_TWINKLE;
            Sound FireworkTwinkle2 = Sound.FIREWORK_TWINKLE2;
            Sound Fizz = Sound.FIZZ;
            Sound Fuse = Sound.FUSE;
            Sound GhastCharge = Sound.GHAST_CHARGE;
            Sound GhastDeath = Sound.GHAST_DEATH;
            Sound GhastFireBall = Sound.GHAST_FIREBALL;
            Sound GhastMoan = Sound.GHAST_MOAN;
            Sound GhastScream1 = Sound.GHAST_SCREAM;
            Sound GhastScream2 = Sound.GHAST_SCREAM2;
            Sound Glass = Sound.GLASS;
            Sound HorseAngry = Sound.HORSE_ANGRY;
            Sound HorseArmor = Sound.HORSE_ARMOR;
            Sound HorseBreathe = Sound.HORSE_BREATHE;
            Sound HorseGallop = Sound.HORSE_GALLOP;
            Sound HorseHit = Sound.HORSE_HIT;
            Sound HorseIdle = Sound.HORSE_IDLE;
            Sound HorseJump = Sound.HORSE_JUMP;
            Sound HorseLand = Sound.HORSE_LAND;
            Sound HorseSaddle = Sound.HORSE_SADDLE;
            Sound HorseSkeletonDeath = Sound.HORSE_SKELETON_DEATH;
            Sound HorseSkeletonHit = Sound.HORSE_SKELETON_HIT;
            Sound HorseSkeletonIdle = Sound.HORSE_SKELETON_IDLE;
            Sound HorseSoft = Sound.HORSE_SOFT;
            Sound HorseWood = Sound.HORSE_WOOD;
            Sound HorseZombieDeath = Sound.HORSE_ZOMBIE_DEATH;
            Sound HorseZombieHit = Sound.HORSE_ZOMBIE_HIT;
            Sound HorseZombieIdle = Sound.HORSE_ZOMBIE_IDLE;
            Sound HurtFlesh = Sound.HURT_FLESH;
            Sound IronGolemDeath = Sound.IRONGOLEM_DEATH;
            Sound IronGolemHit = Sound.IRONGOLEM_HIT;
            Sound IronGolemThrow = Sound.IRONGOLEM_THROW;
            Sound IronGolemWalk = Sound.IRONGOLEM_WALK;
            Sound ItemBreak = Sound.ITEM_BREAK;
            Sound ItemPickUp = Sound.ITEM_PICKUP;
            Sound Lava = Sound.LAVA;
            Sound LavaPop = Sound.LAVA_POP;
            Sound LevelUp = Sound.LEVEL_UP;
            Sound MagmaCubeJump = Sound.MAGMACUBE_JUMP;
            Sound MagmaCubeWalk1 = Sound.MAGMACUBE_WALK;
            Sound MagmaCubeWalk2 = Sound.MAGMACUBE_WALK2;
            Sound MineCartBase = Sound.MINECART_BASE;
            Sound MineCartInside = Sound.MINECART_INSIDE;
            Sound NoteBass = Sound.NOTE_BASS;
            Sound NoteBassDrum = Sound.NOTE_BASS_DRUM;
            Sound NoteBassGuitar = Sound.NOTE_BASS_GUITAR;
            Sound NotePiano = Sound.NOTE_PIANO;
            Sound NotePling = Sound.NOTE_PLING;
            Sound NoteSnareDrum = Sound.NOTE_SNARE_DRUM;
            Sound NoteSticks = Sound.NOTE_STICKS;
            Sound OrbPickUp = Sound.ORB_PICKUP;
            Sound PigDeath = Sound.PIG_DEATH;
            Sound PigIdle = Sound.PIG_IDLE;
            Sound PigWalk = Sound.PIG_WALK;
            Sound PistonExtend = Sound.PISTON_EXTEND;
            Sound PistonRetract = Sound.PISTON_RETRACT;
            Sound Portal = Sound.PORTAL;
            Sound PortalTravel = Sound.PORTAL_TRAVEL;
            Sound PortalTrigger = Sound.PORTAL_TRIGGER;
            Sound SheepIdle = Sound.SHEEP_IDLE;
            Sound SheepShear = Sound.SHEEP_SHEAR;
            Sound SheepWalk = Sound.SHEEP_WALK;
            Sound ShootArrow = Sound.SHOOT_ARROW;
            Sound SilverFishHit = Sound.SILVERFISH_HIT;
            Sound SilverFishIdle = Sound.SILVERFISH_IDLE;
            Sound SilverFishKill = Sound.SILVERFISH_KILL;
            Sound SilverFishWalk = Sound.SILVERFISH_WALK;
            Sound SkeletonDeath = Sound.SKELETON_DEATH;
            Sound SkeletonHurt = Sound.SKELETON_HURT;
            Sound SkeletonIdle = Sound.SKELETON_IDLE;
            Sound SkeletonWalk = Sound.SKELETON_WALK;
            Sound SlimeAttack = Sound.SLIME_ATTACK;
            Sound SlimeWalk1 = Sound.SLIME_WALK;
            Sound SlimeWalk2 = Sound.SLIME_WALK2;
            Sound SpiderDeath = Sound.SPIDER_DEATH;
            Sound SpiderIdle = Sound.SPIDER_IDLE;
            Sound SpiderWalk = Sound.SPIDER_WALK;
            Sound Splash1 = Sound.SPLASH;
            Sound Splash2 = Sound.SPLASH2;
            Sound StepGrass = Sound.STEP_GRASS;
            Sound StepGravel = Sound.STEP_GRAVEL;
            Sound StepLadder = Sound.STEP_LADDER;
            Sound StepSand = Sound.STEP_SAND;
            Sound StepSnow = Sound.STEP_SNOW;
            Sound StepStone = Sound.STEP_STONE;
            Sound StepWood = Sound.STEP_WOOD;
            Sound StepWool = Sound.STEP_WOOL;
            Sound SuccessfulHit = Sound.SUCCESSFUL_HIT;
            Sound Swim = Sound.SWIM;
            Sound VillagerDeath = Sound.VILLAGER_DEATH;
            Sound VillagerHaggle = Sound.VILLAGER_HAGGLE;
            Sound VillagerHit = Sound.VILLAGER_HIT;
            Sound VillagerIdle = Sound.VILLAGER_IDLE;
            Sound VillagerNo = Sound.VILLAGER_NO;
            Sound villagerYes = Sound.VILLAGER_YES;
            Sound Water = Sound.WATER;
            Sound WitherDeath = Sound.WITHER_DEATH;
            Sound WitherHurt = Sound.WITHER_HURT;
            Sound WitherIdle = Sound.WITHER_IDLE;
            Sound WitherShoot = Sound.WITHER_SHOOT;
            Sound WitherSpawn = Sound.WITHER_SPAWN;
            Sound WolfBark = Sound.WOLF_BARK;
            Sound WolfDeath = Sound.WOLF_DEATH;
            Sound WolfGrowl = Sound.WOLF_GROWL;
            Sound WolfHowl = Sound.WOLF_HOWL;
            Sound WolfHurt = Sound.WOLF_HURT;
            Sound WolfPant = Sound.WOLF_PANT;
            Sound WolfShake = Sound.WOLF_SHAKE;
            Sound WolfWalk = Sound.WOLF_WALK;
            Sound WolfWhine = Sound.WOLF_WHINE;
            Sound WoodClick = Sound.WOOD_CLICK;
            Sound ZombieDeath = Sound.ZOMBIE_DEATH;
            Sound ZombieHurt = Sound.ZOMBIE_HURT;
            Sound ZombieIdle = Sound.ZOMBIE_IDLE;
            Sound ZombieInfect = Sound.ZOMBIE_INFECT;
            Sound ZombieMetal = Sound.ZOMBIE_METAL;
            Sound ZombiePigAngry = Sound.ZOMBIE_PIG_ANGRY;
            Sound ZombiePigDeath = Sound.ZOMBIE_PIG_DEATH;
            Sound ZombiePigHurt = Sound.ZOMBIE_PIG_HURT;
            Sound ZombiePigIdle = Sound.ZOMBIE_PIG_IDLE;
            Sound ZombieRemedy = Sound.ZOMBIE_REMEDY;
            Sound ZombieUnfect = Sound.ZOMBIE_UNFECT;
            Sound ZombieWood = Sound.ZOMBIE_WOOD;
            Sound ZombieWoodBreak = Sound.ZOMBIE_WOODBREAK;
            // Kept in alphabetical constant order. For indexes 0 to 52, entry i is the sound whose
            // icon is added i-th to the inventory and so ends up in slot i. For example, index 3
            // is ANVIL_BREAK, and the fourth item added is the anvil named "Anvil Break", which
            // lands in slot 3. Entries from index 53 onward have no icon on this page. Reordering
            // either list, or inserting into only one of them, breaks this slot-to-sound pairing.
            Sound[] sounds = { AmbienceCave,
                    AmbienceRain,AmbienceThunder, AnvilBreak, AnvilLand, AnvilUse, ArrowHit, BatDeath, BatHurt,
                    BatIdle, BatLoop, BatTakeoff, BlazeBreath, BlazeDeath, BlazeHit, Burp, CatHiss, CatHit, CatMeow,
                    CatPur, CatPurOw, ChestClose, ChestOpen, ChickenEggPOP, ChickenHurt, ChickenIdle, ChickenWalk, Click,
                    CowHurt, CowIdle, CowWalk, CreeperDeath, CreeperHiss, DigGrass, DigGravel, DigSand, DigSnow,
                    DigStone, DigWood, DigWool, DonkeyAngry, DonkeyDeath, DonkeyHit, DonkeyIdle, DoorClose,
                    DoorOpen, Drink, Eat, EnderDragonDeath, EnderDragonGrowl, EnderDragonHit, EnderDragonWings,
                    EnderManDeath, EnderManHit, EnderManIdle, EnderManScream, EnderManStare, EnderManTeleport, Explode,
                    FallBig, FallSmall, Fire, FireIgnite, FireworkBlast, FireworkBlast2, FireworkLargeBlast,
                    FireworkLargeBlast2, FireworkLaunch, FireworkTwinkle, FireworkTwinkle2, Fizz, Fuse, GhastCharge,
                    GhastDeath, GhastFireBall, GhastMoan, GhastScream1, GhastScream2, Glass, HorseAngry, HorseArmor,
                    HorseBreathe, HorseGallop, HorseHit, HorseIdle, HorseJump, HorseLand, HorseSaddle, HorseSkeletonDeath,
                    HorseSkeletonHit, HorseSkeletonIdle, HorseSoft, HorseWood, HorseZombieDeath, HorseZombieHit,
                    HorseZombieIdle, HurtFlesh, IronGolemDeath, IronGolemHit, IronGolemThrow, IronGolemWalk, ItemBreak,
                    ItemPickUp, Lava, LavaPop, LevelUp, MagmaCubeJump, MagmaCubeWalk1, MagmaCubeWalk2, MineCartBase,
                    MineCartInside, NoteBass, NoteBassDrum, NoteBassGuitar, NotePiano, NotePling, NoteSnareDrum,
                    NoteSticks, OrbPickUp, PigDeath, PigIdle, PigWalk, PistonExtend, PistonRetract, Portal, PortalTravel,
                    PortalTrigger, SheepIdle, SheepShear, SheepWalk, ShootArrow, SilverFishHit, SilverFishIdle,
                    SilverFishKill, SilverFishWalk, SkeletonDeath, SkeletonHurt, SkeletonIdle, SkeletonWalk, SlimeAttack,
                    SlimeWalk1, SlimeWalk2, SpiderDeath, SpiderIdle, SpiderWalk, Splash1, Splash2, StepGrass, StepGravel,
                    StepLadder, StepSand, StepSnow, StepStone, StepWood, StepWool, SuccessfulHit, Swim, VillagerDeath,
                    VillagerHaggle, VillagerHit, VillagerIdle, VillagerNo, villagerYes, Water, WitherDeath, WitherHurt,
                    WitherIdle, WitherShoot, WitherSpawn, WolfBark, WolfDeath, WolfGrowl, WolfHowl, WolfHurt, WolfPant,
                    WolfShake, WolfWalk, WolfWhine, WoodClick, ZombieDeath, ZombieHurt, ZombieIdle, ZombieInfect,
                    ZombieMetal, ZombiePigAngry, ZombiePigDeath, ZombiePigHurt, ZombiePigIdle, ZombieRemedy,
                    ZombieUnfect, ZombieWood, ZombieWoodBreak };
            // A new holderless inventory is created on every qualifying click, so each open starts
            // empty. Its 54 slots, six rows of nine, exactly fit the 53 sound icons plus the
            // next-page item, so addItem never runs out of room. The gold title text is the only
            // thing that marks this as page 1.
            gui = Bukkit.createInventory(null, 54, ChatColor.GOLD + "Pick a sound (page 1)");
            // Several icons share a material. This stone is also used for Dig Stone, and the
            // anvil, saddle, dragon egg and wood items repeat too. Such stacks differ only in the
            // display names set further down.
            ItemStack Cave = new ItemStack(Material.STONE, 1);
            ItemStack Rain = new ItemStack(Material.WATER_BUCKET, 1);
            ItemStack Thunder = new ItemStack(Material.BLAZE_ROD, 1);
            // The three anvil icons are identical until their names are applied, which is why the
            // names must be set before the stacks are added to the inventory.
            ItemStack breaking = new ItemStack(Material.ANVIL, 1);
            ItemStack Fall = new ItemStack(Material.ANVIL, 1);
            ItemStack using = new ItemStack(Material.ANVIL, 1);
            ItemStack hit = new ItemStack(Material.ARROW, 1);
            // The third constructor argument is the item's data value and must be cast to short to
            // pick this constructor. Icons built with the same value look identical in the menu,
            // so the player tells them apart only by name.
            ItemStack batdeath = new ItemStack(Material.MONSTER_EGG, 1, (short) 65);
            ItemStack bathurt = new ItemStack(Material.MONSTER_EGG, 1, (short) 65);
            ItemStack batidle = new ItemStack(Material.MONSTER_EGG, 1, (short) 65);
            ItemStack batloop = new ItemStack(Material.MONSTER_EGG, 1, (short) 65);
            ItemStack battakeoff = new ItemStack(Material.MONSTER_EGG, 1, (short) 65);
            ItemStack blazebreath = new ItemStack(Material.MONSTER_EGG, 1, (short) 61);
            ItemStack blazedeath = new ItemStack(Material.MONSTER_EGG, 1, (short) 61);
            ItemStack blazehit = new ItemStack(Material.MONSTER_EGG, 1, (short) 61);
            ItemStack burp = new ItemStack(Material.COOKED_BEEF, 1);
            ItemStack cathiss = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
            ItemStack cathit = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
            ItemStack catmeow = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
            ItemStack catpur = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
            ItemStack catpurow = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
            ItemStack chestclose = new ItemStack(Material.CHEST, 1);
            ItemStack chestopen = new ItemStack(Material.CHEST, 1);
            ItemStack chickeneggPOP = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
            ItemStack chickenhurt = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
            ItemStack chickenidle = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
            ItemStack chickenwalk = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
            ItemStack click = new ItemStack(Material.STONE_BUTTON, 1);
            ItemStack cowhurt = new ItemStack(Material.MONSTER_EGG, 1, (short) 92);
            ItemStack cowidle = new ItemStack(Material.MONSTER_EGG, 1, (short) 92);
            ItemStack cowwalk = new ItemStack(Material.MONSTER_EGG, 1, (short) 92);
            ItemStack creeperdeath = new ItemStack(Material.MONSTER_EGG, 1, (short) 50);
            ItemStack creeperhiss = new ItemStack(Material.MONSTER_EGG, 1, (short) 50);
            // The dig icons reuse the block type whose sound they stand for, except that Dig Stone
            // repeats the stone used for Ambience Cave and Dig Wood repeats the wood used for both
            // door icons.
            ItemStack diggrass = new ItemStack(Material.GRASS, 1);
            ItemStack diggravel = new ItemStack(Material.GRAVEL, 1);
            ItemStack digsand = new ItemStack(Material.SAND, 1);
            ItemStack digsnow = new ItemStack(Material.SNOW_BLOCK, 1);
            ItemStack digstone = new ItemStack(Material.STONE, 1);
            ItemStack digwood = new ItemStack(Material.WOOD, 1);
            ItemStack digwool = new ItemStack(Material.WOOL, 1);
            ItemStack donkeyangry = new ItemStack(Material.SADDLE, 1);
            ItemStack donkeydeath = new ItemStack(Material.SADDLE, 1);
            ItemStack donkeyhit = new ItemStack(Material.SADDLE, 1);
            ItemStack donkeyidle = new ItemStack(Material.SADDLE, 1);
            // Door Close, Door Open and Dig Wood all use plain wood with no data value, so their
            // display names alone keep them from being treated as the same item.
            ItemStack doorclose = new ItemStack(Material.WOOD, 1);
            ItemStack dooropen = new ItemStack(Material.WOOD, 1);
            ItemStack drink = new ItemStack(Material.POTION, 1);
            ItemStack eat = new ItemStack(Material.COOKED_BEEF, 1);
            ItemStack enderdragondeath = new ItemStack(Material.DRAGON_EGG, 1);
            ItemStack enderdragongrowl = new ItemStack(Material.DRAGON_EGG, 1);
            ItemStack enderdragonhit = new ItemStack(Material.DRAGON_EGG, 1);
            ItemStack enderdragonwings = new ItemStack(Material.DRAGON_EGG, 1);
            ItemStack endermandeath = new ItemStack(Material.ENDER_PEARL, 1);

            // Added last, so it lands in slot 53, the bottom-right corner, after the 53 sound
            // icons fill slots 0 to 52.
            ItemStack nextpage = new ItemStack(Material.DIAMOND_BLOCK, 1);
            // Each meta is fetched, renamed, and then written back with setItemMeta further down.
            // Editing the meta object alone does not rename the stack until it is set back, so the
            // three blocks of statements must keep this order.
            ItemMeta CaveMeta = Cave.getItemMeta();
            ItemMeta RainMeta = Rain.getItemMeta();
            ItemMeta ThunderMeta = Thunder.getItemMeta();
            ItemMeta breakingMeta = breaking.getItemMeta();
            ItemMeta FallMeta = Fall.getItemMeta();
            ItemMeta usingMeta = using.getItemMeta();
            ItemMeta hitMeta = hit.getItemMeta();
            ItemMeta batdeathMeta = batdeath.getItemMeta();
            ItemMeta bathurtMeta = bathurt.getItemMeta();
            ItemMeta batidleMeta = batidle.getItemMeta();
            ItemMeta batloopMeta = batloop.getItemMeta();
            ItemMeta battakeoffMeta = battakeoff.getItemMeta();
            ItemMeta blazebreathMeta = blazebreath.getItemMeta();
            ItemMeta blazedeathMeta = blazedeath.getItemMeta();
            ItemMeta blazehitMeta = blazehit.getItemMeta();
            ItemMeta burpMeta = burp.getItemMeta();
            ItemMeta cathissMeta = cathiss.getItemMeta();
            ItemMeta cathitMeta = cathit.getItemMeta();
            ItemMeta catmeowMeta = catmeow.getItemMeta();
            ItemMeta catpurMeta = catpur.getItemMeta();
            ItemMeta catpurowMeta = catpurow.getItemMeta();
            ItemMeta chestcloseMeta = chestclose.getItemMeta();
            ItemMeta chestopenMeta = chestopen.getItemMeta();
            ItemMeta chickeneggPOPMeta = chickeneggPOP.getItemMeta();
            ItemMeta chickenhurtMeta = chickenhurt.getItemMeta();
            ItemMeta chickenidleMeta = chickenidle.getItemMeta();
            ItemMeta chickenwalkMeta = chickenwalk.getItemMeta();
            ItemMeta clickMeta = click.getItemMeta();
            ItemMeta cowhurtMeta = cowhurt.getItemMeta();
            ItemMeta cowidleMeta = cowidle.getItemMeta();
            ItemMeta cowwalkMeta = cowwalk.getItemMeta();
            ItemMeta creeperdeathMeta = creeperdeath.getItemMeta();
            ItemMeta creeperhissMeta = creeperhiss.getItemMeta();
            ItemMeta diggrassMeta = diggrass.getItemMeta();
            ItemMeta diggravelMeta = diggravel.getItemMeta();
            ItemMeta digsandMeta = digsand.getItemMeta();
            ItemMeta digsnowMeta = digsnow.getItemMeta();
            ItemMeta digstoneMeta = digstone.getItemMeta();
            ItemMeta digwoodMeta = digwood.getItemMeta();
            ItemMeta digwoolMeta = digwool.getItemMeta();
            ItemMeta donkeyangryMeta = donkeyangry.getItemMeta();
            ItemMeta donkeydeathMeta = donkeydeath.getItemMeta();
            ItemMeta donkeyhitMeta = donkeyhit.getItemMeta();
            ItemMeta donkeyidleMeta = donkeyidle.getItemMeta();
            ItemMeta doorcloseMeta = doorclose.getItemMeta();
            ItemMeta dooropenMeta = dooropen.getItemMeta();
            ItemMeta drinkMeta = drink.getItemMeta();
            ItemMeta eatMeta = eat.getItemMeta();
            ItemMeta enderdragondeathMeta = enderdragondeath.getItemMeta();
            ItemMeta enderdragongrowlMeta = enderdragongrowl.getItemMeta();
            ItemMeta enderdragonhitMeta = enderdragonhit.getItemMeta();
            ItemMeta enderdragonwingsMeta = enderdragonwings.getItemMeta();
            ItemMeta endermandeathMeta = endermandeath.getItemMeta();
            ItemMeta nextpageMeta = nextpage.getItemMeta();
            // Every sound icon gets the same gold "Sound: " prefix followed by a colour code and a
            // readable label. The colours only group related icons visually; the unique label text
            // is what keeps each stack distinct.
            CaveMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Ambience Cave");
            RainMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.AQUA + "Ambience Rain");
            ThunderMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Ambience Thunder");
            breakingMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_GRAY + "Anvil Break");
            FallMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_GRAY + "Anvil Land");
            usingMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_GRAY + "Anvil Use");
            hitMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.WHITE + "Arrow Hit");
            batdeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Bat Death");
            bathurtMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Bat Hurt");
            batidleMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Bat Idle");
            batloopMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Bat Loop");
            battakeoffMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Bat Takeoff");
            blazebreathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Blaze Breath");
            blazedeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Blaze Death");
            blazehitMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Blaze Hit");
            burpMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.WHITE + "Burp");
            cathissMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Cat Hiss");
            cathitMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Cat Hit");
            catmeowMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Cat Meow");
            catpurMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Cat Pur");
            catpurowMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Cat Pur Ow");
            chestcloseMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chest Close");
            chestopenMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chest Open");
            chickeneggPOPMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chicken Egg Pop");
            chickenhurtMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chicken Hurt");
            chickenidleMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chicken Idle");
            chickenwalkMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Chicken Walk");
            clickMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.WHITE + "Click");
            cowhurtMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Cow Hurt");
            cowidleMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Cow Idle");
            cowwalkMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GRAY + "Cow Walk");
            creeperdeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Creeper Death");
            creeperhissMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Creeper Hiss");
            diggrassMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Grass");
            diggravelMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Gravel");
            digsandMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Sand");
            digsnowMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Snow");
            digstoneMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Stone");
            digwoodMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Wood");
            digwoolMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.GREEN + "Dig Wool");
            donkeyangryMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Donkey Angry");
            donkeydeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Donkey Death");
            donkeyhitMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Donkey Hit");
            donkeyidleMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.YELLOW + "Donkey Idle");
            doorcloseMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.AQUA + "Door Close");
            dooropenMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.AQUA + "Door Open");
            drinkMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.WHITE + "Drink");
            eatMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.WHITE + "Eat");
            enderdragondeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_PURPLE + "EnderDragon Death");
            enderdragongrowlMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_PURPLE + "EnderDragon Growl");
            enderdragonhitMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_PURPLE + "EnderDragon Hit");
            enderdragonwingsMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_PURPLE + "EnderDragon Wings");
            endermandeathMeta.setDisplayName(ChatColor.GOLD + "Sound: " + ChatColor.DARK_PURPLE + "EnderMan Death");
            // The next-page icon has no "Sound: " prefix, so its name is distinguishable from
            // every sound icon by its text alone.
            nextpageMeta.setDisplayName(ChatColor.GOLD + "Next Page");
            // Writing each edited meta back is what gives the stack its display name. A stack that
            // missed this step would keep its default name and could then merge with another
            // default-named stack of the same material and data.
            Cave.setItemMeta(CaveMeta);
            Rain.setItemMeta(RainMeta);
            Thunder.setItemMeta(ThunderMeta);
            breaking.setItemMeta(breakingMeta);
            Fall.setItemMeta(FallMeta);
            using.setItemMeta(usingMeta);
            hit.setItemMeta(hitMeta);
            batdeath.setItemMeta(batdeathMeta);
            bathurt.setItemMeta(bathurtMeta);
            batidle.setItemMeta(batidleMeta);
            batloop.setItemMeta(batloopMeta);
            battakeoff.setItemMeta(battakeoffMeta);
            blazebreath.setItemMeta(blazebreathMeta);
            blazedeath.setItemMeta(blazedeathMeta);
            blazehit.setItemMeta(blazehitMeta);
            burp.setItemMeta(burpMeta);
            cathiss.setItemMeta(cathissMeta);
            cathit.setItemMeta(cathitMeta);
            catmeow.setItemMeta(catmeowMeta);
            catpur.setItemMeta(catpurMeta);
            catpurow.setItemMeta(catpurowMeta);
            chestclose.setItemMeta(chestcloseMeta);
            chestopen.setItemMeta(chestopenMeta);
            chickeneggPOP.setItemMeta(chickeneggPOPMeta);
            chickenhurt.setItemMeta(chickenhurtMeta);
            chickenidle.setItemMeta(chickenidleMeta);
            chickenwalk.setItemMeta(chickenwalkMeta);
            click.setItemMeta(clickMeta);
            cowhurt.setItemMeta(cowhurtMeta);
            cowidle.setItemMeta(cowidleMeta);
            cowwalk.setItemMeta(cowwalkMeta);
            creeperdeath.setItemMeta(creeperdeathMeta);
            creeperhiss.setItemMeta(creeperhissMeta);
            diggrass.setItemMeta(diggrassMeta);
            diggravel.setItemMeta(diggravelMeta);
            digsand.setItemMeta(digsandMeta);
            digsnow.setItemMeta(digsnowMeta);
            digstone.setItemMeta(digstoneMeta);
            digwood.setItemMeta(digwoodMeta);
            digwool.setItemMeta(digwoolMeta);
            donkeyangry.setItemMeta(donkeyangryMeta);
            donkeydeath.setItemMeta(donkeydeathMeta);
            donkeyhit.setItemMeta(donkeyhitMeta);
            donkeyidle.setItemMeta(donkeyidleMeta);
            doorclose.setItemMeta(doorcloseMeta);
            dooropen.setItemMeta(dooropenMeta);
            drink.setItemMeta(drinkMeta);
            eat.setItemMeta(eatMeta);
            enderdragondeath.setItemMeta(enderdragondeathMeta);
            enderdragongrowl.setItemMeta(enderdragongrowlMeta);
            enderdragonhit.setItemMeta(enderdragonhitMeta);
            enderdragonwings.setItemMeta(enderdragonwingsMeta);
            endermandeath.setItemMeta(endermandeathMeta);
            nextpage.setItemMeta(nextpageMeta);
            // addItem places each stack in the first slot that can take it and merges it into an
            // equal stack already there. Every icon here carries a distinct display name, so none
            // merge and the add order becomes slot order 0 to 53. Giving two icons the same
            // material, data value and name would merge them and shift every later slot by one,
            // breaking the pairing with the sounds array.
            gui.addItem(Cave);
            gui.addItem(Rain);
            gui.addItem(Thunder);
            gui.addItem(breaking);
            gui.addItem(Fall);
            gui.addItem(using);
            gui.addItem(hit);
            gui.addItem(batdeath);
            gui.addItem(bathurt);
            gui.addItem(batidle);
            gui.addItem(batloop);
            gui.addItem(battakeoff);
            gui.addItem(blazebreath);
            gui.addItem(blazedeath);
            gui.addItem(blazehit);
            gui.addItem(burp);
            gui.addItem(cathiss);
            gui.addItem(cathit);
            gui.addItem(catmeow);
            gui.addItem(catpur);
            gui.addItem(catpurow);
            gui.addItem(chestclose);
            gui.addItem(chestopen);
            gui.addItem(chickeneggPOP);
            gui.addItem(chickenhurt);
            gui.addItem(chickenidle);
            gui.addItem(chickenwalk);
            gui.addItem(click);
            gui.addItem(cowhurt);
            gui.addItem(cowidle);
            gui.addItem(cowwalk);
            gui.addItem(creeperdeath);
            gui.addItem(creeperhiss);
            gui.addItem(diggrass);
            gui.addItem(diggravel);
            gui.addItem(digsand);
            gui.addItem(digsnow);
            gui.addItem(digstone);
            gui.addItem(digwood);
            gui.addItem(digwool);
            gui.addItem(donkeyangry);
            gui.addItem(donkeydeath);
            gui.addItem(donkeyhit);
            gui.addItem(donkeyidle);
            gui.addItem(doorclose);
            gui.addItem(dooropen);
            gui.addItem(drink);
            gui.addItem(eat);
            gui.addItem(enderdragondeath);
            gui.addItem(enderdragongrowl);
            gui.addItem(enderdragonhit);
            gui.addItem(enderdragonwings);
            gui.addItem(endermandeath);
            // Must stay the final add, so it takes the one slot left after the 53 sound icons.
            gui.addItem(nextpage);
            // The sign's block coordinates are stored on the player as integer metadata under the
            // keys SignX, SignY and SignZ, owned by this plugin. A later open by the same player
            // replaces them with the newly clicked sign's position. Writing them before
            // openInventory means they are already present when the menu first appears.
            p.setMetadata("SignX", new FixedMetadataValue(this.plugin, sign.getLocation().getBlockX()));
            p.setMetadata("SignY", new FixedMetadataValue(this.plugin, sign.getLocation().getBlockY()));
            p.setMetadata("SignZ", new FixedMetadataValue(this.plugin, sign.getLocation().getBlockZ()));
            // The inventory shown is the one just built and stored in gui; a later open by another
            // player replaces the field but not the inventory object this player is already
            // viewing.
            p.openInventory(gui);
        }
    }
}
