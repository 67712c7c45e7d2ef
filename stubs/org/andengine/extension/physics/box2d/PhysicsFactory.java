// Stand-in for AndEngine's Box2D extension PhysicsFactory: bodies of a shape's size at its centre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

public final class PhysicsFactory {

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/**
	 * The body is sized by the unscaled width and height and its angle stays zero, whereas
	 * AndEngine uses the scaled size and the shape's rotation.
	 */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape,
			BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(toMeters(pAreaShape.getWidth() / 2), toMeters(pAreaShape.getHeight() / 2));
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, box);
	}

	/**
	 * The radius likewise comes from the unscaled width.
	 */
	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape,
			BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(toMeters(pAreaShape.getWidth() / 2));
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape,
			BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, Shape pShape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(toMeters(pAreaShape.getX() + pAreaShape.getWidth() / 2),
				toMeters(pAreaShape.getY() + pAreaShape.getHeight() / 2));
		Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		pFixtureDef.shape = null;
		return body;
	}

	private static float toMeters(float pPixels) {
		return pPixels / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
	}
}
