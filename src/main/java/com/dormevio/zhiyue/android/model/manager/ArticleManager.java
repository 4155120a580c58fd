package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.util.HashMap;
import java.util.Map;

/**
 * Articles already built in this session, by id, shared by the clip managers.
 */
public class ArticleManager {

	final Map<String, Article> articles = new HashMap<String, Article>();

	public Article getArticle(String articleId) {
		return articles.get(articleId);
	}

	public void putArticle(String articleId, Article article) {
		articles.put(articleId, article);
	}
}
