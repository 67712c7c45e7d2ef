// Stand-in for AndEngine's ColorUtils.
package org.andengine.util.color;

public final class ColorUtils {

	public static Color convertARGBPackedIntToColor(int pARGBPackedInt) {
		return new Color(android.graphics.Color.red(pARGBPackedInt) / 255f,
				android.graphics.Color.green(pARGBPackedInt) / 255f,
				android.graphics.Color.blue(pARGBPackedInt) / 255f,
				android.graphics.Color.alpha(pARGBPackedInt) / 255f);
	}
}
