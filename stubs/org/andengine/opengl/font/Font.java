// Stand-in for AndEngine's Font: a typeface at a size and colour, measured with Android's Paint (no
// glyphs are drawn into the texture here).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class Font {

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Color mColor;
	private final Paint mPaint = new Paint();

	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
			boolean pAntiAlias, Color pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mColor = pColor;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
	}

	public void load() {
		mFontManager.loadFont(this);
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}
}
