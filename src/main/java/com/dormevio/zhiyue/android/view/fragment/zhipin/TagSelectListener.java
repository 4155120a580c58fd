/*
 * Handles a tap on the tag strip, where status is the position updateTagList assigned and 0 means
 * all. It sets categoryId or jobId, reloads the list from page one, and mirrors the pick into the
 * more panel only while that panel is visible.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;

class TagSelectListener implements HorizontalScrollNormalListTagView.TagSelectCallback {

	final JobListFragment host;

	TagSelectListener(JobListFragment d) { host = d; }

	@Override
	public void onSelected(int status, String extra) {
		host.selectedIndex = status;
		//id 0为全部
		if(status == 0){
			host.categoryId = "0";
			host.jobId = 0;
		}else{
			if(host.pageType == 1){
				host.categoryId = host.categoryList.get(status - 1).getCategoryId();
			}else{
				host.jobId = host.jobList.get(status - 1).getJobId();
			}
		}
		host.loadList(true);
		if(host.moreSelectLayout.getVisibility()==View.VISIBLE){
			host.moreSelectWrap.selectItem(status);
		}

	}
}
