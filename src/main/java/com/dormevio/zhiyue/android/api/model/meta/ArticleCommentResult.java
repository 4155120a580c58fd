package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ArticleCommentResult implements Serializable {
}
