/*
 * Binds the ticket from a mixed feed item onto one list row: image, voucher icon, title, marketing
 * line, prices, buyer count and tags. It then switches the row between an owner layout, with a
 * status label and edit button, and a buyer layout, with a buy button. The View constructor looks
 * up the child views once. onFeedItemAction must then run on each bind, because it records the
 * activity, the corporate-source flag and the user ids that the click listeners read later.
 * Optional views get their visibility set on both branches, so a recycled row does not keep the
 * previous ticket's state.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ViewContexts;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * 我的优惠券
 */
public class TicketItemHolder extends BaseViewHolder implements ItemHolder {

    private final String TAG = "MyTicketHolderView";

    // 根视图
    View itemView;

    ImageView juanImage, redPacketIcon;// 优惠券图片
    TextView nameText;// 优惠券标题
    TextView descText;// 优惠券描述
    TextView marketingText;// 营销语
    TextView priceText;// 现价
    TextView rawPriceText;// 原价
    TextView buyNumText;// 购买人数
    LinearLayout labelContainer;// 标签容器
    TextView closedText;// “已关闭”、“审核中”标记
    TextView buyButton;// “去抢”、“领取”
    TextView editButton;// 编辑按钮
    Activity activity;

    /**
     * True only when both the buy button and the ticket image sit inside the corporate home
     * activity. TicketItemClickListener reads it to decide whether to log a click.
     */
    boolean isCorporateSource;
    /**
     * Set from the model without the positive-id check. TicketItemClickListener reads this field,
     * while the layout choice in onFeedItemAction uses a local variable of the same name.
     */
    boolean isSelf;
    private ZhiyueModel zhiyueModel;
    /**
     * Supplied through setUserId and logged for clicks by viewers who are not the owner.
     */
    String userid;
    /**
     * The model's current user id, logged for clicks by the owner.
     */
    String userId;

    /**
     * Leaves every view field null; only the View constructor prepares the holder for
     * onFeedItemAction.
     */
    public TicketItemHolder() {
        super();
    }

