// Stand-in for AndEngine's Entity: a scene node with position, scale, rotation, colour, children and
// update handlers. Nothing is drawn: there is no renderer here.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

public class Entity implements IEntity {

	protected float mX, mY;
	protected float mScale = 1, mRotation;
	protected Color mColor = Color.WHITE;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** An entity that ignores updates runs neither its update handlers nor its children. */
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/**
	 * No parent is set or checked; AndEngine throws when the child already has one.
	 */
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(IEntity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Handlers and children are walked over copies, so they may attach or detach meanwhile. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
