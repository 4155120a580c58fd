/*
 * Builds the header of a corporate home page and holds the state that its click listeners and
 * callbacks share. The constructor reads the owner id and flags from the activity's intent,
 * decides whether the viewer owns the page, inflates the layout and sets up both tag rows.
 * setProfile must run afterwards to fill the views, switching between the owner layout (auth
 * status, fan count, edit) and the visitor layout (join time, followers, images). Listener classes
 * in this package read package-private fields such as userId, address, popupWindow and
 * blockedState, and the blacklist callbacks flip blockedState and relabel blockButton.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporate;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.eventdata.ArticleSourceInfo;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FullscreenWebviewActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.ShareInfoData;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.okhttplib.callback.CallbackOk;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司主页Header View
 */
public class CorporateHomeHeaderView {
    /**
     * These are stored by setOnTabChangeListeners and stay null until it is called. They are
     * handed over through the host fields rather than called in this class.
     */
    OnTabChangeListener tabListener;
    OnTabChangeListener secondTabListener;
    NormalListSecondLevelTagView secondTagView;
    /**
     * A new window is created on each showPopupMenu. It stays null until the menu is first opened,
     * which is why BlockClickListener checks it before dismissing.
     */
    PopupWindow popupWindow;
    Activity activity;
    ZhiyueApplication app;
    ZhiyueModel zhiyueModel;

    /**
     * This is the page owner's id from the intent. It drives isSelf, the follow event, blacklist
     * calls and the cpc user match.
     */
    String userId;


    String itemId;

    boolean launchedFromOutside;


    // 用户自己公司主页的相关控件
    private LinearLayout informationContainer; // 白色背景的布局
    private RoundImageView avatarView;
    private TextView nameText;
    private TextView descText;
    private LinearLayout authFansContainer;
    private LinearLayout etidContainer;// 编辑容器
    private RelativeLayout authContainer;
    private RelativeLayout myFansContainer;
    LinearLayout followContainer;
    private TextView fansNumText;
    private TextView authStatusText;
    private ImageView authIcon;
    private LinearLayout imagesContainer;

    // 访客主页公司相关的控件
    private TextView postsNumText;
    private View headerLine;// 分隔线
    private TextView fansNumsText;
    private TextView joinTimeText;
    private RelativeLayout fansContainer;
    private View divider;

    private ImageButton shareButton;
    private TextView locationText;
    private ImageView locationIcon;
    private RelativeLayout authUpgradeContainer;

    /**
     * This is rebound to the newest popup's view by initBlockButton. BlacklistResultCallback
     * writes its text after a successful unblock.
     */
    TextView blockButton;
    private TextView followText;
    private ImageView moreButton;
    private View headerView;
    private LinearLayout otherContainer;
    private NormalListTagView tagView;

    private TextView exposureLabel;
    private TextView exposureNumText;
    private ImageView exposureIcon;
    // 传入的 profile
    private VoCorporateProfile profile;
    /**
     * userBlocked is the server value from the last setProfile. blockedState starts from it on
     * every setProfile and is then toggled locally by the blacklist callbacks.
     */
    boolean blockedState;
    private boolean userBlocked;
    private boolean isSelf;
    String telephone;
    String address;
    String lbs;
    String logo;
    String shortName;
    /**
     * Set from the owner info in setProfile. updateFollowButton reads it to pick the label, style
     * and click listener.
     */
    boolean following; // 关注状态
    VoCorporate corporate;
    private User user;

    /**
     * Holds ids 0 to 3 for everyone plus id 4 only when isSelf, so its size, 4 or 5, tells the two
     * layouts apart.
     */
    public ArrayList<NormalListTagView.TagItem> tagItems = new ArrayList<>();


    /**
     * This is the selected first-row tag id. The value 4 can only occur on the viewer's own page.
     */
    int tabIndex = 0;
    int secondTabIndex = 0;
    public ArrayList<NormalListSecondLevelTagView.SecondLevelTagItem> secondTagItems = new ArrayList<>();

