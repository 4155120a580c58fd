/*
 * Adapter for the past-issues list. Rows are inflated from one layout whose resource id also
 * serves as the view type, wrapped in HistoryViewHolder, and filled in fillData with the poster
 * icon, the title, a date with an enlarged day, and a year divider wherever the year changes from
 * the row above. Each bound row gets a HistoryItemClickListener that opens that issue's articles.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBean;

public class TabloidHistoryAdapter extends BGARecyclerViewAdapter<TabloidHistoryBean> {

    /**
     * Serves as the context for dp conversion in fillData and as the launch context in
     * HistoryItemClickListener.
     */
    Activity activity;

    TabloidHistoryAdapter(Activity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    /**
     * Counts only the data list; no header or footer rows are added here.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolder, int position) {
        super.setItemChildListener(viewHolder, position);
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType. attachToRoot is false
        // because the RecyclerView adds the row itself.
        View itemView =
                LayoutInflater.from(mContext).inflate(
                        viewType, parent, false);
        return new HistoryViewHolder(this, itemView);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position,
                     final TabloidHistoryBean itemData) {
        // A null item leaves the row's views unchanged.
        if (itemData != null) {
            HistoryViewHolder holder = (HistoryViewHolder) viewHolder.getRecyclerViewHolder();
            ImageLoader.getInstance().displayImageUrlPoster(itemData.getIcon(), holder.icon, null);
            // The first row has no row above to compare with, so its divider visibility is left
            // unchanged here. The activity's yearView shows the year at the top instead.
            if (position > 0) {
                TabloidHistoryBean beforeHistoryBean = getItem(position - 1);
                String year = "";
                String beforeItemYear = "";
                if (StringUtils.hasContent(itemData.getIssue())) {
                    if (itemData.getIssue().length() > 4) {
                        year = itemData.getIssue().substring(0, 4);
                    }
                }
                if (StringUtils.hasContent(beforeHistoryBean.getIssue())) {
                    if (beforeHistoryBean.getIssue().length() > 4) {
                        beforeItemYear = beforeHistoryBean.getIssue().substring(0, 4);
                    }
                }

                // Rows with issues 20181230 and 20190106 give years 2018 and 2019, so the second
                // row shows the divider "2019年". Two rows from 2019 in a row hide it on the
                // second.
                if (!(StringUtils.equals(year, beforeItemYear))) {
                    holder.yearLayout.setVisibility(View.VISIBLE);
                    holder.yearView.setText(year + "年");
                } else {
                    holder.yearLayout.setVisibility(View.GONE);
                }
            }
            holder.titleView.setText(itemData.getTitle());
            // "20190315" becomes "03月15日"; an issue shorter than 6 characters gives "".
            String dateStr = formatIssueDate(itemData.getIssue());
            ColorStateList colorStateList =
                    ColorStateList.valueOf(0xff3ca1fe);
            SpannableStringBuilder dateSpanBuilder =
                    new SpannableStringBuilder(dateStr);
            // Characters 3 up to 5 are set bold at 41 dp in colour 0xff3ca1fe. For "03月15日" that
            // is "15". A date text under 5 characters gets no bold span.
            if (dateStr.length() >= 5) {
                dateSpanBuilder.setSpan(new TextAppearanceSpan(null,
                        Typeface.BOLD, DisplayUtils.dp2px(activity, 41.0F),
                        colorStateList, null), 3, 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.dateView.setText(dateSpanBuilder);
            // A new listener is set on every bind so a recycled row opens the issue it now shows.
            holder.itemView.setOnClickListener(new HistoryItemClickListener(this, itemData));
        }
    }

    /**
     * Drops the first four characters (the year) and turns everything from index 6 on into the
     * day. A null issue gives "", and a six-character issue such as "201903" gives "03月日".
     */
    private String formatIssueDate(String issue) {
        if (issue == null || issue.length() < 6) {
            return "";
        }
        return issue.substring(4, 6) + "月" + issue.substring(6, issue.length()) + "日";
    }

    /**
     * Every row uses the same layout, and its id reaches createItemViewHolder as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_rv_early_papers_list;
    }
}
