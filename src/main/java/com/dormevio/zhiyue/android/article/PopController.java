/*
 * Decides whether a server-driven H5 popup or the grade-upgrade dialog may appear, using shared
 * flags on ZhiyueModel. A popup with a known position value shows only when no popup is showing
 * and the matching page is active. It then sets the popup-showing flag and reports the display to
 * the server in the background. Popups with a missing or unknown position value skip these checks
 * and the report.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.PopUpBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.vip.GradeShareDialog;
import com.dormevio.zhiyue.android.view.commen.H5PopupHelper;

import java.util.List;
import java.util.Map;

public class PopController {
    static String TAG = "PopController";
    /**
     * Position values for the square page and the article details page. Any other value shows the
     * popup without the page checks.
     */
    private static String squarePositionValue = "103";
    private static String articlePositionValue = "201";

    public static void showPopup(Context context, Map<String, Object> data, PopUpBvo vo, ZhiyueModel zhiyueModel, List<String> urlExclusions) {
        // With no position to match, the popup shows at once with null instead of urlExclusions.
        // Neither the flag nor the server report is touched.
        if (vo == null || vo.getPositionValue() == null || TextUtils.isEmpty(vo.getPositionValue())) {
            H5PopupHelper.show(data, null);
            return;
        }
        Logger.debug(TAG, "zhiyueModel.isPopShowing()=" + zhiyueModel.isPopShowing() + "  zhiyueModel.isInSquarePage()=" + zhiyueModel.isInSquarePage() + "  zhiyueModel.isInArticleDetails()=" + zhiyueModel.isInArticleDetails());
        if (squarePositionValue.equals(vo.getPositionValue())) {
            if (!zhiyueModel.isPopShowing() && zhiyueModel.isInSquarePage()) {
                H5PopupHelper.show(data, urlExclusions);
                // While this flag stays set, later positioned popups and the grade dialog are
                // blocked.
                zhiyueModel.setPopShowing(true);
                triggerPopupCallback(zhiyueModel, String.valueOf(vo.getPopupId()));
                Logger.debug(TAG, "广场页弹出h5弹窗");
            }
        } else if (articlePositionValue.equals(vo.getPositionValue())) {
            if (!zhiyueModel.isPopShowing() && zhiyueModel.isInArticleDetails()) {
                H5PopupHelper.show(data, urlExclusions);
                zhiyueModel.setPopShowing(true);
                triggerPopupCallback(zhiyueModel, String.valueOf(vo.getPopupId()));
                Logger.debug(TAG, "文章详情页弹出h5弹窗");
            }
        } else {
            H5PopupHelper.show(data, null);
        }
    }

    private static void triggerPopupCallback(ZhiyueModel model, String popupId) {
        new PopupTriggerQuery(model, popupId).setCallback(new PopupCallback(popupId)).execute();
    }


    /**
     * 显示升级弹窗，只在广场页弹出
     */
    public static void showGradeShare(Activity context, int gradeChangeType, UserGradeShareMeta userGradeShareMeta, ZhiyueModel zhiyueModel){
        // Uses the same flag and square-page check as positioned popups, but sends no server
        // report.
        if (!zhiyueModel.isPopShowing() && zhiyueModel.isInSquarePage()) {
            zhiyueModel.setPopShowing(true);
            GradeShareDialog share = new GradeShareDialog(context);
            share.show(gradeChangeType, userGradeShareMeta);
        }
    }

}
