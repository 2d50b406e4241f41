package com.velvatec.smoothy.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone under Robolectric: it launches the game as the launcher does, its finger taps and drags
 * on the game view in the game's 480 x 800 coordinates, it presses back, and its clock lets game
 * time pass.
 */
public class Phone {

	public final GameActivity activity;
	private final View gameView;

	public Phone() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			activity = (GameActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public void waitSeconds(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Down at the first point, moves in ten steps to the second, up there. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * gameView.getWidth() / 480, y * gameView.getHeight() / 800, 0);
		gameView.dispatchTouchEvent(event);
		event.recycle();
	}
}
