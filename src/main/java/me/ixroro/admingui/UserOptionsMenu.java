/*
 * Builds two 27-slot admin menus for a player: a user options menu opened by the constructor, and
 * a GameMode menu opened from that menu's GameMode button. Both menus fill unused slots with one
 * pane item that uses a handler from AdminMenu.createBreakSoundHandler, and attach anonymous
 * ClickHandler objects to the action slots. Each action handler checks
 * AdminMenu.hasAdminPermission again before it changes the clicking player's food, health,
 * inventory or game mode, then reports the change with a red "Admin" prefix built around
 * AdminMenu.separator. Control runs from the constructor, to a click on slot 10, to
 * openGameModeMenu, to a click on slot 11, 13 or 15.
 */
package me.ixroro.admingui;

import me.ixroro.lib.menu.ClickHandler;
import me.ixroro.lib.menu.InventoryMenu;
import me.ixroro.lib.item.ItemFactory;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

import static org.bukkit.ChatColor.DARK_GRAY;
import static org.bukkit.ChatColor.GRAY;
import static org.bukkit.ChatColor.LIGHT_PURPLE;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.UNDERLINE;
import static org.bukkit.ChatColor.YELLOW;

/**
 * Holds no fields; all menu state lives in the InventoryMenu built on each call, so every open
 * creates fresh items and handlers.
 */
public class UserOptionsMenu {

    /**
     * The menu opens as a side effect of construction, so callers only need to create the object
     * with the viewing player.
     */
    public UserOptionsMenu(Player player) {
        // Without admin permission the constructor returns before any item is built, so nothing
        // opens and the player gets no message.
        if (!AdminMenu.hasAdminPermission(player)) return;
        // Filler pane with data value 3 and a single-space name, shared by every empty slot in
        // this menu.
        ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[0]);

        // This local named GameMode hides the imported org.bukkit.GameMode type for the rest of
        // the constructor, so enum constants such as GameMode.SURVIVAL can only be used outside
        // it, as in openGameModeMenu.
        ItemStack GameMode = ItemFactory.createItem(Material.EYE_OF_ENDER, YELLOW + UNDERLINE.toString() + "GameMode", new String[]{"", GRAY + "This comes in handy if you", GRAY + "want to change gamemode!"});
        ItemStack HealFood = ItemFactory.createItem(Material.COOKED_BEEF, YELLOW + UNDERLINE.toString() + "Heal Food", new String[]{"", GRAY + "Click this to heal", GRAY + "your food level!"});
        ItemStack HealHealth = ItemFactory.createItem(Material.GOLDEN_APPLE, YELLOW + UNDERLINE.toString() + "Heal Health", new String[]{"", GRAY + "Click this to heal", GRAY + "your health level!"});
        ItemStack ClearInv = ItemFactory.createItem(Material.BARRIER, YELLOW + UNDERLINE.toString() + "Clear Inventory", new String[]{"", GRAY + "Click this to clear", GRAY + "your inventory!"});

