/*
 * Runs a blender-filling sequence on a 480x800 scene as a chain of tap-driven animations.
 * createBlenderMixingScene loads two tiled texture regions and builds the sprites up front, most
 * of them hidden, shrunk or off-screen. Each step's modifier listener then reveals or starts the
 * next one: milk packet, ice packet, the flavour held by the shared SelectFlavour singleton, lid,
 * power button, and finally a next arrow that hands off to the glass-selection scene through
 * SceneManager. The blender cover and an exit dialog sit on the activity's HUD rather than the
 * scene, so they draw above it and have to be hidden or scaled away by hand.
 */
package com.velvatec.smoothy.maker.scene;

import android.content.Context;
import android.os.Vibrator;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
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
import org.andengine.util.modifier.ease.EaseBounceOut;

public class BlenderMixingScene extends Scene{
	
	AnimatedSprite Bg;
	AnimatedSprite next_arrow;
	AnimatedSprite dialog;
	AnimatedSprite transImg;
	
	
	AnimatedSprite blender_cover;
	AnimatedSprite blender_head;
	AnimatedSprite blender;
	AnimatedSprite milkPacket;
	AnimatedSprite milkText;
	AnimatedSprite milk_In_Blender;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	AnimatedSprite icePacket;
	AnimatedSprite iceText;
	AnimatedSprite ice_In_Blender;
	AnimatedSprite SelectedFlavorInBlender;

	AnimatedSprite on_btn;

	
	/**
	 * Every frame index used below (0 to 35) is a tile of this region; each sprite picks its image
	 * by animating a single tile, as in animate(new long[]{10}, new int[]{n}).
	 */
	TiledTextureRegion blenderRegion;
	/**
	 * Tiles 0 to 4 of this region make up the exit dialog: overlay, panel and the two buttons.
	 */
	TiledTextureRegion dialogueRegion;

	
	/**
	 * Its count_flavor picks both the flavour tile dropped into the blender and the blending
	 * animation played when the power button is tapped.
	 */
	SelectFlavour	selectFlavor;
	
	
	/**
	 * Builds nothing; createBlenderMixingScene must run before the scene is shown, because every
	 * sprite field stays null until then.
	 */
	public BlenderMixingScene() {}
	
	public void createBlenderMixingScene() {
		 
		ResMgr().activity.admobInterstial();
		// With front-to-back traversal, touch areas registered later get the event first, which
		// lets the dialog buttons be tried before the full-screen overlay beneath them.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
		blenderRegion = ResMgr().getAnimatedRegion("gfx/scene_BlenderMixing/", "blender_Mixing_tp.xml", new int[]{0}, 36);
		selectFlavor = SelectFlavour.getInstance();
		
		// Later children draw on top, so the milk stream covers the milk packet while the ice
		// stream lies beneath the ice packet. The touch handlers read fields made by later calls
		// (milk_AnimatedSprite, icePacket, next_arrow); they work only because none of them can
		// fire before this method returns.
		Bg();
		blenderSprites();
		milkSprite();
		Animation("milkAnim");
		Animation("iceAnim");
		IceSprite();
		Animation("SelectedFlavorAnimation");
		blender_cover();
		nextArrow();
		dialog();
	}
	
