// Stand-in for AndEngine's TextureManager: keeps the loaded textures.
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {

	private final Set<ITexture> mTexturesLoaded = new LinkedHashSet<ITexture>();

	/** Returns false when the texture was loaded already. */
	public synchronized boolean loadTexture(ITexture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
