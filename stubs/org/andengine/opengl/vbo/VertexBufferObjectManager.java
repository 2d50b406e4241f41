/* Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is served by no registry here): there is no renderer. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
