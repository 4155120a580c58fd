/*
 * Shows clips in a GridView: the constructor wraps the initial clips and render state in a
 * ListClipAdapter and attaches it to the grid, and each later clip load replaces that adapter's
 * clips in place.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.widget.GridView;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.navigation.adapter.ListClipAdapter;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.menu.ClipUpdateListener;

public class ClipGridController implements ClipUpdateListener {
	private final ListClipAdapter gridAdapter;

	public ClipGridController(ClipRenderState gridBuilder, ClipMetaList clipMetas, GridView clipGrid) {
		gridAdapter = new ListClipAdapter(gridBuilder, clipMetas);
		clipGrid.setAdapter(gridAdapter);
	}

	@Override
	public void onClipsLoaded(ClipMetaList clipMetas) {
		gridAdapter.setClips(clipMetas);
	}
	
}
