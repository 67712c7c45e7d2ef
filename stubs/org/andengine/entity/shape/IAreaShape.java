// Stand-in for AndEngine's IAreaShape: a node with a size that can be touched.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public interface IAreaShape extends IEntity {

	float getWidth();

	float getHeight();

	boolean contains(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY);
}
