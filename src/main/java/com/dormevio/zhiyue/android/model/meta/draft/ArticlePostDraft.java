package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;

public class ArticlePostDraft extends Draft {
}
