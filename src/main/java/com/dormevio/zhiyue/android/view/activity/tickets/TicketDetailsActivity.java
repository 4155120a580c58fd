/*
 * Shows one ticket's details and lets the user buy it or ask for a refund. loadTicketDetails runs
 * a query task, and its callback stores the ticket and then calls setData and onTicketReady in
 * that order; the page fields, banner and buttons all read that stored ticket. Buying goes through
 * TicketBuyController. The buy button stays disabled until onBuyFinished posts
 * TicketDetailsButtonEnabler and reloads the ticket. One Handler drives the banner's auto scroll
 * every 4000 ms and is cleared in onDestroy, and payment results come back through
 * onActivityResult into the same controller.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBanner;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.ShareInfoData;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券详情：图片轮播、价格和商家信息，购买（经 TicketBuyController 付款）和退款
 */
public class TicketDetailsActivity extends ZhiyueSlideActivity {

    /**
     * Intent extra keys written by start and read back in onCreateContent, so each pair must
     * match.
     */
    private static final String EXTRA_TICKET_ID = "ticketId";
    private static final String EXTRA_FROM = "fromWhere";
    private static final String EXTRA_SID = "sid";
    /**
     * Delay in milliseconds between banner auto-scroll steps.
     */
    private static final long BANNER_INTERVAL = 4000;

    ZhiyueApplication app;
    ZhiyueModel zhiyueModel;
    long ticketId;
    int fromWhere;
    String sid;
    VoTicket ticket;

    ViewPager bannerPager;
    PagerAdapter bannerAdapter;
    int bannerPosition;
    boolean touching;
    /**
     * Bound to the looper of the thread that builds the activity. It runs both the banner scroll
     * and the button re-enabler.
     */
    final Handler handler = new Handler();
    /**
     * A single runnable instance, so removeCallbacks can find and drop any pending post of it.
     */
    final Runnable bannerScroll = new TicketBannerAutoScroll(this);

    TextView buyButton;
    TextView actionButton;
    LoadFailedView loadFailedHelper;
    /**
     * Created once per screen. It also receives onActivityResult, so a payment that returns to
     * this activity reaches it.
     */
    TicketBuyController buyController;

    /**
     * Holds the screen for the banner's listeners.
     */
    public static class DetailsOwner {
        final TicketDetailsActivity activity;

        DetailsOwner(TicketDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * fromWhere tells the list the ticket was opened from (0 feed, 3, 4, 5 the ticket lists); sid the
     * sale when opened from a link.
     */
    public static void start(Context context, long ticketId, int fromWhere, String sid) {
        Intent intent = new Intent(context, TicketDetailsActivity.class);
        intent.putExtra(EXTRA_TICKET_ID, ticketId);
        intent.putExtra(EXTRA_FROM, fromWhere);
        intent.putExtra(EXTRA_SID, sid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        initSlidingMenu();
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        // A missing ticket id reads as 0, and a missing source also reads as 0.
        ticketId = getIntent().getLongExtra(EXTRA_TICKET_ID, 0);
        fromWhere = getIntent().getIntExtra(EXTRA_FROM, 0);
        sid = getIntent().getStringExtra(EXTRA_SID);
        // sid is null when start was given null or when the extra is absent; it is kept as empty
        // text instead.
        if (sid == null) {
            sid = "";
        }
        buyController = new TicketBuyController(this);
        findViewById(R.id.btn_header_left).setOnClickListener(new TicketDetailsBackListener(this));
        findViewById(R.id.btn_header_right_0).setOnClickListener(new TicketShareClickListener(this));
        bannerPager = (ViewPager) findViewById(R.id.atd_vp_banner);
        bannerPager.setOnTouchListener(new TicketDetailsTouchListener(this));
        buyButton = (TextView) findViewById(R.id.btn_ticket);
        actionButton = (TextView) findViewById(R.id.btn_chang_status);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyTicket();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refund request is confirmed in a dialog first. Its confirm and cancel buttons
                // get listeners built with this screen.
                AlertDialogBuilder.showConfirmDialog(getActivity(), getLayoutInflater(), "", "确定申请退款吗？",
                        "确定", new TicketDetailsActionListener(TicketDetailsActivity.this),
                        new TicketDetailsNoopListener(TicketDetailsActivity.this));
            }
        });
        loadFailedHelper = new LoadFailedView((ViewStub) findViewById(R.id.article_load_failed_stub),
                new TicketDetailsCloseListener(this));
        // ticket stays null until this query's callback stores it, so buyTicket returns early if
        // tapped before then.
        loadTicketDetails();
    }

    final void loadTicketDetails() {
        new TicketDetailsQueryTask(this).setCallback(new TicketDetailsLoadCallback(this)).execute();
    }

    /**
     * Fills the page from ticket.
     */
    final void setData() {
        ((TextView) findViewById(R.id.header_title)).setText(ticket.getTitle());
        ((TextView) findViewById(R.id.atd_tv_title)).setText(ticket.getTitle());
        ((TextView) findViewById(R.id.atd_tv_price)).setText(StringUtils.formatFloat2(ticket.getPrice()) + "元");
        ((TextView) findViewById(R.id.atd_tv_shop)).setText(ticket.getShopName());
        ((TextView) findViewById(R.id.atd_tv_introduce)).setText(ticket.getIntroduce());
        ((TextView) findViewById(R.id.atd_tv_sold)).setText("已售" + ticket.getSellOutCnt());
        // The address listener takes the ticket's phone and location as they are at this moment.
        // Each reload runs setData again and replaces it.
        TextView addressView = (TextView) findViewById(R.id.atd_tv_address);
        addressView.setText(ticket.getAddress());
        addressView.setOnClickListener(new TicketAddressClickListener(this, ticket.getTelephone(), ticket.getLbs()));
        TextView phoneView = (TextView) findViewById(R.id.atd_tv_phone);
        phoneView.setText(ticket.getTelephone());
        phoneView.setOnClickListener(new TicketPhoneClickListener(this));
        // setBanner builds a new adapter on every call, so each reload sets bannerPosition back to
        // 0.
        setBanner();
    }

