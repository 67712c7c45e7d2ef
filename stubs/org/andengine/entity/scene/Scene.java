// Stand-in for AndEngine's Scene: the root entity, with a background and touch dispatch.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private SpriteBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private final List<IAreaShape> mTouchAreas = new ArrayList<IAreaShape>();

	public Scene() {
		super(0, 0);
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerTouchArea(IAreaShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/**
	 * The touch goes to the touch areas under it, the last registered first, until one takes it,
	 * and then to the scene's listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			IAreaShape area = mTouchAreas.get(i);
			if (area.contains(x, y)
					&& area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
