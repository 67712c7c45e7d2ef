// Stand-in for AndEngine's TextureRegionFactory.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {

	/** The whole texture as one region. */
	public static ITextureRegion extractFromTexture(ITexture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), 1);
	}
}
