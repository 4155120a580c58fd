/*
 * Sets the gallery's height from the cover's measured width plus 12 dp above and below.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

class GalleryHeightRunnable implements Runnable {

	final JiaoYouEditView owner;

	GalleryHeightRunnable(JiaoYouEditView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int coverImageWidth = owner.coverLayout.getMeasuredWidth();
		// For example, a 300 px cover at density 3 gives 300 + 2 × 36 = 372 px.
		owner.galleryLayout.getLayoutParams().height = coverImageWidth + 2 * DisplayUtils.dp2px(owner.activity, 12);
	}

}