    /**
     * Buying is offered until the ticket is bought (buy status 1) or sold out (2); a bought one
     * offers a refund.
     */
    final void onTicketReady() {
        // For example, status 0 with canBuy 1 shows an enabled 立即购买 button. Status 2 keeps the
        // button visible but disabled, with the text 已抢光. Status 1 hides it and shows the refund
        // button.
        boolean bought = ticket.getBuyStatus() == 1;
        buyButton.setVisibility(bought ? View.GONE : View.VISIBLE);
        buyButton.setEnabled(ticket.getBuyStatus() != 2 && ticket.getCanBuy() == 1);
        buyButton.setText(ticket.getBuyStatus() == 2 ? "已抢光" : "立即购买");
        actionButton.setVisibility(bought ? View.VISIBLE : View.GONE);
        actionButton.setText("申请退款");
        // Auto scroll starts here once the ticket is shown, and each load restarts the 4000 ms
        // countdown.
        scheduleBannerScroll();
    }

    private void setBanner() {
        // images may be null, which the adapter counts as zero pages. Missing banners become an
        // empty list, so the lookups below need no null check.
        final List<ImageInfo> images = CommunityItem.parseImageInfos(ticket.getImages());
        final List<TicketBanner> banners = ticket.getBanner() != null ? ticket.getBanner() : new ArrayList<TicketBanner>();
        // One owner is shared by every banner listener built below.
        final DetailsOwner owner = new DetailsOwner(this);
        bannerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, because instantiateItem returns
                // it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImageInfo(images.get(position), imageView);
                // Only images with a banner at the same index get a click target. With 3 images
                // and 1 banner, only the first page is clickable.
                if (position < banners.size()) {
                    imageView.setOnClickListener(new BannerClickListener(owner, banners.get(position)));
                }
                imageView.setOnLongClickListener(new BannerLongClickListener(owner));
                imageView.setOnTouchListener(new TicketTouchListener(owner));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page that instantiateItem added, once the pager releases it.
                container.removeView((View) object);
            }
        };
        bannerPager.setAdapter(bannerAdapter);
        // The position counter restarts with each new adapter.
        bannerPosition = 0;
    }

    final void scheduleBannerScroll() {
        // Drops any pending post first, so at most one scroll is queued no matter how often this
        // is called.
        handler.removeCallbacks(bannerScroll);
        handler.postDelayed(bannerScroll, BANNER_INTERVAL);
    }

    final void buyTicket() {
        // Taps made before the details load do nothing.
        if (ticket == null) {
            return;
        }
        // Disabled until the buy ends; TicketDetailsButtonEnabler gives the buttons back.
        buyButton.setEnabled(false);
        buyButton.setBackgroundResource(R.drawable.btn_pressed);
        // No subsidy promotion id is sent from this screen.
        buyController.buyTicket(ticketId, ticket, "", new TicketDetailsBuyCallback(this));
        reportAction(EventReporter.ActionSource.CLICK);
    }

    final void onBuyFinished() {
        // Re-enabling is posted rather than done at once. The reload refreshes the buy status, and
        // onTicketReady then sets the buttons from it.
        handler.post(new TicketDetailsButtonEnabler(this));
        loadTicketDetails();
    }

    /**
     * Refund confirmed in the dialog.
     */
    final void onDialogConfirm() {
        new TicketRefundTask(this).setCallback(new TicketRefundCallback(this)).execute();
    }

    final void reportAction(String source) {
        // fromWhere is sent as the source-list code next to the ticket id.
        new EventReporter().logView(EventReporter.ActionPage.TICKET, EventReporter.ActionTarget.VIEW_TICKET,
                String.valueOf(ticketId), source, String.valueOf(fromWhere), "", "");
    }

    /**
     * Null when the ticket has no share data.
     */
    final CommunityItem getShareItem() {
        // Returns null before the ticket loads or when the ticket has no share data.
        if (ticket == null || ticket.getSocialShare() == null) {
            return null;
        }
        SocialShare share = ticket.getSocialShare();
        List<ImageInfo> list = CommunityItem.parseImageInfos(share.getImage());
        // The ticket's user id is passed as text, and the app name comes from the application.
        CommunityItem item = new ShareInfoData(share.getTitle(), String.valueOf(ticket.getUserId()), share.getDesc(), 0,
                share.getUrl(), list, app.getAppName());
        // The first parsed image becomes the share picture, using its original-size URL; with no
        // images, none is set.
        if (list != null && !list.isEmpty()) {
            item.setImageUrl(ApiUrls.originalImageUrl(list.get(0).getImageId()));
        }
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed so the controller sees the results of activities started from this
        // screen.
        buyController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending scroll from running after the screen is gone.
        handler.removeCallbacks(bannerScroll);
        super.onDestroy();
    }
}
