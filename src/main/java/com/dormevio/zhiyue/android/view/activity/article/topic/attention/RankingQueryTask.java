/*
 * Fetches one page of the topic ranking through the fragment's model, reading offset, size and
 * clipId when query runs. RankingLoadCallback applies the result.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class RankingQueryTask extends AsyncQueryTask<TopicAttentionMain> {
	final RankingTopicFragment fragment;

	RankingQueryTask(RankingTopicFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	protected void query(AsyncQueryTask<TopicAttentionMain>.QueryResult holder) {
		try {
			
			// The first argument is the literal "all"; offset is 0 on a refresh, otherwise the
			// stored next cursor.
			holder.result = fragment.zhiyueModel.subjectList("all",
					fragment.offset, fragment.size,fragment.clipId);
		} catch (HttpException e) {
			// Only an HttpException reaches holder.error; an ApiException leaves both fields
			// unset, so the callback sees a null result.
			holder.error = e;
			e.printStackTrace();
		} catch (ApiException e) {
			e.printStackTrace();
		}
	}
}
