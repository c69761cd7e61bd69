/*
 * Loads every drawable the game displays once, up front, and hands out the same prebuilt Texture
 * objects through getters. The constructor needs a Context so it can read the app resources. Each
 * drawable is wrapped in a Texture at one of the size classes that Texture exposes statically:
 * piece, small, tiny, the plain textureWidth(), or the full display size. A few are built with the
 * two-argument constructor, which leaves their size to Texture. After construction no field is
 * reassigned, so every caller of a getter receives the shared instance rather than a copy.
 */
package de.telsatro.fightchess.GUI;

import android.content.Context;
import android.content.res.Resources;

import de.telsatro.fightchess.R;

public class TextureCollection {
	/**
	 * Board piece images. All seven are square at Texture.textureWidthPiece(). Tower is loaded
	 * from the rock drawable.
	 */
	private Texture Bishop;
	private Texture Knight;
	private Texture Pawn;
	private Texture Queen;
	private Texture Tower;
	private Texture King;
	private Texture Figure;
	/**
	 * Status and card icons. The non-large ones are square at Texture.textureWidthSmall(). The
	 * large variants use the sizes set in the constructor.
	 */
	private Texture Damage;
	private Texture Watch;
	private Texture WatchLarge;
	private Texture DamageLarge;
	private Texture RepeatLarge;
	private Texture Repeat;
	/**
	 * Background and splashscreen are built from the same background drawable but as two separate
	 * Texture objects, each stretched to the full display.
	 */
	private Texture Background;
	private Texture Heal;
	private Texture splashscreen;
	/**
	 * Menu and overlay images. Only close has an explicit size (piece size). help, deactivate and
	 * privacy take whatever default the two-argument Texture constructor applies.
	 */
	private Texture help;
	private Texture close;
	private Texture deactivate;
	private Texture privacy;
	/**
	 * Effect icons for card and status display. They are all square at
	 * Texture.textureWidthSmall().
	 */
	private Texture health;
	private Texture shield;
	private Texture radient;
	private Texture speed;
	private Texture X;
	private Texture sleep;
	private Texture sleep2;
	private Texture restore;
	private Texture douplicate;
	private Texture transform;
	private Texture frozen;
	private Texture explosion;
	private Texture star;
	private Texture twice;
	private Texture arrowUp;
	private Texture swap;
	private Texture remotecontrol;
	private Texture teleport;
	private Texture doubledamage;
	private Texture doublemovement;
	private Texture invisible;
	private Texture doubledamagemovement;
	private Texture poison;
	private Texture pacify;
	private Texture increase_movement;
	/**
	 * The only two textures at Texture.textureWidthTiny(), the smallest size class used here.
	 */
	private Texture sword_small;
	private Texture shield_small;
	
