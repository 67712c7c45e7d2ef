// Stand-in for AndEngine's FontManager: keeps the loaded fonts.
package org.andengine.opengl.font;

import java.util.LinkedHashSet;
import java.util.Set;

public class FontManager {

	private final Set<Font> mFontsLoaded = new LinkedHashSet<Font>();

	public synchronized void loadFont(Font pFont) {
		mFontsLoaded.add(pFont);
	}
}
