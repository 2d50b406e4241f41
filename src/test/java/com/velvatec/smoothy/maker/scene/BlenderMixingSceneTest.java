/*
 * Walks one game to the blender with flavour 5 and checks the mixing step in its required order:
 * taps made too early do nothing, milk and then ice pour in over timed animations, the flavour
 * lands in the blender, the on button vibrates and runs the pour animation, and the arrow opens
 * the glass scene.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.velvatec.smoothy.maker.Phone;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlenderMixingSceneTest {

	@Test
	public void milkIceAndTheFlavourGoInThenTheBlenderRunsAndTheArrowOpensTheGlasses() {
		Phone phone = Walk.blender(5);
		BlenderMixingScene scene = (BlenderMixingScene) phone.scene();
		Vibrator vibrator = (Vibrator) phone.activity.getSystemService(Context.VIBRATOR_SERVICE);

		// Before milk and ice are in, neither the on button nor the arrow reacts: there is no
		// vibration and the scene stays the same.
		Walk.tap(phone, Walk.ON);
		Walk.tap(phone, Walk.BLENDER_NEXT);
		assertFalse("the on button waits for the lid", shadowOf(vibrator).isVibrating());
		assertTrue("the arrow waits for the on button", phone.scene() == scene);

		Walk.tap(phone, Walk.MILK);
		phone.waitSeconds(4);
		assertEquals(1, scene.milk_In_Blender.getScaleX(), 0);
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		phone.waitSeconds(2);
		Walk.tap(phone, Walk.ICE);
		phone.waitSeconds(4);
		assertEquals(1, scene.ice_In_Blender.getAlpha(), 0);
		phone.waitSeconds(2);
		// The flavour 5 chosen by Walk.blender shows as tile 5 + 3 of the blender's flavour
		// sprite.
		assertEquals(5 + 3, scene.SelectedFlavorInBlender.getCurrentTileIndex());
		assertEquals(400, scene.SelectedFlavorInBlender.getY(), 0);
		assertEquals(304, scene.blender_head.getY(), 0);

		Walk.tap(phone, Walk.ON);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(3000, shadowOf(vibrator).getMilliseconds());
		// The pour animation steps downward, showing tile 19 after 0.15 s and tile 18 a tenth of a
		// second later.
		AnimatedSprite pour = Walk.field(scene, "SelectedFlavorAnimation");
		assertTrue(pour.isVisible());
		phone.waitSeconds(0.15);
		assertEquals(19, pour.getCurrentTileIndex());
		phone.waitSeconds(0.1);
		assertEquals(18, pour.getCurrentTileIndex());

		// The extra 3.2 s lets the 3000 ms run finish before the arrow is tapped.
		phone.waitSeconds(3.2);
		assertEquals(1, scene.next_arrow.getAlpha(), 0);
		Walk.tap(phone, Walk.BLENDER_NEXT);
		assertTrue(phone.scene() instanceof SelectGlassScene);
		assertFalse(scene.blender_cover.isVisible());
	}
}
