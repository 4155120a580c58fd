package com.dormevio.zhiyue.android.service;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.apache.http.HttpException;

/**
 * Fetches an article's detail JSON from the server (by article id or by item id, with images sized for the
 * screen) and reads it into a VoArticleDetail.
 */
public class ArticleService {
    private final ZhiyueModel zhiyueModel;

    public ArticleService(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /** withNext asks the server for the following article's data as well; sourceType tells where the open came from. */
    public String queryArticleById(String articleId, boolean withNext, int sourceType)
            throws HttpException, ApiException {
        return ZhiyueApplication.getInstance().getZhiyueApiClient().getArticleDetailJSONFromId(articleId, withNext,
                zhiyueModel.getMaxArticleImageWidth());
    }

    public String queryArticleByItemId(String itemId, boolean isPrivate, int sourceType)
            throws HttpException, ApiException {
        return ZhiyueApplication.getInstance().getZhiyueApiClient().getArticleDetailJSONFromItemId(itemId, isPrivate,
                zhiyueModel.getMaxArticleImageWidth());
    }

    public VoArticleDetail parseArticleDetail(String json) throws ApiException {
        return JsonParser.parseObject(json, VoArticleDetail.class);
    }
}
