package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMeta;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.Clip;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the cards of a feed: one card per feed item, each holding its item and the article built
 * from it.
 */
public class CardMetaBuilder {

	/**
	 * A clip's feed page as cards, with the clip and the page's extra parts.
	 */
	public static class MixFeedResult {
		Clip clip;
		List<CardMeta> cardMetas;
		List<HeadLine> headLines;
		ClipTagFilterMeta tagInfos;
		List<MixFeedItemBvo> subject;
		List<MixFeedItemBvo> cacheArticle;
		String searchTip;

		public Clip getClip() {
			return clip;
		}

		public List<CardMeta> getCardMetas() {
			return cardMetas;
		}

		public List<HeadLine> getHeadLines() {
			return headLines;
		}

		public ClipTagFilterMeta getTagInfos() {
			return tagInfos;
		}

		public List<MixFeedItemBvo> getSubject() {
			return subject;
		}

		public List<MixFeedItemBvo> getCacheArticle() {
			return cacheArticle;
		}

		public void setCacheArticle(List<MixFeedItemBvo> cacheArticle) {
			this.cacheArticle = cacheArticle;
		}

		public String getSearchTip() {
			return searchTip;
		}
	}

	final ZhiyueModel zhiyueModel;
	final HtmlParserImpl htmlParser = new HtmlParserImpl(100);

	public CardMetaBuilder(ZhiyueModel zhiyueModel) {
		this.zhiyueModel = zhiyueModel;
	}

	/**
	 * The card atom of one feed item; the item keeps its atom.
	 */
	public CardMetaAtom buildCardMeta(MixFeedItemBvo item) {
		Article article = null;
		if (item.getArticle() != null) {
			article = ArticleBuilder.make(item.getArticle(), new ArticleAbstractTransform(htmlParser.getSize(), htmlParser),
					htmlParser, zhiyueModel.getMaxArticleImageWidth());
		}
		CardMetaAtom atom = new CardMetaAtom(article == null ? null : article.getItemId(), article, item.getClip(), 0);
		atom.setMixFeedItemBvo(item);
		item.setAtom(atom);
		return atom;
	}

	public MixFeedResult buildClipMixFeed(MixFeedBvo mixFeedBvo, String clipId, String action) {
		MixFeedResult result = new MixFeedResult();
		result.clip = new Clip(clipId, mixFeedBvo.getNext(), mixFeedBvo.getClip());
		result.cardMetas = new ArrayList<CardMeta>();
		if (mixFeedBvo.getArticles() != null) {
			// an answer that names no clip belongs to the clip the list was opened for
			ClipInfo feedClip = mixFeedBvo.getClip() != null ? mixFeedBvo.getClip() : openedClip(clipId);
			for (MixFeedItemBvo item : mixFeedBvo.getArticles()) {
				// a row without a clip of its own belongs to the feed's clip
				if (item.getClip() == null) {
					item.setClip(feedClip);
				}
				CardMeta cardMeta = new CardMeta(1);
				cardMeta.add(buildCardMeta(item));
				result.cardMetas.add(cardMeta);
			}
		}
		result.headLines = new ArrayList<HeadLine>();
		if (mixFeedBvo.getHeadlines() != null) {
			for (MixFeedItemBvo item : mixFeedBvo.getHeadlines()) {
				result.headLines.add(JsonMapperHolder.getMapper().convertValue(item, HeadLine.class));
			}
		}
		result.tagInfos = mixFeedBvo.getTagInfos();
		result.subject = mixFeedBvo.getSubject();
		result.searchTip = mixFeedBvo.getSearchTip();
		return result;
	}

	/**
	 * The clip of that id, named as in the app's clips when it is one of them.
	 */
	public ClipInfo openedClip(String clipId) {
		Map<String, String> meta = new HashMap<String, String>();
		meta.put("id", clipId);
		ClipMeta appClip = zhiyueModel.getAppClips() == null ? null : zhiyueModel.getAppClips().getClip(clipId);
		if (appClip != null) {
			meta.put("itemId", appClip.getItemId());
			meta.put("name", appClip.getName());
		}
		return JsonMapperHolder.getMapper().convertValue(Collections.singletonMap("meta", meta), ClipInfo.class);
	}

	/**
	 * The page's articles, each with its abstract when needSummary is set.
	 */
	public ClipItemPage buildClipAndArticles(ClipItemPage page, String clipId, boolean needSummary, String action) {
		if (needSummary && page.getArticles() != null) {
			ArticleAbstractTransform transform = new ArticleAbstractTransform(htmlParser.getSize(), htmlParser);
			for (Article article : page.getArticles()) {
				if (article.getContent() != null) {
					article.getContent().setSummary(transform.transform(article.getContent().getSummary()));
				}
			}
		}
		return page;
	}

	/**
	 * One card per article.
	 */
	public List<CardMeta> buildCardMetaList(ClipInfo clip, List<Article> articles) {
		List<CardMeta> cardMetas = new ArrayList<CardMeta>();
		for (Article article : articles) {
			CardMeta cardMeta = new CardMeta(1);
			cardMeta.add(new CardMetaAtom(article.getItemId(), article, clip, 0));
			cardMetas.add(cardMeta);
		}
		return cardMetas;
	}
}
