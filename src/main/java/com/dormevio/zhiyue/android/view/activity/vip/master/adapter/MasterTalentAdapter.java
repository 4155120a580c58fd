/*
 * Binds talent entries into RecyclerView rows showing a weekly rank, a name, a status line, a
 * trailing arrow and an icon. The isTalent flag picks between two complete stylings. With "1", the
 * status line shows the expiry date and the row uses one colour set and a black arrow. Any other
 * value shows "not obtained" with another colour set and a grey arrow. The resources used for
 * colours are fetched once in the constructor.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeTalentsBean;

public class MasterTalentAdapter extends BGARecyclerViewAdapter<MasterHomeTalentsBean> {

    /**
     * Cached from mContext, which the base constructor has set by the time the next constructor
     * line runs.
     */
    private Resources resources;

    public MasterTalentAdapter(RecyclerView view, int itemLayoutId) {
        super(view, itemLayoutId);
        resources = mContext.getResources();
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_* attributes on the item layout's root are not
        // applied.
        View view = View.inflate(mContext, mDefaultItemLayoutId, null);
        return new BGARecyclerViewHolder(this, view);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MasterHomeTalentsBean item) {

        helper.setText(R.id.tv_limh_rank, "本周排名：" + item.getwPosition());
        helper.setText(R.id.tv_limh_title, item.getName());

        // Each branch sets all three text colours and the arrow, because a recycled row would
        // otherwise keep the previous item's styling.
        if ("1".equals(item.getIsTalent())) {
            helper.setText(R.id.tv_limh_time, "已获得,有效期至" + item.getExpire());
            helper.setTextColor(R.id.tv_limh_time, resources.getColor(R.color.iOS7_b));
            helper.setTextColor(R.id.tv_limh_title, resources.getColor(R.color.iOS7_a));
            helper.setTextColor(R.id.tv_limh_rank, resources.getColor(R.color.iOS7_b));
            helper.getTextView(R.id.tv_limh_rank)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_master_list_arrow_right_black, 0);
        } else {
            helper.setText(R.id.tv_limh_time, "未获得");
            helper.setTextColor(R.id.tv_limh_time, resources.getColor(R.color.iOS7_c));
            helper.setTextColor(R.id.tv_limh_title, resources.getColor(R.color.iOS7_b));
            helper.setTextColor(R.id.tv_limh_rank, resources.getColor(R.color.iOS7_c));
            helper.getTextView(R.id.tv_limh_rank)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_master_list_arrow_right_grey, 0);
        }

        ImageView view = helper.getImageView(R.id.riv_limh_portrait);
        // The item is not null-checked here, unlike in the rank adapter, so a null item throws on
        // its first getter call.
        ImageLoader.getInstance().displayImageUrlDefault(item.getIcon(), view);
    }

}
