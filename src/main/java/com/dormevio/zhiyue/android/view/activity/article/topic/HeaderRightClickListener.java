package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The header's search button: searches the subjects for the typed words, keeps them in the
 * history and shows the results in place of the subject list. Blank input does nothing.
 */
@NBSInstrumented
class HeaderRightClickListener implements View.OnClickListener {
    final SubjectSearchActivity activity;

    HeaderRightClickListener(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String query = activity.searchEdit.getText().toString().trim();
        if (StringUtils.hasContent(query)) {
            ViewUtils.hideOrShowKeyboard(activity.searchEdit, activity.getActivity(), true);
            activity.lastQuery = query;
            activity.next = "";
            activity.saveHistory(query);
            activity.historyContainer.setVisibility(View.GONE);
            activity.subjectListView.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.VISIBLE);
            activity.searchAdapter.setData(null);
            activity.searchSubjects(query);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
