/*
 * Shows a 480x800 splash image and switches to the menu scene after four seconds. createScene
 * attaches the background, starts the timer and requests an interstitial ad from the activity.
 */
package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	private TextureRegion bgRegion;

	Sprite Bg;
	private static SplashScene instance;

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	


	public void createScene() {

		splashBg();
	moveToMenuScreen();
	
	ResourceManager.getInstance().activity.admobInterstial();
	
}
 

	private void moveToMenuScreen() { 

		// The TimerHandler is an update handler of this scene, so its four seconds count only
		// while the scene is updated.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
 

				// Removing the handler first makes the callback run once instead of every four
				// seconds.
				unregisterUpdateHandler(pTimerHandler);

				SceneManager.getInstance().createMenuScene();

			}
			
		}));
	}
	
	private void splashBg() {

		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/scene_splash/splash.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion,
				ResourceManager.getInstance().vbom);

		this.attachChild(Bg);

		
	}


}