	/**
	 * Builds all textures eagerly, so every resource lookup and scaling cost is paid once, here,
	 * instead of during drawing. Each line reads a drawable through ct.getResources() and passes
	 * ct on to Texture. The full-screen sizes come from Resources.getSystem() display metrics,
	 * which describe the whole device display, not the app's window.
	 */
	public TextureCollection(Context ct) {
		Bishop = new Texture(ct.getResources().getDrawable(R.drawable.bishop), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		Knight = new Texture(ct.getResources().getDrawable( R.drawable.knight ), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		Pawn = new Texture(ct.getResources().getDrawable( R.drawable.pawn ), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		Queen = new Texture(ct.getResources().getDrawable( R.drawable.queen ),Texture.textureWidthPiece(), Texture.textureWidthPiece(),  ct);
		Tower = new Texture(ct.getResources().getDrawable( R.drawable.rock ), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		King = new Texture(ct.getResources().getDrawable( R.drawable.king ), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		Figure =  new Texture(ct.getResources().getDrawable( R.drawable.figure ), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		Damage =  new Texture(ct.getResources().getDrawable( R.drawable.damage_transparent ), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		Watch =  new Texture(ct.getResources().getDrawable( R.drawable.stopwatch_transparent ), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		// Unlike the transparent Watch icon, this one is sized with Texture.textureWidth() rather
		// than textureWidthSmall().
		WatchLarge = new Texture(ct.getResources().getDrawable( R.drawable.stopwatch ), Texture.textureWidth(), Texture.textureWidth(), ct); 
		// Shares the small size with Damage and differs from it only in the drawable used (damage
		// rather than damage_transparent).
		DamageLarge = new Texture(ct.getResources().getDrawable( R.drawable.damage ), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		// No size is passed, so the dimensions come from the two-argument Texture constructor
		// rather than from one of the static width helpers.
		RepeatLarge = new Texture(ct.getResources().getDrawable( R.drawable.repeat ), ct);
		Repeat =  new Texture(ct.getResources().getDrawable( R.drawable.repeat_transparent ), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		// Width and height come from the display separately, so the image is scaled to the
		// screen's aspect ratio rather than kept square.
		Background = new Texture(ct.getResources().getDrawable(R.drawable.background), Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels, ct);
		// Heal is loaded from the change_size drawable, not from a heal-named one.
		Heal = new Texture(ct.getResources().getDrawable(R.drawable.change_size), ct);
		// Uses the same drawable and full-display size as Background but is a separate Texture
		// object, so the two getters never return the same object.
		splashscreen = new Texture(ct.getResources().getDrawable(R.drawable.background), Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels, ct);
		help = new Texture(ct.getResources().getDrawable(R.drawable.help), ct);
		close = new Texture(ct.getResources().getDrawable(R.drawable.close), Texture.textureWidthPiece(), Texture.textureWidthPiece(), ct);
		deactivate = new Texture(ct.getResources().getDrawable(R.drawable.deactivate), ct);
		privacy = new Texture(ct.getResources().getDrawable(R.drawable.privacy), ct);
		// The health icon comes from the hearth drawable.
		health = new Texture(ct.getResources().getDrawable(R.drawable.hearth), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		shield = new Texture(ct.getResources().getDrawable(R.drawable.shield), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		radient = new Texture(ct.getResources().getDrawable(R.drawable.radient), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		speed = new Texture(ct.getResources().getDrawable(R.drawable.speed), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		X = new Texture(ct.getResources().getDrawable(R.drawable.x), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		// sleep and sleep2 are two variants, moon and moon2, at the same small size.
		sleep = new Texture(ct.getResources().getDrawable(R.drawable.moon), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		sleep2 = new Texture(ct.getResources().getDrawable(R.drawable.moon2), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		restore = new Texture(ct.getResources().getDrawable(R.drawable.restore), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		douplicate = new Texture(ct.getResources().getDrawable(R.drawable.douplicate), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		transform = new Texture(ct.getResources().getDrawable(R.drawable.transform), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		frozen = new Texture(ct.getResources().getDrawable(R.drawable.frozen), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		explosion = new Texture(ct.getResources().getDrawable(R.drawable.explosion), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		star = new Texture(ct.getResources().getDrawable(R.drawable.star), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		twice = new Texture(ct.getResources().getDrawable(R.drawable.twice), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		arrowUp = new Texture(ct.getResources().getDrawable(R.drawable.arrowup), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		swap = new Texture(ct.getResources().getDrawable(R.drawable.swap), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		remotecontrol = new Texture(ct.getResources().getDrawable(R.drawable.remotecontrol), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		teleport = new Texture(ct.getResources().getDrawable(R.drawable.teleport), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		doubledamage = new Texture(ct.getResources().getDrawable(R.drawable.doubledamage), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		doublemovement = new Texture(ct.getResources().getDrawable(R.drawable.doublemovement), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		invisible = new Texture(ct.getResources().getDrawable(R.drawable.invisible), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		doubledamagemovement = new Texture(ct.getResources().getDrawable(R.drawable.doubledamagemovement), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		poison = new Texture(ct.getResources().getDrawable(R.drawable.poison), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		pacify = new Texture(ct.getResources().getDrawable(R.drawable.pacify), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		increase_movement = new Texture(ct.getResources().getDrawable(R.drawable.increase_movement), Texture.textureWidthSmall(), Texture.textureWidthSmall(), ct);
		// The sword and small shield are the only textures built at tiny size.
		sword_small = new Texture(ct.getResources().getDrawable(R.drawable.sword), Texture.textureWidthTiny(), Texture.textureWidthTiny(), ct);
		shield_small = new Texture(ct.getResources().getDrawable(R.drawable.shield_small), Texture.textureWidthTiny(), Texture.textureWidthTiny(), ct);
	}
	
	/**
	 * Returns the moon2 variant. getSleepTexture returns the moon variant.
	 */
	public Texture getSleep2Texture() {
		return sleep2;
	}
	
	/**
	 * Returns the increase_movement texture. Despite the getter name, the field and drawable carry
	 * no "permanent" distinction.
	 */
	public Texture getPermanentIncreaseMovementTexture() {
		return increase_movement;
	}
	
	/**
	 * Tiny sword icon, paired with getShield2Texture.
	 */
	public Texture getSwordTexture() {
		return sword_small;
	}
	
	/**
	 * Returns the tiny shield_small texture. getShieldTexture returns the small-sized shield
	 * instead.
	 */
	public Texture getShield2Texture() {
		return shield_small;
	}
	
	public Texture getDoubleDamageMovementTexture() {
		return doubledamagemovement;
	}
	
	public Texture getPoisonTexture() {
		return poison;
	}
	
	public Texture getPacifyTexture() {
		return pacify;
	}
	
	public Texture getInvisibleTexture() {
		return invisible;
	}
	
	public Texture getDoubleDamageTexture() {
		return doubledamage;
	}
	
	public Texture getDoubleMovementTexture() {
		return doublemovement;
	}
	
	public Texture getSwapTexture() {
		return swap;
	}
	
	public Texture getTeleportTexture() {
		return teleport;
	}
	
	public Texture getRemotecontrolTexture() {
		return remotecontrol;
	}
	
	public Texture getArrowUpTexture() {
		return arrowUp;
	}
	
	public Texture getTwiceTexture() {
		return twice;
	}
	
	public Texture getStarTexture() {
		return star;
	}
	
	public Texture getExplosionTexture() {
		return explosion;
	}
	
	public Texture getRestoreTexture() {
		return restore;
	}
	
	public Texture getFrozenTexture() {
		return frozen;
	}
	
	public Texture getDouplicateTexture() {
		return douplicate;
	}
	
	public Texture getTransformTexture() {
		return transform;
	}
	
	public Texture getSleepTexture() {
		return sleep;
	}
	
	/**
	 * Returns the small x icon held in the single-letter field.
	 */
	public Texture getXTexture() {
		return X;
	}
	
	public Texture getHealthTexture() {
		return health;
	}
	
	public Texture getShieldTexture() {
		return shield;
	}
	
	/**
	 * Returns the radient texture, loaded from the drawable of the same name.
	 */
	public Texture getRadientTexture() {
		return radient;
	}
	
	public Texture getSpeedTexture() {
		return speed;
	}
	
	public Texture getPrivacyTexture() {
		return privacy;
	}
	
	public Texture getDeactivateTexture() {
		return deactivate;
	}
	
	public Texture getKingTexture() {
		return King;
	}
	
	/**
	 * Close button image at piece size.
	 */
	public Texture getClose() {
		return close;
	}
	
	/**
	 * Help image, sized by the two-argument Texture constructor.
	 */
	public Texture getHelp() {
		return help;
	}
	
	/**
	 * Full-display texture built from the background drawable, separate from
	 * getBackgroundTexture's instance.
	 */
	public Texture getSplashScreen() {
		return splashscreen;
	}
	
	/**
	 * Returns the texture loaded from change_size.
	 */
	public Texture getHealTexture() {
		return Heal;
	}
	
	public Texture getBackgroundTexture() {
		return Background;
	}
	
	/**
	 * Unsized variant from the repeat drawable. getRepeatTexture returns the small transparent
	 * one.
	 */
	public Texture getRepeatLargeTexture() {
		return RepeatLarge;
	}
	
	public Texture getRepeatTexture() {
		return Repeat;
	}
	
	/**
	 * Returns the non-transparent damage icon, which has the same small size as getDamageTexture.
	 */
	public Texture getDamageLargeTexture() {
		return DamageLarge;
	}
	
	public Texture getDamageTexture() {
		return Damage;
	}
	
	public Texture getWatchTexture() {
		return Watch;
	}
	
	/**
	 * Stopwatch at textureWidth(), the only texture built at that size.
	 */
	public Texture getWatchLargeTexture() {
		return WatchLarge;
	}
	
	public Texture getBishopTexture() {
		return Bishop;
	}
	
	public Texture getKnightTexture() {
		return Knight;
	}
	
	public Texture getPawnTexture() {
		return Pawn;
	}
	
	public Texture getQueenTexture() {
		return Queen;
	}
	
	/**
	 * Returns the texture loaded from the rock drawable.
	 */
	public Texture getTowerTexture() {
		return Tower;
	}
	
	/**
	 * Returns the generic figure image at piece size.
	 */
	public Texture getFigureTexture() {
		return Figure;
	}
}
