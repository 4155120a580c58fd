/*
 * Shows a titled grid of keyword chips for a list of category items, and hides the whole view when
 * there is nothing to show. init() inflates the layout and attaches one KeyWordAdapter to the
 * grid, and setData() later hands that adapter its list. The adapter builds one single-line
 * TextView per item each time the grid asks for a cell. When a cell is built, it reads the
 * clickable flag from the enclosing view; clipId and entry are only stored by setData().
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.List;

/**
 * 关键词
 */
public class KeyWordView extends LinearLayout {

    /**
     * Grid filled by adapter; both are wired once in init(), so setData() only swaps the adapter's
     * list.
     */
    private GridView gridView;
    Context context;
    private TextView tvTitle;
    /**
     * Read by the adapter at bind time, so a new value applies to cells built after setData()
     * returns.
     */
    private boolean clickable = true;
    String clipId;
    String entry;

    private KeyWordAdapter adapter;

    public KeyWordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public KeyWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyWordView(Context context) {
        super(context);
        init();

    }

    /**
     * Must run before setData(), because setData() calls into the adapter that is created here.
     */
    public void init() {
        inflate(getContext(), R.layout.relation_key_work, this);
        context = getContext();
        tvTitle = (TextView) findViewById(R.id.rkw_tv_title);
        gridView = (GridView) findViewById(R.id.rkw_gridView);
        adapter = new KeyWordAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * A null or empty list only hides the view. The adapter keeps its previous list and the other
     * fields keep their previous values.
     */
    public void setData(String clipId, String entry, List<CategoryItemBean> data, boolean clickable) {
        if (data == null || data.size() == 0) {
            setVisibility(View.GONE);
        } else {
            adapter.setData(data);
            this.clipId = clipId;
            this.clickable = clickable;
            this.entry = entry;
            // The title changes only when the first item has type 1. A list whose later items have
            // type 1 does not change it.
            if (data.get(0).getType() == 1) {//职位title
                tvTitle.setText("相关职位：");
            }
            setVisibility(View.VISIBLE);
        }
    }


    /**
     * Inner class, so getView() can read context and clickable from the enclosing view.
     */
    class KeyWordAdapter extends BaseAdapter {
        public List<CategoryItemBean> list;

        KeyWordView host() {
            return KeyWordView.this;
        }

        public void setData(List<CategoryItemBean> list) {
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index rather than the bean; getView() reads beans from list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call, and convertView is not reused.
            final CategoryItemBean itemBean = list.get(position);
            TextView mTextView = new TextView(context);
            int paddingBaseVertical = DisplayUtils.dp2px(context, 3.0F);
            int paddingBaseHorizontal = DisplayUtils.dp2px(context, 5.0F);
            mTextView.setPadding(paddingBaseHorizontal, paddingBaseVertical, paddingBaseHorizontal,
                    paddingBaseVertical);
            mTextView.setTextColor(context.getResources().getColor(R.color.iOS7_h0__district));
            mTextView.setBackgroundResource(R.drawable.shape_white_4dp);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mTextView.setMaxLines(1);
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
            // A null entry in the list still yields an empty styled chip, so the grid's cell count
            // stays equal to the list size.
            if (itemBean == null) {
                return mTextView;
            }
            mTextView.setText(TextUtils.isEmpty(itemBean.getName()) ? "" : itemBean.getName());
            // When not clickable, the chip gets no listener at all.
            if (clickable) {
                mTextView.setOnClickListener(new ItemClickListener(this, itemBean));
            }
            return mTextView;
        }
    }
}
