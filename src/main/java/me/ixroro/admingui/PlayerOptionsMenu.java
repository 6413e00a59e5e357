/*
 * Builds the admin player-management menus: a paged list of online players' heads, a per-player
 * action menu and a gamemode picker. Each menu is an InventoryMenu whose unused slots hold a
 * shared blank glass pane. Clicking a head passes that player's name to openPlayerActions, whose
 * GameMode button passes it on to openGameModeMenu, and the page buttons call openPlayerPage,
 * which rebuilds each page from the current online list. Each anonymous click handler checks
 * AdminMenu.hasAdminPermission on the clicker, and each one that changes or opens a player's data
 * first looks the target up again by exact name. The quit handler closes any views of a leaving
 * player's ender chest or inventory, which are the views the action menu's buttons open.
 */
package me.ixroro.admingui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.ixroro.lib.menu.ClickHandler;
import me.ixroro.lib.menu.InventoryMenu;
import me.ixroro.lib.item.ItemFactory;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A Listener that also owns the menus' click handlers. The anonymous handlers call the instance
 * methods openPlayerPage, openPlayerActions and openGameModeMenu, so each open menu's handlers
 * keep a reference to the instance that built them.
 */
public class PlayerOptionsMenu implements Listener {

  /**
   * Builds and opens nothing. Only the Player-taking constructor shows a menu, so an instance from
   * this one is useful just for calling the public methods or for receiving onPlayerQuit.
   */
  public PlayerOptionsMenu() {
  }

  /**
   * Builds page one of the player list and opens it for the given viewer. The page has border
   * panes, up to seven heads in slots 10 to 16, blanks in unused head slots, and at slot 26 either
   * a blank or a Next Page button. The menu is opened at the end, so constructing the object is
   * what shows the page.
   */
  public PlayerOptionsMenu(final Player player) {


    // Read once here, and both the head loop and the Next Page test use this same collection, so
    // they agree on the count.
    final Collection<? extends Player> players = Bukkit.getOnlinePlayers();

    // One ItemStack is reused for every filler slot, but each slot still gets its own handler,
    // because AdminMenu.createBreakSoundHandler is called once per slot.
    ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[] {});

