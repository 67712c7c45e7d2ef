// Stand-in for AndEngine's Camera: the visible part of the scene, in scene units.
package org.andengine.engine.camera;

public class Camera {

	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped; AndEngine's Camera keeps them as its origin.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
