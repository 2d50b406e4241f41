/*
 * Checks that back opens the exit dialog in each of the five playing scenes, and that the dialog
 * blocks the scene under it until "no" closes it. It also checks that "yes" on the decorating
 * dialog returns to the menu with an empty HUD.
 */
package com.velvatec.smoothy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvatec.smoothy.maker.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No test taps "yes" where it ends the process. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	/** Back opens the dialog, whose overlay swallows the tap meant for the scene; "no" closes it and the same tap works. */
	private static void backThenNo(Phone phone, float[] tapBelow) {
		// The half-second waits let the dialog appear, and later close, before the next tap.
		phone.back();
		phone.waitSeconds(0.5);
		Walk.tap(phone, tapBelow);
		Walk.tap(phone, Walk.NO);
		phone.waitSeconds(0.5);
	}

	@Test
	public void backOpensEachScenesDialogAndNoGivesTheSceneBack() {
		Phone phone = Walk.menu();
		backThenNo(phone, Walk.START);
		phone.waitSeconds(0.5);
		assertTrue("menu dialog swallowed start", phone.scene() instanceof MenuScene);
		Walk.tap(phone, Walk.START);
		phone.waitSeconds(0.5);

		SelectFlavour flavours = (SelectFlavour) phone.scene();
		backThenNo(phone, Walk.FLAVOURS[1]);
		// The tap swallowed by the dialog changed nothing; tapping FLAVOURS[1], the second icon,
		// then sets count_flavor to 2.
		assertEquals(0, flavours.count_flavor);
		Walk.tap(phone, Walk.FLAVOURS[1]);
		assertEquals(2, flavours.count_flavor);
		Walk.tap(phone, Walk.FLAVOUR_NEXT);
		phone.waitSeconds(2);

		BlenderMixingScene blender = (BlenderMixingScene) phone.scene();
		backThenNo(phone, Walk.MILK);
		phone.waitSeconds(1);
		// The milk swallowed by the dialog has not started to pour, so the scale is still 0.
		assertEquals(0, blender.milk_In_Blender.getScaleX(), 0);
		Walk.pourMilkAndIce(phone);
		Walk.tap(phone, Walk.ON);
		phone.waitSeconds(3.5);
		Walk.tap(phone, Walk.BLENDER_NEXT);
		phone.waitSeconds(0.5);

		SelectGlassScene glasses = (SelectGlassScene) phone.scene();
		backThenNo(phone, Walk.CUP);
		// The swallowed cup tap left the glass holder down at y 810.
		assertEquals(810, glasses.glass_itemHolder.getY(), 0);
		Walk.fillGlass(phone, 1);
		Walk.tap(phone, Walk.GLASS_NEXT);
		assertTrue(phone.scene() instanceof DecoratingScene);
	}

	@Test
	public void yesOnTheDecoratingDialogClearsTheHudAndGoesBackToTheMenu() {
		Phone phone = Walk.decorating(1, 1);
		phone.back();
		phone.waitSeconds(0.5);
		Walk.tap(phone, Walk.YES);
		phone.waitSeconds(0.1);

		assertTrue(phone.scene() instanceof MenuScene);
		// The HUD is drawn above every scene, so it has to be empty once the menu is back.
		assertEquals(0, phone.activity.hud.getChildCount());
		Walk.tap(phone, Walk.START);
		phone.waitSeconds(0.5);
		assertTrue(phone.scene() instanceof SelectFlavour);
	}
}
