/*
 * Builds the flavour picking scene: six wobbling flavour tiles in a two-column, three-row grid, a
 * tick that jumps beside the tapped tile, and a next arrow. The arrow stays hidden until a flavour
 * is chosen and then opens the blender mixing scene. The chosen tile number, 1 to 6, is kept in
 * count_flavor. create_SelectFlavor stores this scene in a static field so it can be reached
 * through getInstance. create_SelectFlavor must be called first, because it loads the two tiled
 * regions all sprites use and then attaches layers in draw order. The exit dialog follows the same
 * zero-scale overlay pattern as the menu, but it is attached to the activity's hud entity.
 */
package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SelectFlavour extends Scene {
	
	TiledTextureRegion SelectFlavorRegion;
	AnimatedSprite Bg,  container, flavor_1, flavor_2, flavor_3, flavor_4, flavor_5, 
	flavor_6, selectFlavor, next_arrow, tick, transImg, dialog, yesButton, noButton;
	TiledTextureRegion dialogueRegion;	
	/**
	 * Holds 1 to 6 for the last tapped flavour tile; stays 0 until a tile is tapped.
	 */
	int count_flavor;
	
	/**
	 * Null until create_SelectFlavor runs; each later call replaces it with the newer scene.
	 */
	static SelectFlavour instance;
	
	
	public void create_SelectFlavor(){
		
    	ResourceManager.getInstance().activity.admobInterstial();
		
		// Later-registered areas are tried first, so the dialog buttons registered in appearDialog
		// beat the overlay registered just before them.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);	
		SelectFlavorRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_SelectFlavor/", "selectFlavour_tp.xml", new int[]{0}, 11);
		
		instance = this;
		
		// Attach order is draw order: background first, then the grid and tick, then the arrow on
		// top.
		Bg();
		all_Flavor();
		nextArrow();
		dialog();
		
		
	}
	
	public static SelectFlavour getInstance(){
		return instance;
	}
	




	private void Bg() {
		
		Bg=new AnimatedSprite(0 , 0, 480, 800, SelectFlavorRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{10},new int[]{0});
		
	}
	
private void nextArrow() {
		
		next_arrow=new AnimatedSprite(380 , 670, 101, 112,  SelectFlavorRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (es.isActionDown()) {
				   	
		    		SceneManager.getInstance().createBlenderMixingScene();
		        	
		        	// The sound plays unless soundInfo is 1, the value the menu stores when sound
		        	// is switched off.
		        	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
		    		{
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    		}
				}
		   
		    	
				return true;
}
		};
		
		
		
		
		attachChild(next_arrow);
		next_arrow.animate(new long[]{10},new int[]{8});
		// Hidden and not yet a touch area, so it cannot be tapped until a flavour handler shows
		// and registers it.
		next_arrow.setVisible(false);
		
		
		// The loop drives x between 330 and 370 (0.2 s out, 0.6 s back), overriding the x of 380
		// given at construction.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				
				new MoveXModifier(0.2f, 330, 370),
				new MoveXModifier(0.6f, 370, 330))));

		
	}