    /**
     * Finds each child view once, so later binds reuse the references instead of searching the
     * tree again.
     */
    public TicketItemHolder(View itemView) {
        super();
        this.itemView = itemView;

        juanImage = (ImageView) itemView.findViewById(R.id.mtli_iv_juan);// 优惠券图片
        redPacketIcon = (ImageView) itemView.findViewById(R.id.ticket_redpacket_icon);// 红包图标
        nameText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_name);// 优惠券标题
        descText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_desc);// 优惠券描述
        marketingText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_marketing);// 营销语
        priceText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_price);// 现价
        rawPriceText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_price_raw);// 原价
        buyNumText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_buyNum);// 购买人数
        labelContainer = (LinearLayout) itemView.findViewById(R.id.mtli_tv_juan_label_container);// 标签容器
        closedText = (TextView) itemView.findViewById(R.id.mtli_tv_juan_isclosed);// 已关闭、审核中标记
        buyButton = (TextView) itemView.findViewById(R.id.mtli_jun_btn_buy);// 购买按钮
        editButton = (TextView) itemView.findViewById(R.id.mtli_jun_btn_edit);// 编辑按钮
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, com.dormevio.zhiyue.android.model.meta.user.User user) {
        // A null item, or an item without a ticket, leaves the row exactly as it was last bound,
        // including its listeners.
        if (item == null) {
            return;
        }
        if (item.getTicket() == null) {
            return;
        }
        // The context must be an Activity. It supplies resources and the layout inflater, and the
        // click listeners navigate from it.
        activity = (Activity) context;
        final VoTicket ticket = item.getTicket();


        // The class name is taken from the activity's toString by cutting at the '@'. For example,
        // "...corporate.CorporateHomeActivity@1a2b" yields the qualified name that is compared
        // against cacc.
        Activity buybtnActivity = ViewContexts.findActivity(buyButton);
        Activity juanImageActivity = ViewContexts.findActivity(juanImage);
        String buybtnClassName = buybtnActivity.toString();
        String buybtnClassNameC = buybtnClassName.substring(0, buybtnClassName.indexOf("@"));
        String juanImageClassName = juanImageActivity.toString();
        String juanImageClassNameC = juanImageClassName.substring(0, juanImageClassName.indexOf("@"));
        String cacc = "com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity";
        if (buybtnClassNameC.equals(cacc) && juanImageClassNameC.equals(cacc)) {
            isCorporateSource = true;
        } else {
            isCorporateSource = false;
        }
        // If the model is null, the isSelf and userId fields keep their values from the previous
        // bind.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (zhiyueModel != null) {
            isSelf = zhiyueModel.isMe("" + ticket.getUserId());
            userId = zhiyueModel.getUserId();
        }
        // 优惠券发布者的userId
        final long userId = ticket.getUserId();
        // This local shadows the field and also requires a publisher id above 0. An id of 0 or
        // less therefore always gets the buyer layout.
        boolean isSelf = userId > 0 && ZhiyueApplication.getInstance().getZhiyueModel().isMe("" + ticket.getUserId());

        // 优惠券图片
        if (StringUtils.hasContent(ticket.getImages())) {
            // Only the first entry of the comma-separated list is shown; for example,
            // "a.jpg,b.jpg" displays a.jpg.
            String imageHHMM = ticket.getImages().split(",")[0];
            ImageLoader.getInstance().displayImageUrlWithOptions(imageHHMM, juanImage, ImageLoader.getAvatarOptions());
        } else {
            // Without images, the default ticket drawable replaces any image left by a recycled
            // row.
            juanImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_juan));
        }

        // 红包Icon
        if (StringUtils.hasContent(ticket.getVoucherImageId())) {
            redPacketIcon.setVisibility(View.VISIBLE);
            String imageUrl = ticket.getVoucherImageId();
            // The stored voucher image id is converted into a full image URL before loading.
            String url = ApiUrls.originalImageUrl(imageUrl);
            ImageLoader.getInstance()
                    .displayImage(url, redPacketIcon);
        } else {
            redPacketIcon.setVisibility(View.GONE);
        }

        // 优惠券标题
        if (StringUtils.hasContent(ticket.getTitle())) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(ticket.getTitle());
        } else {
            nameText.setVisibility(View.GONE);
        }

        // 营销语
        if (StringUtils.hasContent(ticket.getMarket())) {
            marketingText.setVisibility(View.VISIBLE);
            marketingText.setText(ticket.getMarket());
        } else {
            marketingText.setVisibility(View.GONE);
        }

        // 现价
        if (ticket.getPrice() > 0) {
            priceText.setText(StringUtils.formatTicketPrice(ticket.getPrice()));
            if (ticket.getRawPrice() > 0) {
                // The original price appears only when it is above 0, prefixed with a yen sign.
                rawPriceText.setText("¥" + StringUtils.formatTicketPrice(ticket.getRawPrice()));
                // setFlags replaces all of the paint's flags with strike-through plus
                // anti-aliasing, so the original price is drawn crossed out.
                rawPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                rawPriceText.setVisibility(View.VISIBLE);
            } else {
                rawPriceText.setVisibility(View.GONE);
            }
            buyButton.setBackgroundResource(R.drawable.corporate_label);
            buyButton.setTextColor(Color.parseColor("#FFFFFF"));
            buyButton.setText("去抢");
        } else {
            priceText.setText("免费");
            rawPriceText.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.drawable.corporate_juan_btn_lingqu);
            buyButton.setTextColor(Color.parseColor("#EC3434"));
            buyButton.setText("领取");
        }

        // 购买人数
        if (ticket.getSellOutCnt() > 0) {
            if (ticket.getPrice() > 0) {
                buyNumText.setText(ticket.getSellOutCnt() + "人已买");
            } else {
                buyNumText.setText(ticket.getSellOutCnt() + "人已领取");
            }
            buyNumText.setVisibility(View.VISIBLE);
        } else {
            buyNumText.setVisibility(View.GONE);
        }

        // 标签容器
        if (StringUtils.hasContent(ticket.getTags())) {
            labelContainer.setVisibility(View.VISIBLE);
            // Clearing first stops tags from an earlier bind from piling up on a recycled row.
            // Each comma-separated tag then inflates its own view, so "a,b" adds two.
            labelContainer.removeAllViews();
            String[] tagsStr = ticket.getTags().split(",");
            for (String s : tagsStr) {
                // With a null parent, the tag layout's root layout parameters are not applied, and
                // addView uses the container's defaults.
                View labelView = activity.getLayoutInflater().inflate(R.layout.layout_ticket_common_juan_tag, null);
                TextView tagText = (TextView) labelView.findViewById(R.id.ch_tv_juan_tag);
                tagText.setText(s);
                labelContainer.addView(labelView);
            }
        } else {
            labelContainer.setVisibility(View.GONE);
        }

        // In the owner layout, the status label and edit button replace the buy button. Status 0
        // is checked before audit 0, so a closed ticket still under audit shows the closed label.
        // The label is hidden only when neither value is 0.
        if (isSelf == true) {
            closedText.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            // 已关闭
            if (ticket.getStatus() == 0) {
                closedText.setText("已关闭");
                closedText.setTextColor(Color.parseColor("#F23C3C"));
            // 审核中
            } else if (ticket.getAudit() == 0) {
                closedText.setText("审核中");
                closedText.setTextColor(Color.parseColor("#179938"));
            } else {
                // 正常
                closedText.setVisibility(View.GONE);
            }
            editButton.setOnClickListener(new EditTicketClickListener(this, ticket));
        } else {
            closedText.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setOnClickListener(new BuyTicketClickListener(this, ticket));
        }

        // The row listener is replaced on every bind with the current item and ticket, so a
        // recycled row opens the ticket it now shows.
        itemView.setOnClickListener(new TicketItemClickListener(this, item, ticket));
    }

    @Override
    public void onUserAction(Context context, User user) {

    }

    /**
     * Logs a view event whose last field joins clip id, ticket id and user id with underscores.
     * For example, clip c1, ticket 42 and user u7 give c1_42_u7, and a null clip gives _42_u7.
     */
    void logTicketClick(ClipInfo clip, long ticketId, String id) {
        new EventReporter().logViewEvent(EventReporter.EventSource.ME, EventReporter.NetworkType.UNKNOWN, EventReporter.ActionPage.CORPORATE_HOME,
                EventReporter.ActionTarget.CONTENT, EventReporter.CollectActions.TICKET, EventReporter.ActionSource.CLICK, "",
                (clip != null ? clip.getClipId() : "") + "_" + ticketId + "_" + id);
    }
}
