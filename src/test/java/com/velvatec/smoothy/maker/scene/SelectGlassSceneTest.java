/*
 * Drives the glass scene in its required order. The handle and arrow do nothing until a glass is
 * picked, and the cup raises the glass holder from y 810 to y 220. Picking a glass lowers the
 * holder again and shows the pull text, then the handle pours the chosen flavour before the arrow
 * opens the decorating scene.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.smoothy.maker.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectGlassSceneTest {

	@Test
	public void theCupRaisesTheGlassesAndTheHandleFillsTheChosenOne() {
		Phone phone = Walk.selectGlass(2);
		SelectGlassScene scene = (SelectGlassScene) phone.scene();

		Walk.tap(phone, Walk.HANDLE);
		Walk.tap(phone, Walk.GLASS_NEXT);
		phone.waitSeconds(4.5);
		assertEquals("the handle waits for a glass", 0, scene.SelectedFlavor.getScaleX(), 0);
		assertTrue("the arrow waits for the pour", phone.scene() == scene);

		Walk.tap(phone, Walk.CUP);
		phone.waitSeconds(0.6);
		assertEquals(220, scene.glass_itemHolder.getY(), 0);

		Walk.tap(phone, Walk.GLASSES[2]);
		// GLASSES[2] is glass 3, so count_glass and its frame tile are both 4.
		assertEquals(4, scene.count_glass);
		assertEquals(4, scene.glass_AnimatedSprite.getCurrentTileIndex());
		assertEquals(1, scene.glass_AnimatedSprite.getScaleX(), 0);
		assertTrue(scene.pull_handle_Text.isVisible());
		phone.waitSeconds(0.6);
		assertEquals(810, scene.glass_itemHolder.getY(), 0);

		Walk.tap(phone, Walk.HANDLE);
		assertFalse(scene.pull_handle_Text.isVisible());
		phone.waitSeconds(2);
		assertTrue(scene.particles.isVisible());
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		phone.waitSeconds(2.5);
		assertEquals(1, scene.SelectedFlavor.getScaleX(), 0);
		// The flavour 2 from Walk.selectGlass fills the glass as tile 2 + 6 about 4.5 s after the
		// pull; the particles and water sound run only during the pour.
		assertEquals(2 + 6, scene.SelectedFlavor.getCurrentTileIndex());
		assertFalse(scene.particles.isVisible());
		assertTrue(scene.next_arrow.isVisible());

		Walk.tap(phone, Walk.GLASS_NEXT);
		assertTrue(phone.scene() instanceof DecoratingScene);
	}

	@Test
	public void eachGlassIconShowsItsOwnGlassFrame() {
		// Each glass gets a new phone; glass g shows frame tile g + 1, for example glass 4 shows
		// tile 5.
		for (int glass : new int[] { 1, 2, 4 }) {
			Phone phone = Walk.selectGlass(1);
			SelectGlassScene scene = (SelectGlassScene) phone.scene();
			Walk.tap(phone, Walk.CUP);
			phone.waitSeconds(0.6);
			Walk.tap(phone, Walk.GLASSES[glass - 1]);
			assertEquals(glass + 1, scene.glass_AnimatedSprite.getCurrentTileIndex());
		}
	}
}
