/*
 * Covers the menu: the start button's delayed switch to the flavours, the sound toggle stored in
 * the soundInfo preference and read again by a new launch, and the silence of every sound effect
 * once sound is off.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.smoothy.maker.Phone;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	@Test
	public void startOpensTheFlavoursAfterThreeTenthsOfASecond() {
		Phone phone = Walk.menu();
		MenuScene menu = (MenuScene) phone.scene();

		Walk.tap(phone, Walk.START);

		// Start shows its pressed tile 3 and plays the next sound at once, but the scene changes
		// only between 0.25 s and 0.35 s.
		assertEquals(3, menu.start_btn.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().next.isPlaying());
		phone.waitSeconds(0.25);
		assertTrue(phone.scene() instanceof MenuScene);
		phone.waitSeconds(0.1);
		assertTrue(phone.scene() instanceof SelectFlavour);
	}

	@Test
	public void soundButtonStoresTheChoiceAndTheMenuShowsItNextTime() {
		Phone phone = Walk.menu();
		MenuScene menu = (MenuScene) phone.scene();
		Music theme = SoundClass.getInstance().theme_music;

		Walk.tap(phone, Walk.SOUND);
		// The toggle stores 1 for off and 2 for on; at launch, any value other than 1 counts as
		// on.
		assertEquals(1, phone.activity.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(theme.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());

		Walk.tap(phone, Walk.SOUND);
		assertEquals(2, phone.activity.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(theme.isPlaying());
		assertTrue(menu.sound_on.isVisible());

		Walk.tap(phone, Walk.SOUND);
		// Sound is switched off a third time, so a fresh launch reads 1: the theme stays silent
		// and the menu opens with sound_off showing.
		Phone restarted = Walk.menu();
		MenuScene next = (MenuScene) restarted.scene();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(next.sound_off.isVisible());
		assertFalse(next.sound_on.isVisible());
		Walk.tap(restarted, Walk.SOUND);
		assertEquals(2, restarted.activity.getSharedPreferences().getInt("soundInfo", 0));
	}

	@Test
	public void withSoundOffNoEffectPlaysInAnyScene() {
		Walk.tap(Walk.menu(), Walk.SOUND);
		Phone phone = Walk.finished();
		Walk.tap(phone, Walk.SAVE);
		phone.waitSeconds(0.6);

		assertTrue(phone.scene() instanceof DecoratingScene);
		SoundClass sounds = SoundClass.getInstance();
		// None of these effects plays, even after a save that would otherwise play camera_sound.
		for (Music effect : new Music[] { sounds.next, sounds.click_option_sound, sounds.waterSound, sounds.camera_sound }) {
			assertFalse(effect.isPlaying());
		}
	}
}
