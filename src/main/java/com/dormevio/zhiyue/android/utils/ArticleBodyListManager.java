/*
 * Gathers article body request parameters from mixed feed items and fetches those bodies in the
 * background. Callers pass each feed item to collectBodyParams with a shared list, then hand the
 * list to fetchBodyList. That starts a BodyListFetchTask on a new thread, which stores the results
 * in the article detail cache and reads zhiyueModel from this singleton.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentSort;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.BodyListRequestParam;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;

import java.util.List;

public class ArticleBodyListManager {

	/**
	 * Left null here; BodyListFetchTask fills it from the application on first use, and later
	 * tasks reuse it.
	 */
	ZhiyueModel zhiyueModel;

	private static ArticleBodyListManager INSTANCE = new ArticleBodyListManager();

	public static ArticleBodyListManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Each call starts its own thread, and the list is serialized there after this method returns,
	 * so the caller should not change it afterwards.
	 */
	public void fetchBodyList(final List<BodyListRequestParam> paramList) {
		Logger.debug("ArticleBodeyListManager", " getBodyList start");
		Thread t = new Thread(new BodyListFetchTask(this, paramList));
		t.start();
	}

	/**
	 * Maps the item type to its article or articles: article, subject and subjectArticle,
	 * multiArticle, multiSubject, and ad. Other types or missing content add nothing. An exception
	 * is logged, and any params added before it stay in the list.
	 */
	public void collectBodyParams(MixFeedItemBvo item,
			List<BodyListRequestParam> paramList) {
		if (item == null || paramList == null)
			return;

		try {
			if ("article".equals(item.getType()) && item.getArticle() != null) {
				BodyListRequestParam param = buildBodyParam(item.getArticle());
				if (param != null)
					paramList.add(param);
			} else if (("subject".equals(item.getType()) || "subjectArticle"
					.equals(item.getType())) && item.getSubject() != null) {
				BodyListRequestParam param = buildBodyParam(item.getSubject()
						.getArticleBvo());
				if (param != null)
					paramList.add(param);
			} else if ("multiArticle".equals(item.getType())
					&& item.getMultiArticle() != null
					&& item.getMultiArticle().getArticles() != null) {
				for (ArticleBvo vo : item.getMultiArticle().getArticles()) {
					BodyListRequestParam param = buildBodyParam(vo);
					if (param != null)
						paramList.add(param);
				}
			} else if ("multiSubject".equals(item.getType())
					&& item.getMultiSubject() != null
					&& item.getMultiSubject().getSubjects() != null) {
				for (TopicListBean vo : item.getMultiSubject().getSubjects()) {
					BodyListRequestParam param = buildBodyParam(vo
							.getArticleBvo());
					if (param != null)
						paramList.add(param);
				}
			} else if ("ad".equals(item.getType()) && item.getAd() != null) {
				BodyListRequestParam param = buildBodyParam(item.getAd()
						.getArticle());
				if (param != null)
					paramList.add(param);
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("ArticleBodeyListManager",
					"gerBodyListRequestParam error ", e);
		}

	}

	/**
	 * Returns a param holding the item id and the sort of the first comment sort item with
	 * isDefault 1, as text. For example, sorts 2 (not default) and 5 (default) give "5". With no
	 * default, the sort stays unset. A null article throws inside the try, so null is returned and
	 * callers skip it.
	 */
	private BodyListRequestParam buildBodyParam(ArticleBvo articleBvo) {
		try {
			BodyListRequestParam param = new BodyListRequestParam();
			param.setItemId(articleBvo.getItemId());
			List<CommentSort> items = articleBvo.getCommentSortItems();
			if (items != null && items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getIsDefault() == 1) {
						param.setSort("" + items.get(i).getSort());
						break;
					}
				}
			}

			return param;
		} catch (Exception e) {
			Logger.errorWithThrowable("ArticleBodeyListManager",
					"gerBodyListRequestParam error ", e);
		}

		return null;
	}

}
