// Stand-in for AndEngine's Box2D extension Vector2Pool: reuses Vector2s handed back with recycle.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Vector2Pool {

	private static final Deque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain(float pX, float pY) {
		Vector2 vector = POOL.poll();
		return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static synchronized void recycle(Vector2 pVector) {
		POOL.push(pVector);
	}
}
