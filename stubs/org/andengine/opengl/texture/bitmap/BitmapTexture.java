// Stand-in for AndEngine's BitmapTexture: a texture of one image, whose size is read from the
// stream when it is made (there is no GPU to upload the pixels to).
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {

	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener)
			throws IOException {
		super(pTextureManager, 0, 0);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}
}
