// Stand-in for AndEngine's TextureRegion and TiledTextureRegion: a rectangle of a texture in one or
// more equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITiledTextureRegion {

	private final ITexture mTexture;
	private final float mX, mY, mWidth, mHeight;
	private final int mTileCount;

	public TextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight,
			int pTileCount) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mTileCount = pTileCount;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
