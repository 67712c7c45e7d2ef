// Stand-in for AndEngine's Box2D extension PhysicsWorld: an update handler that steps a real Box2D
// World each frame, then moves each connected shape to its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	/** Pixels in one metre of the world. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	static {
		Box2D.init();
	}

	protected final World mWorld;
	private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.remove(pPhysicsConnector);
	}

	public void setGravity(Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	public Body createBody(BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public int getBodyCount() {
		return mWorld.getBodyCount();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		for (PhysicsConnector connector : new ArrayList<PhysicsConnector>(mPhysicsConnectors)) {
			connector.onUpdate();
		}
	}

	@Override
	public void reset() {
	}
}
