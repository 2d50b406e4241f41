/* Stand-in for the AndEngine TexturePacker extension's TexturePackParseException (AndEngine is served by no registry here). */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
