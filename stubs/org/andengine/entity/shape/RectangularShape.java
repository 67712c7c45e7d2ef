// Stand-in for AndEngine's RectangularShape: an entity with a width and height, scaled about its
// centre.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IAreaShape {

	protected float mWidth, mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Whether the point, in the parent's units, lies on the shape as scaled. */
	public boolean contains(float pX, float pY) {
		// Rotation is ignored; AndEngine tests against the rotated shape.
		float halfWidth = mWidth * mScale / 2, halfHeight = mHeight * mScale / 2;
		return Math.abs(pX - (mX + mWidth / 2)) <= halfWidth
				&& Math.abs(pY - (mY + mHeight / 2)) <= halfHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}
