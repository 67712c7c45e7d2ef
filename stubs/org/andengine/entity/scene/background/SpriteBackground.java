// Stand-in for AndEngine's SpriteBackground: a sprite behind the whole scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {

	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		mSprite = pSprite;
	}
}
