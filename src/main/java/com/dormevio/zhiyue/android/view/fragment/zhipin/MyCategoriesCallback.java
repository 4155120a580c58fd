/*
 * Receives the category result for the applicant page (pageType 1) and rebuilds the tag strip.
 * Data is stored only when there is no exception and the wrapper is non-null; a null list inside
 * it hides the tag row.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class MyCategoriesCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<CategorieBvo>>> {

	final JobListFragment host;

	MyCategoriesCallback(JobListFragment d) { host = d; }

	@Override
	public void onBegin() {}

	@Override
	public void handle(final Exception e, final CommonResponseWrapper<List<CategorieBvo>> wrapper, final int type) {
		if(e==null&&wrapper!=null){
			host.categories = wrapper.getData();
			host.updateTagList();
		}
	}
}