	/**
	 * Shorthand for the ResourceManager singleton, which supplies the activity, the vertex buffer
	 * manager and texture loading.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
	private void Bg() {
		// Full-screen 480x800 backdrop showing tile 0; attached first so everything else draws
		// over it.
		Bg = new AnimatedSprite(0, 0, 480, 800, blenderRegion,ResMgr().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[]{10}, new int[]{0});
	}
	
	////////////////////next_arrow================================================================////////////////// 
	
	private void nextArrow() {
		
		// Built at x 670, off the 480-wide screen, but the looping MoveXModifier below takes over
		// its x and sways it between 330 and 370.
		next_arrow = new AnimatedSprite(670, 686, 101, 112, blenderRegion,ResMgr().vbom){
			

			@Override
			public boolean onAreaTouched(final TouchEvent e, float x, float y) {
				// Hands off to the glass scene, then unregisters itself so a second tap cannot
				// create the next scene again.
				if (e.isActionDown()) 
				{
					SceneManager.getInstance().createSelectGlassScene();
					// blender_cover lives on the shared HUD, not in this scene, so it would stay
					// on screen over the next scene unless hidden here.
					blender_cover.setVisible(false);
					
					// A stored soundInfo of 1 means sound is off; any other value, including the
					// default 0 when nothing is stored, plays the click.
					if((ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1))
		            {
						SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play(); 
		            }
			
					unregisterTouchArea(next_arrow);
				}
				
				return true;
			}
			
		};
		attachChild(next_arrow);
		next_arrow.animate(new long[]{10}, new int[]{34});
		// Fades to alpha 0 in 0.1 s so the arrow is invisible until the power button fades it back
		// in; it is also not a touch area until then.
		next_arrow.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));
		next_arrow.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(new MoveXModifier(0.2f,330, 370), new MoveXModifier(0.6f,370, 330))
				)
		);
		
		
		
	}
	
	
	
	
	private void blenderSprites() {
		
		blender = new AnimatedSprite(115, 300, 206, 404, blenderRegion,ResMgr().vbom);
		this.attachChild(blender);
		blender.animate(new long[]{10}, new int[]{1});
		
		// Power button, tile 35. It becomes a touch area only at the end of Flavors, after the lid
		// has landed.
		on_btn = new AnimatedSprite(210, 590, 46, 46, blenderRegion,ResMgr().vbom){

			@Override
			public boolean onAreaTouched(final TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// Vibrates for 3000 ms, the same span as the delay before the next arrow fades
					// in and the fade of the flavour tile.
					Vibrator v = (Vibrator) ResMgr().activity.getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(3000);
					// Stops the pulsing loop set in Flavors and unregisters the button so blending
					// runs once.
					on_btn.clearEntityModifiers();
					unregisterTouchArea(on_btn);
					
					// Waits 3 s, then fades the arrow from alpha 0 to 1 in 0.1 s.
					next_arrow.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3.0f),new AlphaModifier(0.1f, 0, 1)));
					registerTouchArea(next_arrow);
					
					// Each flavour number n from 1 to 6 plays the two-tile loop 8+2n and 9+2n,
					// e.g. count_flavor 3 gives tiles 14 and 15; any other value leaves the
					// blending animation hidden. The loop count of 9 makes it stop instead of
					// repeating forever.
					if(selectFlavor.count_flavor == 1)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{10,11},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						// SelectedFlavorInBlender is non-null here because the button is
						// registered only after Flavors has created it; it fades from 0.5 to 0.1
						// over 3 s as the blend takes over.
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}
					if(selectFlavor.count_flavor == 2)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{12,13},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}
					if(selectFlavor.count_flavor == 3)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{14,15},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}
					if(selectFlavor.count_flavor == 4)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{16,17},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}
					if(selectFlavor.count_flavor == 5)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{18,19},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}
					if(selectFlavor.count_flavor == 6)
					{
						SelectedFlavorAnimation.setVisible(true);
						SelectedFlavorAnimation.animate(new long[]{100,100}, new int[]{20,21},9);
						SelectedFlavorAnimation.registerEntityModifier(new AlphaModifier(0.01f, 1, 0.5f));
						SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(3, 0.5f, 0.1f));
					}

					
				}
				
				return true;
			}
			
		};
		
		attachChild(on_btn);
		on_btn.animate(new long[]{10}, new int[]{35});
		
		
	}
	
	private void blender_cover() {
		
		// Attached to the activity's HUD, so it draws above every scene sprite, including the
		// milk, ice and flavour fills.
		blender_cover = new AnimatedSprite(117, 300, 206, 404, blenderRegion,ResMgr().vbom);
		ResMgr().activity.hud.attachChild(blender_cover);
		blender_cover.animate(new long[]{10}, new int[]{2});
		
		// The lid starts at y -300, above the screen; Flavors drops it to y 304 after the flavour
		// lands.
		blender_head = new AnimatedSprite(120, -300, 206, 404, blenderRegion,ResMgr().vbom);
		attachChild(blender_head);
		blender_head.animate(new long[]{10}, new int[]{3});
		
		
	}
	
	
	private void milkSprite() {
		
		// Starts at x -300, off the left edge; the delayed bounce below slides it in, and it is a
		// touch area from creation.
		milkPacket = new AnimatedSprite(-300, 90, 106, 170, blenderRegion,ResMgr().vbom){
			

			@Override
			public boolean onAreaTouched(final TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// Unregistering first makes the pour run once per packet even if tapped
					// repeatedly.
					unregisterTouchArea(milkPacket);
					// Tilts the packet to -109 degrees in 0.5 s; the pour starts only when the
					// tilt ends.
					milkPacket.registerEntityModifier(new RotationModifier(0.5f,0,-109,new IEntityModifierListener() {
	     				
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							
							
							if((ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1))
				            {
								 SoundClass.getInstance().waterSound.play();
				            }
							
							// The stream (tiles 28 and 29) loops while milk_In_Blender grows from
							// scale 0 to 1 over 3 s; the end of that fill hides the stream, sends
							// the packet off to x 900 and brings in the ice packet.
							milk_AnimatedSprite.setVisible(true);
							milk_AnimatedSprite.animate(new long[]{100,100}, new int[]{28,29});
							milk_In_Blender.registerEntityModifier(new ScaleModifier(3.0f, 0, 1, new IEntityModifierListener() {
			     				
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									
									milk_AnimatedSprite.setVisible(false);
									milkPacket.registerEntityModifier(new MoveXModifier(0.5f,milkPacket.getX(),900));
									milkText.setVisible(false);
									
									// The ice packet waits 1 s, then bounces in from x -300 to
									// 230; its label shows only once it has landed.
									icePacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(0.5f,-300,230, new IEntityModifierListener() {
					     				
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier, IEntity pItem) {
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier, IEntity pItem) {
											iceText.setVisible(true);
										}
										
									
									},EaseBounceOut.getInstance())));
									
								}
								
							
							}));                  
							// Set after the modifier is registered but before it first updates, so
							// the fill grows from y 120 of its 129-pixel height, near its bottom
							// edge, and appears to rise.
							milk_In_Blender.setScaleCenterY(120);
							
						}
						
					
					}));
					
				}
				
				return true;
			}
			
		};
		
		attachChild(milkPacket);
		registerTouchArea(milkPacket);
		milkPacket.animate(new long[]{10}, new int[]{27});
		// 1 s delay, then a 0.5 s bounce from x -300 to 235, after which the label appears.
		milkPacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(0.5f,-300,235, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				milkText.setVisible(true);
				
			}
			
		
		},EaseBounceOut.getInstance())));
		
		// The milk fill starts collapsed: this 0.1 s modifier takes it from scale 1 to 0 at once,
		// and the pour later scales it back to 1.
		milk_In_Blender = new AnimatedSprite(150, 380, 117, 129, blenderRegion,ResMgr().vbom);
		attachChild(milk_In_Blender);
		milk_In_Blender.registerEntityModifier(new ScaleModifier(0.1f, 1, 0));
		milk_In_Blender.animate(new long[]{100}, new int[]{32});
		
		// Label for the milk step, hidden until the packet lands and hidden again once the milk is
		// poured.
		milkText = new AnimatedSprite(100, 25, 300, 77, blenderRegion,ResMgr().vbom);
		attachChild(milkText);
		milkText.setVisible(false);
		milkText.animate(new long[]{100}, new int[]{33});
		
	}
	
	

	private void IceSprite() {
		
		// Also starts at x -300 but gets no entry modifier here; it stays off screen until the
		// milk fill finishes, though it is a touch area from creation.
		icePacket = new AnimatedSprite(-300, 100, 159, 188, blenderRegion,ResMgr().vbom){
			

			@Override
			public boolean onAreaTouched(final TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					unregisterTouchArea(icePacket);
					// Tilts to -60 degrees; the ice stream (tiles 22 and 23) then loops while
					// ice_In_Blender fades in over 3 s.
					icePacket.registerEntityModifier(new RotationModifier(0.5f,0,-60,new IEntityModifierListener() {
	     				
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							ice_AnimatedSprite.setVisible(true);
							ice_AnimatedSprite.animate(new long[]{100,100}, new int[]{22,23});
							
							ice_In_Blender.registerEntityModifier(new AlphaModifier(3.0f, 0,1, new IEntityModifierListener() {
			     				
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									
									ice_AnimatedSprite.setVisible(false);
									
									// Flavors runs only once the ice packet has moved off to x
									// 900.
									icePacket.registerEntityModifier(new MoveXModifier(0.5f,icePacket.getX(),900, new IEntityModifierListener() {
					     				
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier, IEntity pItem) {
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier, IEntity pItem) {
											Flavors();
										}
									   
					     			}));
									iceText.setVisible(false);
									
								}
								
							
							}));
							
								
						}
					
					}));
					
				}
				
				return true;
			}
						
		};
		
		attachChild(icePacket);
		registerTouchArea(icePacket);
		icePacket.animate(new long[]{10}, new int[]{26});
		
		ice_In_Blender = new AnimatedSprite(149, 380, 82, 47, blenderRegion,ResMgr().vbom);
		attachChild(ice_In_Blender);
		// Starts invisible: alpha goes from 1 to 0 in 0.1 s, and the ice pour later fades it back
		// from 0 to 1.
		ice_In_Blender.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));
		ice_In_Blender.animate(new long[]{10}, new int[]{24});
		
		iceText = new AnimatedSprite(100, 45, 300, 77, blenderRegion,ResMgr().vbom);
		attachChild(iceText);
		iceText.setVisible(false);
		iceText.animate(new long[]{10}, new int[]{25});
		
	}
	
	
	private void Flavors() {
		
		// Created here rather than at scene build, so it exists only after the ice step; it starts
		// above the screen at y -150.
		SelectedFlavorInBlender = new AnimatedSprite(155,-150,79,82,blenderRegion,ResMgr().vbom);
		attachChild(SelectedFlavorInBlender);
		// count_flavor 1 to 6 maps to tiles 4 to 9, e.g. 2 gives tile 5.
		SelectedFlavorInBlender.animate(new long[]{10},new int[]{selectFlavor.count_flavor+3});
		SelectedFlavorInBlender.registerEntityModifier(new AlphaModifier(0.1f, 1, 0.5f));
		
		
		// Drops to y 400 in 0.5 s; its finish drops the lid, and the lid's finish starts the power
		// button pulsing between scale 1 and 1.1 and makes it tappable.
		SelectedFlavorInBlender.registerEntityModifier(new MoveYModifier(0.5f,SelectedFlavorInBlender.getY(),400, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				blender_head.registerEntityModifier(new MoveYModifier(0.5f,-300,304,new IEntityModifierListener() {
     				
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						
						on_btn.registerEntityModifier(
								new LoopEntityModifier(
								new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));
						registerTouchArea(on_btn);
					}
				}));
				
				
			}
		}));
		
	}
	
	
	/**
	 * Pour streams and the blending animation, made hidden by Animation and shown only while their
	 * step runs.
	 */
	private AnimatedSprite milk_AnimatedSprite;
	private AnimatedSprite ice_AnimatedSprite;
	private AnimatedSprite SelectedFlavorAnimation;
	
