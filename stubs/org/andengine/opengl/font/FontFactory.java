// Stand-in for AndEngine's FontFactory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;
import org.andengine.util.color.ColorUtils;

public final class FontFactory {

	public static Font create(FontManager pFontManager, TextureManager pTextureManager,
			int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize) {
		return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth,
				pTextureHeight, TextureOptions.BILINEAR), pTypeface, pSize, true, Color.BLACK);
	}

	/** Reads the font file from the assets; a missing one fails as a missing asset does. */
	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias,
			int pColor) {
		// Unlike AndEngine's FontFactory, no asset base path is put in front here, so the path is
		// read from the assets root.
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, pAssetPath),
				pSize, pAntiAlias, ColorUtils.convertARGBPackedIntToColor(pColor));
	}
}
