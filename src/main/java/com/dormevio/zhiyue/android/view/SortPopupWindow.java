/*
 * A dropdown sort picker tied to a TextView on the page. init finds that trigger text, builds one
 * tappable option per SortItem and opens the popup under the trigger on a tap. Picking an option
 * runs select, which closes the popup, stores the chosen status, updates the trigger text,
 * recolors the options through markSelected, and then calls the listener. Each option view carries
 * its SortItem as a tag, which markSelected reads. init must run before any tap, because it sets
 * trigger.
 */
package com.dormevio.zhiyue.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import java.util.List;

/**
 * The sort choice of a list: a tap on the page's sort text (R.id.sort_popup_trigger) drops down the
 * orders, and the one picked is shown in that text and handed to the listener.
 */
public class SortPopupWindow extends PopupWindow {

    public interface SortSelectListener {
        void onSortSelected(int status, String value);
    }

    /** One order: the status the list is sorted by and the words shown for it. */
    public static class SortItem {
        final int status;
        final String text;

        public SortItem(int status, String text) {
            this.status = status;
            this.text = text;
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Text colors for the option whose status matches selectedStatus and for all others.
     */
    static final int COLOR_SELECTED = Color.parseColor("#E8453C");
    static final int COLOR_NORMAL = Color.parseColor("#333333");

    final Activity activity;
    final SortSelectListener listener;
    final LinearLayout optionsLayout;
    TextView trigger;
    /**
     * Any option with an equal status is colored as selected, so duplicate statuses all show
     * selected.
     */
    int selectedStatus;

    public SortPopupWindow(Activity activity, SortSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        optionsLayout = new LinearLayout(activity);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        optionsLayout.setBackgroundColor(Color.WHITE);
        setContentView(optionsLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable so the popup takes key input and a tap outside it can
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Builds the options, shows the selected one in the page's sort text and opens the list on its tap. */
    public void init(List<SortItem> items, View page, int selectedStatus) {
        this.selectedStatus = selectedStatus;
        // The page must contain a TextView with this id, since the cast and every later setText
        // depend on it.
        trigger = (TextView) page.findViewById(R.id.sort_popup_trigger);
        // 12dp converted to pixels, for example 36 px at a display density of 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        // Clearing first lets init run again with a new list without stacking the old options
        // under the new ones.
        optionsLayout.removeAllViews();
        for (final SortItem item : items) {
            TextView option = new TextView(activity);
            option.setText(item.getText());
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(padding, padding, padding, padding);
            // The tag is how markSelected later learns each option's status.
            option.setTag(item);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            optionsLayout.addView(option);
            // If no item matches, the trigger keeps whatever text it had. If several match, the
            // last one's text wins.
            if (item.getStatus() == selectedStatus) {
                trigger.setText(item.getText());
            }
        }
        // Colors are set only after all options exist, since markSelected walks the layout's
        // children.
        markSelected();
        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAsDropDown(trigger);
            }
        });
    }

    void select(SortItem item) {
        // Closes the popup and updates state and colors before the listener runs, so the listener
        // sees the new selection already shown.
        dismiss();
        selectedStatus = item.getStatus();
        trigger.setText(item.getText());
        markSelected();
        listener.onSortSelected(item.getStatus(), item.getText());
    }

    void markSelected() {
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            TextView option = (TextView) optionsLayout.getChildAt(i);
            option.setTextColor(((SortItem) option.getTag()).getStatus() == selectedStatus ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
