/*
 * Each handleBadFeedBack call builds a focusable popup anchored below the toggle view, with one
 * text row per fixed reason. Tapping a row dismisses the popup and reports the dislike for the ad
 * card with the reason text and its 1-based id. It then calls the dislike listener and the
 * after-reason listener, each only if set. The setters return this so both listeners can be
 * chained after the constructor, and no popup state is kept between calls.
 */
package com.wellatro.adsdk.widget.feedback.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.DensityUtil;

/**
 * The dislike window of a feed ad: a list of reasons under the feedback button. A chosen reason
 * is reported as the "dislike" event and handed to the listeners.
 */
public class AdBadFeedBackWindow {
    /**
     * A row's id is its index plus one, so reordering or inserting entries changes the ids that
     * are reported.
     */
    private static final String[] REASONS = {"不感兴趣", "看过了", "内容质量差"};

    public interface AfterTellReasonListener {
        void afterTellReason(boolean showWindow);
    }

    public interface DislikeReasonForADListener {
        void dislikeReasonForAD(String dislikeType, String destWording);
    }

    private final Context mContext;
    private final AdvertisementCard mAdCard;
    private AfterTellReasonListener mAfterTellReasonListener;
    private DislikeReasonForADListener mDislikeReasonListener;

    public AdBadFeedBackWindow(Context context, AdvertisementCard adCard) {
        mContext = context;
        mAdCard = adCard;
    }

    public AdBadFeedBackWindow setAfterTellReasonListener(AfterTellReasonListener listener) {
        mAfterTellReasonListener = listener;
        return this;
    }

    public AdBadFeedBackWindow setDislikeReasonForADListener(DislikeReasonForADListener listener) {
        mDislikeReasonListener = listener;
        return this;
    }

    /**
     * Shows the reasons under toggleView; the ad's item view is what the reasons are about.
     */
    public void handleBadFeedBack(View itemView, View toggleView) {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so Back closes it without any report or
        // listener call.
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that a touch outside also dismisses the popup; the
        // visible white comes from the content layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int padding = DensityUtil.dp2px(12);
        for (int i = 0; i < REASONS.length; i++) {
            // Captured per row so each click handler reports its own reason. Example: the third
            // row reports id "3".
            final String reasonId = String.valueOf(i + 1);
            final String reason = REASONS[i];
            TextView item = new TextView(mContext);
            item.setText(reason);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the report and callbacks, so the window is already closed
                    // even if one of them throws.
                    window.dismiss();
                    AdvertisementUtil.reportDislikeEvent(mAdCard, reason, reasonId);
                    if (mDislikeReasonListener != null) {
                        mDislikeReasonListener.dislikeReasonForAD(reasonId, reason);
                    }
                    if (mAfterTellReasonListener != null) {
                        // Passes false after every chosen reason.
                        mAfterTellReasonListener.afterTellReason(false);
                    }
                }
            });
            content.addView(item);
        }
        window.showAsDropDown(toggleView);
    }
}
