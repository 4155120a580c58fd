/*
 * Maps each draft type to the class of the drafts stored under it; DraftSyncer.flush uses it to
 * choose which drafts of the box are written under each type.
 */
package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.model.meta.draft.ArticlePostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.model.meta.draft.PostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

/**
 * The draft class stored under each draft type.
 */
public class DraftClassResolver {

	public static Class<?> getDraftClass(DraftType type) {
		// A null type has no class, and flush then matches no draft, since it checks the class
		// before comparing.
		if (type == null) {
			return null;
		}
		switch (type) {
			case TOUGAO:
				return TougaoDraft.class;
			case ARTICLE:
				return ArticleDraft.class;
			case ARTICLE_POST:
				return ArticlePostDraft.class;
			case POST:
				return PostDraft.class;
			case SECOND_HAND_TOUGAO:
				return SecondHandTougaoDraft.class;
			case TEXT_COMMENT:
				return TextCommentDraft.class;
			// A type with no class listed here gets null, so flush writes an empty list for it.
			default:
				return null;
		}
	}
}
