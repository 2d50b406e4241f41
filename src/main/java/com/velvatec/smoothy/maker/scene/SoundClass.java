/*
 * Holds the game's theme music and sound effects as public Music fields on one eagerly created
 * instance. load_game_sound must run before any field is read, since each stays null until it is
 * loaded. It sets the asset base path to "mfx/" and creates each track through the engine's music
 * manager. If one asset fails, the IOException is logged and the tracks after it stay null.
 */
package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	private static SoundClass instance = new SoundClass();
	public Music next;
	public Music click_option_sound;
	public Music theme_music;
	public Music camera_sound;
	public Music eat_sound;
	public Music waterSound;
	public Music drinkSound;

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {

		MusicFactory.setAssetBasePath("mfx/");
		try {
			theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "themeSound.ogg");
			// Only the theme loops, at 0.7 volume; the effects play once per play call.
			theme_music.setLooping(true);
			theme_music.setVolume(.7f);

			next = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "ting.ogg");
			
			click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "click.mp3");
			
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "img_cap_sound.mp3");
			
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "eat.ogg");
			
			waterSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "waterDrops.mp3");
			
			// Volume is a fraction from 0 to 1: the water and drinking sounds play at full volume.
			waterSound.setVolume(1f);
			
			drinkSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine() .getMusicManager(), getResourceManger().activity, "drinking.ogg");
			
			drinkSound.setVolume(1f);
			

		} catch (IOException e) {

			Debug.e(e);
		}

	}

}
