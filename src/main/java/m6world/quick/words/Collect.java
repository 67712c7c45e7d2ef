/*
 * Wraps a sprite in a dynamic Box2D body, a circle or a box chosen by the type code, and links the
 * two with a physics connector so the sprite follows the simulation. The center getters and
 * isMoving read the sprite and body as the world steps.
 */
package m6world.quick.words;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Collect extends Sprite {
	GameActivity game;
	public static final int TCIRCLE = 0;
	public static final int TSQUARE = 1;

	static Random rand = new Random();
	public Body body;
	/**
	 * Shared by every instance: density 1, elasticity 0.4, friction 0.5, in
	 * PhysicsFactory.createFixtureDef argument order.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1f, 0.4f, 0.5f);

	public PhysicsConnector physicsConnector;
	public boolean isInside;
	public boolean isDead;
	float hw, hh;

	/**
	 * Sprite position is the top-left corner, so adding the half-width cached in the constructor
	 * gives the center.
	 */
	public float getXC() {
		return getX() + hw;
	}

	public float getYC() {
		return getY() + hh;
	}

	public Collect(GameActivity activity, int type, float pX, float pY,
			float pWidth, float pHeight, ITextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				activity.getVertexBufferObjectManager());
		this.game = activity;

		// Any type other than TCIRCLE gets a box body.
		if (type == TCIRCLE) {
			body = PhysicsFactory.createCircleBody(game.mPhysicsWorld, this,
					BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		} else {
			body = PhysicsFactory.createBoxBody(game.mPhysicsWorld, this,
					BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		}
		if (body != null) {
			// Starts it moving downward at 10, with bullet mode so continuous collision keeps it
			// from passing through the 2-pixel walls.
			body.setLinearVelocity(0, 10);
			body.setBullet(true);
			game.mPhysicsWorld.registerPhysicsConnector(physicsConnector = new PhysicsConnector(
					this, body, true, true));
		}
		// Cached after super() has set the size; getXC and getYC depend on these.
		hw = getWidth() / 2;
		hh = getHeight() / 2;
	}

	float pv;

	/**
	 * 运动中或停止
	 */
	public boolean isMoving() {
		// The result depends on the previous call: it compares the summed speed now with the value
		// stored in pv last time. For example, pv 0 and v 10 gives true; a next call at v 10.5
		// differs by 0.5 and gives false. A body moving at a steady speed therefore reports not
		// moving.
		float v = Math.abs(body.getLinearVelocity().y)
				+ Math.abs(body.getLinearVelocity().x);

		boolean moving = Math.abs(pv - v) > 1f;
		pv = v;
		return moving;
	}
}