private void all_Flavor() {
	
	// The flavour tiles are attached to the scene rather than to this container, so their
	// coordinates are screen coordinates.
	container=new AnimatedSprite(0, 125, 480, 550,  SelectFlavorRegion, ResMgr().vbom);
	attachChild(container);
	container.animate(new long[]{10},new int[]{1});
	
	// As a child of the container, it lands at (100, 155) on screen.
	selectFlavor=new AnimatedSprite(100 , 30, 313, 77,  SelectFlavorRegion, ResMgr().vbom);
	container.attachChild(selectFlavor);
	selectFlavor.animate(new long[]{10},new int[]{9});

	
	flavor_1=new AnimatedSprite(80 , 250, 103, 104, SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
				
				// Example: tapping this tile stores 1 and moves the tick to (140, 250), 60 px
				// right of the tile's x of 80 at the same y.
				count_flavor=1;
				
				tick.setPosition(140, 250);
				next_arrow.setVisible(true);
				// Every flavour tap registers the arrow; the first such tap makes it tappable.
				registerTouchArea(next_arrow);
				
				
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
				{
					SoundClass.getInstance().click_option_sound.seekTo(0);
					SoundClass.getInstance().click_option_sound.play();
				}
			}

			return true;
}
	};
	attachChild(flavor_1);
	
	flavor_1.animate(new long[]{10},new int[]{2});
	registerTouchArea(flavor_1);
	// Loops a wobble: 0.5 s from 10 to -10 degrees, then 0.5 s back, a 1 s cycle.
	flavor_1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	
	
	flavor_2=new AnimatedSprite(285 , 250, 103, 104,  SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
		count_flavor=2;
				// In the right column the tick sits at x 340, 55 px right of the tile's x of 285.
				tick.setPosition(340, 250);
				next_arrow.setVisible(true);
				registerTouchArea(next_arrow);
				
				
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
				{
					SoundClass.getInstance().click_option_sound.seekTo(0);
					SoundClass.getInstance().click_option_sound.play();
				}
			}

			return true;
}
	};
	attachChild(flavor_2);
	flavor_2.animate(new long[]{10},new int[]{3});
	registerTouchArea(flavor_2);
	
	flavor_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	// Rows step by 140 px: y is 250, 390 and 530 for rows one to three.
	flavor_3=new AnimatedSprite(80 , 390, 103, 104,  SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
				
				count_flavor=3;
				
				tick.setPosition(140, 390);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					
					
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_option_sound.seekTo(0);
						SoundClass.getInstance().click_option_sound.play();
					}
			}

			return true;
}
	};
	attachChild(flavor_3);
	flavor_3.animate(new long[]{10},new int[]{4});
	registerTouchArea(flavor_3);
	
	flavor_3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	
	
	flavor_4=new AnimatedSprite(285 , 390, 103, 104,  SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
		count_flavor=4;
				
		        tick.setPosition(340, 390);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					
					
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_option_sound.seekTo(0);
						SoundClass.getInstance().click_option_sound.play();
					}
			}

			return true;
}
	};
	attachChild(flavor_4);
	flavor_4.animate(new long[]{10},new int[]{5});
	registerTouchArea(flavor_4);
	
	flavor_4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	
	
	flavor_5=new AnimatedSprite(80 , 530, 103, 104,  SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
				
				count_flavor=5;
				
				tick.setPosition(140, 530);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					
					
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_option_sound.seekTo(0);
						SoundClass.getInstance().click_option_sound.play();
					}
			}

			return true;
}
	};
	attachChild(flavor_5);
	flavor_5.animate(new long[]{10},new int[]{6});
	registerTouchArea(flavor_5);
	
	flavor_5.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	
	
	flavor_6=new AnimatedSprite(285 , 530, 103, 104,  SelectFlavorRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
		count_flavor=6;
				
				tick.setPosition(340, 530);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					
					
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_option_sound.seekTo(0);
						SoundClass.getInstance().click_option_sound.play();
					}
			}

			return true;
}
	};
	attachChild(flavor_6);
	flavor_6.animate(new long[]{10},new int[]{7});
	registerTouchArea(flavor_6);
	
	flavor_6.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new RotationModifier(0.5f, 10, -10),
			new RotationModifier(0.5f, -10, 10))));
	
	
	// Starts at x -180, so its 92 px width spans -180 to -88, off the left edge, and no tick shows
	// until a flavour is tapped; it is attached after the tiles, so it draws over them.
	tick=new AnimatedSprite(-180 , 150, 92, 92,  SelectFlavorRegion, ResMgr().vbom);
	attachChild(tick);
	tick.animate(new long[]{10},new int[]{10});
	
	
	
	
	
}


public void appearDialog(){
	// Scale 1 shows the full-screen overlay, which is kept at scale 0 while closed.
	transImg.setScale(1);
	// Dropping leftover modifiers keeps a closing animation from fighting the 0.4 s grow from 0 to
	// 1 with two full turns.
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

	transImg=new AnimatedSprite(0 , 0, 480, 800, dialogueRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			
			// Returning true is what makes the overlay swallow touches.


			return true;
		}
	};
	
	
	
	
	// Goes on the activity's hud entity rather than on this scene, while its touch areas are
	// registered on this scene in appearDialog.
	ResMgr().activity.hud.attachChild(transImg);
	
	transImg.animate(new long[]{1},new int[]{4});
	// Scale 0 hides the overlay and its children until appearDialog.
	transImg.setScale(0);

	//for Dialog Box Popup
	
	
	dialog =new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[]{1},new int[]{2});
	dialog.setScale(0);
	
	
	
	
	//for YES Button
	yesButton =new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
					
                System.exit(0);
				
			}


			return true;
		}
	};
	// Child coordinates are relative: at scale 1, this button at (55, 155) inside the dialog at
	// (10, 300) sits at (65, 455) on the overlay.
	dialog.attachChild(yesButton);
	yesButton.animate(new long[]{1},new int[]{3});
	
	
	//for NO Button
	noButton =new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (es.isActionDown()) {
				
				
				
				// Plays the opening animation backwards: scale 1 to 0 while unwinding from 720 to
				// 0 degrees over 0.4 s.
				dialog.registerEntityModifier(new ParallelEntityModifier(
						new ScaleModifier(0.4f, 1, 0 ),
						new RotationModifier(0.4f, 720, 0)
						));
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
	noButton.animate(new long[]{1},new int[]{0});
	
	
}



private ResourceManager ResMgr() {
    return ResourceManager.getInstance();

}



}
