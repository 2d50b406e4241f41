/* Stand-in for AndEngine's MusicManager (AndEngine is served by no registry here): nothing to manage without sound. */
package org.andengine.audio.music;

public class MusicManager {
}
