/*
 * Binds one JiaoyouItemsBean into a recycler row: name, a description line, avatar, sex icon, age,
 * area, a tag strip and a formatted like time. Each optional field is either filled and made
 * visible or cleared and set to GONE, so a reused row keeps nothing from its previous item. The
 * avatar goes through loadImage, which chooses Glide for "http" URLs and ImageLoader for anything
 * else, and the tag strip is rebuilt on every bind through showTags.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.widget.SingleLineLayout;

import java.util.List;

public class JiaoyouItemAdapter extends BGARecyclerViewAdapter<JiaoyouItemsBean> {

    /**
     * Taken from the RecyclerView at construction time; Glide uses it to load the sex icon.
     */
    private Context context;

    public JiaoyouItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JiaoyouItemsBean itemsBean) {
        // A null or empty name is written as "" rather than passed through.
        helper.getTextView(R.id.ijlli_tv_name).setText(TextUtils.isEmpty(itemsBean.getName()) ? "" : itemsBean.getName());

        TextView tv_desc = helper.getTextView(R.id.ijlli_tv_desc);
        String desc = itemsBean.getDescription();
        // A non-empty description wins; the join-time label is only tried when there is no
        // description.
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setText(desc);
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            String dateStr;
            // Any exception from formatDate becomes "", and the empty-string branch below then
            // hides the line.
            try {
                dateStr = DateUtils.formatDate(itemsBean.getJoinAppTime());
            } catch (Exception e){
                dateStr = "";
            }
            if (!TextUtils.isEmpty(dateStr)) {
                tv_desc.setText(String.format("已加入生活圈: %1$s", dateStr));
                tv_desc.setVisibility(View.VISIBLE);
            } else {
                tv_desc.setText("");
                // The text is cleared as well as hidden so a recycled holder cannot show the
                // previous item's text if it is made visible again.
                tv_desc.setVisibility(View.GONE);
            }
        }

        ImageView avatar = helper.getImageView(R.id.ijlli_iv_avatar);
        String image_id = itemsBean.getImageId();
        if (!TextUtils.isEmpty(image_id)) {
            // Only the first id of a comma-separated list is loaded; for example, "a.jpg,b.jpg"
            // loads "a.jpg", and ",b.jpg" gives "" as the first element, which loadImage turns
            // into the white placeholder.
            if (image_id.contains(",")) {
                String[] images = image_id.split(",");
                // split drops trailing empty strings, so an input of only "," yields an empty
                // array and no image call is made.
                if (images.length > 0) {
                    loadImage(images[0], avatar);
                }
            } else {
                loadImage(image_id, avatar);
            }
        } else {
            // With no image id, a plain white colour resource is used as the placeholder.
            avatar.setImageResource(R.color.bg_white);
        }

        int sex = itemsBean.getSex();
        ImageView iv_sex = helper.getImageView(R.id.ijlli_iv_sex);
        // 0 hides the icon, 1 selects the man icon, and any other non-zero value selects the woman
        // icon.
        if (sex == 0) {
            iv_sex.setVisibility(View.GONE);
        } else {
            int res_id = sex == 1 ? R.drawable.icon_user_info_man : R.drawable.icon_user_info_woman;
            Glide.with(context).load(res_id).into(iv_sex);

            iv_sex.setVisibility(View.VISIBLE);
        }

        int age = itemsBean.getAge();
        TextView tv_age = helper.getTextView(R.id.ijlli_tv_age);
        // Ages of 0 or below are hidden; 25, for example, renders as "25岁".
        if (age > 0) {
            tv_age.setText(age + "岁");
            tv_age.setVisibility(View.VISIBLE);
        } else {
            tv_age.setText("");
            tv_age.setVisibility(View.GONE);
        }

        String area = itemsBean.getArea();
        TextView tv_location = helper.getTextView(R.id.ijlli_tv_location);
        if (!TextUtils.isEmpty(area)) {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(area);
        } else {
            tv_location.setVisibility(View.GONE);
            tv_location.setText("");
        }

        List<JiaoYouTagsBean> tags = itemsBean.getTags();
        SingleLineLayout lineLayout = helper.getView(R.id.ijlli_single_line_layout);
        // Old tag views are removed before the null check, so an item with no tags shows an empty
        // strip instead of a recycled row's tags.
        lineLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            showTags(tags, lineLayout);
        }

        long timeStamp = itemsBean.getLikeTime();
        TextView textView = helper.getTextView(R.id.ijlli_tv_time);
        // Any non-negative timestamp, including 0, is formatted; a negative one only blanks the
        // text, and the view stays visible.
        if(timeStamp >= 0){
            textView.setText(DateUtils.formatTime(timeStamp));
        } else {
            textView.setText("");
        }
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Empty input gets the white placeholder; a value starting with "http" (which also covers
     * https) goes to Glide with the ImageView's own context, and any other value goes to
     * ImageLoader with null options.
     */
    public void loadImage(String mUrl, ImageView imageView) {
        if (TextUtils.isEmpty(mUrl)) {
            imageView.setImageResource(R.color.bg_white);
        } else {
            if (mUrl.startsWith("http")) {
                // 如果是网络图片
                Glide.with(imageView.getContext()).load(mUrl).into(imageView);
            } else {
                ImageLoader.getInstance().displayImageWithOptions(mUrl, imageView, null);
            }
        }
    }

    /**
     * Hands the whole list to SingleLineLayout.setData; the caller has already removed the old
     * child views.
     */
    private void showTags(List<JiaoYouTagsBean> tags, SingleLineLayout oneLineLayout) {
        oneLineLayout.setData(tags);
    }
}
