package com.dormevio.zhiyue.android.utils.live;

/**
 * Live room settings shared by the room screens.
 */
public class Config {

	/** The live-room roles passed as the "ROLE" extra: the anchor, a user on the mic, a viewer. */
	public static final String[] USER_ROLE = {"anchor", "author", "audience"};
}
