/*
 * Renders a chat message whose content is a JSON array of user profiles as up to two profile
 * cards, centred and shown without an avatar. newView inflates the layout once and caches every
 * child view in a ViewHolder kept as the view's tag. bindView reads that tag, sizes both photos as
 * squares, hides both cards and passes the message content to bindData. bindData parses the array
 * and turns its first two objects into JiaoyouItemsBean instances through getDataItemBean. It
 * fills each card with setText, setDesc, setSex and getImages, and makes a card visible only after
 * filling it. Tapping a visible card opens a UserDetailLauncher for that user.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.widget.SingleLineLayout;
import com.dormevio.zhiyue.android.view.widget.UserDetailLauncher;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds this provider to CustomizeDatingUserMessage; showPortrait = false drops the avatar and
 * centerInHorizontal = true centres the item.
 */
@ProviderTag(messageContent = CustomizeDatingUserMessage.class, showPortrait = false, centerInHorizontal = true)
public class CustomizeDatingUserItemProvider extends IContainerItemProvider.MessageProvider<CustomizeDatingUserMessage> {

    /**
     * Looks up all child views once per inflated view so that bindView, which may run many times
     * on a recycled view, never calls findViewById.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // here; the container that receives the view decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_dating_user_message, null);
        ViewHolder holder = new ViewHolder();

        holder.ivImage1 = (ImageView) view.findViewById(R.id.icdum_iv_image1);
        holder.ivImage2 = (ImageView) view.findViewById(R.id.icdum_iv_image2);

        holder.ivSex1 = (ImageView) view.findViewById(R.id.icdum_iv_sex1);
        holder.ivSex2 = (ImageView) view.findViewById(R.id.icdum_iv_sex2);

        holder.llRoot1 = (LinearLayout) view.findViewById(R.id.icdum_ll_root1);
        holder.llRoot2 = (LinearLayout) view.findViewById(R.id.icdum_ll_root2);

        holder.tvName1 = (TextView) view.findViewById(R.id.icdum_tv_name1);
        holder.tvName2 = (TextView) view.findViewById(R.id.icdum_tv_name2);

        holder.tvLocation1 = (TextView) view.findViewById(R.id.icdum_tv_location1);
        holder.tvLocation2 = (TextView) view.findViewById(R.id.icdum_tv_location2);

        holder.tvDesc1 = (TextView) view.findViewById(R.id.icdum_tv_desc1);
        holder.tvDesc2 = (TextView) view.findViewById(R.id.icdum_tv_desc2);

        holder.tvAge1 = (TextView) view.findViewById(R.id.icdum_tv_age1);
        holder.tvAge2 = (TextView) view.findViewById(R.id.icdum_tv_age2);

        holder.sll1 = (SingleLineLayout) view.findViewById(R.id.icdum_single_line_layout1);
        holder.sll2 = (SingleLineLayout) view.findViewById(R.id.icdum_single_line_layout2);

        // bindView depends on this tag and returns without binding when it is missing.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CustomizeDatingUserMessage content, UIMessage message) {
        // A null content, view or holder leaves the view untouched rather than partially bound.
        if (content == null || view == null || view.getTag() == null) {
            return;
        }
        Logger.debug("CustomizeDatingUserItemProvider", "bindView");
        ViewHolder holder = (ViewHolder) view.getTag();
        // Both photos share one square size: the screen width minus two activity horizontal
        // margins and two 10 dp paddings. For example, a 1080 px screen with 48 px margins and
        // dp2px(context, 10) returning 30 gives 1080 - 96 - 60 = 924, so each photo is 924 x 924
        // px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Context context = view.getContext();
        lp.width = DisplayUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2 - DisplayUtils.dp2px(context, 10) * 2;
        lp.height = lp.width;
        holder.ivImage1.setLayoutParams(lp);
        holder.ivImage2.setLayoutParams(lp);

        // Views are recycled between messages, so both cards start hidden and bindData only turns
        // on the cards it manages to fill; a shorter array cannot leave a stale card showing.
        holder.llRoot1.setVisibility(View.GONE);
        holder.llRoot2.setVisibility(View.GONE);

        String datingUserData = content.getContent();
        bindData(datingUserData, holder);

    }

    public void bindData(String datingUserData, ViewHolder holder) {
        // An empty payload, a payload that is not a JSON array, or an empty array all end with
        // both cards hidden.
        if (TextUtils.isEmpty(datingUserData)) {
            holder.llRoot1.setVisibility(View.GONE);
            holder.llRoot2.setVisibility(View.GONE);
            return;
        }
        JSONArray array = null;
        try {
            array = new JSONArray(datingUserData);
        } catch (JSONException e) {
            e.printStackTrace();
            holder.llRoot1.setVisibility(View.GONE);
            holder.llRoot2.setVisibility(View.GONE);
            return;
        }
        if (array.length() == 0) {
            holder.llRoot1.setVisibility(View.GONE);
            holder.llRoot2.setVisibility(View.GONE);
            return;
        }

        // First card. If the first element is missing, is not an object or fails to parse, this
        // card stays hidden while the second card may still be shown.
        if (array.length() > 0) {
            final JiaoyouItemsBean jiaoyouItemsBean = getDataItemBean(array.optJSONObject(0));
            if (jiaoyouItemsBean != null) {
                setText(jiaoyouItemsBean.getName(), holder.tvName1);
                setText(jiaoyouItemsBean.getArea(), holder.tvLocation1);
                setDesc(jiaoyouItemsBean, holder.tvDesc1);
                String ageText = "";
                // An age of 0 counts as unknown and becomes an empty string, which setText hides;
                // otherwise the number gets a suffix, so 25 becomes "25岁".
                if (jiaoyouItemsBean.getAge() != 0) {
                    ageText =  jiaoyouItemsBean.getAge() + "岁";
                }
                setText(ageText, holder.tvAge1);
                setSex(jiaoyouItemsBean, holder.ivSex1);
                holder.sll1.setData(jiaoyouItemsBean.getTags());
                // Only the first image id is displayed. Values starting with "http" (which
                // includes "https") load through Glide, and anything else goes to ImageLoader.
                ArrayList<String> images = getImages(jiaoyouItemsBean.getImageId());
                if (images != null && images.size() > 0) {
                    String imageUrl = images.get(0);
                    if (imageUrl.startsWith("http")) {
                        Glide.with(holder.ivImage1.getContext()).load(imageUrl).into(holder.ivImage1);
                    } else {
                        ImageLoader.getInstance().displayImage(images.get(0), holder.ivImage1);
                    }
                } else {
                    // Clears the photo so that a recycled view does not keep the previous
                    // message's image when this user has none.
                    holder.ivImage1.setImageDrawable(null);
                }
                holder.llRoot1.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind and captures this card's bean. The
                // context is cast to Activity because UserDetailLauncher takes one.
                holder.llRoot1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (jiaoyouItemsBean != null) {
                            new UserDetailLauncher((Activity)holder.llRoot1.getContext(), jiaoyouItemsBean, true);
                        }
                    }
                });
            }
        }

        // Second card; any array elements after index 1 are ignored. The early return leaves
        // llRoot2 with whatever visibility it had, which bindView has already set to GONE.
        if (array.length() > 1) {
            final JiaoyouItemsBean jiaoyouItemsBean = getDataItemBean(array.optJSONObject(1));
            if (jiaoyouItemsBean == null) {
                return;
            }
            setText(jiaoyouItemsBean.getName(), holder.tvName2);
            setText(jiaoyouItemsBean.getArea(), holder.tvLocation2);
            setDesc(jiaoyouItemsBean, holder.tvDesc2);
            String ageText = "";
            if (jiaoyouItemsBean.getAge() != 0) {
                ageText =  jiaoyouItemsBean.getAge() + "岁";
            }
            setText(ageText, holder.tvAge2);
            setSex(jiaoyouItemsBean, holder.ivSex2);
            holder.sll2.setData(jiaoyouItemsBean.getTags());
            ArrayList<String> images = getImages(jiaoyouItemsBean.getImageId());
            if (images != null && images.size() > 0) {
                String imageUrl = images.get(0);
                if (imageUrl.startsWith("http")) {
                    Glide.with(holder.ivImage2.getContext()).load(imageUrl).into(holder.ivImage2);
                } else {
                    ImageLoader.getInstance().displayImage(images.get(0), holder.ivImage2);
                }
            } else {
                holder.ivImage2.setImageDrawable(null);
            }
            holder.llRoot2.setVisibility(View.VISIBLE);
            holder.llRoot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (jiaoyouItemsBean != null) {
                        new UserDetailLauncher((Activity)holder.llRoot2.getContext(), jiaoyouItemsBean, true);
                    }
                }
            });
        }
    }

    /**
     * Returns null for a null or key-less object, and also when JsonParser throws ApiException.
     * Callers treat null as "no card".
     */
    public JiaoyouItemsBean getDataItemBean(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) {
            return null;
        }
        try {
            return JsonParser.parseObject(jsonObject.toString(), JiaoyouItemsBean.class);
        } catch (ApiException apiException) {
            apiException.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the description when it is non-empty. Otherwise it shows the formatted join time, and
     * with neither it hides the view.
     */
    public void setDesc(JiaoyouItemsBean jiaoyouItemsBean, TextView desc) {
        if (jiaoyouItemsBean == null) {
            desc.setVisibility(View.GONE);
            return;
        }
        String d = jiaoyouItemsBean.getDescription();
        if (!TextUtils.isEmpty(d)) {
            desc.setText(d);
            desc.setVisibility(View.VISIBLE);
        } else {
            String joinLifeTimeStr = "";
            // Any exception from formatting is swallowed and leaves the string empty, so a bad
            // join time only hides the view.
            try {
                joinLifeTimeStr = DateUtils.formatTime(jiaoyouItemsBean.getJoinAppTime());
            } catch (Exception e) {
            }

            if (!TextUtils.isEmpty(joinLifeTimeStr)) {
                desc.setText(String.format("已加入生活圈: %1$s", joinLifeTimeStr));
                desc.setVisibility(View.VISIBLE);
            } else {
                desc.setText("");
                desc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits a comma-separated id list and drops empty entries, for example "a,,b" gives [a, b]
     * and "a" gives [a]. A null or empty input gives an empty list, never null.
     */
    public ArrayList<String> getImages(String imageId) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (TextUtils.isEmpty(imageId)) {
            return arrayList;
        }
        if (!imageId.contains(",")) {
            arrayList.add(imageId);
            return arrayList;
        }
        // String.split drops trailing empty strings, so "," yields no elements and the result is
        // an empty list.
        String[] imageIds = imageId.split(",");
        for (int i = 0; i < imageIds.length; i++) {
            if (!TextUtils.isEmpty(imageIds[i])) {
                arrayList.add(imageIds[i]);
            }
        }
        return arrayList;
    }

    /**
     * Empty or null text both clears and hides the view, so a recycled view never shows an older
     * value.
     */
    public void setText(String content, TextView tv) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("");
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setText(content);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * A sex of 0 hides the icon, 1 shows the man icon, and any other non-zero value shows the
     * woman icon.
     */
    public void setSex(JiaoyouItemsBean jiaoyouItemsBean, ImageView ivSex) {
        if (jiaoyouItemsBean == null) {
            ivSex.setVisibility(View.GONE);
            return;
        }
        int sex = jiaoyouItemsBean.getSex();
        if (sex == 0) {
            ivSex.setVisibility(View.GONE);
            return;
        }
        ivSex.setImageResource(sex == 1 ? R.drawable.icon_user_info_man : R.drawable.icon_user_info_woman);
        ivSex.setVisibility(View.VISIBLE);
    }

    /**
     * Taps are handled by the per-card listeners set in bindData, not here.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeDatingUserMessage content, UIMessage message) {
    }

    /**
     * The summary is the message's extra string, or empty when extra is null or empty.
     */
    @Override
    public Spannable getContentSummary(CustomizeDatingUserMessage data) {
        return new SpannableString(TextUtils.isEmpty(data.getExtra()) ? "" : data.getExtra());
    }

    /**
     * The fields come in pairs: suffix 1 belongs to the first card (array index 0) and suffix 2 to
     * the second (index 1).
     */
    class ViewHolder {
        ImageView ivImage1;
        ImageView ivImage2;

        ImageView ivSex1;
        ImageView ivSex2;

        TextView tvName1;
        TextView tvName2;

        TextView tvLocation1;
        TextView tvLocation2;

        TextView tvDesc1;
        TextView tvDesc2;

        TextView tvAge1;
        TextView tvAge2;

        LinearLayout llRoot1;
        LinearLayout llRoot2;

        SingleLineLayout sll1;
        SingleLineLayout sll2;
    }
}
