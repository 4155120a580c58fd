/*
 * Handles a pick in the more panel. It stores the position, maps it to a category or job id,
 * highlights the same tag, reloads the list from page one and scrolls the strip. Any exception in
 * these steps is logged and ends the handler.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;

import java.util.ArrayList;

class MarkClickListener implements WrapLayout.OnMarkClickListener {

	final JobListFragment host;

	MarkClickListener(JobListFragment d) { host = d; }

	@Override
	public void onMarkClick(int pos, String extra) {
		try {
			host.selectedIndex = pos;
			// Position 0 is the all entry; other positions index categoryList or jobList at pos -
			// 1.
			if (pos == 0) {
				host.categoryId = "0";
				host.jobId = 0;
			} else {
				if (host.pageType == 1) {
					host.categoryId = host.categoryList.get(pos - 1).getCategoryId();
				} else {
					host.jobId = host.jobList.get(pos - 1).getJobId();
				}
			}
			host.tagView.setSelect(pos);
			host.loadList(true);
			// Scrolls to the summed widths of the tags before pos; for example, pos 2 with widths
			// 80 and 120 gives 200.
			int scrollX = 0;
			ArrayList<HorizontalScrollNormalListTagView.TagViewHolder> viewHolder = host.tagView.getTagViews();
			if (viewHolder != null) {
				for (int i = 0; i < pos && i < viewHolder.size(); i++) {
					scrollX = scrollX + viewHolder.get(i).getItemView().getWidth();
				}
			}
			host.tagView.getScrollContainer().scrollTo(scrollX, 0);
		}catch (Exception e){
			Logger.errorWithThrowable("ZhipinSendedResumeJobFragment", "initGridOnSelect clickMark error  ",e);
		}

	}
}
