/*
 * Checks the flavour scene: the arrow is missing until a flavour is tapped, and a tap moves the
 * tick to that icon and sets count_flavor to its index plus one. Once a flavour is chosen, the
 * arrow opens the blender.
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
public class SelectFlavourTest {

	@Test
	public void aFlavourGetsTheTickAndTheArrowThatOpensTheBlender() {
		Phone phone = Walk.selectFlavour();
		SelectFlavour scene = (SelectFlavour) phone.scene();

		Walk.tap(phone, Walk.FLAVOUR_NEXT);
		phone.waitSeconds(0.1);
		assertTrue("no arrow before a flavour", phone.scene() == scene);
		assertFalse(scene.next_arrow.isVisible());

		Walk.tap(phone, Walk.FLAVOURS[3]);
		// FLAVOURS[3] is flavour 4, ticked at (340, 390); FLAVOURS[4] is flavour 5, ticked at
		// (140, 530).
		assertEquals(4, scene.count_flavor);
		assertEquals(340, scene.tick.getX(), 0);
		assertEquals(390, scene.tick.getY(), 0);
		assertTrue(scene.next_arrow.isVisible());
		assertTrue(SoundClass.getInstance().click_option_sound.isPlaying());

		Walk.tap(phone, Walk.FLAVOURS[4]);
		assertEquals(5, scene.count_flavor);
		assertEquals(140, scene.tick.getX(), 0);
		assertEquals(530, scene.tick.getY(), 0);

		Walk.tap(phone, Walk.FLAVOUR_NEXT);
		assertTrue(phone.scene() instanceof BlenderMixingScene);
		assertTrue(SoundClass.getInstance().next.isPlaying());
	}
}
