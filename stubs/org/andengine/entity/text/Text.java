// Stand-in for AndEngine's Text: a string in a font, sized by the font's measure of it (not drawn).
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	/**
	 * No length cap; AndEngine throws OutOfCharactersException here.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
		mWidth = mFont.measureText(pText);
		mHeight = mFont.getLineHeight();
	}
}
