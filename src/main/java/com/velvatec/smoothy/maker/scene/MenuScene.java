/*
 * Builds the main menu: a background, a pulsing logo, a start button that opens the flavour
 * selection scene, and two sound toggle sprites that trade places and store the choice under the
 * "soundInfo" preference. createMenuScene must run first, because it loads both tiled regions that
 * every sprite is built from. An exit dialog is built at startup as a zero-scale overlay.
 * appearDialog shows the dialog and registers its touch areas, and its No button hides it and
 * unregisters them again.
 */
package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene {


    TiledTextureRegion MenuSceneRegion;
    AnimatedSprite Bg, logo, start_btn, sound_on, sound_off, transImg, dialog, yesButton, noButton;
    TiledTextureRegion dialogueRegion;

public void createMenuScene() {


	ResourceManager.getInstance().activity.showStartAp();

	// With front-to-back traversal, areas registered later get touches first, and a handler
	// returning true stops the search.
	setOnAreaTouchTraversalFrontToBack();
	dialogueRegion=ResourceManager.getInstance().getAnimatedRegion(
			"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);	
	MenuSceneRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_MenuScene/", "menuScene_tp.xml", new int[]{0}, 6);
	
	Bg();
	dialog();



}



private void Bg() {
	
	Bg=new AnimatedSprite(0 , 0, 480, 800, MenuSceneRegion, ResMgr().vbom);
	attachChild(Bg);
	// A one-frame animation pins the sprite to one tile of the region, here tile 0.
	Bg.animate(new long[]{10},new int[]{0});

	
	logo=new AnimatedSprite(0 , 60, 480, 185, MenuSceneRegion, ResMgr().vbom);
	attachChild(logo);
	logo.animate(new long[]{10},new int[]{1});
	// Loops a 1 s pulse: 0.5 s shrinking to 90% scale, then 0.5 s growing back to full size.
	logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new ScaleModifier(0.5f, 1, 0.9f),
			new ScaleModifier(0.5f, 0.9f, 1))));
	
	start_btn=new AnimatedSprite(150 , 480, 150, 150, MenuSceneRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {

			if (es.isActionDown()) {
				// Shows tile 3 as press feedback in place of the idle tile 2 set below.
				start_btn.animate(new long[]{10},new int[]{3});
    			
    			// Unregistering blocks a second tap during the 0.3 s wait from scheduling another
    			// scene change.
    			unregisterTouchArea(start_btn);
				registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() {
					
					
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The handler removes itself before switching scenes so it cannot fire
						// again.
						unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createSelectFlavorScene();
						
					}
				}));	
   			   
   
				// soundInfo 1 means sound is switched off
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
   				{
   					SoundClass.getInstance().next.seekTo(0);
    				SoundClass.getInstance().next.play(); 
   				}
			}
			return true;
}
	};
	
	
	attachChild(start_btn);
	registerTouchArea(start_btn);
	
	start_btn.animate(new long[]{10},new int[]{2});
	start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
			
			new ScaleModifier(0.7f, 1, 0.8f),
			new ScaleModifier(0.7f, 0.8f, 1))));
	
	sound_on=new AnimatedSprite(10 , 685, 109, 109, MenuSceneRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {

			if (es.isActionDown()) {
				// Writes 1, the value the start button reads as sound off.
				ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
				ResourceManager.getInstance().activity.getEditor().commit();
				
				SoundClass.getInstance().theme_music.pause();
				
				
				// Both toggles share position (10, 685) and size, so each handler hands the touch
				// area to the other sprite and swaps which one is visible.
				MenuScene.this.registerTouchArea(sound_off);
				MenuScene.this.unregisterTouchArea(sound_on);
				
				sound_off.setVisible(true);
				sound_on.setVisible(false);
			}
    		
			return true;
}
	};
	
	
	attachChild(sound_on);
	registerTouchArea(sound_on);
	
	sound_on.animate(new long[]{10},new int[]{5});
	sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2f , 0, 360)));
	
	
	sound_off=new AnimatedSprite(10 , 685, 109, 109, MenuSceneRegion, ResMgr().vbom){
		public boolean onAreaTouched(final TouchEvent es, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {

			if (es.isActionDown()) {
				
				// Writes 2, which the startup check below treats like the unset value 0, meaning
				// sound on.
				ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
				ResourceManager.getInstance().activity.getEditor().commit();
				
				 SoundClass.getInstance().theme_music.play();

				
				MenuScene.this.registerTouchArea(sound_on);
				MenuScene.this.unregisterTouchArea(sound_off);

				sound_on.setVisible(true);
				sound_off.setVisible(false);
			}
			return true;
		}

	};
	
	attachChild(sound_off);
	sound_off.animate(new long[]{10},new int[]{4});
	sound_off.setVisible(false);
	
	
	// A soundInfo of 0 (never written) or 2 shows the on toggle; any other value, such as 1, shows
	// the off toggle.
	if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)==0 || ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)==2){
		sound_on.setVisible(true);
		registerTouchArea(sound_on);
		
	} else {
		sound_off.setVisible(true);
		sound_on.setVisible(false);
		registerTouchArea(sound_off);
	}
	

}





public void appearDialog(){
	// Scale 1 makes the full-screen overlay visible again; it is kept at scale 0 while closed.
	transImg.setScale(1);
	// Clearing first drops any closing animation still attached, so it cannot fight the 0.4 s grow
	// from scale 0 to 1 with two full turns.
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
			


			// The overlay is registered after the menu sprites, so it is tried before them, and
			// returning true keeps the touch from reaching them.
			return true;
		}
	};
	
	
	attachChild(transImg);
	
	transImg.animate(new long[]{1},new int[]{4});
	// Scale 0 hides the overlay and everything attached to it until appearDialog.
	transImg.setScale(0);

	//for Dialog Box Popup
	
	
	dialog =new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
	// As a child, the dialog scales with the overlay, and its position is relative to it.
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
