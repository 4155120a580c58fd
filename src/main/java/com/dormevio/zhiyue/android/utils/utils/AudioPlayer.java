package com.dormevio.zhiyue.android.utils.utils;

import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * The voice players of one page, by file path; the page recycles them when it closes.
 */
public class AudioPlayer {

	private final Map<String, AudioEncoder> players = new HashMap<String, AudioEncoder>();

	public AudioPlayer() {
	}

	public void addPlayer(String path, AudioEncoder player) {
		AudioEncoder old = players.put(path, player);
		if (old != null && old != player) {
			old.release();
		}
	}

	public AudioEncoder getPlayer(String path) {
		return players.get(path);
	}

	public int size() {
		return players.size();
	}

	public void recycle() {
		for (AudioEncoder player : players.values()) {
			player.release();
		}
		players.clear();
	}
}
