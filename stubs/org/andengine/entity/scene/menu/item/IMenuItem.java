// Stand-in for AndEngine's IMenuItem: a menu entry known by its id.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {

	int getID();
}
