/*
 * Tests the decorating scene and the four buttons that appear when the drink is done. The first
 * test dresses the drink, drags one candy and drops it on the basket, then checks that the buttons
 * slide in. Each of the other tests starts from Walk.finished, taps save, share, eat or more, and
 * waits 0.6 s so the action runs. It then checks the file, intent or toast that the action leaves.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.velvatec.smoothy.maker.Phone;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoratingSceneTest {

	@Test
	public void theDrinkIsDecoratedThenTheArrowBringsSaveShareEatAndMore() {
		Phone phone = Walk.decorating(6, 4);
		DecoratingScene scene = (DecoratingScene) phone.scene();
		AnimatedSprite glass = Walk.field(scene, "glass_AnimatedSprite");
		AnimatedSprite flavour = Walk.field(scene, "flavor_in_glass__AnimatedSprite");
		// Walk.decorating(6, 4) gives flavour 6 and glass 4, which show as glass tile 4 + 1 and
		// flavour tile 6 + 6.
		assertEquals(4 + 1, glass.getCurrentTileIndex());
		assertEquals(6 + 6, flavour.getCurrentTileIndex());

		// With no candy or topping chosen, the arrow does nothing, so save_btn has not been
		// created yet.
		Walk.tap(phone, Walk.DECORATING_NEXT);
		assertNull("the arrow waits for a candy or topping", scene.save_btn);

		Walk.pick(phone, Walk.BG_BUTTON, 3);
		assertEquals(3, scene.Bg.getCurrentTileIndex());
		// Each pick is checked by the tile it leaves: straw 2 gives tile 24, candies 1 and 4 give
		// tiles 17 and 20, and topping 2 gives tile 28.
		Walk.pick(phone, Walk.STRAW_BUTTON, 2);
		assertEquals(24, ((AnimatedSprite) Walk.field(scene, "straw_AnimatedSprite")).getCurrentTileIndex());
		Walk.pick(phone, Walk.CANDY_BUTTON, 1);
		Walk.pick(phone, Walk.CANDY_BUTTON, 4);
		// The two candies sit at indexes 2 and 3, so two other entries are already in the list
		// ahead of them.
		assertEquals(4, scene.Eating_Element_ArrayList.size());
		AnimatedSprite candy1 = (AnimatedSprite) scene.Eating_Element_ArrayList.get(2);
		AnimatedSprite candy4 = (AnimatedSprite) scene.Eating_Element_ArrayList.get(3);
		assertEquals(17, candy1.getCurrentTileIndex());
		assertEquals(20, candy4.getCurrentTileIndex());
		Walk.pick(phone, Walk.TOPPING_BUTTON, 2);
		AnimatedSprite topping = Walk.field(scene, "topping__AnimatedSprite");
		assertTrue(topping.isVisible());
		assertEquals(28, topping.getCurrentTileIndex());

		// A candy dragged to (300, 600) ends with its corner offset by (58, 53), at (242, 547).
		phone.drag(Walk.CANDY[0], Walk.CANDY[1], 300, 600);
		assertEquals(300 - 58, candy4.getX(), 0);
		assertEquals(600 - 53, candy4.getY(), 0);
		assertTrue(candy4.isVisible());
		// Dropping the dragged candy on the basket hides only that one; the other candy stays
		// visible.
		phone.drag(300, 600, Walk.BASKET[0], Walk.BASKET[1]);
		assertFalse("dropped on the basket", candy4.isVisible());
		assertTrue(candy1.isVisible());

		Walk.tap(phone, Walk.DECORATING_NEXT);
		// After 2.5 s the buttons have slid in, 119 or 120 units apart from x 1 to x 360.
		phone.waitSeconds(2.5);
		assertFalse(scene.basket.isVisible());
		assertEquals(1, scene.save_btn.getX(), 0);
		assertEquals(120, scene.mail_btn.getX(), 0);
		assertEquals(240, scene.eating_btn.getX(), 0);
		assertEquals(360, scene.more_btn.getX(), 0);
	}

	/**
	 * Paths relative to external storage, where the scene writes its pictures.
	 */
	private static File external(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	@Test
	public void saveWritesTheScreenToSampleStudio() {
		Phone phone = Walk.finished();

		Walk.tap(phone, Walk.SAVE);
		phone.waitSeconds(0.6);

		// The saved picture is as large as the display in pixels, so it captures the whole screen
		// rather than the 480 x 800 camera area.
		Bitmap saved = BitmapFactory.decodeFile(external("SampleStudio/SampleStudio.png").getPath());
		assertEquals(phone.activity.getResources().getDisplayMetrics().widthPixels, saved.getWidth());
		assertEquals(phone.activity.getResources().getDisplayMetrics().heightPixels, saved.getHeight());
		assertEquals("Image Save in SD Card in SampleStudio Folder", ShadowToast.getTextOfLatestToast());
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
	}

	@Test
	public void aCaptureThatCannotBeWrittenSaysSo() throws Exception {
		Phone phone = Walk.finished();
		// A plain file placed where the save folder should go stops the folder from being created,
		// so the save fails and the failure toast is shown.
		assertTrue(external("SampleStudio").createNewFile());

		Walk.tap(phone, Walk.SAVE);
		phone.waitSeconds(0.6);

		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePicture() {
		Phone phone = Walk.finished();

		Walk.tap(phone, Walk.SHARE);
		phone.waitSeconds(0.6);

		// The share goes through a chooser, and the send intent inside it carries the saved PNG as
		// a file Uri.
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(external("SampleStudio/SampleStudio.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatShowsTheCapturedDrinkInTheEatingView() {
		Phone phone = Walk.finished();
		DecoratingScene scene = (DecoratingScene) phone.scene();

		Walk.tap(phone, Walk.EAT);
		phone.waitSeconds(0.6);

		// Eating hides every decorating element, moves the eat button off screen to x -1000, and
		// shows the captured picture scaled to the display height divided by 1.3, for example 615
		// px on an 800 px display.
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertTrue(external("EatingFolder/image_to_eat.png").isFile());
		for (int i = 0; i < scene.Eating_Element_ArrayList.size(); i++) {
			assertFalse(scene.Eating_Element_ArrayList.get(i).isVisible());
		}
		assertEquals(-1000, scene.eating_btn.getX(), 0);
		assertEquals(View.VISIBLE, phone.activity.img.getVisibility());
		Bitmap shown = ((BitmapDrawable) phone.activity.img.getDrawable()).getBitmap();
		assertEquals((int) (phone.activity.getResources().getDisplayMetrics().heightPixels / 1.3f), shown.getHeight());
	}

	@Test
	public void moreOpensTheDeveloperPageInTheStore() {
		Phone phone = Walk.finished();

		Walk.tap(phone, Walk.MORE);
		phone.waitSeconds(0.6);

		// Robolectric starts any intent by default, so the store link is the one that gets opened.
		assertEquals("market://developer?id=Sample%20Studio&hl=en", shadowOf(phone.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreFallsBackToTheWebPageWithoutAStore() {
		Phone phone = Walk.finished();
		// checkActivities makes startActivity fail for any intent no activity handles; only a
		// browser for https is added, so the market link fails and the web link is opened instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		shadowOf(phone.activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(phone.activity.getPackageManager()).addIntentFilterForActivity(browser, web);

		Walk.tap(phone, Walk.MORE);
		phone.waitSeconds(0.6);

		assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en",
				shadowOf(phone.activity).getNextStartedActivity().getDataString());
	}
}
