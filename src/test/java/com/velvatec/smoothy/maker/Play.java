package com.velvatec.smoothy.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the game on the Robolectric phone and plays the steps given
 * in -Dsteps, e.g. "wait 5; tap 225,555; wait 1; back; tap 300,500". After each step it prints the
 * scene on screen, any new toast and any new started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		Phone phone = new Phone();
		int toasts = 0;
		for (String step : System.getProperty("steps", "wait 5").split(";")) {
			System.out.println("> " + step.trim());
			String[] words = step.trim().split("[ ,]+");
			if (words[0].equals("wait")) {
				phone.waitSeconds(Double.parseDouble(words[1]));
			} else if (words[0].equals("tap")) {
				phone.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("back")) {
				phone.back();
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("  scene: " + phone.scene().getClass().getSimpleName());
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			for (Intent started; (started = shadowOf(phone.activity).getNextStartedActivity()) != null;) {
				Intent shown = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
				System.out.println("  started: " + shown.getAction() + " " + shown.getDataString() + " " + shown.getType());
			}
		}
	}
}