        // Slots count row by row, nine per row, so 27 slots make three rows. The four buttons sit
        // in the middle row at 10, 12, 14 and 16 (row 1, columns 1, 3, 5 and 7, counting from
        // zero), with panes between them and in every other slot.
        new InventoryMenu()
                .setSize(27)
                .setTitle(UNDERLINE + "User Options")
                .setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(10, GameMode, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        // Permission is checked at click time, not only when the menu opens, so a
                        // player who loses it while the menu is open cannot reach the game mode
                        // menu.
                        if (AdminMenu.hasAdminPermission(player)) {
                            // Builds and opens a brand new InventoryMenu on every click; nothing
                            // from this menu is passed along.
                            openGameModeMenu(player);
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(11, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(12, HealFood, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        // The food, health and inventory handlers each apply only to the player
                        // who clicked, not to any other target.
                        if (AdminMenu.hasAdminPermission(player)) {
                            // 20 is a full food bar; only the food level is set, and saturation is
                            // left as it was.
                            player.setFoodLevel(20);
                            player.sendMessage(RED + "Admin " + DARK_GRAY + AdminMenu.separator + " " + GRAY + "Your food level has been healed.");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(13, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(14, HealHealth, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        if (AdminMenu.hasAdminPermission(player)) {
                            // 20 half-hearts is a full bar only when the player has the default
                            // maximum health of 20.
                            player.setHealth(20);
                            player.sendMessage(RED + "Admin " + DARK_GRAY + AdminMenu.separator + " " + GRAY + "Your health has been healed.");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(15, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(16, ClearInv, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        if (AdminMenu.hasAdminPermission(player)) {
                            // Clears the clicking player's own inventory, not the open menu; the
                            // items are removed rather than dropped.
                            player.getInventory().clear();
                            player.sendMessage(RED + "Admin " + DARK_GRAY + AdminMenu.separator + " " + GRAY + "Your inventory has been cleared.");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .open(player);
    }

    /**
     * Shared by the three mode handlers. With gm "Creative" the text reads "Admin <separator> Your
     * gamemode has been set to Creative.", with the mode name in red and the rest in gray.
     */
    public void sendGameModeMessage(Player player, String gm) {
        player.sendMessage(RED + "Admin " + DARK_GRAY + AdminMenu.separator + " " + GRAY + "Your gamemode has been set to " + RED + gm + GRAY + ".");
    }

    /**
     * Unlike the constructor, this method opens the menu without checking permission itself. The
     * slot 10 handler checks before calling it, and each mode button checks again on click.
     */
    public void openGameModeMenu(Player player) {
        // Built separately from the constructor's pane, but with the same material, data value and
        // name.
        ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[0]);

        // Mode buttons carry a display name but an empty lore array, unlike the options buttons.
        ItemStack Survival = ItemFactory.createItem(Material.STONE, LIGHT_PURPLE + UNDERLINE.toString() + "Survival", new String[0]);
        ItemStack Creative = ItemFactory.createItem(Material.GRASS, LIGHT_PURPLE + UNDERLINE.toString() + "Creative", new String[0]);
        ItemStack Adventure = ItemFactory.createItem(Material.COBBLESTONE, LIGHT_PURPLE + UNDERLINE.toString() + "Adventure", new String[0]);

        // Filler panes are placed first; the mode buttons are set last and take slots 11, 13 and 15
        new InventoryMenu()
                .setSize(27)
                .setTitle(UNDERLINE + "GameMode")
                .setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(10, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(12, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(13, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(14, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(16, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS)
                .setItem(11, Survival, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        // Checked again here because this menu stays open after a mode change, and
                        // the player's permission may have changed since the menu was opened.
                        if (AdminMenu.hasAdminPermission(player)) {
                            // Here GameMode resolves to the org.bukkit enum, because no local
                            // variable in this method shadows it.
                            player.setGameMode(GameMode.SURVIVAL);
                            // The mode is applied before the message is sent; the display string
                            // is passed by hand, so it has to be kept in step with the enum
                            // constant above.
                            sendGameModeMessage(player, "Survival");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(13, Creative, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        if (AdminMenu.hasAdminPermission(player)) {
                            // Same pattern as the Survival button: set the mode, then report it by
                            // its display name.
                            player.setGameMode(GameMode.CREATIVE);
                            sendGameModeMessage(player, "Creative");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .setItem(15, Adventure, new ClickHandler() {
                    @Override
                    public void onClick(Player player, ClickType ct, ItemStack is) {
                        if (AdminMenu.hasAdminPermission(player)) {
                            // Adventure is the last of the three modes offered; there is no button
                            // for spectator mode.
                            player.setGameMode(GameMode.ADVENTURE);
                            sendGameModeMessage(player, "Adventure");
                        }
                    }
                }, InventoryMenu.DEFAULT_OPTIONS)
                .open(player);
    }
}
