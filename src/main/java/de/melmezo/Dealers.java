/*
 * Runs a shop where players buy goods for gold ingots from named villagers. A two-word command
 * stores a name as a top-level key in the plugin config and spawns a slowed librarian villager
 * with that name. The damage and right-click handlers both read that key set to decide whether a
 * villager is a dealer. Right-clicking a dealer builds and opens the Dealer menu, whose icons open
 * category menus. onClick tells menus apart by window title and goods by the clicked item's
 * material, takes the price in gold, then hands the goods over through give.
 */
package de.melmezo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The plugin's main class is also its own event listener, so onEnable registers this one instance
 * as both the listener and the plugin that owns it.
 */
public class Dealers extends JavaPlugin implements Listener {
	
	/**
	 * Broadcast to every online player when the plugin enables.
	 */
	String msg = "Dealers by ExampleDev is now enabled and ready to use!";
	
	/**
	 * Each menu field holds the inventory most recently built by its open method and is shared by
	 * all players. Each field stays null until its menu is first opened, and every later opening
	 * replaces it with a fresh inventory.
	 */
	public Inventory shop = null;
	public Inventory food = null;
	public Inventory armor = null;
	public Inventory blocks = null;
	public Inventory items = null;
	public Inventory trash = null;
		
	public void onEnable() {
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage(ChatColor.GREEN + msg);
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage(ChatColor.WHITE + "Like the Plugin ? Donate <3.");
		Bukkit.broadcastMessage("");
		// Without this registration none of the handlers below would receive events.
		getServer().getPluginManager().registerEvents(this, this);
		// Copies default values into the live config, and saveConfig then writes the file, so the
		// config exists on disk before any dealer is created.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
	// Players cannot hurt villagers whose custom name is registered in the config
	@EventHandler
	public void onEntity(EntityDamageByEntityEvent e){
		Entity v = e.getEntity();
		Entity p = e.getDamager();
		// This if has no braces, so it governs the whole try below. Damage from anything other
		// than a player, such as a mob or a projectile entity, skips the check and the event is
		// left as it came.
		if(p instanceof Player)
		try{
		// Only villagers are considered. Any other entity type takes the else branch and stays
		// uncancelled.
		if(v.getType() == EntityType.VILLAGER){
			// A villager whose custom name is empty cannot be a registered dealer, so the hit goes
			// through.
			if(v.getCustomName().isEmpty() == false){
					String name = v.getCustomName();
					// Matches a top-level key: creating "Bob" writes "Bob.Spawned", so
					// contains("Bob") is true and the hit is cancelled.
					if(getConfig().contains(name)){
						e.setCancelled(true);
					}else{
						e.setCancelled(false);
					}
				}else{
					e.setCancelled(false);
				}
			}else{
				e.setCancelled(false);
			}
		}catch(Exception x){
			// Any exception while reading the name or the config is swallowed, and the hit is
			// allowed instead of the exception reaching the server.
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e){
		Player p = e.getPlayer();
		Entity v = e.getRightClicked();
		try{
		// Any Villager entity is tested here, named or not. Only the config lookup on its name
		// decides whether it acts as a dealer.
		if(v instanceof Villager){
				String name = v.getCustomName();
				if(getConfig().contains(name)){
					// Cancelling the interaction stops the normal villager behaviour, so the shop
					// menu is the only window that opens.
					e.setCancelled(true);
					openshop(p, shop);
				}
		}
		}catch(Exception x){
			// On any exception the interaction is left to proceed as normal and no menu opens.
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// The clicker is cast to Player so that it can receive messages and have its inventory
		// checked and changed in the branches below.
		Player p = (Player) e.getWhoClicked();
		
		  // Menus are recognised only by their window title. Each title tested here must match,
		  // character for character, the one set in the matching open method, or clicks in that
		  // menu go unhandled.
		  if (e.getInventory().getName().equals("§f§lDealer")) {
	            e.setCancelled(true);
	          
	            // Each category icon is told apart only by its material. Changing an icon in
	            // openshop means changing it here as well. An empty slot or a click outside the
	            // window gives no current item, and the player's own inventory lies below the menu:
	            // neither is a menu click.
	            if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
	            	return;
	            }
	            // These checks are separate ifs, not else-ifs, but an item has one material, so at
	            // most one category opens per click.
	            if (e.getCurrentItem().getType() == Material.APPLE) {
	            	openfood(p, food);
	            }
	            if (e.getCurrentItem().getType() == Material.IRON_CHESTPLATE) {
					openarmor(p, armor);
				}
	            if (e.getCurrentItem().getType() == Material.GRASS) {
	            	openblocks(p, blocks);
	            }
	            if (e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE) {
					openitems(p, items);
				}
	            if (e.getCurrentItem().getType() == Material.BARRIER) {
					// The barrier icon sits in slot 35 of the Dealer menu and opens the trash
					// window.
					opentrash(p, trash);
				}
	        }
		  
		  
		  
		  //FOOD
		  if (e.getInventory().getName().equals("§f§lFood")) {
	            // In every menu below, the click is cancelled before any purchase logic, so the
	            // display item is never handed over, whatever happens next. Only a click on the
	            // menu's own icons counts, as in the Dealer menu.
	            e.setCancelled(true);
	            if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
	            	return;
	            }
	          
	            // The apple lot costs 2 ingots and gives 10 apples, matching the price shown in
	            // the Food menu's display name.
	            if (e.getCurrentItem().getType() == Material.APPLE) {
	            	// contains with an amount counts matching items across all stacks. For
	            	// example, 1 ingot in one slot and 1 in another gives 2, which passes, and
	            	// removeItem then takes both.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		// If the inventory is full, give drops what does not fit at the player's
	            		// feet, so the goods paid for are not lost.
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		ItemStack stock = new ItemStack(Material.APPLE, 10);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		// Closing the menu after each sale means one click buys one lot. To buy
	            		// again, the player must right-click the dealer again.
	            		p.closeInventory();
	            	}else{
	            		// When gold is short nothing is removed and the menu stays open, so the
	            		// player can pick something cheaper.
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            
	            
	             // A golden apple is the only food sold one at a time at a high price: 10 ingots
	             // for a single item.
	             if (e.getCurrentItem().getType() == Material.GOLDEN_APPLE) {
		            	if(p.getInventory().contains(Material.GOLD_INGOT, 10)){
		            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 10));
		            		ItemStack stock = new ItemStack(Material.GOLDEN_APPLE);
		            		give(p, stock);
		            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
		            		p.closeInventory();
		            	}else{
		            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
		            	}
	            }
	            
	            
	            
	            // Five potions for 2 ingots. The stack is built from the bare material with no
	            // extra meta.
	            if (e.getCurrentItem().getType() == Material.POTION) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		ItemStack stock = new ItemStack(Material.POTION, 5);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.MILK_BUCKET) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		ItemStack stock = new ItemStack(Material.MILK_BUCKET, 1);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.COOKED_BEEF) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 5)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 5));
	            		ItemStack stock = new ItemStack(Material.COOKED_BEEF, 10);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            // The cheapest lot: one ingot buys one cake.
	            if (e.getCurrentItem().getType() == Material.CAKE) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 1)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 1));
	            		ItemStack stock = new ItemStack(Material.CAKE);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	        
	            if (e.getCurrentItem().getType() == Material.COOKED_CHICKEN) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		ItemStack stock = new ItemStack(Material.COOKED_CHICKEN, 5);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.BREAD) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		ItemStack stock = new ItemStack(Material.BREAD, 5);
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.COOKED_FISH) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 2)){
	            		// Here the goods are built before the gold is taken. The order does not
	            		// matter, since stock is a new stack untouched by removeItem.
	            		ItemStack stock = new ItemStack(Material.COOKED_FISH, 5);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 2));
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	        }
		  
		  
		  
		  
		  
		  
		  
		  
		  //ARMOR
		  if (e.getInventory().getName().equals("§f§lArmor")) {
	            // In the armor menu, each chestplate icon sells a full set of four pieces for one
	            // price. The swords, bow and arrows sell a single item or one stack. Only a click on
	            // the menu's own icons counts, as in the Dealer menu.
	            e.setCancelled(true);
	            if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
	            	return;
	            }
	          
	            if (e.getCurrentItem().getType() == Material.IRON_SWORD) {
	            	// A single iron sword for 50 ingots, which fits within one stack of 64.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 50)){
	            		ItemStack stock = new ItemStack(Material.IRON_SWORD, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 50));
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
	            	// 140 ingots is more than two full stacks of 64, which hold 128, so the buyer
	            	// needs gold spread over at least three slots. contains and removeItem both
	            	// work across those slots.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 140)){
	            		ItemStack stock = new ItemStack(Material.DIAMOND_SWORD, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 140));
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            if (e.getCurrentItem().getType() == Material.BOW) {
	            	// The bow sells alone, and arrows are a separate lot further down.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 15)){
	            		ItemStack stock = new ItemStack(Material.BOW, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 15));
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	          
	            // Leather set: 40 ingots buy a helmet, chestplate, leggings and boots, added one
	            // at a time. Each piece that does not fit a full inventory is dropped on its own.
	            if (e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 40)){
	            		ItemStack stock = new ItemStack(Material.LEATHER_HELMET, 1);
	            		ItemStack stock1 = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	            		ItemStack stock2 = new ItemStack(Material.LEATHER_LEGGINGS, 1);
	            		ItemStack stock3 = new ItemStack(Material.LEATHER_BOOTS, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 40));
	            		give(p, stock);
	            		give(p, stock1);
	            		give(p, stock2);
	            		give(p, stock3);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE) {
	            	// The chain set costs 75 ingots, so it always needs more than one full stack
	            	// of gold.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 75)){
	            		ItemStack stock = new ItemStack(Material.CHAINMAIL_HELMET, 1);
	            		ItemStack stock1 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
	            		ItemStack stock2 = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
	            		ItemStack stock3 = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 75));
	            		give(p, stock);
	            		give(p, stock1);
	            		give(p, stock2);
	            		give(p, stock3);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            if (e.getCurrentItem().getType() == Material.GOLD_CHESTPLATE) {
	            	// The gold set is priced at 60, between leather at 40 and chain at 75, though
	            	// its icon sits last in the Armor menu.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 60)){
	            		ItemStack stock = new ItemStack(Material.GOLD_HELMET, 1);
	            		ItemStack stock1 = new ItemStack(Material.GOLD_CHESTPLATE, 1);
	            		ItemStack stock2 = new ItemStack(Material.GOLD_LEGGINGS, 1);
	            		ItemStack stock3 = new ItemStack(Material.GOLD_BOOTS, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 60));
	            		give(p, stock);
	            		give(p, stock1);
	            		give(p, stock2);
	            		give(p, stock3);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            if (e.getCurrentItem().getType() == Material.IRON_CHESTPLATE) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 100)){
	            		ItemStack stock = new ItemStack(Material.IRON_HELMET, 1);
	            		ItemStack stock1 = new ItemStack(Material.IRON_CHESTPLATE, 1);
	            		ItemStack stock2 = new ItemStack(Material.IRON_LEGGINGS, 1);
	            		ItemStack stock3 = new ItemStack(Material.IRON_BOOTS, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 100));
	            		give(p, stock);
	            		give(p, stock1);
	            		give(p, stock2);
	            		give(p, stock3);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            if (e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) {
	            	// The diamond set is the dearest lot. 400 ingots is six full stacks (384) plus
	            	// 16, so at least seven inventory slots of gold are needed.
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 400)){
	            		ItemStack stock = new ItemStack(Material.DIAMOND_HELMET, 1);
	            		ItemStack stock1 = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
	            		ItemStack stock2 = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
	            		ItemStack stock3 = new ItemStack(Material.DIAMOND_BOOTS, 1);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 400));
	            		give(p, stock);
	            		give(p, stock1);
	            		give(p, stock2);
	            		give(p, stock3);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            // 10 ingots buy 32 arrows, half of a full arrow stack.
	            if (e.getCurrentItem().getType() == Material.ARROW) {
	            	if(p.getInventory().contains(Material.GOLD_INGOT, 10)){
	            		ItemStack stock = new ItemStack(Material.ARROW, 32);
	            		p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 10));
	            		give(p, stock);
	            		p.sendMessage(ChatColor.GREEN + "Thanks for your purchase!");
	            		p.closeInventory();
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You dont have enough Gold!");
	            	}
	            }
	            
	            
	            
	            
	        }
		  
	}
	
	// Puts the goods in the player's inventory and drops whatever does not fit at the player's feet.
	private void give(Player p, ItemStack stock){
		// addItem returns the leftovers keyed by argument index, and the map is empty when
		// everything fit. For example, with room for only 4 of 10 apples, one leftover stack of 6
		// is dropped.
		for(ItemStack left : p.getInventory().addItem(stock).values()){
			// Leftovers drop at the player's current location, so goods already paid for stay
			// reachable.
			p.getWorld().dropItem(p.getLocation(), left);
		}
	}
	
	public void spawnVillager(Player p, String name){
		// Duplicate names are refused before the dot check runs, so a name already in the config
		// gets the duplicate message even if it contains a dot.
		if(!getConfig().contains(name)){
			// Config paths use '.' as their separator, so a name like "a.b" would be stored nested
			// under "a" rather than as its own top-level key.
			if(name.contains(".")){
				p.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "You are not allowed to use . in a Vllagers name.");
				return;
			}
			// Writing the key registers the name, so from this point the damage and interact
			// handlers treat a villager with this name as a dealer.
			getConfig().set(name + ".Spawned", 0);
			Location location = p.getLocation();
			// The dealer appears exactly where the command's sender stands, which is why only
			// players may run the command.
			Villager dealer = (Villager) p.getWorld().spawnCreature(location, EntityType.VILLAGER);
			dealer.setCustomName(name);
			// The librarian profession only sets how the dealer looks. Trading is handled by the
			// shop menus, not by the villager.
			dealer.setProfession(Villager.Profession.LIBRARIAN);
			// Strong slowness that does not run out keeps the dealer standing in place
			dealer.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 10000000));
			p.sendMessage(ChatColor.GREEN + "Succesfully! " + ChatColor.GRAY + "You created the Villager: " + "(" + name + ")");
			// Counts this spawn on top of the 0 written above, so this stores 1.
			getConfig().set(name + ".Spawned", getConfig().getInt(name + ".Spawned", 0) + 1);
			// Saving persists the registration, so dealers keep working after a restart as long as
			// their names stay in the config.
			saveConfig();
		}else{
			p.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "You cant create Villagers with the same names!");
		}
	}
	
	public void removeVillager(Player p, String name){
		// A name with a dot can never have been registered, because spawnVillager refuses it, so
		// it is reported as unknown without a config lookup.
		if(name.contains(".")){
			p.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "This Villager is not registerd.");
			return;
		}
		if(getConfig().contains(name)){
			// Setting the top-level key to null deletes it along with its Spawned entry. The
			// villager entity remains in the world but is no longer protected or able to open the
			// shop.
			getConfig().set(name, null);
			saveConfig();
			p.sendMessage(ChatColor.GREEN + "Succesfully! " + ChatColor.GRAY + "You removed the Villager from the Config! " + "(" + name + ")");
		}else{
			p.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "This Villager is not registerd.");
		}
		
	}
	
	public void openshop(Player p, Inventory shop){
		// Four rows of nine slots. The four category icons sit in the second row at slots 10, 12,
		// 14 and 16, and trash sits at 35, the last slot.
		this.shop = p.getServer().createInventory(null, 36, "§f§lDealer");
		
        ItemStack food = new ItemStack(Material.APPLE);
        ItemMeta f = food.getItemMeta();
        // The display names here are only labels. onClick picks the category by each icon's
        // material, not by its name.
        f.setDisplayName("§f§lFood");
        food.setItemMeta(f);
        this.shop.setItem(10, food);
        
        ItemStack armor = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta a = armor.getItemMeta();
        a.setDisplayName("§f§lArmor");
        armor.setItemMeta(a);
        this.shop.setItem(12, armor);
        
        ItemStack block = new ItemStack(Material.GRASS);
        ItemMeta b = block.getItemMeta();
        b.setDisplayName("§f§lBlocks");
        block.setItemMeta(b);
        this.shop.setItem(14, block);
        
        ItemStack items = new ItemStack(Material.DIAMOND_PICKAXE);
        ItemMeta it = items.getItemMeta();
        it.setDisplayName("§f§lTools");
        items.setItemMeta(it);
        this.shop.setItem(16, items);
        
        ItemStack trash = new ItemStack(Material.BARRIER);
        ItemMeta tr = trash.getItemMeta();
        tr.setDisplayName(ChatColor.RED + "§lTrash");
        trash.setItemMeta(tr);
        this.shop.setItem(35, trash);
        
        p.openInventory(this.shop);
	}
	
	
	public void openfood(Player p, Inventory food){
		// One row of nine slots, one lot per slot from 0 to 8. The prices in the display names are
		// text only, and the amounts charged come from onClick, so both must be changed together.
		this.food = p.getServer().createInventory(null, 9, "§f§lFood");
		
        ItemStack apple = new ItemStack(Material.APPLE);
        ItemMeta a = apple.getItemMeta();
        a.setDisplayName("§3§lApple 10" + ChatColor.GRAY + " " + "2 Gold Ingots");
        apple.setItemMeta(a);
        this.food.setItem(0, apple);
        
        ItemStack golden = new ItemStack(Material.GOLDEN_APPLE);
        ItemMeta g = golden.getItemMeta();
        g.setDisplayName("§3§lGolden Apple" + ChatColor.GRAY + " " + "10 Gold Ingots");
        golden.setItemMeta(g);
        this.food.setItem(1, golden);
        
        ItemStack water = new ItemStack(Material.POTION);
        ItemMeta w = water.getItemMeta();
        w.setDisplayName("§3§lWater Bottle 5" + ChatColor.GRAY + " " + "2 Gold Ingots");
        water.setItemMeta(w);
        this.food.setItem(2, water);
        
        ItemStack milk = new ItemStack(Material.MILK_BUCKET);
        ItemMeta m = milk.getItemMeta();
        m.setDisplayName("§3§lMilk Bucket" + ChatColor.GRAY + " " + "2 Gold Ingots");
        milk.setItemMeta(m);
        this.food.setItem(3, milk);
        
        ItemStack steak = new ItemStack(Material.COOKED_BEEF);
        ItemMeta s = milk.getItemMeta();
        s.setDisplayName("§3§lSteak 10" + ChatColor.GRAY + " " + "5 Gold Ingots");
        steak.setItemMeta(s);
        this.food.setItem(4, steak);
        
        ItemStack cake = new ItemStack(Material.CAKE);
        ItemMeta c = cake.getItemMeta();
        c.setDisplayName("§3§lCake" + ChatColor.GRAY + " " + "1 Gold Ingots ");
        cake.setItemMeta(c);
        this.food.setItem(5, cake);
        
        ItemStack chicken = new ItemStack(Material.COOKED_CHICKEN);
        ItemMeta ch = chicken.getItemMeta();
        ch.setDisplayName("§3§lChicken 5" + ChatColor.GRAY + " " + "2 Gold Ingots ");
        chicken.setItemMeta(ch);
        this.food.setItem(6, chicken);
        
        ItemStack bread = new ItemStack(Material.BREAD);
        ItemMeta b = bread.getItemMeta();
        b.setDisplayName("§3§lBread 5" + ChatColor.GRAY + " " + "2 Gold Ingots ");
        bread.setItemMeta(b);
        this.food.setItem(7, bread);
        
        ItemStack fish = new ItemStack(Material.COOKED_FISH);
        ItemMeta f = fish.getItemMeta();
        f.setDisplayName("§3§lCooked Fish 5" + ChatColor.GRAY + " " + "2 Gold Ingots ");
        fish.setItemMeta(f);
        this.food.setItem(8, fish);

        p.openInventory(this.food);
	}
	
	public void openarmor(Player p, Inventory armor){
		// The title must stay equal to the one tested in onClick. Slots 0 to 3 hold weapons and
		// arrows, and slots 4 to 8 hold the armor sets.
		this.armor = p.getServer().createInventory(null, 9, "§f§lArmor");
		
        ItemStack ironsword = new ItemStack(Material.IRON_SWORD);
        ItemMeta is = ironsword.getItemMeta();
        is.setDisplayName("§3§lIron Sword" + ChatColor.GRAY + " " + "50 Gold Ingots ");
        ironsword.setItemMeta(is);
        this.armor.setItem(0, ironsword);
        
        ItemStack diasword = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta ds = diasword.getItemMeta();
        ds.setDisplayName("§3§lDiamond Sword" + ChatColor.GRAY + " " + "140 Gold Ingots ");
        diasword.setItemMeta(ds);
        this.armor.setItem(1, diasword);
        
        ItemStack bow = new ItemStack(Material.BOW);
        ItemMeta b = bow.getItemMeta();
        b.setDisplayName("§3§lBow" + ChatColor.GRAY + " " + "15 Gold Ingots ");
        bow.setItemMeta(b);
        this.armor.setItem(2, bow);

        ItemStack arrow = new ItemStack(Material.ARROW);
        ItemMeta a = arrow.getItemMeta();
        a.setDisplayName("§3§lArrow 32" + ChatColor.GRAY + " " + "10 Gold Ingots ");
        arrow.setItemMeta(a);
        this.armor.setItem(3, arrow);
        
        ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemMeta l = leather.getItemMeta();
        l.setDisplayName("§3§lLeather Armor" + ChatColor.GRAY + " " + "40 Gold Ingots ");
        leather.setItemMeta(l);
        this.armor.setItem(4, leather);
        
        ItemStack chain = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta ch = chain.getItemMeta();
        ch.setDisplayName("§3§lChain Armor" + ChatColor.GRAY + " " + "75 Gold Ingots ");
        chain.setItemMeta(ch);
        this.armor.setItem(5, chain);
        
        ItemStack iron = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta i = iron.getItemMeta();
        i.setDisplayName("§3§lIron Armor" + ChatColor.GRAY + " " + "100 Gold Ingots ");
        iron.setItemMeta(i);
        this.armor.setItem(6, iron);
        
        ItemStack diamond = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemMeta d = diamond.getItemMeta();
        d.setDisplayName("§3§lDiamond Armor" + ChatColor.GRAY + " " + "400 Gold Ingots ");
        diamond.setItemMeta(d);
        this.armor.setItem(7, diamond);
        
        ItemStack gold = new ItemStack(Material.GOLD_CHESTPLATE);
        ItemMeta g = gold.getItemMeta();
        g.setDisplayName("§3§lGold Armor" + ChatColor.GRAY + " " + "60 Gold Ingots ");
        gold.setItemMeta(g);
        this.armor.setItem(8, gold);
        
        p.openInventory(this.armor);
	}
	
	public void openblocks(Player p, Inventory blocks){
		// This title matches no branch in onClick, so clicks in this empty window are not
		// cancelled.
		this.blocks = p.getServer().createInventory(null, 9, "§f§lBlocks Coming Soon!");
		p.openInventory(this.blocks);
	}
	
	public void openitems(Player p, Inventory items){
		// Like the Blocks window, this title is not handled in onClick, so its slots behave as an
		// ordinary empty inventory.
		this.items = p.getServer().createInventory(null, 9, "§f§lTools Coming Soon!");
		p.openInventory(this.items);
	}
	
	public void opentrash(Player p, Inventory trash){
		// Two rows of eighteen slots. Its title matches no branch in onClick, so clicks here are
		// not cancelled and items can be placed in it.
		this.trash = p.getServer().createInventory(null, 18, ChatColor.RED + "§lTrash");
		p.openInventory(this.trash);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only a player can manage dealers, as a dealer is spawned where the player stands.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "Only players can use this command.");
			return true;
		}
		Player p = (Player)sender;
		
		
		// Both subcommands need exactly two arguments, an action and a name. Any other count shows
		// the usage lines without checking permission.
		if(args.length == 2){
			// The permission is checked before the action word, so a player without it gets the
			// refusal even for an unknown action.
			if(p.hasPermission("dealers.manage")){
				// The action word is matched ignoring case, so "CREATE" and "create" both work.
				// The name is passed on exactly as typed.
				if(args[0].equalsIgnoreCase("create")){
					String name = args[1];
					spawnVillager(p, name);
				}else if(args[0].equalsIgnoreCase("remove")){
					String name = args[1];
					removeVillager(p, name);
						
				}else{
					p.sendMessage(ChatColor.RED + "/dealer create <name> " + ChatColor.GRAY + "Creates the Villager you want.");
					p.sendMessage(ChatColor.RED + "/dealer remove <name> " + ChatColor.GRAY + "Removes a Villager from the Config.");
				}
			}else{
				p.sendMessage(ChatColor.RED + "Sorry! " + ChatColor.GRAY + "You dont have Permission to do that!");
			}
			
		}else{
			p.sendMessage(ChatColor.RED + "/dealer create <name> " + ChatColor.GRAY + "Creates the Villager you want.");
			p.sendMessage(ChatColor.RED + "/dealer remove <name> " + ChatColor.GRAY + "Removes a Villager from the Config.");
		}
		
		
		// Every case has sent its own message above, so true keeps Bukkit from adding the
		// command's usage text.
		return true;
	}
}
