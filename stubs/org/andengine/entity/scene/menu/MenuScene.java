// Stand-in for AndEngine's MenuScene: a scene of menu items, reporting clicks to its listener.
package org.andengine.entity.scene.menu;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class MenuScene extends Scene {

	public interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
				float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
