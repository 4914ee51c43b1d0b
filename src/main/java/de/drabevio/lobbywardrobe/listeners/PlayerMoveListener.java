/*
 * Gives wardrobe boots their effects by listening to two player events. Boots are recognised by
 * comparing the worn boots' display name, ignoring case, with the colour-coded names stored in the
 * plugin config under Inventories.Boots Menu.Items. A sneak toggle turns nausea on or off for the
 * Drunk Boots. Each move in an enabled world resets walk speed, then spawns particles or applies
 * speed, jump, invisibility or a Cloud Boots push, and picks the 1.8 effect API or the newer
 * particle API by server version. The cloudFlight set is the only state kept between events: a
 * move that grants flight records the player, and the next move takes that flight away again.
 */
package de.drabevio.lobbywardrobe.listeners;

import de.drabevio.developerapi.packets.VersionChecker;
import de.drabevio.lobbywardrobe.LobbyWardrobe;

import java.util.HashSet;

import org.bukkit.Effect;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Both handlers run on one instance, so cloudFlight is shared by the move events of every player
 * and is keyed by player name.
 */
public class PlayerMoveListener implements Listener
{
	/**
	 * The plugin, used only through getConfig to read the boots names and the enabled worlds list.
	 * Each check reads it again, so a change to the config object the plugin holds shows on the
	 * next event without rebuilding the listener.
	 */
	private LobbyWardrobe pl;
	/**
	 * Names of the players whose flight the Cloud Boots allowed on their last move.
	 */
	private HashSet<String> cloudFlight = new HashSet<>();
	
	/**
	 * Takes the plugin whose config names the boots. Nothing else is set up here, and cloudFlight
	 * starts empty.
	 */
	public PlayerMoveListener( LobbyWardrobe main )
	{
		this.pl = main;
	}
	
	/**
	 * Handles only the Drunk Boots. Unlike the move handler it checks no enabled worlds list, so
	 * the nausea follows the boots into any world. It keeps no state of its own and decides on the
	 * player's sneak flag as it stands when the event fires.
	 */
	@EventHandler
	public void onSneakToggle( PlayerToggleSneakEvent e )
	{
		Player p = e.getPlayer();
		
		// Only a null boots slot is checked here; boots without a display name don't match, and the
		// config entry is used directly.
		if ( p.getInventory().getBoots() != null && pl.getConfig().getString( "Inventories.Boots Menu.Items.Drunk Boots" ).replace( "&", "§" ).equalsIgnoreCase( p.getInventory().getBoots().getItemMeta().getDisplayName() ) == true )
		{
			// The event comes before the sneak state changes, so a player who is sneaking now is
			// standing up again and loses the nausea.
			if ( p.isSneaking() == true )
			{
				// Removes any nausea effect the player has, including one that came from somewhere
				// other than this listener.
				p.removePotionEffect( PotionEffectType.CONFUSION );
			}
			else
			{
				// 999999999 ticks at 20 ticks a second is about 50 million seconds, roughly 578
				// days, so the nausea lasts until the next toggle removes it. Amplifier 4 is level
				// V, ambient is true and particles are hidden. The final true forces this effect
				// over any nausea the player already has.
				p.addPotionEffect( new PotionEffect( PotionEffectType.CONFUSION, 999999999, 4, true, false ), true );
			}
		}
	}
	
