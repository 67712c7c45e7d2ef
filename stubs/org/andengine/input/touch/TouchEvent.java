// Stand-in for AndEngine's TouchEvent: a touch in scene units; the actions are MotionEvent's.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final float mX, mY;
	private final int mAction;

	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}
}