    /**
     * setProfile is not called here, so the views stay empty until the caller passes a profile to
     * it.
     */
    public CorporateHomeHeaderView(Activity activity, VoCorporateProfile profile) {
        this.activity = activity;
        this.app = (ZhiyueApplication) activity.getApplication();
        this.zhiyueModel = app.getZhiyueModel();
        this.userId = ExpertNavigator.getUserId(activity.getIntent());
        this.itemId = ExpertNavigator.getItemId(activity.getIntent());
        this.launchedFromOutside = ExpertNavigator.getSendAsFinish(activity.getIntent());
        // This must be decided before initHeaderView, because initTags adds the fifth tag only
        // when isSelf is true.
        isSelf = zhiyueModel.isMe(userId);

        this.profile = profile;

        // headerView is always null inside the constructor, so the layout is inflated exactly once
        // per instance.
        if (headerView == null)
            initHeaderView();
    }

    public View getHeaderView() {
        return headerView;
    }

    private void initHeaderView() {
        // Inflating with a null root returns the bare layout, and the caller attaches it through
        // getHeaderView.
        headerView = activity.getLayoutInflater().inflate(R.layout.layout_corporate_home_header_view, null);
        informationContainer = (LinearLayout) headerView.findViewById(R.id.ch_ll_information_container);
        avatarView = (RoundImageView) headerView.findViewById(R.id.ch_iv_avatar);
        nameText = (TextView) headerView.findViewById(R.id.ch_tv_corporate_name);
        descText = (TextView) headerView.findViewById(R.id.ch_tv_corporate_desc);
        authFansContainer = (LinearLayout) headerView.findViewById(R.id.ch_ll_auth_funs_container);
        etidContainer = (LinearLayout) headerView.findViewById(R.id.ch_etid_container);
        authContainer = (RelativeLayout) headerView.findViewById(R.id.ch_rl_auth_container);
        myFansContainer = (RelativeLayout) headerView.findViewById(R.id.ch_rl_myfans);
        followContainer = (LinearLayout) headerView.findViewById(R.id.ch_ll_follow);
        followText = (TextView) headerView.findViewById(R.id.ch_tv_follow);
        locationText = (TextView) headerView.findViewById(R.id.ch_tv_location);
        locationIcon = (ImageView) headerView.findViewById(R.id.ch_iv_location);
        authStatusText = (TextView) headerView.findViewById(R.id.ch_tv_auth_status);
        authIcon = (ImageView) headerView.findViewById(R.id.ch_iv_icon_auth_green);
        fansNumText = (TextView) headerView.findViewById(R.id.ch_tv_fans_num);
        authUpgradeContainer = (RelativeLayout) headerView.findViewById(R.id.ch_rl_auth_upgrade);
        tagView = (NormalListTagView) headerView.findViewById(R.id.ch_nltv_multi);
        secondTagView = (NormalListSecondLevelTagView) headerView.findViewById(R.id.ch_nlsltv_tag2);
        // Unlike the other views, the share button is looked up in the activity's window rather
        // than in the inflated header.
        shareButton = (ImageButton) activity.findViewById(R.id.header_share);
        headerLine = headerView.findViewById(R.id.ch_header_lin);

        exposureLabel = (TextView) headerView.findViewById(R.id.tv_exposure);
        exposureNumText = (TextView) headerView.findViewById(R.id.tv_exposure_num);
        exposureIcon = (ImageView) headerView.findViewById(R.id.img_exposure);
        otherContainer = (LinearLayout) headerView.findViewById(R.id.lin_other);
        fansNumsText = (TextView) headerView.findViewById(R.id.tv_fans_nums);
        fansContainer = (RelativeLayout) headerView.findViewById(R.id.rela_fans);
        joinTimeText = (TextView) headerView.findViewById(R.id.tv_join_time_num);
        postsNumText = (TextView) headerView.findViewById(R.id.tv_posts_num);
        divider = headerView.findViewById(R.id.view_3);
        imagesContainer = (LinearLayout) headerView.findViewById(R.id.lin_images);
        // Tags are built first so that tagItems has its final size. With tabIndex 0 the following
        // call hides the second row.
        initTags();

        updateSecondTagVisibility();
    }

