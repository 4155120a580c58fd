/*
 * Binds each ranked user to one row of a RecyclerView list: the rank text, the avatar, the name, a
 * score with a label chosen by the rank type, and a like count with a lit or unlit heart icon. The
 * base adapter calls fillData for each visible row. fillData reads the type field, so setType
 * should be called before rows bind. A type of "1" labels the score as activity and "3" as charm.
 * Any other value, null included, labels it as influence. The like counter is registered as a
 * child click target so the host can react to taps on it.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankUserBean;

public class MasterRankAdapter extends BGARecyclerViewAdapter<MasterRankUserBean> {

    private String type; // 排行类型，决定分数前的文字

    public MasterRankAdapter(RecyclerView view, int itemLayoutId) {
        super(view, itemLayoutId);
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        super.setItemChildListener(helper, position);
        // Lets the adapter's child click listener receive taps on the like counter as well as on
        // the whole row.
        helper.setItemChildClickListener(R.id.tv_lmr_love);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MasterRankUserBean bean) {
        if (bean == null)
            return;

        //顺序
        TextView srank = helper.getTextView(R.id.tv_lmr_id);
        srank.setText(bean.getwPosition());
        // Sizing and weight follow the adapter position, not the rank text from the bean, so
        // positions 0, 1 and 2 are bold.
        if (position < 3) {
            srank.setTextSize(15);
            if (!srank.getPaint().isFakeBoldText())
                srank.getPaint().setFakeBoldText(true);// 加粗
        } else {
            // Rows are recycled, so bold left over from a top-three row must be cleared here.
            if (srank.getPaint().isFakeBoldText())
                srank.getPaint().setFakeBoldText(false);
            // Only from position 1000 on, the 1001st row, does the rank text drop to 12.
            if (position > 999) {
                srank.setTextSize(12);
            } else {
                srank.setTextSize(15);
            }
        }

        //头像
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            // An empty or null avatar URL falls through to the bundled default avatar, so a
            // recycled row never keeps the previous user's picture.
            ImageLoader.getInstance().displayImageUrlCompact(bean.getAvatar(), helper.getImageView(R.id.riv_lmr_portrait));
        } else {
            helper.getImageView(R.id.riv_lmr_portrait).setImageResource(R.drawable.default_avatar_ios7);
        }

        //名字
        helper.setText(R.id.tv_lmr_name, bean.getName());

        //分数
        helper.setText(R.id.tv_lmr_effect, ("1".equals(type) ? "活跃度 " : "3".equals(type) ? "魅力值 " : "影响力 ") + bean.getScore());

        //赞
        TextView love = helper.getTextView(R.id.tv_lmr_love);
        // parseInt throws on a null or non-numeric count; "1500" shows "1k+", while "999" shows
        // "999".
        int count = Integer.parseInt(bean.getAgreedCnt());
        if (count > 999) {
            love.setText("1k+");
        } else {
            love.setText(String.valueOf(count));
        }
        //赞是否亮
        if ("1".equals(bean.getAgreed())) {
            // Only an agreed value of "1" lights the heart; null or any other value gets the unlit
            // icon.
            love.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_master_rank_love_click, 0, 0);
        } else {
            love.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_master_rank_love_unclick, 0, 0);
        }

    }

    /**
     * The label is read at bind time, so rows already on screen keep their old label until they
     * are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

}
