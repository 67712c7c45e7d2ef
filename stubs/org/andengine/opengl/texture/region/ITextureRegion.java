// Stand-in for AndEngine's ITextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