    // The 27 slots are three rows of nine (0-8, 9-17, 18-26). The top row, the bottom row and the
    // side slots 9 and 17 get blanks here. Slots 10 to 16 are left for heads, and slot 26 is set
    // once the player count is known. Unlike later pages, slot 18 is a blank because page one has
    // no Previous Page button.
    InventoryMenu menu =
        new InventoryMenu()
        .setSize(27)
        .setTitle(ChatColor.UNDERLINE + "Players")
        .setItem(0, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(1, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(2, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(3, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(4, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(5, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(6, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(7, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(8, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(9, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(17, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(18, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(19, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(20, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(21, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(22, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(23, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(24, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
        .setItem(25, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);

    // pc counts the heads placed, so pc < 7 caps the page at seven heads; later players are skipped.
    int pc = 0;
    // Records which head slots actually get a player, so the blank-fill step can skip them.
    ArrayList<Integer> slots = new ArrayList<Integer>();
    // The loop walks the whole collection but places heads only while fewer than seven have been
    // placed.
    for (final Player p : players) {
      if (pc < 7) {
        // The slot is pc + 10, so the first player goes to 10 and the seventh to 16, which keeps
        // the heads in the middle row between the side panes.
        slots.add(pc + 10);
        menu.setItem(
            pc + 10,
            ItemFactory.createSkull(ChatColor.AQUA + p.getName(), new String[] {}, p.getName()),
            new ClickHandler() {

              @Override
              public void onClick(Player player, ClickType action, ItemStack item) {

                // Permission is checked on the clicker at click time, not when the menu was built.
                if (AdminMenu.hasAdminPermission(player)) {

                  // The handler captures the loop variable p but passes only its name.
                  // openPlayerActions looks the player up again, so clicking the head of someone
                  // who has since left gives the not-online message instead of acting on a stale
                  // Player.
                  openPlayerActions(p.getName(), player);

                }

              }

            },InventoryMenu.cancelClicks);
        // Incremented only when a head is placed, so it is also the offset of the next free head
        // slot.
        pc++;
      }

    }

    // This counts everyone online, not just the heads placed. With exactly 7 online all of them
    // fit and slot 26 is blank; with 8 online, seven heads are shown and slot 26 becomes Next
    // Page.
    if (players.size() <= 7) {
      menu.setItem(26, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);
    } else {
      menu.setItem(26, ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 0,
          ChatColor.AQUA + "Next Page", new String[] {}), new ClickHandler() {
            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                // Page one's button always leads to page 2, and openPlayerPage then skips the
                // first seven players of a freshly read online list.
                openPlayerPage(2, player);

              }

            }
      },InventoryMenu.cancelClicks);
    }

    // Player slots left empty are filled with blank panes
    ArrayList<Integer> slotsToUse = new ArrayList<Integer>();

    // These are the seven head slots of the middle row, 10 to 16.
    slotsToUse.add(10);
    slotsToUse.add(11);
    slotsToUse.add(12);
    slotsToUse.add(13);
    slotsToUse.add(14);
    slotsToUse.add(15);
    slotsToUse.add(16);

    // i is an Integer, so remove(i) resolves to List.remove(Object) and removes the value, not the
    // element at index i. Declared as int, it would remove by position, and the values 10 to 16
    // are out of range on a seven-element list. For example, three players fill 10, 11 and 12,
    // which leaves 13 to 16 to be blanked.
    for (Integer i : slots) {

      if (slotsToUse.contains(i)) {
        slotsToUse.remove(i);
      }
    }

    // What is left are head slots with no player; with no one online, all seven are blanked.
    for (Integer i : slotsToUse) {

      menu.setItem(i, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);
    }


    // The menu opens only after every slot has been set, including 26 and the blank-filled head
    // slots.
    menu.open(player);
  }

  /**
   * Builds page pageNum (2 or more) of the player list. Page 1, and the case where nothing gets
   * skipped, are handed to the first-page constructor instead. Each call rebuilds from the current
   * online list, so page contents follow joins and quits between clicks rather than a stored
   * snapshot.
   */
  private void openPlayerPage(final int pageNum, final Player player) {
    // Reached from Previous Page on page 2. The constructor builds and opens page one, and the new
    // instance it creates is not kept.
    if (pageNum == 1) {
      new PlayerOptionsMenu(player);
    } else {
      // Built before any player is counted, since the border does not depend on the count.
      ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[] {});

      // Same border as page one except slot 18, which is left for the Previous Page button set at
      // the end. Slot 26 again waits on the count of players still to show.
      InventoryMenu menu =
          new InventoryMenu()
          .setSize(27)
          .setTitle(ChatColor.UNDERLINE + "Players")
          .setItem(0, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(1, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(2, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(3, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(4, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(5, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(6, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(7, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(8, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(9, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(17, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(19, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(20, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(21, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(22, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(23, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(24, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(25, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);

      // A mutable copy, because players already shown on earlier pages are removed from it.
      final List<Player> players = new ArrayList<Player>(Bukkit.getOnlinePlayers());

      // Drop the players already shown on earlier pages
      int pCount = 0;
      // Loops over a second copy, because removing from the list being iterated would throw
      // ConcurrentModificationException. remove(Object) takes out the first matching entry.
      for (Player p1 : new ArrayList<Player>(players)) {
        // Skips pageNum * 7 - 7 players, so page 2 drops the first 7 and page 3 the first 14. With
        // 10 online on page 3, all 10 are dropped, which leaves no heads, a blank slot 26 and only
        // the Previous Page button.
        if (pCount < pageNum * 7 - 7) {
          players.remove(p1);
          pCount++;
        }
      }

      // pCount stays 0 only when nothing was dropped. For pageNum 2 or more that means no one is
      // online, and a pageNum below 1 makes the threshold negative. Either way, page one is shown
      // instead.
      if (pCount == 0) {
        new PlayerOptionsMenu(player);
      } else {

        // Same head placement as page one, but over the players left after the skip, so page 2's
        // first head is the eighth online player.
        int pc = 0;
        ArrayList<Integer> slots = new ArrayList<Integer>();
        for (final Player p : players) {
          if (pc < 7) {
            slots.add(pc + 10);
            menu.setItem(pc + 10,
                ItemFactory.createSkull(ChatColor.AQUA + p.getName(), new String[] {}, p.getName()),
                new ClickHandler() {

                  @Override
                  public void onClick(Player player, ClickType action, ItemStack item) {
                    if (AdminMenu.hasAdminPermission(player)) {

                      openPlayerActions(p.getName(), player);

                    }
                  }


                },InventoryMenu.cancelClicks);
            pc++;
          }

        }

        // players now holds only those not yet shown. With 20 online, page 2 has 13 left and
        // offers Next Page, while page 3 has 6 left and gets a blank.
        if (players.size() <= 7) {
          menu.setItem(26, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);
        } else {
          menu.setItem(26, ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 0,
              ChatColor.AQUA + "Next Page", new String[] {}), new ClickHandler() {
                @Override
                public void onClick(Player player, ClickType action, ItemStack item) {
                  if (AdminMenu.hasAdminPermission(player)) {
                    // pageNum is a final parameter captured by the handler, so each page's button
                    // knows its own next page number.
                    openPlayerPage(pageNum + 1, player);
                  }

                }
          },InventoryMenu.cancelClicks);
        }

        // Player slots left empty are filled with blank panes
        ArrayList<Integer> slotsToUse = new ArrayList<Integer>();

        slotsToUse.add(10);
        slotsToUse.add(11);
        slotsToUse.add(12);
        slotsToUse.add(13);
        slotsToUse.add(14);
        slotsToUse.add(15);
        slotsToUse.add(16);

        for (Integer i : slots) {

          if (slotsToUse.contains(i)) {
            slotsToUse.remove(i);
          }
        }

        // For example, page 2 with 10 online shows 3 heads in 10 to 12 and blanks 13 to 16.
        for (Integer i : slotsToUse) {

          menu.setItem(i, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);
        }
        // Set last, after the blank-fill. Slot 18 gets no blank on these pages, so this is the
        // only item it receives.
        menu.setItem(18, ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 0,
            ChatColor.AQUA + "Previous Page", new String[] {}), new ClickHandler() {
              @Override
              public void onClick(Player player, ClickType action, ItemStack item) {
                if (AdminMenu.hasAdminPermission(player)) {
                  // From page 2 this gives pageNum 1, which openPlayerPage sends to the first-page
                  // constructor.
                  openPlayerPage(pageNum - 1, player);
                }
              }


        },InventoryMenu.cancelClicks);

        // Not reached in the pCount == 0 branch, where the constructor opens page one itself.
        menu.open(player);
      }
    }
  }

  /**
   * Opens a 45-slot menu of actions on the named player for the given viewer. If no player with
   * that exact name is online, it instead closes the viewer's inventory and sends a not-online
   * message. Each handler keeps the name rather than a Player and looks it up again when clicked.
   */
  public void openPlayerActions(final String playerName, final Player player) {
    // getPlayerExact is called twice; the null test short-circuits before isOnline is reached.
    if (Bukkit.getPlayerExact(playerName) == null || !Bukkit.getPlayerExact(playerName).isOnline()) {
      // Closes the viewer's open inventory, such as the player list they clicked from, before the
      // message is sent.
      player.closeInventory();

      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator
          + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED + playerName + ChatColor.GRAY
          + " isn't online!");

    } else {

      ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[] {});
      // This local named GameMode hides the org.bukkit.GameMode type for the rest of this block,
      // so an expression like GameMode.SURVIVAL would not compile here. openGameModeMenu, which
      // uses the enum, has no such local.
      ItemStack GameMode =
          ItemFactory.createItem(Material.EYE_OF_ENDER, ChatColor.YELLOW
              + ChatColor.UNDERLINE.toString() + "GameMode", new String[] {"",
                  ChatColor.GRAY + "This comes in handy if you want",
                  ChatColor.GRAY + "to change " + playerName + "'s gamemode!"});
      // Every button's lore includes playerName, so these items are built on each call rather than
      // shared.
      ItemStack HealFood =
          ItemFactory.createItem(Material.COOKED_BEEF, ChatColor.YELLOW
              + ChatColor.UNDERLINE.toString() + "Heal Food", new String[] {"",
                  ChatColor.GRAY + "Click this to heal", ChatColor.GRAY + playerName
                  + "'s food level!"});
      ItemStack HealHealth =
          ItemFactory.createItem(Material.GOLDEN_APPLE, ChatColor.YELLOW
              + ChatColor.UNDERLINE.toString() + "Heal Health", new String[] {"",
                  ChatColor.GRAY + "Click this to heal", ChatColor.GRAY + playerName
                  + "'s health level!"});
      ItemStack ClearInv =
          ItemFactory.createItem(Material.BARRIER, ChatColor.YELLOW + ChatColor.UNDERLINE.toString()
              + "Clear Inventory", new String[] {"", ChatColor.GRAY + "Click this to clear",
              ChatColor.GRAY + playerName + "'s inventory!"});
      ItemStack Kick =
          ItemFactory.createItem(Material.WOOD_SWORD, ChatColor.YELLOW + ChatColor.UNDERLINE.toString()
              + "Kick", new String[] {"", ChatColor.GRAY + "Click this to kick",
                  ChatColor.GRAY + playerName + " from the server!"});
      ItemStack Ban =
          ItemFactory.createItem(Material.DIAMOND_SWORD, ChatColor.YELLOW
              + ChatColor.UNDERLINE.toString() + "Ban", new String[] {"",
                  ChatColor.GRAY + "Click this to ban", ChatColor.GRAY + playerName
                  + " from the server!"});
      ItemStack Whitelist =
          ItemFactory.createItem(Material.EMPTY_MAP, ChatColor.YELLOW + ChatColor.UNDERLINE.toString()
              + "Whitelist", new String[] {"", ChatColor.GRAY + "Click this to add/remove",
              ChatColor.GRAY + playerName + " from the whitelist!"});
      ItemStack EndChest =
          ItemFactory.createItem(Material.ENDER_CHEST, ChatColor.YELLOW + ChatColor.UNDERLINE.toString()
              + "Ender Chest", new String[] {"", ChatColor.GRAY + "Click this to open",
              ChatColor.GRAY + playerName + "'s ender chest!"});
      ItemStack Inventory =
          ItemFactory.createItem(Material.CHEST, ChatColor.YELLOW + ChatColor.UNDERLINE.toString()
              + "Inventory", new String[] {"", ChatColor.GRAY + "Click this to open",
              ChatColor.GRAY + playerName + "'s inventory!"});


      // The 45 slots are five rows of nine. Action buttons sit on alternate slots of rows two to
      // four (10, 12, 14, 16; 20, 22, 24; 30, 32), with blank panes between and around them, and
      // the title is the target's name.
      InventoryMenu menu =
          new InventoryMenu()
          .setSize(45)
          .setTitle(ChatColor.UNDERLINE + playerName)
          .setItem(0, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(1, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(2, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(3, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(4, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(5, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(6, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(7, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(8, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(9, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(10, GameMode, new ClickHandler() {
            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {
              // openGameModeMenu checks again that the player is online, so this handler does not
              // look the player up itself.
              if (AdminMenu.hasAdminPermission(player)) {
                openGameModeMenu(player, playerName);
              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(11, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(12, HealFood, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                // Looked up again on each click because the menu can stay open after the player
                // leaves. A null result closes the menu and gives the not-online message.
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");
                } else {
                  // 20 is a full food bar.
                  target.setFoodLevel(20);

                  // This is a reference comparison. When the looked-up target is the clicker's own
                  // Player object, only the self-message is sent; otherwise both the admin and the
                  // target get a message.
                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your food level has been healed.");
                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You healed "
                        + ChatColor.RED + target.getName() + "'s" + ChatColor.GRAY
                        + " food level.");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " healed your food level.");
                  }

                }
              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(13, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(14, HealHealth, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");
                } else {
                  // Sets health to 20.0, the default maximum, as an absolute value rather than
                  // adding an amount.
                  target.setHealth(20.0);

                  // Same self-versus-other message split as the food button.
                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your health has been healed.");
                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You healed "
                        + ChatColor.RED + target.getName() + "'s" + ChatColor.GRAY + " health.");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " healed your health.");

                  }

                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(15, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(16, ClearInv, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");
                } else {
                  // Clears the target's player inventory only; the ender chest is separate and is
                  // not touched.
                  target.getInventory().clear();

                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your inventory has been cleared.");
                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You cleared "
                        + ChatColor.RED + target.getName() + "'s" + ChatColor.GRAY + " inventory.");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " cleared your inventory.");
                  }

                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(17, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(18, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(19, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(20, Kick, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();

                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  // The admin's confirmation is sent before kickPlayer, and the menu is closed
                  // after the kick.
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.RED + target.getName() + " "
                      + ChatColor.GRAY + "was kicked from the server.");
                  // This string is the kick reason shown to the kicked player.
                  target.kickPlayer(ChatColor.RED + "You have been kicked from the server!");

                  player.closeInventory();
                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(21, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(22, Ban, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.RED + target.getName() + " "
                      + ChatColor.GRAY + "was banned from the server.");
                  player.closeInventory();
                  // The ban runs as a console command built from AdminMenu.banMessage, with each
                  // %player% replaced by the target's name. replaceAll takes a regular expression,
                  // and %player% has no regex metacharacters, so it matches literally. The
                  // confirmation is sent before the command runs, whatever the command's result.
                  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), AdminMenu.banMessage.replaceAll("%player%",
                      target.getName()));
                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(23, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(24, Whitelist, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {

                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  // Toggles the whitelist state. Membership is tested using the OfflinePlayer for
                  // playerName, and then the online target's whitelist flag is set to the opposite
                  // state.
                  if (Bukkit.getWhitelistedPlayers().contains(Bukkit.getOfflinePlayer(playerName))) {

                    target.setWhitelisted(false);

                    if (target == player) {

                      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.GRAY + "You were "
                          + ChatColor.RED + "removed" + ChatColor.GRAY
                          + " from the whitelist.");

                    } else {

                      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.RED + target.getName() + " "
                          + ChatColor.GRAY + " was " + ChatColor.RED + "removed " + ChatColor.GRAY
                          + "from the whitelist.");
                      target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                          + ChatColor.GRAY + " removed you from the whitelist.");

                    }

                  } else {

                    target.setWhitelisted(true);

                    if (target == player) {

                      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.GRAY + "You were "
                          + ChatColor.RED + "added" + ChatColor.GRAY + " to the whitelist.");

                    } else {

                      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.RED + target.getName() + " "
                          + ChatColor.GRAY + " was " + ChatColor.RED + "added " + ChatColor.GRAY
                          + "to the whitelist.");
                      target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                          + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                          + ChatColor.GRAY + " added you to the whitelist.");

                    }

                  }

                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(25, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(26, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(27, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(28, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(29, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(30, Inventory, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {
                // Same fresh lookup as the other buttons, so nothing is opened for a player who
                // has left.
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  // Opens the target's own inventory object for the admin, so the admin sees and
                  // moves the target's live items. onPlayerQuit closes this view when the target
                  // leaves.
                  player.openInventory(target.getInventory());

                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(31, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(32, EndChest, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  // Same as the inventory button, but for the target's ender chest; onPlayerQuit
                  // also closes this view on quit.
                  player.openInventory(target.getEnderChest());

                }

              }

            }
          },InventoryMenu.cancelClicks)
          .setItem(33, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(34, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(35, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(36, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(37, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(38, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(39, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(40, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(41, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(42, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(43, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(44, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks);


      menu.open(player);
    }
  }

  /**
   * When a player quits, closes every view of that player's ender chest and then of their
   * inventory, and tells each viewer why.
   */
  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent e) {

    // getViewers holds HumanEntity values, so the raw List cast lets them be copied into a
    // List<Player>. The loop runs over the copy, which stays valid while closeInventory changes
    // the live viewer list.
    List<Player> players = new ArrayList<Player>((List) e.getPlayer().getEnderChest().getViewers());
    for (Player pl : players) {
      pl.closeInventory();
      pl.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " "
          + ChatColor.GRAY + "Oops.. " + ChatColor.RED + e.getPlayer().getName() + ChatColor.GRAY
          + " left the game. Closing Ender Chest!");
    }
    // Reuses the variable for a second pass, this time over the main inventory's viewers.
    players = new ArrayList<Player>((List) e.getPlayer().getInventory().getViewers());
    for (Player pl : players) {
      pl.closeInventory();
      pl.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " "
          + ChatColor.GRAY + "Oops.. " + ChatColor.RED + e.getPlayer().getName() + ChatColor.GRAY
          + " left the game. Closing Inventory!");
    }
  }

  /**
   * Opens a 27-slot picker with Survival, Creative and Adventure buttons for the named player. If
   * no player with that exact name is online, it instead closes the viewer's inventory and sends a
   * not-online message. Only these three modes are offered.
   */
  public void openGameModeMenu(Player player, String playerName) {

    if (Bukkit.getPlayerExact(playerName) == null || !Bukkit.getPlayerExact(playerName).isOnline()) {

      player.closeInventory();

      player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator
          + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED + playerName + ChatColor.GRAY
          + " isn't online!");

    } else {

      ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[] {});
      ItemStack Survival =
          ItemFactory.createItem(Material.STONE, ChatColor.LIGHT_PURPLE
              + ChatColor.UNDERLINE.toString() + "Survival", new String[] {});
      ItemStack Creative =
          ItemFactory.createItem(Material.GRASS, ChatColor.LIGHT_PURPLE
              + ChatColor.UNDERLINE.toString() + "Creative", new String[] {});
      ItemStack Adventure =
          ItemFactory.createItem(Material.COBBLESTONE, ChatColor.LIGHT_PURPLE
              + ChatColor.UNDERLINE.toString() + "Adventure", new String[] {});

      // Every slot except 11 and 15 gets a blank in the run below. Slot 13 gets a blank there too
      // and is given Creative further down the chain, so moving the Creative call above that blank
      // would make the blank the last item set for 13. The buttons end up at 11, 13 and 15 in the
      // middle row.
      InventoryMenu menu =
          new InventoryMenu()
          .setSize(27)
          .setTitle(ChatColor.UNDERLINE + playerName + "'s GameMode")
          .setItem(0, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(1, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(2, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(3, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(4, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(5, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(6, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(7, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(8, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(9, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(10, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(12, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(13, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(14, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(16, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(17, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(18, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(19, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(20, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(21, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(22, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(23, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(24, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(25, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(26, blank,AdminMenu.createBreakSoundHandler(),InventoryMenu.cancelClicks)
          .setItem(11, Survival, new ClickHandler() {

            // All three buttons follow the same steps: check permission, look the player up by
            // exact name, set the mode, then send one message for a self-change or two otherwise.
            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  // GameMode here is the org.bukkit.GameMode enum, since this method declares no
                  // local of that name.
                  target.setGameMode(GameMode.SURVIVAL);
                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your gamemode has been set to " + ChatColor.RED + "Survival"
                        + ChatColor.GRAY + ".");
                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You set " + ChatColor.RED
                        + target.getName() + "'s" + ChatColor.GRAY + " gamemode to "
                        + ChatColor.RED + "Survival" + ChatColor.GRAY + ".");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " set your gamemode to " + ChatColor.RED + "Survival"
                        + ChatColor.GRAY + ".");
                  }
                }
              }
            }
          },InventoryMenu.cancelClicks)
          .setItem(13, Creative, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  target.setGameMode(GameMode.CREATIVE);
                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your gamemode has been set to " + ChatColor.RED + "Creative"
                        + ChatColor.GRAY + ".");
                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You set " + ChatColor.RED
                        + target.getName() + "'s" + ChatColor.GRAY + " gamemode to "
                        + ChatColor.RED + "Creative" + ChatColor.GRAY + ".");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " set your gamemode to " + ChatColor.RED + "Creative"
                        + ChatColor.GRAY + ".");
                  }
                }
              }
            }
          },InventoryMenu.cancelClicks)
          .setItem(15, Adventure, new ClickHandler() {

            @Override
            public void onClick(Player player, ClickType action, ItemStack item) {

              if (AdminMenu.hasAdminPermission(player)) {
                Player target = Bukkit.getPlayerExact(playerName);

                if (target == null) {

                  player.closeInventory();
                  player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                      + AdminMenu.separator + " " + ChatColor.GRAY + "Oops.. " + ChatColor.RED
                      + playerName + ChatColor.GRAY + " isn't online!");

                } else {

                  target.setGameMode(GameMode.ADVENTURE);
                  if (target == player) {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY
                        + "Your gamemode has been set to " + ChatColor.RED + "Adventure"
                        + ChatColor.GRAY + ".");

                  } else {
                    player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.GRAY + "You set " + ChatColor.RED
                        + target.getName() + "'s" + ChatColor.GRAY + " gamemode to "
                        + ChatColor.RED + "Adventure" + ChatColor.GRAY + ".");
                    target.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY
                        + AdminMenu.separator + " " + ChatColor.RED + player.getName()
                        + ChatColor.GRAY + " set your gamemode to " + ChatColor.RED + "Adventure"
                        + ChatColor.GRAY + ".");
                  }
                }

              }

            }
          },InventoryMenu.cancelClicks);

      // Opens the picker for the viewer in place of the action menu they clicked from.
      menu.open(player);
    }
  }

}
