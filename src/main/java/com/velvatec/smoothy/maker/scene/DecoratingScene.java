/*
 * Builds and runs the decorating step of the drink maker. The step places the chosen glass and
 * flavor, lets the player restyle the background and straw, add a topping and drag a candy, then
 * switches to share buttons. createDecorating must be called first, because it loads the two tiled
 * regions that every builder uses and creates the sprites in a fixed order. Category buttons slide
 * in trays of icons that sit off-screen in the activity's hud. Picking an icon changes a shared
 * sprite and restores the buttons. The next arrow freezes the drink and brings in save, share, eat
 * and more buttons, which drive screen captures to external storage.
 */
package com.velvatec.smoothy.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecoratingScene extends Scene {
	
	/**
	 * Drink sprites built by Animation: the glass goes on the hud, glass_bg, straw and flavor go
	 * on this scene, and the topping is a child of the flavor sprite.
	 */
	private AnimatedSprite glass_AnimatedSprite;
	private AnimatedSprite topping__AnimatedSprite;
	private AnimatedSprite flavor_in_glass__AnimatedSprite;
	private AnimatedSprite straw_AnimatedSprite;
	private AnimatedSprite glass_bg;
	
	/**
	 * Full-screen background plus the background tray and its four icons, each icon showing one of
	 * the background tiles it applies.
	 */
	AnimatedSprite  Bg,bg_itemHolder,bg_1_icon,bg_2_icon,bg_3_icon,bg_4_icon;
	AnimatedSprite  straw_itemHolder,straw_1_icon,straw_2_icon,straw_3_icon,straw_4_icon;
	AnimatedSprite  candy_itemHolder,candy_1_icon,candy_2_icon,candy_3_icon,candy_4_icon;
	AnimatedSprite  topping_itemHolder,topping_1_icon,topping_2_icon,topping_3_icon,topping_4_icon;
	
	
	/**
	 * dialog, transImg, yesButton and noButton form the exit dialog built by dialog(). next_arrow
	 * ends decorating, and basket is the drop target that hides a dragged candy.
	 */
	AnimatedSprite  dialog,next_arrow,basket,transImg,yesButton,noButton;
    /**
     * The four share-phase buttons exist only after eating_sprites has run, which happens on the
     * first next-arrow press.
     */
    AnimatedSprite save_btn;
    AnimatedSprite mail_btn;
    AnimatedSprite eating_btn;
    AnimatedSprite more_btn;
    /**
     * Category buttons; each one slides its own tray up and is disabled while any tray is open.
     */
    AnimatedSprite bg_btn,straw_btn,candy_btn,topping_btn;
    
    
    /**
     * The four trays, so a category press or the next arrow can park every tray at (30,810), below
     * the 800-pixel-high background, in one loop.
     */
    ArrayList<Sprite> item_Holder_ArrayList= new ArrayList<Sprite>();
    /**
     * The four category buttons, parked together by the next arrow once decorating ends.
     */
    ArrayList<Sprite> Main_btn_ArrayList= new ArrayList<Sprite>();
    /**
     * Sprites that belong to the drink itself: the flavor, the topping and every candy spawned.
     * Their touch areas are dropped when decorating ends, and they are hidden once the eating
     * capture is on disk.
     */
    ArrayList<Sprite> Eating_Element_ArrayList= new ArrayList<Sprite>();
    
	protected static int drinkCounter;
	/**
	 * Candy code "c1" to "c4" set by a candy icon before candys_on_screen reads it; it stays null
	 * until the first candy pick.
	 */
	public String selected;

	/**
	 * Set to 1 when the eating hand-off fires; nothing in this scene reads it.
	 */
	int eatCount;
	
	int click;
	
	/**
	 * Tiled regions loaded in createDecorating; decorationRegion supplies every tile index used
	 * below except those of the glass region and dialog.
	 */
	TiledTextureRegion decorationRegion,dialogueRegion;
	 SelectFlavour selectFlavor;
	 SelectGlassScene selectGlass;
	/**
	 * Entry point: loads regions, sets touch handling, then builds layers bottom to top. Later
	 * builders depend on fields that earlier ones set, so the call order below is required.
	 */
	public void createDecorating()
	{
		
		// Asks the activity to show its interstitial ad when the scene is built.
		ResourceManager.getInstance().activity.admobInterstial();

		// Both regions must exist before any builder runs, since each sprite below takes one of
		// them as its texture.
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
		
		
		
		decorationRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml", new int[]{0},31);
		
		// The glass and flavor scenes are read for the glass region, count_glass and count_flavor,
		// which pick the tiles drawn in Animation.
		selectFlavor=SelectFlavour.getInstance();
		selectGlass=SelectGlassScene.getInstance();	
	
		
		// Action-down binding keeps later move events on the area that took the down. A candy
		// keeps receiving moves this way even when the finger gets ahead of the sprite's bounds.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);	
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		
		// Front-to-back traversal is the default here; unregister_all_btn and register_all_btn
		// flip it while a tray is open or closed.
		this.setOnAreaTouchTraversalFrontToBack();
		
		// Bg is attached first so it draws under everything else on this scene.
		Bg();
		// flavor_in_glass_Anim must run before topping_Anim, which attaches the topping to
		// flavor_in_glass__AnimatedSprite; reversing them throws a NullPointerException.
		Animation("flavor_in_glass_Anim");
		Animation("topping_Anim");
		// The glass is built last of the three and placed on the hud, not on this scene.
		Animation("glassAnim");
		Main_btns();
		
		candy_icons();
		bg_icons();
		straw_icons();
		topping_icons();
		// Basket is built after the trays. Candy drags only test against it later, once a candy
		// has been spawned.
		Basket();
		
		// The arrow is created hidden; a candy or topping pick shows it and registers its touch
		// area.
		NextArrow();
		dialog();
	}
	                    
	private void Bg() 
	{
		// 480 by 800 covers the whole design area, which is why 810 below counts as off-screen.
		Bg=new AnimatedSprite(0,0,480,800, decorationRegion, ResMgr().vbom);																							
		this.attachChild(Bg);
		// A single-frame animate just holds that tile; tile 1 matches the first background icon.
		Bg.animate(new long[]{10},new int[]{1});
	}
	
	private void Basket() 
	{
		// Drop target for dragged candies at the lower left; it is hidden when decorating ends.
		basket = new AnimatedSprite(0,700,89,89, decorationRegion, ResMgr().vbom);		
		this.attachChild(basket);
		basket.animate(new long[]{10},new int[]{0});
	}
	
	private void NextArrow() {
		
		next_arrow = new AnimatedSprite(380, 660, 101, 112,decorationRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
				if(e.isActionDown())
				{

					// Builds the share buttons each time this branch runs. The arrow unregisters
					// itself right after, so a second run needs an icon to register it again.
					eating_sprites();
					
					unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					// Moved far off-screen as well as hidden, so its looping X modifier keeps
					// running without being seen.
					next_arrow.setPosition(1000, 1000);
					
					
					// Parks every tray at its closed spot below the screen, in case one is still
					// part way through a slide.
					for(int i = 0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
						
					}
					
					// Category buttons go to the same off-screen point, taking them out of reach
					// for the share phase.
					for(int j = 0;j<Main_btn_ArrayList.size();j++)
					{
						Main_btn_ArrayList.get(j).setPosition(30, 810);
	
						
					}
					
					// Unregistering the drink parts stops candies from being dragged after the
					// drink is final; the sprites stay visible.
					for(int k = 0;k<Eating_Element_ArrayList.size();k++)
					{
						unregisterTouchArea(Eating_Element_ArrayList.get(k));
					}
				
					basket.setVisible(false);
				
					// A stored soundInfo of 1 mutes effects; the default of 0 means sound plays.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
				}
				// Both branches return true, so the arrow consumes every event that reaches it.
				return true;
			}
				else
				{
				
				return true;
		}	
	}
};
	// On the hud, so it is not a child of this scene and the yes button's hud clear removes it.
	ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
	next_arrow.setVisible(false);
		next_arrow.animate(new long[] { 10 }, new int[] { 22});
		// Bobs forever: 0.2 s from x 330 to 370, then 0.6 s back, an 0.8 s cycle that overrides
		// the 380 given above.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(.2f, 330,370), new MoveXModifier(.6f, 370, 330))));
}

	/**
	 * Called when a tray opens, so only that tray's icons can be picked until one of them calls
	 * register_all_btn.
	 */
	private void unregister_all_btn() {
		
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(straw_btn);
		unregisterTouchArea(candy_btn);
		unregisterTouchArea(topping_btn);
		// Tray-open state uses back-to-front traversal; register_all_btn sets front-to-back again.
		this.setOnAreaTouchTraversalBackToFront();
	}
	
	/**
	 * Undoes unregister_all_btn; every tray icon calls it before its tray slides away.
	 */
	private void register_all_btn() {
		
		registerTouchArea(bg_btn);
		registerTouchArea(straw_btn);
		registerTouchArea(candy_btn);
		registerTouchArea(topping_btn);
		this.setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * Builds the four category buttons with the same pattern. Each starts at x -200, waits 0.3 s
	 * longer than the previous one, then bounces in to x 1, 120, 240 or 360 along y 65.
	 */
	private void Main_btns() 
    {
		bg_btn = new AnimatedSprite(-200,65,110,110, decorationRegion,ResMgr().vbom)
		{		
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
			
				if(e.isActionDown())
				{
					// Raises the background tray over 0.5 s from y 810 to 250, so its 344-pixel
					// height spans 250 to 594.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 810, 250));
					unregister_all_btn();
					// Also resets this tray's X to 30. The Y move registered above takes over on
					// the next update, so the open tray still rises.
					for(int i = 0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						// seekTo(0) restarts the sound so rapid presses replay it from the start.
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;
				
				}
				else
				{
				return true;
			}	
		
		}
	};
			this.attachChild(bg_btn);
			bg_btn.animate(new long[] { 10 }, new int[] { 5});
			this.registerTouchArea(bg_btn);
			Main_btn_ArrayList.add(bg_btn);
			// getX() is still -200 here, so the slide runs from -200 to 1 after a 1 s delay.
			bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),							
					new MoveXModifier(0.5f, bg_btn.getX(),1, EaseBounceOut.getInstance()))); 
			// Endless pulse: scale 1 to 0.9 and back in 0.5 s each, a 1 s cycle.
			bg_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f,1,0.9f),new ScaleModifier(.5f,0.9f,1))));
	
			straw_btn = new AnimatedSprite(-200,65,110,110, decorationRegion,ResMgr().vbom)
			{		
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) 
				{
				
					if(e.isActionDown())
					{
						// Same steps as bg_btn for the straw tray. Disabling the buttons before or
						// after starting the slide makes no difference, since both take effect
						// before the next touch.
						unregister_all_btn();
						straw_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 810, 250));
						for(int i = 0;i<item_Holder_ArrayList.size();i++)
						{
							item_Holder_ArrayList.get(i).setPosition(30, 810);
						}
						if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
						}
						return true;
					
					}
					else
					{
					return true;
				}	
			
			}
		};
			this.attachChild(straw_btn);
			this.registerTouchArea(straw_btn);
			straw_btn.animate(new long[] { 10 }, new int[] { 7});
			Main_btn_ArrayList.add(straw_btn);
			straw_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),							
					new MoveXModifier(0.5f, straw_btn.getX(),120, EaseBounceOut.getInstance()))); 
			straw_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f,1,0.9f),new ScaleModifier(.5f,0.9f,1))));
			
			
			candy_btn = new AnimatedSprite(-200,65,110,110, decorationRegion,ResMgr().vbom)
			{		
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) 
				{
				
					if(e.isActionDown())
					{
						unregister_all_btn();
						candy_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 810, 250));
						for(int i = 0;i<item_Holder_ArrayList.size();i++)
						{
							item_Holder_ArrayList.get(i).setPosition(30, 810);
						}
						
						if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
							SoundClass.getInstance().next.seekTo(0);
							SoundClass.getInstance().next.play();
							}
						return true;
					
					}
					else
					{
						
					return true;
				}	
			
			}
		};
			this.attachChild(candy_btn);
			this.registerTouchArea(candy_btn);
			candy_btn.animate(new long[] { 10 }, new int[] { 6});
			Main_btn_ArrayList.add(candy_btn);
			candy_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),						
					new MoveXModifier(0.5f, candy_btn.getX(),240, EaseBounceOut.getInstance()))); 
			candy_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f,1,0.9f),new ScaleModifier(.5f,0.9f,1))));
	
			
			topping_btn = new AnimatedSprite(-200,65,110,110, decorationRegion,ResMgr().vbom)
			{		
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) 
				{
				
					if(e.isActionDown())
					{
						unregister_all_btn();
						topping_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 810, 250));
						for(int i = 0;i<item_Holder_ArrayList.size();i++)
						{
							item_Holder_ArrayList.get(i).setPosition(30, 810);
						}
						
						if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
							SoundClass.getInstance().next.seekTo(0);
							SoundClass.getInstance().next.play();
							}
						return true;
					
					}
					else
					{						
						return true;
					}	
				}
			};
			this.attachChild(topping_btn);
			this.registerTouchArea(topping_btn);
			topping_btn.animate(new long[] { 10 }, new int[] { 8});
			Main_btn_ArrayList.add(topping_btn);
			topping_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),							
					new MoveXModifier(0.5f, topping_btn.getX(),360, EaseBounceOut.getInstance()))); 
			topping_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f,1,0.9f),new ScaleModifier(.5f,0.9f,1))));
	
	}
	
	/**
	 * Builds the background tray and a 2 by 2 grid of icons. Each icon sets the matching
	 * background tile and closes the tray.
	 */
	private void bg_icons() 
	{
		
		// Starts closed at y 810 below the screen and lives on the hud, so category buttons on
		// this scene cannot cover it.
		bg_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);		
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);				
		bg_itemHolder.animate(new long[] { 10 }, new int[] { 21});
		// Registered in the shared list so any category press or the next arrow can park it.
		item_Holder_ArrayList.add(bg_itemHolder);
		
		
		// Position is local to the tray: with the tray open at (30,250), this icon sits at
		// (110,286) on screen.
		bg_1_icon = new AnimatedSprite(80, 36,100,130,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		// Re-enables the category buttons before closing the tray, so the next
		    		// category can be opened at once.
		    		register_all_btn();
		    		// Icon n shows background tile n; this one brings back tile 1, the starting
		    		// background.
		    		Bg.animate(new long[]{200}, new int[]{1});
		    		// Mirror of the opening slide: 0.5 s from y 250 back to 810.
		    		bg_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}  		 
		    	return true;
		     }		 		     
		     };
		bg_itemHolder.attachChild(bg_1_icon);
		bg_1_icon.animate(new long[] { 10 }, new int[] { 1});
		// Registered on this scene even though it is drawn as a child of a hud tray; closed trays
		// leave it off-screen.
		this.registerTouchArea(bg_1_icon);
		
		bg_2_icon= new AnimatedSprite(260,36,100,130,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		Bg.animate(new long[]{200}, new int[]{2});
		    		bg_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    		
		    	}  		 
		    	return true;
		     }		 		     
		     };
		 bg_itemHolder.attachChild(bg_2_icon);
		 bg_2_icon.animate(new long[] { 10 }, new int[] { 2});
		 this.registerTouchArea(bg_2_icon);
		 
		 bg_3_icon = new AnimatedSprite(80, 176,100,130,decorationRegion,ResMgr().vbom)
		 {
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		Bg.animate(new long[]{200}, new int[]{3});
		    		bg_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}  		 
		    	return true;
		     }		 		     
		     };
		     bg_itemHolder.attachChild(bg_3_icon);
		     bg_3_icon.animate(new long[] { 10 }, new int[] { 3});
			 this.registerTouchArea(bg_3_icon);
		
		bg_4_icon = new AnimatedSprite(260,176,100,130,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		Bg.animate(new long[]{200}, new int[]{4});
		    		bg_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}  		 
		    	
		    	return true;
		     }		 		     
		     };
		bg_itemHolder.attachChild(bg_4_icon);
		bg_4_icon.animate(new long[] { 10 }, new int[] { 4});
		this.registerTouchArea(bg_4_icon);
	}
	
	/**
	 * Straw tray: same grid pattern, but each icon retiles straw_AnimatedSprite with 23 to 26, the
	 * same tile the icon itself shows.
	 */
	private void straw_icons() 
	{
	
		straw_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);		
		ResourceManager.getInstance().activity.hud.attachChild(straw_itemHolder);
		straw_itemHolder.animate(new long[] { 100 }, new int[] { 21});
		item_Holder_ArrayList.add(straw_itemHolder);
		
		
		straw_1_icon = new AnimatedSprite(70, 36,90,120,decorationRegion,ResMgr().vbom)
		{
		     @Override
		     public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		    	 if(pSceneTouchEvent.isActionDown()) 
		    	 {
		    		 register_all_btn();
		    		 // Tile 23 is also the straw's starting tile set in Animation, so this icon
		    		 // restores the default straw.
		    		 straw_AnimatedSprite.animate(new long[]{200}, new int[]{23});
		    		 straw_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			 SoundClass.getInstance().next.play();
		    			}
		    	 }
		    	 return true;
		      }
		};
		straw_itemHolder.attachChild(straw_1_icon);
		this.registerTouchArea(straw_1_icon);
		straw_1_icon.animate(new long[] { 10 }, new int[] { 23});
		
		straw_2_icon = new AnimatedSprite(250,36,90,120,decorationRegion,ResMgr().vbom)
		{
		     @Override
		     public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		    	 if(pSceneTouchEvent.isActionDown()) {
		    		 register_all_btn();
		    		 straw_AnimatedSprite.animate(new long[]{200}, new int[]{24});
		    		 straw_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			    			SoundClass.getInstance().next.seekTo(0);
			    			 SoundClass.getInstance().next.play();
			    			}
		    	}
		    	 return true;
		     }
		};
		straw_itemHolder.attachChild(straw_2_icon);
		this.registerTouchArea(straw_2_icon);
		straw_2_icon.animate(new long[] { 100 }, new int[] { 24});
		
		
		straw_3_icon = new AnimatedSprite(70, 176,90,120,decorationRegion,ResMgr().vbom)
		{
		     @Override
		     public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		    	 if(pSceneTouchEvent.isActionDown()) {
		    		 register_all_btn();
		    		 straw_AnimatedSprite.animate(new long[]{200}, new int[]{25});
		    		 straw_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			    			SoundClass.getInstance().next.seekTo(0);
			    			 SoundClass.getInstance().next.play();
			    			}
		    	}
		    	 return true;
		     }
		};
		straw_itemHolder.attachChild(straw_3_icon);
		this.registerTouchArea(straw_3_icon);
		straw_3_icon.animate(new long[] { 100 }, new int[] { 25});
		
		
		straw_4_icon = new AnimatedSprite(250,176,90,120,decorationRegion,ResMgr().vbom)
		{
		     @Override
		     public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		    	 if(pSceneTouchEvent.isActionDown()) 
		    	 {
		    		 register_all_btn();
		    		 straw_AnimatedSprite.animate(new long[]{200}, new int[]{26});
		    		 straw_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			    			SoundClass.getInstance().next.seekTo(0);
			    			 SoundClass.getInstance().next.play();
			    			}
		    	 }
		    	 return true;
		     }
		};
		
		straw_itemHolder.attachChild(straw_4_icon);
		this.registerTouchArea(straw_4_icon);
		straw_4_icon.animate(new long[] { 100 }, new int[] { 26});
			
	}
	
	
