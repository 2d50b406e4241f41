/* Stand-in for AndEngine's TextureManager (AndEngine is served by no registry here): there is no GPU to load textures to. */
package org.andengine.opengl.texture;

public class TextureManager {
}
