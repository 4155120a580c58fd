/*
 * Wraps a CardLink and presents its headlines and body atoms as one indexed list. Positions below
 * the headline count map to headline entries, whose item id picks the atom. Later positions map to
 * atoms by index after subtracting that count. The count methods treat a null cardLink or null
 * headline list as zero. getTotalCount adds every headline, while getDisplayCount adds at most one
 * for all of them.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;

/**
 * 对cardLink下的atoms和headLine进行一定的包装，方便使用
 */
public class CardLinkWrapper {

	CardLink cardLink;

	/**
	 * headLine和普通文章的联合类
	 */
	public class HeadLineItem {
		public CardMetaAtom cardMetaAtom;// 正文
		public boolean headLine;// true:该正文是头条；false:该正文不是头条

		public HeadLineItem(CardMetaAtom cardMetaAtom, boolean headLine) {
			this.cardMetaAtom = cardMetaAtom;
			this.headLine = headLine;
		}

	}

	public CardLinkWrapper(CardLink cardLink) {
		this.cardLink = cardLink;
	}

	public CardLink getCardLink() {
		return cardLink;
	}

	public void setCardLink(CardLink cardLink) {
		this.cardLink = cardLink;
	}

	/**
	 * 为有序的UI layout包装方法
	 */
	public HeadLineItem getItem(int position) {
		CardMetaAtom cardMetaAtom = null;
		boolean headLine = false;
		int headLineCount = getHeadLineCount();
		// For example, with 2 headlines and 5 atoms, position 1 returns the atom named by the
		// second headline's item id, flagged as a headline. Position 3 returns atom index 1, not
		// flagged.
		if (position < headLineCount && headLineCount > 0) {
			headLine = true;
			HeadLine headLineModel = this.cardLink.getHeadLines().get(position);
			cardMetaAtom = this.cardLink.getAtom(headLineModel.getItemId());
		} else {
			int index = position - headLineCount;
			// Unlike the count methods, this path calls cardLink directly, so getItem needs a
			// non-null cardLink.
			cardMetaAtom = this.cardLink.getAtom(index);
		}
		return new HeadLineItem(cardMetaAtom, headLine);
	}

	public int getTotalCount() {
		int count = 0;

		if (cardLink != null) {
			count += this.cardLink.atomSize();
			if (this.cardLink.getHeadLines() != null) {
				count += this.cardLink.getHeadLines().size();
			}
		}
		return count;
	}

	public CardMetaAtom getAtomAt(int index) {
		CardMetaAtom cardMetaAtom = null;
		// Returns null when cardLink is null or the index is at or past atomSize, instead of
		// calling getAtom.
		if (cardLink != null && cardLink.atomSize() > index) {
			cardMetaAtom = cardLink.getAtom(index);
		}

		return cardMetaAtom;
	}

	/**
	 * 显示在Atom列表中的总数.算法是 有头条就显示"正文数+1"条,没有头条就显示"正文数"条
	 * 
	 * @return int
	 */
	public int getDisplayCount() {
		int count = 0;

		if (cardLink != null) {
			count += this.cardLink.atomSize();
			// For example, 5 atoms and 3 headlines give a display count of 6, while getTotalCount
			// gives 8.
			if (this.cardLink.getHeadLines() != null
					&& this.cardLink.getHeadLines().size() > 0) {
				count += 1;
			}
		}
		return count;
	}

	/**
	 * 获取正文的条数
	 */
	public int getAtomCount() {
		int count = 0;
		if (cardLink != null) {
			count += this.cardLink.atomSize();
		}
		return count;
	}

	/**
	 * 获取头条的条数
	 */
	public int getHeadLineCount() {
		int count = 0;
		if (cardLink != null && cardLink.getHeadLines() != null) {
			count = cardLink.getHeadLines().size();
		}
		return count;
	}

	public boolean hasHeadLines() {
		return getHeadLineCount() > 0;
	}
}
