/*
 * Stand-in for AndEngine's Scene (AndEngine is served by no registry here). Its registered touch
 * areas are offered each touch back to front (first registered first) or front to back (last
 * registered first); the first inside whose box the touch falls and whose onAreaTouched returns true
 * takes it. With binding on, the area that took an action down (or move) gets the moves and the up
 * that follow.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private Sprite mBoundTouchArea;

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchTraversalBackToFront() {
		this.mOnAreaTouchTraversalBackToFront = true;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	/** The game sets no scene touch listener, so there is nothing for this binding to hold. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			this.mBoundTouchArea = null;
		} else if (this.mBoundTouchArea != null) {
			final boolean handled = this.onAreaTouchEvent(pSceneTouchEvent, this.mBoundTouchArea);
			if (!handled || pSceneTouchEvent.isActionUp()) {
				this.mBoundTouchArea = null;
			}
			if (handled) {
				return true;
			}
		}
		final List<Sprite> touchAreas = new ArrayList<Sprite>(this.mTouchAreas);
		if (!this.mOnAreaTouchTraversalBackToFront) {
			Collections.reverse(touchAreas);
		}
		for (final Sprite touchArea : touchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if ((this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
						|| (this.mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final Sprite pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
