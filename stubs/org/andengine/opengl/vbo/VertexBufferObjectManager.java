// Stand-in for AndEngine's VertexBufferObjectManager: with no GPU here there are no buffers to keep.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
