// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that regions are cut from.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight);
	}
}
