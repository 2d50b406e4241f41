/*
 * Hosts the AndEngine game in a fixed-portrait activity and connects it to Android views and ad
 * SDKs. onCreateEngineOptions builds the camera and HUD, onCreateResources fills the
 * ResourceManager singleton and starts the theme music, and onCreateScene gives the engine the
 * splash scene from SceneManager, in that order. onCreate lays the eating layout over the game
 * view so its ImageView can cover the scene. The ad and eating-image methods post their work to
 * the UI thread because they touch Android views or ad objects. Preference writes go through one
 * shared editor kept in a field.
 */
package com.velvatec.smoothy.maker;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.velvatec.smoothy.maker.manager.ResourceManager;
import com.velvatec.smoothy.maker.manager.SceneManager;
import com.velvatec.smoothy.maker.scene.BlenderMixingScene;
import com.velvatec.smoothy.maker.scene.DecoratingScene;
import com.velvatec.smoothy.maker.scene.MenuScene;
import com.velvatec.smoothy.maker.scene.SelectFlavour;
import com.velvatec.smoothy.maker.scene.SelectGlassScene;
import com.velvatec.smoothy.maker.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: a 480 x 800 portrait camera with a HUD above every scene, and the eating
 * image (img) laid over the game view, hidden until show_eating_xml.
 */
public class GameActivity extends SimpleBaseGameActivity {

	/**
	 * Set in onCreateEngineOptions; anything attached to it is drawn above whatever scene is on
	 * screen.
	 */
	public HUD hud;
	/**
	 * Stays null until onCreate has inflated the eating layout.
	 */
	public ImageView img;
	private SharedPreferences.Editor editor;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera's 480 x 800 units are the coordinates every scene and touch works in;
		// FillResolutionPolicy stretches them over the whole surface without keeping the aspect
		// ratio.
		Camera camera = new Camera(0, 0, 480, 800);
		hud = new HUD();
		camera.setHUD(hud);
		// The first argument asks for full screen.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	}

	@Override
	protected void onCreateResources() {
		// Runs before onCreateScene, so every scene, splash included, finds activity, engine and
		// vbom already set on the singleton.
		ResourceManager.getInstance().activity = this;
		ResourceManager.getInstance().engine = mEngine;
		ResourceManager.getInstance().vbom = getVertexBufferObjectManager();
		// Sounds load before the preference check because theme_music has to exist before it can
		// be played.
		SoundClass.getInstance().load_game_sound();
		// soundInfo 1 means sound is switched off.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
	}

	@Override
	protected Scene onCreateScene() {
		return SceneManager.getInstance().createSplashScene();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added after super.onCreate has set up the game view, so the eating layout sits on top of
		// it and fills the screen.
		addContentView(getLayoutInflater().inflate(R.layout.eating, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		img = findViewById(R.id.img);
	}

	/** The back key opens the exit dialog of the scene on screen; the splash has none. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		Scene scene = mEngine.getScene();
		if (scene instanceof MenuScene) {
			((MenuScene) scene).appearDialog();
		} else if (scene instanceof SelectFlavour) {
			((SelectFlavour) scene).appearDialog();
		} else if (scene instanceof BlenderMixingScene) {
			((BlenderMixingScene) scene).appearDialog();
		} else if (scene instanceof SelectGlassScene) {
			((SelectGlassScene) scene).appearDialog();
		} else if (scene instanceof DecoratingScene) {
			((DecoratingScene) scene).appearDialog();
		}
		// Back is consumed in every scene, so it never finishes the activity, not even on the
		// splash where nothing opens.
		return true;
	}

	/** The activity's own preferences, where soundInfo is kept. */
	public SharedPreferences getSharedPreferences() {
		// getPreferences with MODE_PRIVATE is the file tied to this activity class and private to
		// the app.
		return getPreferences(MODE_PRIVATE);
	}

	/** One editor for every caller, so a putInt and a later commit act on the same edit. */
	public SharedPreferences.Editor getEditor() {
		// Created on first use rather than in a field initialiser, since the preferences need the
		// activity to be set up.
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A fresh InterstitialAd per call, shown from its listener as soon as it loads, so
				// each call shows at most one ad and none if loading fails.
				final InterstitialAd interstitial = new InterstitialAd(GameActivity.this);
				interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitial.show();
					}
				});
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void showStartAp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				StartAppAd.showAd(GameActivity.this);
			}
		});
	}

	/** Shows the picture that DecoratingScene captured for eating. */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reads the picture from external storage; if the file is missing, decodeFile
				// returns null and the view is cleared instead of showing an old picture.
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png"));
				img.setVisibility(ImageView.VISIBLE);
			}
		});
	}

	/**
	 * Takes the View visibility constants, for example View.GONE to hide the eating picture again.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				img.setVisibility(visibility);
			}
		});
	}
}
