/*
 * Builds a two-item popup menu in code: a text item on the left and, on the right, a column
 * holding an icon over a text. Each clickable view gets its own listener object that holds this
 * popup. There are three such listeners, because the help icon and the help text use separate
 * listener classes. The callback given to setItemListener is kept in a package-visible field,
 * where those listener classes in the same package can reach it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

/**
 * The publish menu of a topic clip, under the header's publish icon: item 0 posts to the topic,
 * item 1 asks for help (its icon and its text both choose it).
 */
public class TopicPostPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View v, int itemIndex);
    }

    /**
     * Null until setItemListener is called.
     */
    OnItemClickListener callback;

    public TopicPostPopup(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);

        TextView postItem = new TextView(activity);
        postItem.setText("发话题");
        postItem.setGravity(Gravity.CENTER);
        postItem.setOnClickListener(new TopicPopupFirstItemListener(this));
        // A width of 0 with weight 1, on both items, splits the row into two equal halves.
        content.addView(postItem, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout helpItem = new LinearLayout(activity);
        helpItem.setOrientation(LinearLayout.VERTICAL);
        helpItem.setGravity(Gravity.CENTER);
        ImageView helpIcon = new ImageView(activity);
        helpIcon.setImageResource(R.drawable.icon_go_mutual_help_add);
        helpIcon.setOnClickListener(new TopicPopupSecondItemListener(this));
        helpItem.addView(helpIcon);
        TextView helpText = new TextView(activity);
        helpText.setText("求助");
        helpText.setOnClickListener(new TopicPopupSecondItemAltListener(this));
        helpItem.addView(helpText);
        content.addView(helpItem, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background, together with focusable and outside-touchable, is what lets
        // a touch outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItemListener(OnItemClickListener listener) {
        this.callback = listener;
    }

    /**
     * Dims the activity behind the menu; 1 takes the dimming away.
     */
    public void dimBackground(Activity activity, float alpha) {
        // The window's attributes are read, changed and written back, because setAttributes is
        // what applies the new alpha. For example, 0.5 leaves the activity window half
        // transparent. Nothing in this class resets it, so the caller has to pass 1 again when the
        // popup closes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