    /**
     * The profile is stored even when null, and a null profile or corporate returns early, leaving
     * the views unchanged. The whole body sits in one try, so any exception is logged and every
     * later step is skipped, including the block state and the follow, more and share buttons.
     */
    public void setProfile(VoCorporateProfile profile) {
        try {
            this.profile = profile;
            if (profile == null) return;


            corporate = profile.getCorporate();
            if (corporate == null) return;

            // The owner info may be null. The fan counts and block flags check for that, and the
            // visitor join time relies on its own try.
            user = corporate.getOwnerInfo();

            /**
             * 基本信息
             */
            id = corporate.getId();
            userName = corporate.getName();
            desc = corporate.getDesc();
            address = corporate.getAddress();
            lbs = corporate.getLbs();
            telephone = corporate.getTelephone();
            logo = corporate.getLogo();
            shortName = corporate.getShortName();

            // 图像
            ImageLoader.getInstance().displayImageWithOptions(logo, avatarView, ImageLoader.getAvatarOptions());
            nameText.setText(userName);
            descText.setText(desc);
            locationText.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
            // lbs is split on commas, with the first part as latitude and the second as longitude:
            // "31.2,121.5" gives latitude "31.2" and longitude "121.5". The listener takes them in
            // the order longitude, latitude. With fewer than two parts no listener is set.
            if (StringUtils.hasContent(address)) {
                locationText.setText(address);
                String lbs = corporate.getLbs();
                if (StringUtils.hasContent(lbs)) {
                    String[] split = lbs.split(",");
                    if (split != null && split.length >= 2) {
                        String latitude = split[0];
                        String longitude = split[1];
                        locationText.setOnClickListener(new LocationClickListener(this, longitude, latitude));
                    }
                }
            } else {
                // Without an address a placeholder text is shown, and the location text and icon
                // stay visible.
                locationText.setText("暂无地址");
            }


            // The owner layout shows the auth status and fan count, and hides the visitor block
            // and the header line.
            if (isSelf) {
                // 当前是自己的公司主页
                fansNumText.setVisibility(View.VISIBLE);
                authStatusText.setVisibility(View.VISIBLE);
                headerLine.setVisibility(View.GONE);
                authFansContainer.setVisibility(View.VISIBLE);
                otherContainer.setVisibility(View.GONE);
                // Only the value 1 counts as authenticated. Any other value shows the gray icon
                // and the upgrade entry, and adds click listeners to both the upgrade and the auth
                // containers.
                if (corporate.getCorporateAuth() == 1) {  // 认证状态
                    authStatusText.setVisibility(View.VISIBLE);
                    authStatusText.setText("已认证");
                    authUpgradeContainer.setVisibility(View.GONE);
                    authIcon.setBackgroundResource(R.drawable.icon_corporate_auth_red);
                } else {
                    authStatusText.setVisibility(View.VISIBLE);
                    authStatusText.setText("未认证");
                    authIcon.setBackgroundResource(R.drawable.icon_corporate_auth_gray);
                    authUpgradeContainer.setVisibility(View.VISIBLE);
                    authUpgradeContainer.setOnClickListener(new RefreshClickListener(this));
                    authContainer.setOnClickListener(new ReloadClickListener(this));
                }
                // 关注数量
                int followedCount = 0;
                // The count arrives as a string, so "1200" becomes 1200 and is then passed to
                // formatCount. Text that is not a number throws NumberFormatException, which ends
                // setProfile in its outer catch.
                if (user != null && user.getExtInfo() != null)
                    if (StringUtils.hasContent(user.getExtInfo().getFollowed())) {
                        followedCount = Integer.valueOf(user.getExtInfo().getFollowed());
                    }
                fansNumText.setText(StringUtils.formatCount(followedCount));
                myFansContainer.setOnClickListener(new FollowingListClickListener(this));
                etidContainer.setOnClickListener(new EditClickListener(this));
            } else {
                // 当前是非自己的公司主页
                authUpgradeContainer.setVisibility(View.GONE);
                // The visitor layout hides the owner-only controls and shows the other container
                // on a plain white, unpadded background.
                fansNumText.setVisibility(View.GONE);
                authStatusText.setVisibility(View.GONE);
                etidContainer.setVisibility(View.GONE);
                authFansContainer.setVisibility(View.GONE);
                informationContainer.setBackgroundResource(R.color.bg_white);
                informationContainer.setPadding(0, 0, 0, 0);
                headerLine.setVisibility(View.VISIBLE);

                otherContainer.setVisibility(View.VISIBLE);
                String joinTime = "";
                // This has its own try, so a null owner or a bad create time leaves the join time
                // empty while the rest of the profile still loads.
                try {
                    joinTime = DateUtils.getDaysSince(user.getCreateTime());
                } catch (Exception e) {
                    Logger.debug("CorporateHomeHeaderView", "常驻此地天数获取失败");
                }
                joinTimeText.setText(joinTime);

                // 关注数量
                int followedCount = 0;
                if (user != null && user.getExtInfo() != null)
                    if (StringUtils.hasContent(user.getExtInfo().getFollowed())) {
                        followedCount = Integer.valueOf(user.getExtInfo().getFollowed());
                    }
                fansNumsText.setText(StringUtils.formatCount(followedCount));
                // Visitors open FollowerListClickListener here, while the owner branch uses
                // FollowingListClickListener on myFansContainer.
                fansContainer.setOnClickListener(new FollowerListClickListener(this));
                divider.setVisibility(View.VISIBLE);


                // 显示头像下面的图片
                displayImages(profile);
            }

            // With no owner info, userBlocked and following keep the values from any earlier
            // setProfile.
            if (user != null) {
                userBlocked = user.isBlock();
                following = user.isFollowing();
            }
            // Each profile load discards local toggles and takes the server's block state again.
            blockedState = userBlocked;

            // These run only after every view above has been filled. An exception earlier skips
            // them, leaving the buttons in their previous state.
            updateFollowButton();
            initMoreButton();
            updateShareButton();

        } catch (Exception e) {
            Logger.errorWithThrowable("CorporateHomeHeaderView", "setProfile Error : ", e);
        }
    }

