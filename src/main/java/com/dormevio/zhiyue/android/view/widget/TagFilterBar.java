package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;

/**
 * The filter tags of a clip: a row of the filter's first-level tags, a tap on one hands it to the listener, and
 * a last button that asks for the full filter selector. A divider can show under the row.
 */
public class TagFilterBar {

    public interface FilterSelectListener {
        void onFilterSelect(ClipTagFilterMeta tagFilterMeta);

        void onOpenFilter();
    }

    final String clipId;
    final FilterSelectListener listener;
    private final Context context;
    private final LinearLayout view;
    private final LinearLayout row;
    private final View divider;
    private final int pad;

    public TagFilterBar(String clipId, FilterSelectListener listener) {
        this.clipId = clipId;
        this.listener = listener;
        context = ZhiyueApplication.getInstance();
        pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        scroll.addView(row);
        view.addView(scroll);
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(View.GONE);
        view.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        setTagInfos(null);
    }

    /** The filter's tags are the children of tagInfos; with none the row keeps only the selector button. */
    public void setTagInfos(ClipTagFilterMeta tagInfos) {
        row.removeAllViews();
        if (tagInfos != null && tagInfos.getChildren() != null) {
            for (final ClipTagFilterMeta tag : tagInfos.getChildren()) {
                TextView chip = newChip(tag.getName());
                chip.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onFilterSelect(tag);
                    }
                });
                row.addView(chip);
            }
        }
        TextView more = newChip("筛选");
        more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenFilter();
            }
        });
        row.addView(more);
    }

    private TextView newChip(String text) {
        TextView chip = new TextView(context);
        chip.setText(text);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        return chip;
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return view;
    }
}
