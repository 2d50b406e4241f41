/*
 * Checks start-up: the camera size and portrait lock, the theme music and loaded sounds, and the
 * splash handing over to the menu at four seconds. It also counts ad requests across the scenes
 * and runs a launch in which one sound asset is missing. Ad counts are compared with their values
 * at the start of each test, so requests left by earlier tests do not change the result.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.velvatec.smoothy.maker.Phone;

import java.io.FileNotFoundException;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheSplashThenTheMenuAfterFourSeconds() {
		int interstitials = InterstitialAd.requests.size();
		Phone phone = new Phone();

		assertEquals(480, phone.activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(800, phone.activity.getEngine().getCamera().getHeight(), 0);
		// PORTRAIT_FIXED in the engine options becomes the activity's portrait orientation.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.activity.getRequestedOrientation());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(SoundClass.getInstance().drinkSound != null);
		assertTrue(phone.scene() instanceof SplashScene);
		assertEquals(interstitials + 1, InterstitialAd.requests.size());

		// The menu replaces the splash at some point between 3.9 s and 4.1 s.
		phone.waitSeconds(3.9);
		assertTrue(phone.scene() instanceof SplashScene);
		phone.waitSeconds(0.2);
		assertTrue(phone.scene() instanceof MenuScene);
	}

	@Test
	public void adsAreRequestedOnTheSplashAndEveryScene() {
		int interstitials = InterstitialAd.requests.size();
		int startAppAds = StartAppAd.requests;

		Walk.decorating(3, 2);

		// Splash, flavour, blender, glass and decorating each ask for an interstitial; the menu shows a StartApp ad.
		assertEquals(interstitials + 5, InterstitialAd.requests.size());
		assertEquals("ca-app-pub-3940256099942544/1033173712", InterstitialAd.requests.get(interstitials));
		assertEquals(startAppAds + 1, StartAppAd.requests);
	}

	/** An asset manager that lacks mfx/ting.ogg, the second sound loaded. */
	@Implements(value = AssetManager.class, isInAndroidSdk = false)
	public static class ShadowAssetsWithoutTing extends ShadowArscAssetManager14 {
		@Implementation
		protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
			// Every other asset opens through the normal native path; only ting.ogg fails, as if
			// it were absent.
			if (fileName.equals("mfx/ting.ogg")) {
				throw new FileNotFoundException(fileName);
			}
			return ShadowArscAssetManager10.nativeOpenAsset(ptr, fileName, accessMode);
		}
	}

	@Test
	@Config(shadows = ShadowAssetsWithoutTing.class)
	public void aMissingSoundLeavesItAndTheLaterSoundsUnloadedAndTheGameGoesOn() {
		SoundClass sounds = SoundClass.getInstance();
		Music theme = sounds.theme_music, next = sounds.next, drink = sounds.drinkSound;

		Phone phone = Walk.menu();

		// theme_music, loaded first, is a new object and plays; next and drinkSound keep the
		// objects from before this launch, so they were not loaded again after the missing
		// ting.ogg.
		assertNotSame(theme, sounds.theme_music);
		assertTrue(sounds.theme_music.isPlaying());
		assertSame(next, sounds.next);
		assertSame(drink, sounds.drinkSound);
		assertTrue(phone.scene() instanceof MenuScene);
	}
}