/**
 * Candy tray: each icon records a code in selected, enables the next arrow and spawns that candy
 * on the drink.
 */
private void candy_icons() {
		
		candy_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);		
		ResourceManager.getInstance().activity.hud.attachChild(candy_itemHolder);
		candy_itemHolder.animate(new long[] { 100 }, new int[] { 21});
		item_Holder_ArrayList.add(candy_itemHolder);
		
		candy_1_icon = new AnimatedSprite(100, 70, 70, 70, decorationRegion,ResMgr().vbom)
			{
				  @Override
				  public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				  {
					  if(pSceneTouchEvent.isActionDown()) 
					  {
						  register_all_btn();   		
						  // Must be set before candys_on_screen, which picks the candy to attach
						  // by comparing against this string.
						  selected = "c1";
						  // A candy counts as a finished decoration, so the arrow appears and
						  // becomes pressable.
						  next_arrow.setVisible(true);
						  registerTouchArea(next_arrow);
						
						  // Adds a new candy every time; picking c1 twice leaves two draggable
						  // copies on the scene.
						  candys_on_screen();
						  candy_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
						  if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
								SoundClass.getInstance().next.seekTo(0);
								SoundClass.getInstance().next.play();
								}
					  }
				      return true;
			      }
	};

		candy_itemHolder.attachChild(candy_1_icon);
		this.registerTouchArea(candy_1_icon);
		candy_1_icon.animate(new long[] { 100 }, new int[] { 17});
		
		
		candy_2_icon = new AnimatedSprite(250, 70, 70, 70,decorationRegion,ResMgr().vbom)
		{
				      @Override
				      public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				      {
				    	  if(pSceneTouchEvent.isActionDown()) 
				    	  {
				    		  register_all_btn();
				    		  selected = "c2";
				    		  next_arrow.setVisible(true);
				    		
				    		  registerTouchArea(next_arrow);
				    		  candys_on_screen();
				    		  candy_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
				    		  if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
									SoundClass.getInstance().next.seekTo(0);
									SoundClass.getInstance().next.play();
									}
				    	  }
				    	  return true;
				      }
				      };
		candy_itemHolder.attachChild(candy_2_icon);
		this.registerTouchArea(candy_2_icon);
		candy_2_icon.animate(new long[] { 10 }, new int[] { 18});
		
				
		        candy_3_icon = new AnimatedSprite(100, 200, 70, 70, decorationRegion,ResMgr().vbom)
				{
				      @Override
				      public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				      {
				    	  if(pSceneTouchEvent.isActionDown()) 
				    	  {
				    		  register_all_btn();
				    		  selected = "c3";
				    		  next_arrow.setVisible(true);
				    		 
				    		  registerTouchArea(next_arrow);
				    		  candys_on_screen();
				    		  candy_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
				    		  if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
									SoundClass.getInstance().next.seekTo(0);
									SoundClass.getInstance().next.play();
									}
				    	  }
				    	  return true;
				      }
				      };
		candy_itemHolder.attachChild(candy_3_icon);
		this.registerTouchArea(candy_3_icon);
		candy_3_icon.animate(new long[] { 10 }, new int[] { 19});
		
		
		candy_4_icon = new AnimatedSprite(250, 200, 70, 70, decorationRegion,ResMgr().vbom)
		{
				      @Override
				      public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				      {
				    	  if(pSceneTouchEvent.isActionDown()) 
				    	  {
				    		  register_all_btn();
				    		  selected = "c4";
				    		  next_arrow.setVisible(true);
				    		
				    		  registerTouchArea(next_arrow);
				    		  candys_on_screen();
				    		  candy_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
				    		  if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
									SoundClass.getInstance().next.seekTo(0);
									SoundClass.getInstance().next.play();
									}
				    	  }
				    	  return true;
				      }
				      };
		candy_itemHolder.attachChild(candy_4_icon);
		this.registerTouchArea(candy_4_icon);
		candy_4_icon.animate(new long[] { 10 }, new int[] { 20});
		
	}
	
	
	/**
	 * Creates all four candy sprites but attaches, registers and tracks only the one whose code
	 * equals selected; the other three are left detached.
	 */
	private void candys_on_screen() 
    {

            AnimatedSprite candy_1 = new AnimatedSprite(210, 356, 116, 106,decorationRegion,ResMgr().vbom)
            {  
                    @Override
                   public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)                  
                   {
                            // Only move events drag; a down is still consumed by the true return,
                            // which binds later moves to this candy.
                            if(pSceneTouchEvent.isActionMove()) 
                            {
                            	
                            	// Centres the sprite on the finger: a touch at (300,500) puts this
                            	// 116 by 106 candy at (242,447).
                            	this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);                                                                              
                            	// Dropping onto the basket hides the candy. It is not detached, so
                            	// it stays in Eating_Element_ArrayList.
                            	if(this.collidesWith(basket))
                            	{ 
                            		this.setVisible(false); 
                            	}
                            }
                    return true;
                   }
            };
            // Throws NullPointerException if called before any icon sets selected; only the candy
            // icons call this.
            if(selected.equals("c1"))
            {
                    this.attachChild(candy_1);
                    candy_1.animate(new long[] { 10 }, new int[] { 17});
                    this.registerTouchArea(candy_1);
        	        // Tracked so the next arrow can freeze it and the eating capture can hide it.
        	        Eating_Element_ArrayList.add(candy_1);
            }
            
    // Starts 60 pixels lower than the other three candies, at y 416.
    AnimatedSprite candy_2 = new AnimatedSprite(210, 416, 116, 106,decorationRegion,ResMgr().vbom)
    {
            @Override
           public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)                  
           {
                    if(pSceneTouchEvent.isActionMove()) 
                    {

                    	this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);                                                                              
                    	
                    	if(this.collidesWith(basket))
                    	{  
                    	this.setVisible(false); 
                    	
                    	}
                    	
                    }
            return true;
           }
    };
    
    if(selected.equals("c2"))
    {
            this.attachChild(candy_2);
            candy_2.animate(new long[] { 10 }, new int[] { 18});
            this.registerTouchArea(candy_2);
             Eating_Element_ArrayList.add(candy_2);
    }
 
    AnimatedSprite candy_3 = new AnimatedSprite(210, 356, 116, 106,decorationRegion,ResMgr().vbom)
    {
            @Override
           public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)                  
           {
                    if(pSceneTouchEvent.isActionMove()) 
                    {

                    	this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);                                                                              
                    	if(this.collidesWith(basket))
                    	{  
                    	this.setVisible(false); 
                    	}
                    }
            return true;
           }
    };
    
    if(selected.equals("c3"))
    {
            this.attachChild(candy_3);
            this.registerTouchArea(candy_3);
            candy_3.animate(new long[] { 10 }, new int[] { 19});
           Eating_Element_ArrayList.add(candy_3);
    }
    
    AnimatedSprite candy_4 = new AnimatedSprite(210, 356, 116, 106,decorationRegion,ResMgr().vbom)
    {
            @Override
           public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)                  
           {
                    if(pSceneTouchEvent.isActionMove()) 
                    {
                    	
                    	this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);                                                                              
                    	if(this.collidesWith(basket))
                    	{  
                    	this.setVisible(false); 
                    	}
                    }
            return true;
           }
    };
    
    if(selected.equals("c4"))
    {	
            this.attachChild(candy_4);
            this.registerTouchArea(candy_4);
            candy_4.animate(new long[] { 10 }, new int[] { 20});
           Eating_Element_ArrayList.add(candy_4);
    }	
 }
	
	/**
	 * Topping tray: each icon shows the single topping sprite with tile 27 to 30 and enables the
	 * next arrow.
	 */
	private void topping_icons() {
		
		topping_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);		
		ResourceManager.getInstance().activity.hud.attachChild(topping_itemHolder);
		topping_itemHolder.animate(new long[] { 100 }, new int[] { 21});
		item_Holder_ArrayList.add(topping_itemHolder);
		
		
		topping_1_icon = new AnimatedSprite(90, 56, 90, 90, decorationRegion, ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		next_arrow.setVisible(true);
		    		registerTouchArea(next_arrow);
		    		// The topping is hidden from creation; the first pick shows it, and later
		    		// picks only change its tile.
		    		topping__AnimatedSprite.setVisible(true);
		    		topping__AnimatedSprite.animate(new long[]{100}, new int[]{27});
		    		topping_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}
		    	 return true;
		     }		 		     
		     };
		topping_itemHolder.attachChild(topping_1_icon);
		this.registerTouchArea(topping_1_icon);
		topping_1_icon.animate(new long[] { 100 }, new int[] { 27});
		
		topping_2_icon = new AnimatedSprite(255,56,90,90,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		next_arrow.setVisible(true);
		    		registerTouchArea(next_arrow);
		    		topping__AnimatedSprite.setVisible(true);
		    		topping__AnimatedSprite.animate(new long[]{100}, new int[]{28});
		    		topping_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}  		 
		    	return true;
		     }		 		     
		     };
		topping_itemHolder.attachChild(topping_2_icon);
		this.registerTouchArea(topping_2_icon);
		topping_2_icon.animate(new long[] { 100 }, new int[] { 28});
		
		topping_3_icon = new AnimatedSprite(90,200,90,90,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		next_arrow.setVisible(true);
		    		registerTouchArea(next_arrow);
		    		topping__AnimatedSprite.setVisible(true);
		    		topping__AnimatedSprite.animate(new long[]{100}, new int[]{29});
		    		topping_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}  		 
		    	
		    	return true;
		     }		 		     
		     };
		topping_itemHolder.attachChild(topping_3_icon);
		this.registerTouchArea(topping_3_icon);
		topping_3_icon.animate(new long[] { 100 }, new int[] { 29});
		
		
		topping_4_icon = new AnimatedSprite(255,200,90,90,decorationRegion,ResMgr().vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.isActionDown()) 
                {
		    		register_all_btn();
		    		next_arrow.setVisible(true);
		    		registerTouchArea(next_arrow);
		    		topping__AnimatedSprite.setVisible(true);
		    		topping__AnimatedSprite.animate(new long[]{100}, new int[]{30});
		    		topping_itemHolder.registerEntityModifier(new MoveYModifier(.5f, 250, 810));
		    		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
		    			SoundClass.getInstance().next.seekTo(0);
		    			SoundClass.getInstance().next.play();
		    			}
		    	}
		    	return true;
		     }		 		     
		     };
		topping_itemHolder.attachChild(topping_4_icon);
		this.registerTouchArea(topping_4_icon);
		topping_4_icon.animate(new long[] { 100 }, new int[] { 30});
	}
	
	/**
	 * Builds save, share, eat and more buttons at x -200, sliding them with a bounce to 1, 120,
	 * 240 and 360 over 1, 1.3, 1.6 and 1.9 s. Each press swaps to a pressed tile on down and back
	 * on up.
	 */
	private void eating_sprites() 
	{
		save_btn = new AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
			{
			
				if (e.isActionDown()) 
				{	
					// Tile 16 is the pressed look; the up branch below restores tile 15.
					save_btn.animate(new long[] { 1 }, new int[] { 16 });
					// The capture waits 0.5 s, so the pressed tile and camera sound come before
					// the capture.
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									// A TimerHandler left registered would fire again every 0.5 s;
									// removing it makes each press capture once.
									unregisterUpdateHandler(pTimerHandler);
						 		 capture_image();
								}
							}));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
   						SoundClass.getInstance().camera_sound.seekTo(0);
   						SoundClass.getInstance().camera_sound.play();
   						}
				}
				if (e.isActionUp()) 
				{
					save_btn.animate(new long[] { 1 }, new int[] { 15 });
				}
				return true;

			}
		};
		this.attachChild(save_btn);
		this.registerTouchArea(save_btn);
		// Slides from -200 to x 1 over 1 s.
		save_btn.registerEntityModifier(new MoveXModifier(1f, -200,1, EaseBounceInOut.getInstance()));
		save_btn.animate(new long[] { 1 }, new int[] { 15 });
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1, 0.9f),
				new ScaleModifier(.5f, 0.9f, 1))));

		mail_btn = new AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom)

		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) 
				{	
					mail_btn.animate(new long[] { 1 }, new int[] { 12 });
					// The drink on screen is captured now, so the file is written before the share.
					capture_image();
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
							 		// Shares the file that capture_image wrote on the press.
							 		File savedPicture = new File(Environment.getExternalStorageDirectory()+"/SampleStudio/SampleStudio.png");
									Intent sendIntent = new Intent();
									sendIntent.setAction(Intent.ACTION_SEND);
									sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(savedPicture));
									sendIntent.setType("image/png");
									// The chooser lets the player pick any app that accepts
									// ACTION_SEND with an image/png stream.
									ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent,"Picture Share"));
								}
							}));
				}
				if (e.isActionUp()) {
					mail_btn.animate(new long[] { 1 }, new int[] { 11 });
				}
				return true;

			}
		};
		this.attachChild(mail_btn);
		this.registerTouchArea(mail_btn);
		mail_btn.animate(new long[] { 1 }, new int[] { 11 });
		
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200,120, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1, 0.9f),
				new ScaleModifier(.5f, 0.9f, 1))));

		eating_btn = new AnimatedSprite(-200, 65,125, 86, decorationRegion, ResMgr().vbom)

		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) 
				{	
					eating_btn.animate(new long[] { 1 }, new int[] { 10 });
					// Unregistered on the press so that repeated presses during the
					// half-second eating hand-off cannot start a second capture.
					unregisterTouchArea(eating_btn);
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// Set only here, right before the eating capture is taken.
									eatCount =1;
									
									
									// Starts the shorter capture that hides the drink parts and
									// hands off to the activity once the file exists.
									capture_image_Eating();
									
									ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
									
									
		                    	    // Moves all four share buttons off-screen together so none can
		                    	    // be pressed during eating; more_btn's field is already set
		                    	    // because it is built later in this method.
		                    	    save_btn.setPosition(-1000, -1000);
		                    	    mail_btn.setPosition(-1000, -1000);
		                    	    eating_btn.setPosition(-1000, -1000);
		                    	    more_btn.setPosition(-1000, -1000);
		                    	    
							}
						}));
				}
					if(e.isActionUp())
					{
						eating_btn.animate(new long[] { 1 }, new int[] { 9 });
					}
				return true;
			}
		};
		this.attachChild(eating_btn);
		this.registerTouchArea(eating_btn);
		eating_btn.animate(new long[] { 1 }, new int[] { 9 });
		
	    eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200,240, EaseBounceInOut.getInstance()));
	    eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1, 0.9f),
				new ScaleModifier(.5f, 0.9f, 1))));
		
		more_btn = new AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) 
				{ 
					more_btn.animate(new long[] { 1 }, new int[] { 14 });
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
								
								
									// Tries the store app's developer page first and, if no
									// activity handles the market URI, opens the same page over
									// https.
									try {
						 		    	     ResMgr().activity.startActivity(
											new Intent(Intent.ACTION_VIEW, 
											Uri.parse("market://developer?id=Sample%20Studio&hl=en")));
						 		            } catch (ActivityNotFoundException anfe) 
						 		           {
						 		            	ResMgr().activity.startActivity(
												new Intent(Intent.ACTION_VIEW, 
												Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));	
						 		            }
						 		  
									 
								}
							}));
				
					} 
		
	if (e.isActionUp()) {
					more_btn.animate(new long[] { 1 }, new int[] { 13 });
				}
				return true;
			}
		};
		this.attachChild(more_btn);
		more_btn.animate(new long[] { 1 }, new int[] { 13 });
		this.registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200,360, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(.5f, 1, 0.9f),
				new ScaleModifier(.5f, 0.9f, 1))));

	}
	
	/**
	 * Captures the top part of the screen to image_to_eat.png. On success it hides the drink parts
	 * and calls the activity's show_eating_xml.
	 */
	public void capture_image_Eating() 
	{

		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Keeps the top 1/1.3 of the display: an 800-pixel-high display gives (int)(800 / 1.3f) =
		// 615 rows.
		int screenHeight = (int) (dm.heightPixels / 1.3f);
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File eatingFolder = new File(Environment.getExternalStorageDirectory() + "/EatingFolder");
		// mkdir creates only the last folder level; the external storage root is expected to
		// exist.
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		// ScreenCapture is an entity that grabs pixels when it draws, so it has to be attached to
		// a tree that is drawn before capture can finish.
		ResourceManager.getInstance().activity.hud.attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath() + "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {
						// Hidden only after the file is written, so the saved picture still shows
						// the flavor, topping and candies.
						for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
							Eating_Element_ArrayList.get(i).setVisible(false);
						}

						ResourceManager.getInstance().activity.show_eating_xml();
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) {
						// On failure the drink parts stay visible and no eating view is shown.
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});

	}

	/**
	 * Captures the full display to SampleStudio.png; each save replaces the same file, and the
	 * share button sends whatever this last wrote.
	 */
	public void capture_image() 
	{
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File saveFolder = new File(Environment.getExternalStorageDirectory() + "/SampleStudio");
		if (!saveFolder.exists()) 
		{
			saveFolder.mkdir();
		}

		ResourceManager.getInstance().activity.hud.attachChild(snapShot);
		// The callbacks only report the outcome with a toast; nothing else changes in the scene.
		snapShot.capture(0, 0, screenWidth, screenHeight, saveFolder.getAbsolutePath() + "/SampleStudio.png",
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) 
					{
						ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Folder");

					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});
	
	}

	/**
	 * Dispatches on an exact name; a string matching none of the three branches builds nothing.
	 */
	private void Animation(String animationName) 
	{
		if (animationName.equals("glassAnim")) 
		{
			// The glass tile comes from the glass scene's count_glass, so the glass picked earlier
			// is drawn again here.
			glass_AnimatedSprite = new AnimatedSprite(40, 290, 381, 447, selectGlass.selectGlassRegion, ResourceManager.getInstance().vbom);																																		
			glass_AnimatedSprite.animate(new long[] { 100 }, new int[] {selectGlass.count_glass });
			ResourceManager.getInstance().activity.hud.attachChild(glass_AnimatedSprite);
		}
		
		if (animationName.equals("flavor_in_glass_Anim")) 
		{  	
			// Tile 22 of the glass region is drawn behind the straw and flavor, which are attached
			// after it.
			glass_bg = new AnimatedSprite(40, 290, 381, 447, selectGlass.selectGlassRegion, ResourceManager.getInstance().vbom);																																		
			this.attachChild(glass_bg);
			glass_bg.animate(new long[] { 100 }, new int[] { 22 });
		
			// Attached before the flavor so the flavor draws over the lower part of the straw.
			straw_AnimatedSprite = new AnimatedSprite(130, 130, 194, 359, decorationRegion, ResourceManager.getInstance().vbom);																																		
			straw_AnimatedSprite.animate(new long[] { 100 }, new int[] { 23 });
			this.attachChild(straw_AnimatedSprite);	
			
			flavor_in_glass__AnimatedSprite = new AnimatedSprite(40, 300, 381, 447, selectGlass.selectGlassRegion, ResourceManager.getInstance().vbom);																																		
			// Flavor tiles sit 6 after the start of the glass region: count_flavor 2 shows tile 8.
			flavor_in_glass__AnimatedSprite.animate(new long[] { 200 }, new int[] {selectFlavor.count_flavor+6});
			this.attachChild(flavor_in_glass__AnimatedSprite);
			Eating_Element_ArrayList.add(flavor_in_glass__AnimatedSprite);
		
		}

		if (animationName.equals("topping_Anim")) 
		{
													// Local to the flavor sprite at (40,300), so
													// (90,-50) puts the topping at (130,250) on screen,
													// above the glass rim, and it moves with the flavor.
													topping__AnimatedSprite = new AnimatedSprite(90, -50, 216, 131, decorationRegion, ResourceManager.getInstance().vbom);																																		
				flavor_in_glass__AnimatedSprite.attachChild(topping__AnimatedSprite);
			    topping__AnimatedSprite.setVisible(false);
			    Eating_Element_ArrayList.add(topping__AnimatedSprite);
		}
		
		
	}
	
	/**
	 * Shows the exit dialog: registers the overlay and both buttons, then spins the panel in over
	 * 0.4 s.
	 */
	public void appearDialog() 
	{
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);		
		// transImg was shrunk to 0 in dialog(); scale 1 makes the full-screen overlay visible
		// again.
		transImg.setScale(1);
		// Clearing first stops a spin left over from an earlier call from fighting the new one.
		dialog.clearEntityModifiers();
		// Grows from 0 to 1 while turning 720 degrees, two full turns, both in 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0, 1),new RotationModifier(0.4f, 0, 720f)));
		this.setOnAreaTouchTraversalFrontToBack();
		// Hides the activity's image view so it does not sit over the dialog.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	
	/**
	 * Builds the exit dialog hidden at scale 0 on the hud; appearDialog reveals it.
	 */
	private void dialog() 
	{
			// Returns true for every event, so once registered it swallows any touch not claimed
			// by an area checked before it.
			transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent e, final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				 {
					if (e.isActionDown())
					{
						return true;
					} 
					return true;
					
				}
		};
			ResMgr().activity.hud.attachChild(transImg);
			transImg.animate(new long[] { 1 }, new int[] { 4 });
			// Kept at scale 0 until appearDialog; its child dialog is hidden with it.
			transImg.setScale(0);

			// Child of the overlay, so the yes and no buttons below use positions local to this
			// panel.
			dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,ResMgr().vbom);
			transImg.attachChild(dialog);
			dialog.animate(new long[] { 1 }, new int[] { 1 });
			dialog.setScale(0);
			
			yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion, ResMgr().vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) 
				{
					if (e.isActionDown()) 
					{
						// Clearing the hud changes the entity tree, so it is queued on the update
						// thread rather than done during touch handling.
						ResMgr().engine.runOnUpdateThread(new Runnable(){
							
							@Override
							public void run() {
								ResMgr().activity.hud.detachChildren();
							}});
						
						
						// The null check covers an activity whose image view was never created.
						if(ResMgr().activity.img!=null)
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
						
						// Goes to the menu; hud sprites from this scene are cleared by the queued
						// task above.
						SceneManager.getInstance().createMenuScene();
					}
					return true;
				}
			};
			dialog.attachChild(yesButton);
			yesButton.animate(new long[] { 1 }, new int[] { 3 });
		
			noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,ResMgr().vbom)
			{
				@Override
				public boolean onAreaTouched( TouchEvent e,float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					if (e.isActionDown()) 
					{
						// Ends the whole process at once, skipping normal activity shutdown.
						System.exit(0);
					}

					return true;
				}

			};
			dialog.attachChild(noButton);
			noButton.animate(new long[] { 1 }, new int[] { 0 });

			

	}

	/**
	 * Short form for the ResourceManager singleton used throughout this class.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
}


}
