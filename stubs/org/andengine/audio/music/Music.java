/* Stand-in for AndEngine's Music (AndEngine is served by no registry here): it plays no sound, it keeps what the game sets on it. */
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private int mPosition;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
