package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

public class CommentDraft implements Serializable {
}
