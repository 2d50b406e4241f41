package com.velvatec.smoothy.maker.manager;

import com.velvatec.smoothy.maker.scene.BlenderMixingScene;
import com.velvatec.smoothy.maker.scene.DecoratingScene;
import com.velvatec.smoothy.maker.scene.MenuScene;
import com.velvatec.smoothy.maker.scene.SelectFlavour;
import com.velvatec.smoothy.maker.scene.SelectGlassScene;
import com.velvatec.smoothy.maker.scene.SplashScene;

import org.andengine.entity.scene.Scene;

/**
 * Eager singleton. Each create method builds a new scene and puts it on screen; the engine's scene
 * is the one on screen.
 */
public class SceneManager {

	private static final SceneManager instance = new SceneManager();

	public static SceneManager getInstance() {
		return instance;
	}

	/** The first scene, which the activity hands to the engine. */
	public Scene createSplashScene() {
		SplashScene scene = new SplashScene();
		scene.createScene();
		return scene;
	}

	public void createMenuScene() {
		MenuScene scene = new MenuScene();
		scene.createMenuScene();
		setScene(scene);
	}

	public void createSelectFlavorScene() {
		SelectFlavour scene = new SelectFlavour();
		scene.create_SelectFlavor();
		setScene(scene);
	}

	public void createBlenderMixingScene() {
		BlenderMixingScene scene = new BlenderMixingScene();
		scene.createBlenderMixingScene();
		setScene(scene);
	}

	public void createSelectGlassScene() {
		SelectGlassScene scene = new SelectGlassScene();
		scene.createSelectGlassScene();
		setScene(scene);
	}

	public void createDecoratingScene() {
		DecoratingScene scene = new DecoratingScene();
		scene.createDecorating();
		setScene(scene);
	}

	private void setScene(Scene scene) {
		ResourceManager.getInstance().engine.setScene(scene);
	}
}
