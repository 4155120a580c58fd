/*
 * Handles the server's reply after a swipe and may open a CardDialog. The raw body is parsed as
 * JSON, and its "data" string becomes the dialog text. The dialog appears only for direction 1 or
 * 8, only when the item's relations value is 1, 3 or 100, and only when no CardDialog is already
 * showing. It pairs the swiped card's first image with host.currentId, which PersonalInfoCallback
 * fills in.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.CardDialog;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动中弹窗回调
 */
class JiaoyouImageDialogCallback extends CallbackOk {
    final JiaoyouItemsBean item;
    final int direction;
    final MeetCardPage host;

    JiaoyouImageDialogCallback(MeetCardPage host, int direction, JiaoyouItemsBean item) {
        this.host = host;
        this.direction = direction;
        this.item = item;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            String data = response.getBody();
            try {
                JSONObject object = new JSONObject(data);
                // optString gives an empty string when "data" is absent, so the empty check covers
                // a missing key as well.
                String datastr = object.optString("data");
                if (!TextUtils.isEmpty(datastr)) {
                    if ((direction == 1 || direction == 8)) {
                        if ((item.getRelations() == 1 || item.getRelations() == 3) || item.getRelations() == 100) {
                            if (host.cardDialog == null || !host.cardDialog.isShowing()) {
                                String imgId = item.getImageId();
                                String imageId = null;
                                if (StringUtils.hasContent(imgId)) {
                                    // Only the first id of the comma list is used, so "a,b" gives
                                    // "a". When the card has no image ids, imageId stays null.
                                    String[] split = imgId.split(",");
                                    if (split != null && split.length > 0) {
                                        imageId = split[0];
                                    }
                                }
                                host.cardDialog = new CardDialog(host.activity, host.currentId, imageId, datastr, "");
                                host.cardDialog.show();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return super.parserResultBean();
    }
}
