/*
 * Applies an agree answer as a local change to one MasterRankUserBean, so the rank list and the
 * header heart update without a reload. The raw body is parsed by hand as JSON, and a body that is
 * not JSON is dropped silently. A code other than 0, including a missing code read as -1, shows
 * the server message.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankUserBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Answer of an agree: code 0 flips the entry's agreed state and count ("1" agreed, else not) and
 * redraws the list, and the header heart when the entry is the user's own. The view becomes
 * clickable again in every case.
 */
class MasterRankAgreeCallback extends CallbackOk<String> {

    final MasterRankActivity activity;
    final View childView;
    final MasterRankUserBean userBean;
    final String agreed;

    MasterRankAgreeCallback(MasterRankActivity activity, View childView, MasterRankUserBean userBean, String agreed) {
        this.activity = activity;
        this.childView = childView;
        this.userBean = userBean;
        this.agreed = agreed;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Re-enabled before any early return, which undoes the setClickable(false) done when the
        // tap was sent, as in MasterRankLoveClickListener.
        childView.setClickable(true);
        if (!response.isSuccessful()) {
            return;
        }
        int code;
        String message;
        try {
            JSONObject json = new JSONObject(response.getBody());
            code = json.optInt("code", -1);
            message = json.optString("message");
        } catch (JSONException e) {
            return;
        }
        if (code != 0) {
            activity.notice(message);
            return;
        }
        // agreed is the state before the tap. For example, agreed "1" with count "5" gives
        // nowAgreed false and count 4. Agreed "0" with count "abc" gives 0 + 1 = 1.
        boolean nowAgreed = !"1".equals(agreed);
        int count = parseCount(userBean.getAgreedCnt()) + (nowAgreed ? 1 : -1);
        userBean.setAgreed(nowAgreed ? "1" : "0");
        // The stored count is floored at 0: taking back an agree from count "0" stores "0", not
        // "-1".
        userBean.setAgreedCnt(String.valueOf(Math.max(count, 0)));
        activity.rankAdapter.notifyDataSetChanged();
        if (activity.loveCountText != null && activity.self != null
                && userBean.getUserId() != null && userBean.getUserId().equals(activity.self.getUserId())) {
            // Counts above 999 show as "1k+": 1000 shows "1k+" and 999 shows "999".
            activity.loveCountText.setText(count > 999 ? "1k+" : String.valueOf(Math.max(count, 0)));
            activity.loveCountText.setCompoundDrawablesWithIntrinsicBounds(0,
                    nowAgreed ? R.drawable.icon_master_rank_love_click : R.drawable.icon_master_rank_love_unclick, 0, 0);
        }
    }

    /**
     * Non-numeric or null text counts as 0, since Integer.parseInt throws NumberFormatException
     * for both.
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
