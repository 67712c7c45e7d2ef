// Stand-in for AndEngine's Box2D extension PhysicsConnector: ties a shape to a body, so the shape
// follows the body's centre and angle.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnector {

	private final IAreaShape mShape;
	private final Body mBody;
	private boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(IAreaShape pShape, Body pBody, boolean pUpdatePosition,
			boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void setUpdatePosition(boolean pUpdatePosition) {
		mUpdatePosition = pUpdatePosition;
	}

	/**
	 * Here this takes no argument and is package-private, run by PhysicsWorld after each step,
	 * whereas AndEngine's connector is itself an IUpdateHandler.
	 */
	void onUpdate() {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			mShape.setPosition(position.x * ratio - mShape.getWidth() / 2,
					position.y * ratio - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