	/**
	 * Runs on every PlayerMoveEvent. Bukkit also fires that event when only the head turns, so
	 * particles appear while a player stands still and looks around. The steps run in this order:
	 * revoke Cloud flight, check the world, reset walk speed, then test each boots entry in turn.
	 */
	@EventHandler
	public void onBootsMove( PlayerMoveEvent e )
	{
		final Player p = e.getPlayer();
		
		// Flight that the Cloud Boots allowed lasts one move, in any world; the Cloud Boots allow it
		// again below while they are worn and the player sneaks.
		if ( cloudFlight.remove( p.getName() ) == true )
		{
			p.setAllowFlight( false );
		}
		// Any NullPointerException below ends the whole move's checks at that point. If getString
		// yields null for one entry, for example a missing Rain Boots key, replace throws on it
		// and every entry tested after it, from Yolo Boots on, does nothing for that move.
		try
		{
			// The list is read fresh on each move. getStringList gives an empty list when the key
			// is absent, so then no world matches and no boots effect runs. contains compares
			// world names exactly, so case matters here, unlike the boots names.
			if ( pl.getConfig().getStringList( "Config.Enabled Worlds" ).contains( p.getWorld().getName() ) == true )
			{
				// Read once here and reused by most checks. The Jump and Invisibility checks read
				// the slot again from the inventory instead.
				ItemStack is = p.getInventory().getBoots();
				
				// This reset to the Bukkit default walk speed of 0.2 must stay above the Speed
				// Boots check. Placed after it, it would overwrite the 1.0 set there on every
				// move. It also runs before any name lookup that can throw, so the reset still
				// happens when a later check fails. It runs without boots too, so taking the
				// Speed Boots off ends their speed.
				p.setWalkSpeed( 0.2F );
				// An empty boots slot means no effects.
				if ( is != null )
				{
					// Each entry below is its own if, not an else-if, so every entry whose
					// configured name matches fires on the same move. A config value such as
					// "&aLove Boots" becomes "§aLove Boots" and matches that display name in any
					// letter case. The display name is the receiver of equalsIgnoreCase, so boots
					// whose name is null throw, and the catch ends all checks.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Love Boots" ).replace( "&", "§" ) ) == true )
					{
						// Sneaking puts the particle at head height, 2 blocks above the feet
						// location, and walking puts it at 0.25 near the feet. Most entries below
						// follow this split.
						if ( p.isSneaking() == true )
						{
							// spawnParticle and the Particle enum exist only from 1.9 on. So the
							// three 1.8 builds use World.playEffect with the Effect enum, and
							// every other reported version takes the particle branch. The version
							// is asked for again in every branch rather than stored.
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								// getLocation returns a fresh copy on each call, so add moves only
								// that copy and never the player. Each call here starts from the
								// feet again. The count of 1 spawns a single heart.
								p.getWorld().spawnParticle( Particle.HEART, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								// On 1.8 the effect is played with data 1 at the same height as
								// the particle branch.
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.HEART, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.HEART, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.HEART, 1 );
							}
						}
					}
					// Rain Boots stack several particles at heights very close to each other.
					// Sneaking gives three at 2, 2.1 and 2.15; walking gives five from 0.25 to
					// 0.27 in steps of 0.005.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Rain Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 2, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 2.1, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 2.15, 0 ), 1 );
							}
							else
							{
								// 1.8 has no WATER_SPLASH particle here, so WATERDRIP effects
								// stand in at the same three heights.
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.1, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.15, 0 ), Effect.WATERDRIP, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 0.25, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 0.255, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 0.26, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 0.265, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.WATER_SPLASH, p.getLocation().add( 0, 0.27, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.255, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.26, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.265, 0 ), Effect.WATERDRIP, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.27, 0 ), Effect.WATERDRIP, 1 );
							}
						}
					}
					// Uses the same heights and counts as the Rain Boots: three when sneaking,
					// five when walking. REDSTONE is spawned with no extra data.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Yolo Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 2, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 2.1, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 2.15, 0 ), 1 );
							}
							else
							{
								// COLOURED_DUST is the 1.8 Effect paired with the REDSTONE
								// particle above.
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.1, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.15, 0 ), Effect.COLOURED_DUST, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 0.25, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 0.255, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 0.26, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 0.265, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.REDSTONE, p.getLocation().add( 0, 0.27, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.255, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.26, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.265, 0 ), Effect.COLOURED_DUST, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.27, 0 ), Effect.COLOURED_DUST, 1 );
							}
						}
					}
					// Each height gets two particle types, so sneaking spawns 6 particles, 3
					// heights times 2, and walking spawns 10, 5 heights times 2.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Potion Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 2, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 2, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 2.1, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 2.1, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 2.15, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 2.15, 0 ), 1 );
							}
							else
							{
								// While sneaking, the 1.8 branch pairs SPELL with INSTANT_SPELL at
								// each height.
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.SPELL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.INSTANT_SPELL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.1, 0 ), Effect.SPELL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.1, 0 ), Effect.INSTANT_SPELL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.15, 0 ), Effect.SPELL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 2.15, 0 ), Effect.INSTANT_SPELL, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 0.25, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 0.25, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 0.255, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 0.255, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 0.26, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 0.26, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 0.265, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 0.265, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB_AMBIENT, p.getLocation().add( 0, 0.27, 0 ), 1 );
								p.getWorld().spawnParticle( Particle.SPELL_MOB, p.getLocation().add( 0, 0.27, 0 ), 1 );
							}
							else
							{
								// While walking, the 1.8 branch uses the POTION_SWIRL pair instead
								// of the SPELL pair used while sneaking, so the two 1.8 states
								// look different.
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.POTION_SWIRL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.POTION_SWIRL_TRANSPARENT, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.255, 0 ), Effect.POTION_SWIRL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.255, 0 ), Effect.POTION_SWIRL_TRANSPARENT, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.26, 0 ), Effect.POTION_SWIRL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.26, 0 ), Effect.POTION_SWIRL_TRANSPARENT, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.265, 0 ), Effect.POTION_SWIRL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.265, 0 ), Effect.POTION_SWIRL_TRANSPARENT, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.27, 0 ), Effect.POTION_SWIRL, 1 );
								p.getWorld().playEffect( p.getLocation().add( 0, 0.27, 0 ), Effect.POTION_SWIRL_TRANSPARENT, 1 );
							}
						}
					}
					// Angry Boots put the walking particle lower than the others, at 0.1 instead
					// of 0.25.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Angry Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.VILLAGER_ANGRY, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								// VILLAGER_THUNDERCLOUD is the 1.8 Effect used in place of the
								// VILLAGER_ANGRY particle.
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.VILLAGER_THUNDERCLOUD, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.VILLAGER_ANGRY, p.getLocation().add( 0, 0.1, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.1, 0 ), Effect.VILLAGER_THUNDERCLOUD, 1 );
							}
						}
					}
					// Cloud Boots show the same single particle at 0.25 whether or not the player
					// sneaks. Only sneaking adds the push and the temporary flight.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Cloud Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_INSTANT, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.INSTANT_SPELL, 1 );
							}
							// Worked example: looking straight along +X gives direction (1, 0, 0),
							// which becomes (0.7, 0.2, 0). Looking straight down gives (0, -1, 0),
							// which becomes (0, -0.7, 0), and setY turns that into (0, 0.2, 0). So
							// every push lifts by 0.2 and moves forward up to 0.7 by the
							// horizontal share of the look.
							Vector v = p.getLocation().getDirection().multiply( 0.7 ).setY( 0.2 );
							// Flight granted here ends at the next move without it, once sneaking
							// stops or the boots come off. Flight the player already had, such as
							// in creative mode, is not this listener's to end.
							if ( p.getAllowFlight() == false )
							{
								cloudFlight.add( p.getName() );
							}
							// This runs after the revoke at the top of the same call, so a player
							// who keeps sneaking in Cloud Boots ends each move with flight allowed
							// and their name back in the set.
							p.setAllowFlight( true );
							// The velocity is replaced, not added to, on each sneaking move.
							// Holding sneak therefore keeps setting the same push toward where the
							// player looks.
							p.setVelocity( v );
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_INSTANT, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.INSTANT_SPELL, 1 );
							}
						}
					}
					// LAVA particle on newer servers and LAVADRIP effect on 1.8, at the usual 2
					// and 0.25 heights.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Lava Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.LAVA, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.LAVADRIP, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.LAVA, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.LAVADRIP, 1 );
							}
						}
					}
					// PORTAL exists under the same name in both Particle and Effect, so both
					// branches show the same kind of particle.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.End Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.PORTAL, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.PORTAL, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.PORTAL, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.PORTAL, 1 );
							}
						}
					}
					// VILLAGER_HAPPY on newer servers maps to HAPPY_VILLAGER on 1.8, at the usual
					// two heights.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Happy Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.VILLAGER_HAPPY, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.HAPPY_VILLAGER, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.VILLAGER_HAPPY, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.HAPPY_VILLAGER, 1 );
							}
						}
					}
					// FLAME has the same name in both enums. One particle per move at 2 when
					// sneaking or 0.25 when walking.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Flame Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.FLAME, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.FLAME, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.FLAME, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.FLAME, 1 );
							}
						}
					}
					// NOTE has the same name in both enums. One note particle per move.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Music Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.NOTE, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.NOTE, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.NOTE, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.NOTE, 1 );
							}
						}
					}
					// EXPLOSION_LARGE has the same name in both enums. It spawns one per move, and
					// like every effect in this method it is only visual: nothing here damages or
					// moves blocks.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Explosive Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.EXPLOSION_LARGE, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.EXPLOSION_LARGE, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.EXPLOSION_LARGE, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.EXPLOSION_LARGE, 1 );
							}
						}
					}
					// SNOWBALL on newer servers maps to SNOWBALL_BREAK on 1.8.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Snow Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SNOWBALL, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.SNOWBALL_BREAK, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SNOWBALL, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.SNOWBALL_BREAK, 1 );
							}
						}
					}
					// SLIME has the same name in both enums. One particle per move at the usual
					// heights.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Slime Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SLIME, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.SLIME, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SLIME, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.SLIME, 1 );
							}
						}
					}
					// ENCHANTMENT_TABLE on newer servers maps to FLYING_GLYPH on 1.8.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Glyph Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.ENCHANTMENT_TABLE, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.FLYING_GLYPH, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.ENCHANTMENT_TABLE, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.FLYING_GLYPH, 1 );
							}
						}
					}
					// CRIT has the same name in both enums.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Crit Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.CRIT, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.CRIT, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.CRIT, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.CRIT, 1 );
							}
						}
					}
					// CRIT_MAGIC on newer servers maps to MAGIC_CRIT on 1.8.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Magic Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.CRIT_MAGIC, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.MAGIC_CRIT, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.CRIT_MAGIC, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.MAGIC_CRIT, 1 );
							}
						}
					}
					// SPELL_WITCH on newer servers maps to WITCH_MAGIC on 1.8.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Witch Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_WITCH, p.getLocation().add( 0, 2, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 2, 0 ), Effect.WITCH_MAGIC, 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R1 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R2 && VersionChecker.getBukkitVersion() != VersionChecker.BukkitVersion.v1_8_R3 )
							{
								p.getWorld().spawnParticle( Particle.SPELL_WITCH, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
							else
							{
								p.getWorld().playEffect( p.getLocation().add( 0, 0.25, 0 ), Effect.WITCH_MAGIC, 1 );
							}
						}
					}
					// Spit Boots put the sneaking particle at 1, not 2. Walking stays at 0.25.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Spit Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							// Spit and Totem test for exactly the two listed versions rather than
							// leaving out 1.8. Every other reported version, 1.8 included, gets no
							// particle for these boots, and the name check above still runs.
							if ( VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_11_R1 || VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_12_R1 )
							{
								p.getWorld().spawnParticle( Particle.SPIT, p.getLocation().add( 0, 1, 0 ), 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_11_R1 || VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_12_R1 )
							{
								p.getWorld().spawnParticle( Particle.SPIT, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
						}
					}
					// Uses the same version gate and heights as the Spit Boots, 1 when sneaking
					// and 0.25 when walking.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Totem Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() == true )
						{
							if ( VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_11_R1 || VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_12_R1 )
							{
								p.getWorld().spawnParticle( Particle.TOTEM, p.getLocation().add( 0, 1, 0 ), 1 );
							}
						}
						else
						{
							if ( VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_11_R1 || VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_12_R1 )
							{
								p.getWorld().spawnParticle( Particle.TOTEM, p.getLocation().add( 0, 0.25, 0 ), 1 );
							}
						}
					}
					// Speed Boots are the one entry that changes walk speed, and they depend on
					// the 0.2 reset above having run earlier in this same call.
					if ( is.getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Speed Boots" ).replace( "&", "§" ) ) == true )
					{
						if ( p.isSneaking() != true )
						{
							// 1.0 is the top of the walk speed range, five times the 0.2 default.
							// While sneaking the 0.2 reset stays, so sneaking drops back to normal
							// speed on the next move.
							p.setWalkSpeed( 1F );
						}
					}
					// Reads the boots from the inventory again. Jump Boost lasts 20 ticks, one
					// second, at amplifier 1, which is level II. The forced re-add on every move
					// keeps renewing it, so it wears off about a second after the player stops
					// moving and looking around.
					if ( p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Jump Boots" ).replace( "&", "§" ) ) == true )
					{
						p.addPotionEffect( new PotionEffect( PotionEffectType.JUMP, 20, 1, true, false ), true );
					}
					// Invisibility at amplifier 0 for 20 ticks, renewed on each move the same way
					// as the Jump Boots. Particles are hidden so nothing gives the player away
					// while it lasts.
					if ( p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase( pl.getConfig().getString( "Inventories.Boots Menu.Items.Invisibility Boots" ).replace( "&", "§" ) ) == true )
					{
						p.addPotionEffect( new PotionEffect( PotionEffectType.INVISIBILITY, 20, 0, true, false ), true );
					}
				}
			}
		}
		catch (NullPointerException e1)
		{
			// boots without meta or missing config entries are ignored
		}
	}
}
