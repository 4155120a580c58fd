/*
 * Serializable event that carries either an item's agree and comment counts or its liked and
 * favoured flags, depending on which constructor built it.
 */
package com.dormevio.zhiyue.android.eventdata;

import java.io.Serializable;

public class ArticleCommentEvent implements Serializable{
	String  itemId;
	/**
	 * The counts stay -1 when the flags constructor is used, and liked and favored stay false when
	 * the counts constructor is used.
	 */
	int agrees = -1;
	String articleId;
	int comments= -1;
	boolean liked = false;
	boolean favored = false;

	public ArticleCommentEvent(String articleId, String itemId, int agrees, int comments){
		this.itemId = itemId;
		this.agrees = agrees;
		this.comments = comments;
	}

	public ArticleCommentEvent(String articleId, String itemId, boolean liked, boolean favored){
		this.itemId = itemId;
		this.articleId = articleId;
		this.liked = liked;
		this.favored = favored;
	}

	public String getItemId(){
		return itemId;
	}

	public int getAgrees(){
		return agrees;
	}

	public int getComments(){
		return comments;
	}

	public String getArticleId(){
		return articleId;
	}

	public boolean isLiked() {
		return liked;
	}

	public boolean isFavored() {
		return favored;
	}
}
