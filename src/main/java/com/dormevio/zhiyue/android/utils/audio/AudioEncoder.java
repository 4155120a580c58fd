package com.dormevio.zhiyue.android.utils.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice file (a voice comment) and remembers whether it is playing or paused.
 */
public class AudioEncoder {

	private final MediaPlayer player = new MediaPlayer();
	private boolean paused;

	public AudioEncoder(String path) throws IOException {
		player.setDataSource(path);
		player.prepare();
	}

	public void start() {
		paused = false;
		player.start();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		if (player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	public void resume() {
		if (paused) {
			start();
		}
	}

	public void release() {
		paused = false;
		player.release();
	}
}
