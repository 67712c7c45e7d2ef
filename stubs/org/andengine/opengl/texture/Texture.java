// Stand-in for AndEngine's Texture: keeps a texture's size and manager (there is no GPU here).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

	protected final TextureManager mTextureManager;
	protected int mWidth, mHeight;

	public Texture(TextureManager pTextureManager, int pWidth, int pHeight) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
