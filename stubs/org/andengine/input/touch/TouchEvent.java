// Stand-in for AndEngine.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public final float mX, mY;
	private final int mAction;

	/**
	 * No pointer ID or MotionEvent, unlike AndEngine.
	 */
	public TouchEvent(float pX, float pY, int pAction) { mX = pX; mY = pY; mAction = pAction; }
	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
	public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
}
