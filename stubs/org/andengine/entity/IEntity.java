// Stand-in for AndEngine's IEntity: what the scene and the physics need of a node.
package org.andengine.entity;

import org.andengine.util.color.Color;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setColor(Color pColor);

	void onUpdate(float pSecondsElapsed);
}
