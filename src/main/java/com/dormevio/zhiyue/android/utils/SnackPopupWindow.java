/*
 * Bottom-anchored, non-focusable popup that shows a notification's title, optional icon and text.
 * It hides itself after the display duration and passes touches to SnackTouchListener, which opens
 * the item's link on a tap and closes the popup on a swipe. The touch fields, itemId and activity
 * are package-visible so that the close and touch listeners can read and update them.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.im.NotifyDataMeta;
import com.dormevio.zhiyue.android.view.task.EventReporter;

public class SnackPopupWindow extends PopupWindow {

    private View contentView;
    private LinearLayout snackLayout;

    private TextView tvTitle;
    private TextView contentText;
    private ImageView iconView;

    /**
     * Position where the current touch went down, written by SnackTouchListener.
     */
    int touchDownX, touchDownY;
    boolean touchValid = false;
    /**
     * Horizontal travel in pixels at or above which a touch counts as a swipe.
     */
    int swipeThreshold = 200;

    /**
     * Link id of the shown item, or empty when the item has no link; it is sent with every logged
     * event.
     */
    String itemId = "";
    Activity activity;

    public SnackPopupWindow(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_snack, null);
        snackLayout = (LinearLayout) contentView.findViewById(R.id.snack_pop_layout);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        setAnimationStyle(R.style.SnackPopAnimation);

        View closeView = contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new SnackCloseClickListener(this));

        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        iconView = (ImageView) contentView.findViewById(R.id.iv_content_icon);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Wide screens scale the threshold: a 1080 px width gives 1080 / 4 = 270, while 800 px or
        // less keeps 200.
        if (screenWidth > 800)
            swipeThreshold = screenWidth / 4;
    }

    public void show(View parent, NotifyDataMeta meta, int yOffset) {
        if (meta == null)
            return;

        try {
            if (activity == null || activity.isDestroyed() || activity.isFinishing())
                return;

            String title = meta.getTitle();
            tvTitle.setText(!StringUtils.hasContent(title) ? "" : title);

            String imageId = meta.getImageId();
            if (StringUtils.isBlank(imageId)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageSized(iconView, imageId, 0, 0);
            }

            String content = meta.getText();
            contentText.setText(!StringUtils.hasContent(content) ? "" : content);

            NotifyDataMeta.LinkBean link = meta.getLink();
            itemId = link != null ? link.getId() : "";

            // The listener is replaced on each show so that taps follow the current item's link.
            contentView.setOnTouchListener(new SnackTouchListener(this, link));
            // Calling show a second time while the window is up dismisses it instead of replacing
            // its content.
            if (!isShowing()) {
                showAtLocation(parent, Gravity.BOTTOM, 0, yOffset);
                // The auto-hide task is posted on the content view, so it fires on the UI thread
                // after getDisplayDuration milliseconds.
                contentView.postDelayed(new SnackDismissTask(this), SnackPopManager.getDisplayDuration());
                new EventReporter().logView(EventReporter.ActionPage.REPLY_COMMENT, "", itemId, EventReporter.ActionSource.TOAST, "", "", "");
            } else {
                dismiss();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SnackPopupWindow", "show error ", e);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
