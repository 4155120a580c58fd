package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the app's article and comment objects from the server's. The fields of the same name
 * are carried over; the content (images by id, their URLs at the display width, the abstract)
 * and a comment's userName (the server's name) are made here.
 */
public class ArticleBuilder {

	public static Article make(ArticleBvo bvo, ArticleAbstractTransform transform, HtmlParserImpl parser,
			int maxImageWidth) {
		if (bvo == null) {
			return null;
		}
		ObjectMapper mapper = JsonMapperHolder.getMapper();
		Map<String, Object> fields = mapper.convertValue(bvo, LinkedHashMap.class);
		Map<String, Object> content = new HashMap<String, Object>();
		List<ImageInfo> images = bvo.getImages() == null ? new ArrayList<ImageInfo>() : bvo.getImages();
		Map<String, ImageInfo> imagesById = new HashMap<String, ImageInfo>();
		List<String> imageUrls = new ArrayList<String>();
		for (ImageInfo image : images) {
			imagesById.put(image.getImageId(), image);
			imageUrls.add(ApiUrls.imageUrl(image.getImageId(), maxImageWidth, 0));
		}
		content.put("imageInfos", images);
		content.put("images", imagesById);
		content.put("imageUrls", imageUrls);
		content.put("summary", transform != null ? transform.transform(bvo.getSummary()) : bvo.getSummary());
		fields.put("content", content);
		return mapper.convertValue(fields, Article.class);
	}

	public static ArticleComment transform(CommentBvo bvo) {
		if (bvo == null) {
			return null;
		}
		ObjectMapper mapper = JsonMapperHolder.getMapper();
		Map<String, Object> fields = mapper.convertValue(bvo, LinkedHashMap.class);
		fields.put("userName", bvo.getName());
		fields.put("creater", bvo.getUserId());
		// the bean's picture ids are one ";"-separated string, the comment's an array
		fields.put("images", StringUtils.split(bvo.getImages(), ";"));
		return mapper.convertValue(fields, ArticleComment.class);
	}

	public static List<ArticleComment> transform(List<CommentBvo> bvos) {
		List<ArticleComment> comments = new ArrayList<ArticleComment>();
		for (CommentBvo bvo : bvos) {
			comments.add(transform(bvo));
		}
		return comments;
	}
}
