package com.dormevio.zhiyue.android.view.navigation.menu;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;

/**
 * A menu that shows the app's clips and redraws when a new clip list is loaded.
 */
public interface ClipUpdateListener {

	void onClipsLoaded(ClipMetaList clips);
}
