// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an asset image in an
// atlas and cuts it into tiles. The image is read only for its size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas,
			final Context pContext, final String pAssetPath, int pX, int pY, int pTileColumns,
			int pTileRows) throws IOException {
		// Only the image's size is needed: the atlas is the texture that gets loaded.
		ITexture image = new BitmapTexture(null, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return pContext.getAssets().open(pAssetPath);
			}
		});
		return new TextureRegion(pAtlas, pX, pY, image.getWidth(), image.getHeight(),
				pTileColumns * pTileRows);
	}
}