	/**
	 * Builds one hidden overlay sprite for the given name; a name matching none of the three
	 * creates nothing, and a repeated name replaces the field while the earlier sprite stays
	 * attached.
	 */
	private void Animation(String animName)
	{
		if(animName.equals("milkAnim"))
		{
			milk_AnimatedSprite = new AnimatedSprite(185, 210, 60, 250, blenderRegion,ResourceManager.getInstance().vbom);
			attachChild(milk_AnimatedSprite);
			milk_AnimatedSprite.setVisible(false);
		}
		if(animName.equals("iceAnim"))
		{
			ice_AnimatedSprite = new AnimatedSprite(195, 227, 60, 150, blenderRegion,ResourceManager.getInstance().vbom);
			attachChild(ice_AnimatedSprite);
			ice_AnimatedSprite.setVisible(false);
		}
		
		if(animName.equals("SelectedFlavorAnimation"))
		{
			SelectedFlavorAnimation = new AnimatedSprite(123, 370, 160, 150, blenderRegion,ResourceManager.getInstance().vbom);
			attachChild(SelectedFlavorAnimation);
			SelectedFlavorAnimation.setVisible(false);
		}
	}
	
	
	/**
	 * Shows the overlay at full scale at once while the panel grows from 0 to 1 and spins two full
	 * turns (720 degrees) in 0.4 s, then registers the overlay and both buttons, the buttons last
	 * so they are tried first.
	 */
	public void appearDialog() 
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)
				));
		setOnAreaTouchTraversalFrontToBack();
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);

	}
	
	
	private void dialog() {
		
		// Full-screen overlay, tile 4, kept at scale 0 while closed. Returning true for every
		// event means any touch that reaches it stops there.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					
				}
				return true;
			}
		};
		
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);
		
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// The panel and both buttons are children of the overlay, so scaling the overlay to 0
		// hides all of them together.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);
		
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float X, float Y) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Ends the whole process at once rather than leaving through SceneManager.
					System.exit(0);					
				}
				return true;
			}
			
		};
		
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Reverses the opening spin, shrinking the panel back to 0.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)
							));
					
					
					// Scaling the overlay to 0 hides it and its children immediately.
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
		noButton.animate(new long[]{1}, new int[]{0});
		
	}
	

	}
