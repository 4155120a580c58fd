/*
 * Binds Long timestamps to one text view per row, formatted by DateUtils.formatDate, and gives
 * each row a DateClickListener that opens a URL built from baseUrl and that text. baseUrl is set
 * through setBaseUrl and shared with every listener through the adapter reference.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DateUtils;

public class DateItemAdapter extends BGARecyclerViewAdapter<Long> {

    /**
     * Package-private so that DateClickListener can read it; if it is never set, the URL starts
     * with "null".
     */
    String baseUrl;

    public DateItemAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Long item) {
        if (null != item) {
            String date = DateUtils.formatDate(item);
            helper.getTextView(R.id.tv_ibpdl).setText(date);
            helper.getTextView(R.id.tv_ibpdl).setOnClickListener(new DateClickListener(this, date));

        } else {
            // A null item clears both the text and the listener, so a reused row does not keep the
            // previous row's click target.
            helper.getTextView(R.id.tv_ibpdl).setText("");
            helper.getTextView(R.id.tv_ibpdl).setOnClickListener(null);
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


}