    /**
     * Old views are removed first, so repeated profile loads do not pile up images. Each image id
     * becomes one ImageView 18dp high with wrap-content width, and the container is hidden when
     * the list is null or empty.
     */
    private void displayImages(VoCorporateProfile profile) {
        imagesContainer.removeAllViews();
        if (profile != null &&
                profile.getCorporate() != null &&
                profile.getCorporate().getImageIds() != null &&
                profile.getCorporate().getImageIds().size() > 0) {
            imagesContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < profile.getCorporate().getImageIds().size(); i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(activity, 18f)));
                String imageUrl = ApiUrls.originalImageUrl(profile.getCorporate().getImageIds().get(i));
                ImageLoader.getInstance().displayImage(imageUrl, imageView);
                imagesContainer.addView(imageView);
            }
        } else imagesContainer.setVisibility(View.GONE);
    }

    /**
     * 去认证
     */

    final void openAuthPage() {
        // After the view is logged, the current user's admin auth URL is used when it has content.
        // Otherwise the profile's own auth URL is used.
        new EventReporter().logView(EventReporter.ActionPage.CORPORATE, EventReporter.ActionTarget.AUTHENTICATE, "",
                EventReporter.ActionSource.CLICK, "", "", "");

        if (zhiyueModel.getUser() != null && zhiyueModel.getUser().getAdminUrls() != null && StringUtils.hasContent(zhiyueModel.getUser().getAdminUrls().getAuthUrl()))
            FullscreenWebviewActivity.start(activity, zhiyueModel.getUser().getAdminUrls().getAuthUrl());
        else FullscreenWebviewActivity.start(activity, profile.getAuthUrl());
    }

    /**
     * 分享公司主页
     */

    private void updateShareButton() {
        // The share button is shown only when the corporate has a social share with a non-blank
        // title, so an empty title hides it even if a URL exists.
        if (profile == null || corporate == null || corporate.getSocialShare() == null ||
                StringUtils.isBlank(corporate.getSocialShare().getTitle())) {


            shareButton.setVisibility(View.GONE);
            return;
        }

        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new ShareClickListener(this));


    }

    /**
     * Returns null when corporate or its social share is missing. Otherwise the corporate owner id
     * is the share owner and the app name comes from the app config.
     */
    final CommunityItem buildSocialShare() {
        CommunityItem item = null;
        if (corporate == null) return null;
        SocialShare share = corporate.getSocialShare();
        if (share != null) {
            String title = share.getTitle();
            String desc = share.getDesc();
            String url = share.getUrl();
            List<ImageInfo> list = CommunityItem.parseImageInfos(share.getImage());
            item = new ShareInfoData(title, corporate.getOwnerId(), desc, 0, url, list, app.getAppConfig().getAppName());
            // Only the first parsed image is used, turned into a full image URL by its image id.
            if (list != null && !list.isEmpty()) {
                ImageInfo imageInfo = list.get(0);
                String imageUrl = ApiUrls.originalImageUrl(imageInfo.getImageId());
                item.setImageUrl(imageUrl);
            }

        }
        return item;
    }

    private void initMoreButton() {
        // The button is looked up in the activity on every setProfile. It is hidden on the
        // viewer's own page, so no block menu exists there.
        moreButton = (ImageView) activity.findViewById(R.id.btn_show_dialog);

        if (zhiyueModel.isMe(userId)) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        moreButton.setVisibility(View.VISIBLE);

        moreButton.setOnClickListener(new MenuClickListener(this));
    }

    /**
     * Each call inflates a fresh menu and window, so blockButton always points at the popup
     * currently shown. The true argument makes the popup focusable.
     */
    final void showPopupMenu(View anchor) {
        View moreView = activity.getLayoutInflater().inflate(R.layout.dialog_other_userinfo, null);
        popupWindow = new PopupWindow(moreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The block label is set before showing, so it matches blockedState at the moment the menu
        // opens.
        initBlockButton(moreView);
        popupWindow.setTouchable(true);
        // The value 0x0000 is a fully transparent color, so only the menu layout itself is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        // Dimming is turned on and the activity window's alpha is set to 0.7 while the popup is
        // shown, and PopupDismissListener is then attached to the popup.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.showAsDropDown(anchor);
    }

    private void initBlockButton(View moreView) {
        blockButton = (TextView) moreView.findViewById(R.id.btn_block);
        // A blocked owner offers removal and an unblocked one offers adding.
        // BlacklistResultCallback uses the same two labels after a toggle.
        blockButton.setText(blockedState ? "取消黑名单" : "加入黑名单");
        blockButton.setOnClickListener(new BlockClickListener(this));
    }

    /**
     * 联系公司
     */

    public void setContactLayouts(LinearLayout privateLayout, LinearLayout phoneLayout) {
        // telephone is filled only by setProfile, so calling this before a profile has loaded
        // hides the phone entry even when a profile was passed to the constructor.
        if (profile == null) return;

        // 私信布局
        privateLayout.setVisibility(View.VISIBLE);
        // The private-message layout is centered only if the phone layout is already gone when the
        // call starts, which is checked before the phone visibility is decided below.
        if (phoneLayout.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) privateLayout.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            privateLayout.setLayoutParams(params);
        }
        // 点击触发私信事件
        privateLayout.setOnClickListener(new PrivateChatClickListener(this));
        // 电话布局
        if (StringUtils.hasContent(telephone)) {
            phoneLayout.setVisibility(View.VISIBLE);
            if (privateLayout.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) phoneLayout.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                phoneLayout.setLayoutParams(params);
            }
            phoneLayout.setOnClickListener(new ContactClickListener(this));
        } else phoneLayout.setVisibility(View.GONE);
    }

    final void trackProfileClick(String source) {
        // This reads the logged-in viewer, not the page owner. Occupation 2 reports the CORP page
        // and anything else reports RESUME, with the viewer's id and the caller's source.
        User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();
        String page = EventReporter.ActionPage.RESUME;
        if (user.getOccupation() == 2)
            page = EventReporter.ActionPage.CORP;
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB, "", page, EventReporter.ActionTarget.CHAT,
                user.getId(), EventReporter.ActionSource.CLICK_MSG, EventReporter.ActionExtra.CORPORATE_HOME, source);
    }

    /**
     * 关注 & 取消关注
     */

    final void updateFollowButton() {
        // On the viewer's own page the follow container is hidden and the method returns without
        // posting any event.
        if (zhiyueModel.isMe(userId)) {
            followContainer.setVisibility(View.GONE);
            return;
        } else {
            followContainer.setVisibility(View.VISIBLE);
            // Following shows a gray "followed" style wired to unfollow, and otherwise a white
            // "+follow" style wired to follow. The click listener is replaced on each call.
            if (following) {
                followText.setText("已关注");
                followText.setBackgroundResource(R.drawable.shape_bg_accepted);
                followText.setTextColor(Color.parseColor("#999999"));
                followContainer.setOnClickListener(new UnfollowClickListener(this));
            } else {
                followText.setText("+关注");
                followText.setTextColor(Color.parseColor("#FFFFFF"));
                followText.setBackgroundResource(R.drawable.shape_bg_attention2);
                followContainer.setOnClickListener(new FollowClickListener(this));
            }
        }

        // This is posted on every non-self refresh, including each profile load, so subscribers
        // get 1 for following and 0 otherwise.
        EventBus.getDefault().post(new FollowChangedEvent(userId, following ? 1 : 0));
    }

    /**
     * 上报cpc
     */
    public void postCpcState(Activity activity, String actionType) {
        try {
            // Uses the sticky ArticleSourceInfo left on the bus. It reports only when that event's
            // user id equals this page's userId, with the source label "profile". Any failure is
            // logged rather than thrown.
            ArticleSourceInfo cpcParameters = EventBus.getDefault().getStickyEvent(ArticleSourceInfo.class);
            if (cpcParameters == null) {
                Logger.debug("CorporateHomeHeaderView", "postCpcState cpcParameters is null");
                return;
            } else {
                Logger.debug("CorporateHomeHeaderView", "postCpcState cpcParameters  AdId : " + cpcParameters.getAdId() +
                        "   ArticleId: " + cpcParameters.getArticleId() + "    ItemId: " + cpcParameters.getItemId() + "   userId: " + cpcParameters.getUserId());
                if (userId.equals(cpcParameters.getUserId()))
                    zhiyueModel.dataCpcState(activity, cpcParameters.getAdId(), cpcParameters.getClipId(), actionType, "profile", new CallbackOk<>());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("CorporateHomeHeaderView", "postCpcState error ", e);
        }
    }

    /**
     * 初始化 Tag (Tab切换)
     */
    private void initTags() {
        // Tag ids double as indices: 0 to 3 always, with 4 added only on the viewer's own page.
        // The first row starts on id 0.
        tagItems.add(new NormalListTagView.TagItem(0, "职位"));
        tagItems.add(new NormalListTagView.TagItem(1, "服务"));
        tagItems.add(new NormalListTagView.TagItem(2, "优惠券"));
        tagItems.add(new NormalListTagView.TagItem(3, "动态"));
        if (isSelf) {
            tagItems.add(new NormalListTagView.TagItem(4, "收藏"));
        }
        tagView.setVisibility(View.VISIBLE);
        tagView.setTextSize(15);
        tagView.setHeight(DisplayUtils.dp2px(activity, 42));
        tagView.setTags(tagItems, 0);
        tagView.setCallback(new TagSelectListener(this));

        secondTagItems.add(new NormalListSecondLevelTagView.SecondLevelTagItem(0, "帖子"));
        secondTagItems.add(new NormalListSecondLevelTagView.SecondLevelTagItem(1, "店铺"));
        secondTagItems.add(new NormalListSecondLevelTagView.SecondLevelTagItem(2, "周边"));
        // This is shown here, but initHeaderView calls updateSecondTagVisibility right after,
        // which hides the row unless tabIndex is 4.
        secondTagView.setVisibility(View.VISIBLE);
        secondTagView.initData(secondTagItems, 0);
        secondTagView.setCallback(new HeaderSecondLevelTagSelectListener(this));
    }

    final void updateSecondTagVisibility() {
        // The second row appears only when the fifth tag exists and is selected, so it is never
        // shown to visitors.
        if (tagItems.size() == 5 && tabIndex == 4) {
            secondTagView.setVisibility(View.VISIBLE);
        } else
            secondTagView.setVisibility(View.GONE);
    }

    /**
     * 回调
     */
    public void setOnTabChangeListeners(OnTabChangeListener tabListener, OnTabChangeListener secondTabListener) {
        // Either listener may be null. They are only stored here.
        this.tabListener = tabListener;
        this.secondTabListener = secondTabListener;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * The selection is updated in the view and the second-row visibility is recomputed. Neither
     * stored listener is called here.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        if (tagView != null) {
            tagView.setSelect(tabIndex);
        }
        updateSecondTagVisibility();
    }

    public int getSecondTabIndex() {
        return secondTabIndex;
    }

    /**
     * This changes only the second row's selection, not its visibility.
     */
    public void setSecondTabIndex(int secondTabIndex) {
        this.secondTabIndex = secondTabIndex;
        secondTagView.setSelect(secondTabIndex);
    }

    /**
     * These are filled by setProfile from the corporate's id, name and description.
     */
    String id;
    String userName;
    String desc;


    public interface OnTabChangeListener {
        /**
         * tabId is the TagItem id, 0 to 4 for the first row or 0 to 2 for the second, and tabName
         * is its label.
         */
        void onTabSelected(int tabId, String tabName);
    }
}
