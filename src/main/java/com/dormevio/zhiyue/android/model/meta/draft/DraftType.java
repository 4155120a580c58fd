package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * The kinds of draft; each kind is saved under its own name.
 */
public enum DraftType {
    TOUGAO, ARTICLE, ARTICLE_POST, POST, SECOND_HAND_TOUGAO, TEXT_COMMENT
}
