package com.velvatec.smoothy.maker.scene;

import com.velvatec.smoothy.maker.Phone;

import java.lang.reflect.Field;

/** The taps that take the game from its start to each scene, in the game's 480 x 800 coordinates. */
final class Walk {

	static final float[] START = { 225, 555 }, SOUND = { 64, 739 }, YES = { 150, 495 }, NO = { 330, 495 };
	static final float[][] FLAVOURS = { { 131, 302 }, { 336, 302 }, { 131, 442 }, { 336, 442 }, { 131, 582 }, { 336, 582 } };
	static final float[] FLAVOUR_NEXT = { 400, 726 };
	static final float[] MILK = { 288, 175 }, ICE = { 309, 194 }, ON = { 233, 613 }, BLENDER_NEXT = { 400, 740 };
	static final float[] CUP = { 95, 211 }, HANDLE = { 238, 60 }, GLASS_NEXT = { 400, 740 };
	static final float[][] GLASSES = { { 162, 316 }, { 340, 316 }, { 162, 451 }, { 340, 451 } };
	static final float[] BG_BUTTON = { 56, 120 }, STRAW_BUTTON = { 175, 120 }, CANDY_BUTTON = { 295, 120 }, TOPPING_BUTTON = { 415, 120 };
	/** The four icons of whichever decorating panel is up. */
	static final float[][] PANEL_ICONS = { { 160, 360 }, { 320, 360 }, { 160, 480 }, { 320, 480 } };
	static final float[] CANDY = { 268, 409 }, BASKET = { 44, 744 }, DECORATING_NEXT = { 400, 716 };
	static final float[] SAVE = { 63, 108 }, SHARE = { 182, 108 }, EAT = { 302, 108 }, MORE = { 422, 108 };

	private Walk() {
	}

	static void tap(Phone phone, float[] point) {
		phone.tap(point[0], point[1]);
	}

	static Phone menu() {
		Phone phone = new Phone();
		phone.waitSeconds(4.5);
		return phone;
	}

	static Phone selectFlavour() {
		Phone phone = menu();
		tap(phone, START);
		phone.waitSeconds(0.5);
		return phone;
	}

	static Phone blender(int flavour) {
		Phone phone = selectFlavour();
		tap(phone, FLAVOURS[flavour - 1]);
		tap(phone, FLAVOUR_NEXT);
		phone.waitSeconds(2);
		return phone;
	}

	/** Milk, then ice (which arrives 5 s after the milk tap), then the flavour and the lid. */
	static void pourMilkAndIce(Phone phone) {
		tap(phone, MILK);
		phone.waitSeconds(6);
		tap(phone, ICE);
		phone.waitSeconds(6);
	}

	static Phone selectGlass(int flavour) {
		Phone phone = blender(flavour);
		pourMilkAndIce(phone);
		tap(phone, ON);
		phone.waitSeconds(3.5);
		tap(phone, BLENDER_NEXT);
		phone.waitSeconds(0.5);
		return phone;
	}

	static void fillGlass(Phone phone, int glass) {
		tap(phone, CUP);
		phone.waitSeconds(0.6);
		tap(phone, GLASSES[glass - 1]);
		phone.waitSeconds(0.6);
		tap(phone, HANDLE);
		phone.waitSeconds(4.5);
	}

	/** Decorating with the category buttons in place. */
	static Phone decorating(int flavour, int glass) {
		Phone phone = selectGlass(flavour);
		fillGlass(phone, glass);
		tap(phone, GLASS_NEXT);
		phone.waitSeconds(2.5);
		return phone;
	}

	static void pick(Phone phone, float[] categoryButton, int icon) {
		tap(phone, categoryButton);
		phone.waitSeconds(0.6);
		tap(phone, PANEL_ICONS[icon - 1]);
		phone.waitSeconds(0.6);
	}

	/** A candy placed, then the next arrow: save, share, eat and more in place. */
	static Phone finished() {
		Phone phone = decorating(1, 1);
		pick(phone, CANDY_BUTTON, 1);
		tap(phone, DECORATING_NEXT);
		phone.waitSeconds(2.5);
		return phone;
	}

	/** A private field of a scene, for what the scene keeps to itself. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object scene, String name) {
		try {
			Field field = scene.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(scene);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
