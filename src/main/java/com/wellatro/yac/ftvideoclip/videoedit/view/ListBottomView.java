/*
 * Builds a black bottom panel entirely in code. A top bar holds a cancel text button at the left
 * and a confirm one at the right, with a weighted spacer between them, above a horizontal
 * RecyclerView 100dp tall. The caller attaches the adapter through init(adapter) and may watch
 * scrolling. Button taps reach the OnBottomViewListener, and are dropped while no listener is set.
 */
package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

/**
 * Bottom panel with a horizontal list (the background music) between a cancel and a confirm
 * button.
 */
public class ListBottomView extends BaseBottomView {

    private RecyclerView recyclerView;
    private OnBottomViewListener listener;

    public ListBottomView(Context context) {
        super(context, null, 0);
        // init() runs here, so the list that init(adapter) and addOnScrollListener use always
        // exists once the constructor returns.
        init();
    }

    @Override
    protected void init() {
        setBackgroundColor(Color.BLACK);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = createButton("取消");
        TextView confirm = createButton("确定");
        View space = new View(mContext);
        bar.addView(cancel);
        // Width 0 with weight 1 makes the spacer take all leftover width, which pushes confirm to
        // the far right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        layout.addView(bar);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 100)));
        addView(layout);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnBottomViewListener may be called at
                // any point after construction.
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClicked();
                }
            }
        });
    }

    private TextView createButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int padding = Utils.dip2px(mContext, 12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * An overload distinct from the no-argument init(): it only attaches the adapter to the list
     * built there. The list shows nothing until this is called.
     */
    public void init(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setOnBottomViewListener(OnBottomViewListener listener) {
        this.listener = listener;
    }

    public interface OnBottomViewListener {

        void onCancelClicked();

        void onConfirmClicked();
    }
}
