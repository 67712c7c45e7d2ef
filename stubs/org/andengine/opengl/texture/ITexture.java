// Stand-in for AndEngine's ITexture: a texture of a known size, loaded through its manager.
package org.andengine.opengl.texture;

public interface ITexture {

	int getWidth();

	int getHeight();

	void load();
}
