/*
 * Builds the glass-picking step of the smoothie flow. createSelectGlassScene loads two tiled
 * regions, stores the scene in a static field and reads the flavour from SelectFlavour, then
 * builds all sprites. Tapping the pulsing cup button slides a tray of four glass icons up from
 * below the screen. Tapping an icon sets count_glass, shows that glass and a prompt, slides the
 * tray away and makes the handle touchable. Pulling the handle grows the chosen flavour into the
 * glass, after which a next arrow leads to the decorating scene, while appearDialog and the no
 * button show and hide a separate exit dialog.
 */
package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class SelectGlassScene extends Scene {

	/**
	 * Set on each createSelectGlassScene call, so getInstance returns null before the first call
	 * and the latest scene after it.
	 */
	static SelectGlassScene instance;

	/**
	 * Assigned before Flavors runs, because Flavors reads count_flavor from it to pick a frame.
	 */
	SelectFlavour selectFlavor;

	TiledTextureRegion selectGlassRegion;

	AnimatedSprite Bg;

	AnimatedSprite cup_btn;
	AnimatedSprite glass_bg;
	AnimatedSprite glass_AnimatedSprite;
	/**
	 * A separate tiled region, used only by the exit dialog's sprites.
	 */
	TiledTextureRegion dialogueRegion;

	AnimatedSprite handleBg;
	AnimatedSprite handle;
	AnimatedSprite particles;
	AnimatedSprite SelectedFlavor;
	AnimatedSprite glass_itemHolder;

	AnimatedSprite glass_1_icon;
	AnimatedSprite glass_2_icon;
	AnimatedSprite glass_3_icon;
	AnimatedSprite glass_4_icon;
	AnimatedSprite next_arrow;
	AnimatedSprite pull_handle_Text;

	AnimatedSprite transImg;
	AnimatedSprite dialog;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;

	/**
	 * Set to 2, 3, 4 or 5 by the four glass icons, the same number as the frame shown on
	 * glass_AnimatedSprite, and 0 until one is tapped.
	 */
	int count_glass;

	/**
	 * Both regions must be loaded before any sprite is built, and selectFlavor must be set before
	 * Flavors, which reads its count_flavor; the glass region has 24 frames and the dialogue
	 * region 5.
	 */
	public void createSelectGlassScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// With front-to-back traversal, the touch areas registered last are asked first, and a
		// handler that returns true ends the search.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		selectGlassRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_SelectGlass/", "selectGlass_tp.xml", new int[] { 0 }, 24);
		instance = this;
		selectFlavor = SelectFlavour.getInstance();
		Bg();
		handleSprites();
		Flavors();
		Animation("glassAnim");
		glass_icons();
		nextArrow();
		dialog();

	}

	public static SelectGlassScene getInstance() {
		return instance;
	}

	/**
	 * Showing a single frame with animate keeps the 480x800 background fixed on frame 0.
	 */
	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480, 800, selectGlassRegion,
				ResMgr().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[] { 10 }, new int[] { 0 });
	}

	private void nextArrow() {

		// The x of 670 lies off the 480-wide screen, but the loop below moves x between 330 and
		// 370 at once; the arrow stays hidden and untouchable until the flavour has filled the
		// glass.
		next_arrow = new AnimatedSprite(670, 686, 101, 112, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					SceneManager.getInstance().createDecoratingScene();
					// A soundInfo of 1 mutes; the key defaults to 0, so sound plays when the
					// preference was never written.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};

		this.attachChild(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 20 });

		next_arrow.setVisible(false);

		// Each 0.8 second cycle moves out to 370 in 0.2 s and back to 330 in 0.6 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(.2f, 330, 370),
						new MoveXModifier(.6f, 370, 330))));

	}

	private void glass_icons() {

		// A touch slides the tray from y 810, just below the 800-high screen, up to y 220 over
		// half a second.
		cup_btn = new AnimatedSprite(40, 156, 110, 110, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					glass_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 810, 220));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}

				}
				return true;

			}
		};

		this.attachChild(cup_btn);
		this.registerTouchArea(cup_btn);
		cup_btn.animate(new long[] { 10 }, new int[] { 1 });

		// Pulses from scale 1.0 to 1.1 and back, once per second, with no end.
		cup_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.5f, 1.0f, 1.1f),
						 new ScaleModifier(.5f, 1.1f, 1.0f))));

		// The tray lives on the activity's HUD, not on this scene, and the four icons are its
		// children, so their coordinates are relative to the tray.
		glass_itemHolder = new AnimatedSprite(30, 810, 430, 344, selectGlassRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(glass_itemHolder);
		glass_itemHolder.animate(new long[] { 10 }, new int[] { 19 });
		
		

		glass_1_icon = new AnimatedSprite(82, 41, 100, 110, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					// Glass 1 stores 2 here and shows frame 2 below, so the stored number and the
					// frame always match.
					count_glass = 2;

					// Moving the cup button to y -1000 takes it off screen without detaching it,
					// so it cannot be tapped to reopen the tray.
					cup_btn.setPosition(10, -1000);
					pull_handle_Text.setVisible(true);

					// The handle only becomes touchable once a glass is chosen, and stays registered
					// once however many glasses are tapped.
					unregisterTouchArea(handle);
					registerTouchArea(handle);
					
					// The glass and its background start at scale 0, so setting scale 1 is what
					// makes them appear.
					glass_bg.setScale(1);
					glass_AnimatedSprite.setScale(1);
					glass_AnimatedSprite.animate(new long[] { 200 },
							new int[] { 2 });
							

					
					// The tray slides back from y 220 to 810, the reverse of the cup button's
					// move.
					glass_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 220, 810));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();}

				}

				return true;
			}
		};

		glass_itemHolder.attachChild(glass_1_icon);
		this.registerTouchArea(glass_1_icon);
		glass_1_icon.animate(new long[] { 100 }, new int[] { 15 });

		// The icons form a 2x2 grid inside the tray, at x 82 or 260 and y 41 or 176; this one
		// stores 3.
		glass_2_icon = new AnimatedSprite(260, 41, 100, 110, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					count_glass = 3;
					cup_btn.setPosition(10, -1000);
					unregisterTouchArea(handle);
					registerTouchArea(handle);
					pull_handle_Text.setVisible(true);

					glass_bg.setScale(1);

					glass_AnimatedSprite.setScale(1);
					glass_AnimatedSprite.animate(new long[] { 200 },
							new int[] { 3 });
					glass_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 220, 810));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();}

				}

				return true;
			}
		};

		glass_itemHolder.attachChild(glass_2_icon);
		this.registerTouchArea(glass_2_icon);
		glass_2_icon.animate(new long[] { 100 }, new int[] { 16 });

		// Bottom-left icon; it stores 4 and shows glass frame 4.
		glass_3_icon = new AnimatedSprite(82, 176, 100, 110, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					count_glass = 4;
					cup_btn.setPosition(10, -1000);
					pull_handle_Text.setVisible(true);

					unregisterTouchArea(handle);
					registerTouchArea(handle);
					
					glass_bg.setScale(1);
					glass_AnimatedSprite.setScale(1);
					glass_AnimatedSprite.animate(new long[] { 200 },
							new int[] { 4 });
					glass_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 220, 810));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();}

				}

				return true;
			}
		};

		glass_itemHolder.attachChild(glass_3_icon);
		this.registerTouchArea(glass_3_icon);
		glass_3_icon.animate(new long[] { 100 }, new int[] { 17 });

		// Bottom-right icon; it stores 5 and shows glass frame 5.
		glass_4_icon = new AnimatedSprite(260, 176, 100, 110, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {
					count_glass = 5;
					cup_btn.setPosition(10, -1000);
					pull_handle_Text.setVisible(true);

					unregisterTouchArea(handle);
					registerTouchArea(handle);
					
					glass_bg.setScale(1);
					glass_AnimatedSprite.setScale(1);
					glass_AnimatedSprite.animate(new long[] { 200 },
							new int[] { 5 });
					glass_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 220, 810));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();}

				}

				return true;
			}
		};

		glass_itemHolder.attachChild(glass_4_icon);
		this.registerTouchArea(glass_4_icon);
		glass_4_icon.animate(new long[] { 100 }, new int[] { 18 });

	}

	private void handleSprites() {

		// Starting at y -140, the top of the handle frame lies above the screen.
		handleBg = new AnimatedSprite(80, -140, 315, 416, selectGlassRegion,
				ResMgr().vbom);
		this.attachChild(handleBg);
		handleBg.animate(new long[] { 10 }, new int[] { 14 });

		// Not registered as a touch area here; a glass icon registers it, so it can only be pulled
		// once a glass is chosen.
		handle = new AnimatedSprite(205, -50, 66, 164, selectGlassRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {

					pull_handle_Text.setVisible(false);
					// Unregistering on the first touch keeps a second pull from starting the
					// animation again.
					unregisterTouchArea(handle);
					// Turns from the -20 degree tilt set below back to 0 over one second, and the
					// pour starts only when this turn finishes.
					handle.registerEntityModifier(new RotationModifier(1f, -20, 0,
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> iModifier,
										IEntity iEntity) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> iModifier,
										IEntity iEntity) {
									
									if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
									SoundClass.getInstance().waterSound.play();
									}
									particles.setVisible(true);

									// The flavour grows from scale 0 to 1 over three seconds while
									// the particles show, and the particles hide when it ends.
									SelectedFlavor
											.registerEntityModifier(new ScaleModifier(
													3f,
													0,
													1,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierStarted(
																IModifier<IEntity> iModifier,
																IEntity iEntity) {

														}

														@Override
														public void onModifierFinished(
																IModifier<IEntity> iModifier,
																IEntity iEntity) {

															particles
																	.setVisible(false);

															next_arrow
																	.setVisible(true);

															// The arrow becomes touchable only here, so the
															// decorating scene cannot be opened before the pour
															// finishes.
															registerTouchArea(next_arrow);

														}
													}));

									// The modifier changes scale only on later updates, so the
									// flavour still grows from a pivot 270 units down its own
									// 447-high frame.
									SelectedFlavor.setScaleCenterY(270);

								}
							}));

				}

				return true;
			}
		};

		this.attachChild(handle);
		// A 0.01 second turn to -20 degrees tilts the handle almost at once, giving the start
		// angle that the pull turns back from.
		handle.registerEntityModifier(new RotationModifier(.01f, 0, -20));

		handle.animate(new long[] { 10 }, new int[] { 13 });

		// Hidden until a glass icon is tapped, and hidden again when the handle is pulled.
		pull_handle_Text = new AnimatedSprite(75, 150, 300, 77, selectGlassRegion,
				ResMgr().vbom);
		this.attachChild(pull_handle_Text);
		pull_handle_Text.setVisible(false);

		pull_handle_Text.animate(new long[] { 10 }, new int[] { 21 });

		// A thin 20x120 strip, shown only while the flavour grows.
		particles = new AnimatedSprite(224, 270, 20, 120, selectGlassRegion,
				ResMgr().vbom);
		this.attachChild(particles);
		particles.setVisible(false);

		particles.animate(new long[] { 10 }, new int[] { 6 });

	}

	private void Flavors() {

		// Scale 0 hides the glass background until an icon sets it to 1.
		glass_bg = new AnimatedSprite(40,290, 381, 447, selectGlassRegion, ResourceManager.getInstance().vbom);
		this.attachChild(glass_bg);
		glass_bg.setScale(0);
		glass_bg.animate(new long[] { 100 }, new int[] { 22 });

		SelectedFlavor = new AnimatedSprite(40,300, 381, 447, selectGlassRegion,
				ResMgr().vbom);
		this.attachChild(SelectedFlavor);

		SelectedFlavor.setScale(0);
		// The frame is count_flavor plus 6, so a count_flavor of 1 shows frame 7 of the glass
		// region.
		SelectedFlavor.animate(new long[] { 100 },
				new int[] { selectFlavor.count_flavor + 6 });

	}

	/**
	 * Only the name "glassAnim" builds the glass sprite; any other name builds nothing and leaves
	 * glass_AnimatedSprite unset.
	 */
	private void Animation(String animName) {
		if (animName.equals("glassAnim")) {
			glass_AnimatedSprite = new AnimatedSprite(40,290, 381, 447, selectGlassRegion,
					ResourceManager.getInstance().vbom);

			this.attachChild(glass_AnimatedSprite);
			glass_AnimatedSprite.setScale(0);
		}
	}
	

	/**
	 * Shows the exit dialog: the overlay goes to scale 1, any running dialog modifier is cleared
	 * so it cannot fight the opening, and the dialog grows from 0 to 1 while turning 720 degrees
	 * in 0.4 s.
	 */
	public void appearDialog(){
		
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
		new ScaleModifier(.4f, 0, 1),
		new RotationModifier(.4f, 0, 720)));
		

		setOnAreaTouchTraversalFrontToBack();
		// The overlay is registered before the two buttons, so front-to-back traversal asks the
		// buttons first and the overlay takes any other touch.
		registerTouchArea(transImg);

		registerTouchArea(noButton);
		registerTouchArea(yesButton);

	}
	
	private void dialog() {

		// A full-screen overlay on the HUD that returns true for every touch, so while registered
		// it takes touches that miss the dialog's buttons.
		transImg = new AnimatedSprite(0, 0, 480, 800,
				dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {

				}

				return true;
			}

		};

		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay, and with it the dialog and buttons attached to it.
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317,
				dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		// The button positions are relative to the dialog, which is their parent.
		yesButton = new AnimatedSprite(55,155, 174, 81,
				dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {

					// System.exit ends the whole process at once.
					System.exit(0);
				}

				return true;

			}
		};
		dialog.attachChild(yesButton);

		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235,155, 174, 81,
				dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if (e.isActionDown()) {

					// Plays the opening animation backwards: scale 1 to 0 and rotation 720 to 0
					// over 0.4 s.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(.4f, 1, 0),
							new RotationModifier(.4f, 720, 0)));
					transImg.setScale(0);
					// appearDialog registers these again on the next open.
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);

				}
				return true;
			}
		};

		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton, which holds the vertex buffer object manager
	 * and the activity.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();

	}

}
