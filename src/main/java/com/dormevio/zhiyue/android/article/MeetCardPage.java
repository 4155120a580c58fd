/*
 * Shows a swipeable stack of dating cards in a RecyclerView and sends the user's choices to
 * ZhiyueModel. The constructor reads screen size and user state once. initialize resolves the
 * ClipMeta and calls init, which loads the profile, builds the views and starts either the guide
 * feed or the paged feed. init then wires SwipeCardManager, SwipeCardController,
 * CardLayoutManager, the adapter and the item animator around the same list object. Buttons and
 * swipes go through performSwipe and submitRelation, and results from the login, bind-phone, info
 * and guide screens come back through onActivityResult, keyed by request code.
 */
package com.dormevio.zhiyue.android.article;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouInfoActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.swipe.CardItemAnimator;
import com.dormevio.zhiyue.android.view.swipe.CardLayoutManager;
import com.dormevio.zhiyue.android.view.swipe.CardTouchCallback;
import com.dormevio.zhiyue.android.view.swipe.SwipeCardController;
import com.dormevio.zhiyue.android.view.swipe.SwipeCardManager;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.widget.CardDialog;
import com.dormevio.zhiyue.android.view.widget.FirstLikeTipDialog;
import com.dormevio.zhiyue.android.view.widget.MatchLimitDialog;
import com.dormevio.zhiyue.android.view.widget.SingleLineLayout;
import com.dormevio.zhiyue.android.view.widget.TipDialog;
import com.dormevio.zhiyue.android.view.widget.WaveButton;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.UserPreferences;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MeetCardPage extends ActivityController {

    private static final String TAG = "bq";

    RecyclerView mRecyclerView;
    /**
     * Cards read by position in the adapter; the same list object is handed to SwipeCardManager in
     * init. Outside guide mode, initialItem is added to it before the first feed request.
     */
    List<JiaoyouItemsBean> list = new ArrayList<>();
    LinkedList<JiaoyouItemsBean> recentItems = new LinkedList<>();
    private ClipMeta clipMeta;
    /**
     * A RESULT_OK under this code either ends or replays the guide, or loads the badge button,
     * depending on inGuide.
     */
    int REQUEST_CODE = 100;
    /**
     * likeRequestCode is used by openJiaoYouInfo, and a RESULT_OK for it marks the user as a
     * dating user. loginRequestCode is used by login(), and only result code 1 counts as success.
     */
    private int likeRequestCode = 101, loginRequestCode = 102;
    /**
     * Package-visible so that MeetCardCallback can start phone binding with the same code.
     */
    int bindPhoneRequestCode = 103;
    /**
     * Paging cursor passed to every datingFeed request; it is reset to "0" to start over after
     * login and in refreshIfIdle.
     */
    String feedCursor = "0";
    /**
     * Read by the adapter in guide mode to choose which hints to show: 0, 1, or anything else (see
     * applyGuideState).
     */
    int cardState;
    private boolean ready;
    /**
     * isLoading is set before each datingFeed request and makes initData and loadFeed ignore
     * further calls while it stays set. guide is the mode forced by setGuide, and inGuide is the
     * guide state read from preferences. isEmpty is cleared whenever a real card binds.
     */
    boolean isLoggedIn, isDatingUser = false, guide, inGuide, isLoading, isEmpty;
    /**
     * Makes sure the see-pictures hint and its posted runnable start at most once for this page.
     */
    private boolean guideSeePicsShown;
    /**
     * The card that last raised MatchLimitDialog, compared by identity so that rebinding the same
     * object does not show the dialog again.
     */
    private JiaoyouItemsBean matchLimitItem;
    /**
     * width is the screen width in pixels. count starts from the stored guide count, is reset to 0
     * by setGuide, and becomes the manager's visible count only when it is at least 2.
     */
    int width, count = 0;
    private View unlikeView, likeView, superLikeView;
    View regretView;
    ZhiyueModel zhiyueModel;
    UserPreferences userSettings;
    String userId, clipId;
    SwipeCardManager swipeCardManager;
    SwipeCardController cardController;
    CardDialog cardDialog;
    CardItemAnimator itemAnimator;
    JiaoyouItemsBean currentItem;
    String currentId;
    /**
     * Looked up lazily; once it is non-null, onActivityResult does not load the badge again.
     */
    private Button cueNumberButton;
    /**
     * Optional card that init puts first in list, and only when init takes the non-guide branch.
     */
    private JiaoyouItemsBean initialItem;
    private boolean compactMode;
    private int height;
    ImageView shareButton;
    private SwipeCardManager.SwipeCardCallback swipeCallback;

    /**
     * Takes a one-time snapshot of screen size and user flags. onUserChanged and activity results
     * update the flags later.
     */
    public MeetCardPage(Activity activity, View rootView, ClipMeta clipMeta, boolean compactMode) {
        super(activity, rootView);
        this.clipMeta = clipMeta;
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = activity.getResources().getDisplayMetrics().heightPixels;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        userSettings = ZhiyueApplication.getInstance().getUserSettings();
        userId = zhiyueModel.getUserId();
        inGuide = userSettings.isJiaoyouGuideEnabled();
        isLoggedIn = zhiyueModel.getUser() != null && !zhiyueModel.getUser().isAnonymous();
        count = userSettings.getJiaoyouGuideCount();
        this.compactMode = compactMode;
        isDatingUser = zhiyueModel.getUser() != null && zhiyueModel.getUser().getIsDatingUser() == 1 ? true : false;
    }

    /**
     * Same setup as the main constructor, plus a card to show first.
     */
    public MeetCardPage(Activity activity, View rootView, ClipMeta clipMeta, boolean compactMode,
            JiaoyouItemsBean jiaoyouItemsBean) {
        this(activity, rootView, clipMeta, compactMode);
        initialItem = jiaoyouItemsBean;
    }

    @Override
    public void finish() {
    }

    /**
     * Swipe-back stays disabled until initialize has finished running init.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return ready;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Only affects init's choice of feed if called before initialize. Enabling it also sets
     * inGuide and resets count to 0, so init skips setVisibleCount.
     */
    public void setGuide(boolean guide) {
        this.guide = guide;
        if (guide) {
            inGuide = true;
            count = 0;
        }
    }

    /**
     * A non-null sharedObject replaces the constructor's ClipMeta, and clipId stays null when
     * there is no ClipMeta at all. ready is set only after init, so swipe-back waits until setup
     * is done.
     */
    @Override
    public boolean initialize(Bundle data, Object sharedObject) {
        super.initialize(data, sharedObject);
        if (sharedObject != null)
            clipMeta = (ClipMeta) sharedObject;
        if (clipMeta != null) {
            clipId = clipMeta.getId();
        }
        init();
        ready = true;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Buttons are re-enabled on every result, which undoes the setClickable(false) from a
        // direction-1 swipe.
        setClickable(true);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // In guide mode, a forced guide only shows the guide tip again. Otherwise the guide
            // ends: the first card is dropped, guide is switched off in the manager and in
            // preferences, and the closing tip is shown.
            if (inGuide) {
                if (guide) {
                    new TipDialog(activity, true);
                } else {
                    // Removing index 0 drops the leading guide card, and notifyDataSetChanged
                    // rebinds all remaining cards.
                    if (list != null && list.size() > 0) {
                        list.remove(0);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    swipeCardManager.setGuideEnabled(false);
                    inGuide = false;
                    userSettings.setJiaoyouGuideSetting(false);
                    new TipDialog(activity, false);
                }
            } else if (cueNumberButton == null) {
                cueNumberButton = (Button) findViewById(R.id.cue_number);
                TabBadgeHelper.loadButtonBadge(activity, cueNumberButton);
            }
        } else if (requestCode == likeRequestCode && resultCode == Activity.RESULT_OK) {
            // 从约友资料页返回，标记为约友用户
            isDatingUser = true;
            // Keeps the manager's dating flag in step with the page's flag.
            swipeCardManager.setDatingUser(true);
        } else if (requestCode == loginRequestCode && resultCode == 1) {
            // After a login that returns 1, the feed restarts from the first page and the profile
            // is reloaded. If the user still has no phone number, phone binding is opened.
            feedCursor = "0";
            loadFeed(true);
            loadMyProfile();
            if (TextUtils.isEmpty(zhiyueModel.getUser().getPhone())) {
                VipBindPhoneActivity.startForResult(activity, bindPhoneRequestCode, "", "bind");
            }
        }

    }

    /**
     * Re-reads the login, user id and dating flags from the model and pushes them into the manager
     * if it exists yet. All cards are rebound only when isEmpty is set.
     */
    @Override
    public void onUserChanged(Object user, boolean userInitiated) {
        isLoggedIn = !zhiyueModel.getUser().isAnonymous();
        userId = zhiyueModel.getUserId();
        isDatingUser = zhiyueModel.getUser().getIsDatingUser() == 1;
        if (swipeCardManager != null) {
            swipeCardManager.setLoggedIn(isLoggedIn);
            swipeCardManager.setDatingUser(isDatingUser);
        }
        if (isEmpty && mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the card dialog so it does not stay on screen after the page is destroyed.
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.dismiss();
        }
    }

    /**
     * Views come first so later steps can use them. The guide or feed request is started before
     * the RecyclerView and manager exist, and the manager receives the list that already holds
     * initialItem in the normal branch.
     */
    private void init() {
        loadMyProfile();
        initView();
        // guide (forced) and inGuide (from preferences) both load guide cards; only the normal
        // branch loads the badge and the paged feed.
        if (guide) {
            loadGuideFeed();
        } else if (inGuide) {
            loadGuideFeed();
        } else {
            cueNumberButton = (Button) findViewById(R.id.cue_number);
            TabBadgeHelper.loadButtonBadge(activity, cueNumberButton);
            if (initialItem != null) {
                list.add(initialItem);
            }
            initData();
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_ljm);
        swipeCallback = new MeetCardCallback(this);
        CardTouchCallback callback = new CardTouchCallback();
        callback.setItemSwipeListener(new ItemSwipeListener(this));
        // The manager is given the RecyclerView, the shared card list and the touch callback. The
        // setters that follow copy the page's callback and flags into it.
        swipeCardManager = new SwipeCardManager<>(mRecyclerView, list, callback);
        swipeCardManager.setCallback(swipeCallback);
        swipeCardManager.setDatingUser(isDatingUser);
        swipeCardManager.setLoggedIn(isLoggedIn);
        swipeCardManager.setGuideEnabled(inGuide);
        // For example, count 3 calls setVisibleCount(3), while a count of 0 or 1 leaves the
        // manager's own value in place.
        if (count >= 2) {
            swipeCardManager.setVisibleCount(count);
        }
        // performSwipe goes through cardController, and the layout manager is built from that
        // controller and the same touch callback.
        cardController = new SwipeCardController(swipeCardManager);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(cardController, callback);
        mRecyclerView.setLayoutManager(cardLayoutManager);

        MeetCardAdapter adapter = new MeetCardAdapter();
        mRecyclerView.setAdapter(adapter);

        itemAnimator = new CardItemAnimator();
        // Card removals animate over 500 ms, and SwipeFinishListener receives the animator's
        // callbacks.
        itemAnimator.setRemoveDuration(500L);
        mRecyclerView.setItemAnimator(itemAnimator);

        itemAnimator.setAnimationCallback(new SwipeFinishListener(this));
        // Marks the clip as clicked through ClipStateHelper; clipId is null here when no ClipMeta
        // was supplied.
        ClipStateHelper.markClicked(activity, clipId);
    }

    final void login() {
        // The result arrives in onActivityResult under loginRequestCode.
        VipLoginActivity.startForResult(activity, loginRequestCode);
    }

    /**
     * Sets both clickable and enabled on the four action buttons. These views are assigned in
     * initView, so this must not run before it.
     */
    final void setClickable(boolean flag) {
        unlikeView.setClickable(flag);
        regretView.setClickable(flag);
        likeView.setClickable(flag);
        superLikeView.setClickable(flag);
        unlikeView.setEnabled(flag);
        regretView.setEnabled(flag);
        likeView.setEnabled(flag);
        superLikeView.setEnabled(flag);
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_amw_title);
        // The non-compact layout enlarges the title, hides the back button and the button
        // captions, and uses 5 dp top padding. The compact layout keeps the back button, wired to
        // close the page, and uses 7 dp.
        if (!compactMode) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.font_size_title_23));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            params.gravity = Gravity.CENTER_VERTICAL;
            title.setLayoutParams(params);
            findViewById(R.id.iv_amw_back).setVisibility(View.GONE);
            findViewById(R.id.tv_ljm_regret).setVisibility(View.GONE);
            findViewById(R.id.tv_ljm_dislike).setVisibility(View.GONE);
            findViewById(R.id.tv_ljm_like).setVisibility(View.GONE);
            findViewById(R.id.tv_ljm_super_like).setVisibility(View.GONE);
            findViewById(R.id.ll_llm_bottom).setPadding(0, DisplayUtils.dp2px(activity, 5.0F), 0,
                    DisplayUtils.dp2px(activity, 10.0F));
        } else {
            findViewById(R.id.ll_llm_bottom).setPadding(0, DisplayUtils.dp2px(activity, 7.0F), 0,
                    DisplayUtils.dp2px(activity, 10.0F));
            findViewById(R.id.iv_amw_back).setOnClickListener(new CloseClickListener(this));
        }
        // Without a ClipMeta the title falls back to a fixed caption.
        if (clipMeta == null) {
            title.setText("非诚勿扰");
        } else {
            title.setText(clipMeta.getName());
        }
        unlikeView = findViewById(R.id.iv_ljm_unlike);
        likeView = findViewById(R.id.iv_ljm_like);
        superLikeView = findViewById(R.id.iv_ljm_superlike);
        regretView = findViewById(R.id.iv_ljm_regret);

        // In guide mode only the like button starts enabled and clickable; the other three are
        // switched off.
        if (inGuide) {
            likeView.setEnabled(true);
            regretView.setEnabled(false);
            unlikeView.setEnabled(false);
            superLikeView.setEnabled(false);
            likeView.setClickable(true);
            regretView.setClickable(false);
            unlikeView.setClickable(false);
            superLikeView.setClickable(false);
        }

        unlikeView.setOnClickListener(new LeftSwipeClickListener(this));
        likeView.setOnClickListener(new RightSwipeClickListener(this));
        superLikeView.setOnClickListener(new UpSwipeClickListener(this));
        regretView.setOnClickListener(new RevokeClickListener(this));

        // The share slot is reused as a "more" button that opens PersonalClickListener.
        shareButton = (ImageView) findViewById(R.id.iv_amw_share);
        shareButton.setImageResource(R.drawable.meet_more_icon);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new PersonalClickListener(this));
    }

    /**
     * A direction-1 swipe is dropped if today's quota is already used. Otherwise swiping is locked
     * and the buttons are disabled before the swipe; onActivityResult re-enables the buttons.
     * Other directions go straight to the controller.
     */
    final void performSwipe(int swipeDirection) {
        if (swipeDirection == 1) {
            // 每日次数已用完时不再滑动
            if (DateUtils.isToday(userSettings.getJiaoyouSuperClick(userId))) {
                return;
            }
            swipeCardManager.setSwipeLocked(true);
            setClickable(false);
        }
        cardController.swipe(swipeDirection);
    }

    /**
     * A null card is ignored. A direction-1 swipe on a card with relations 0 shows the first-like
     * tip once per user. Every non-null card is logged as an article view and sent to setIsLike,
     * and the callback keeps the direction and the card for handling the response.
     */
    final void submitRelation(JiaoyouItemsBean itemsBean, String type, int swipeDirection) {
        if (itemsBean != null) {
            if (itemsBean.getRelations() == 0 && swipeDirection == 1) {
                if (!userSettings.isJiaoyouFirstLike(userId)) {
                    new FirstLikeTipDialog(activity);
                    userSettings.setJiaoyouFirstLike(userId);
                }
            }
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forDraft(clipId, itemsBean.getId(), type));
            zhiyueModel.setIsLike(activity, type, itemsBean.getId(),
                    new JiaoyouImageDialogCallback(this, swipeDirection, itemsBean));
        }
    }

    final void initData() {
        // A call while a load is in flight is dropped, not queued. MeetCardLoadMoreCallback
        // handles the response.
        if (!isLoading) {
            isLoading = true;
            zhiyueModel.datingFeed(activity, feedCursor, new MeetCardLoadMoreCallback(this));
        }
    }

    private void loadFeed(boolean isFirstTime) {
        // Shares the isLoading guard with initData, so a refresh is skipped while any feed page is
        // loading. RefreshCallback gets the first-time flag.
        if (!isLoading) {
            isLoading = true;
            zhiyueModel.datingFeed(activity, feedCursor, new RefreshCallback(this, isFirstTime));
        }
    }

    private void loadGuideFeed() {
        // Unlike the feed loaders, this has no isLoading guard.
        zhiyueModel.guide(activity, new GuideLoadCallback(this));
    }

    private void loadMyProfile() {
        zhiyueModel.datingMe(activity, new PersonalInfoCallback(this));
    }

    final void openJiaoYouInfo() {
        // A RESULT_OK from this screen makes the user a dating user (see onActivityResult).
        JiaoYouInfoActivity.startWithClipId(activity, clipId, likeRequestCode);
    }

    @Override
    public void refreshIfIdle() {
        super.refreshIfIdle();
        // Guide mode keeps its cards. Otherwise the feed restarts from cursor "0", unless a load
        // is already running.
        if (!inGuide) {
            feedCursor = "0";
            loadFeed(true);
        }
    }

    /**
     * Holds one card's views and sizes the picture area once, when the holder is created.
     */
    public static class MeetItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView, likeIcon, guideLeftIcon, guideRightIcon, dislikeIcon, superLikeIcon,
                guideSeePicsIcon;
        public View rootView, cardView, likeYouView, superLikeYouView, noMoreView, bottomLayout;
        public TextView name, areaView, ageView, desc, countView;
        public SingleLineLayout tagsLayout;
        public RelativeLayout picLayout;
        public View countLayout;
        public LinearLayout guideSeePicsLayout;
        public WaveButton waveButton;
        public ImageView sexIcon;

        public MeetItemViewHolder(View itemView, int cardContainerWidth, int cardGap, int cardPadding,
                boolean guide, int cardHeight) {
            super(itemView);
            rootView = itemView;
            cardView = itemView.findViewById(R.id.rl_ijm_main);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            dislikeIcon = (ImageView) itemView.findViewById(R.id.iv_dislike);
            guideLeftIcon = (ImageView) itemView.findViewById(R.id.iv_ijm_guide_left);
            guideRightIcon = (ImageView) itemView.findViewById(R.id.iv_ijm_guide_right);
            superLikeIcon = (ImageView) itemView.findViewById(R.id.iv_superlike);
            guideSeePicsIcon = (ImageView) itemView.findViewById(R.id.iv_ijm_guide_see_pics);
            guideSeePicsLayout = (LinearLayout) itemView.findViewById(R.id.ll_ijm_guide_see_pics);
            waveButton = (WaveButton) itemView.findViewById(R.id.ijm_wave_btn);
            likeYouView = itemView.findViewById(R.id.iv_ijm_like_you);
            superLikeYouView = itemView.findViewById(R.id.iv_ijm_superlike_you);
            sexIcon = (ImageView) itemView.findViewById(R.id.iv_ijm_sex);
            picLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ijm_pic);
            ViewGroup.LayoutParams layoutParams = picLayout.getLayoutParams();
            // The base width is the container width minus one gap and the padding, and the guide
            // flag subtracts one more gap. For example, 1044 - 30 - 39 gives 975 px.
            int width = cardContainerWidth - cardGap - cardPadding;
            layoutParams.width = width - (guide ? cardGap : 0);
            avatarView.getLayoutParams().width = width - (guide ? cardGap : 0);
            // With cardHeight 0 the card and picture are square at the computed width. Otherwise
            // the picture height is the smaller of width and cardHeight: with width 975, a
            // cardHeight of 1443 gives 975 and a cardHeight of 800 gives 800.
            if (cardHeight == 0) {
                cardView.getLayoutParams().width = width - (guide ? cardGap : 0);
                picLayout.getLayoutParams().height = width - (guide ? cardGap : 0);
                avatarView.getLayoutParams().height = width - (guide ? cardGap : 0);
            } else {
                picLayout.getLayoutParams().height = width > cardHeight ? cardHeight : width;
                avatarView.getLayoutParams().height = width > cardHeight ? cardHeight : width;
            }
            picLayout.requestLayout();
            name = (TextView) itemView.findViewById(R.id.tv_name);
            areaView = (TextView) itemView.findViewById(R.id.tv_ijm_location);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            ageView = (TextView) itemView.findViewById(R.id.tv_age);
            desc = (TextView) itemView.findViewById(R.id.tv_ijm_desc);
            tagsLayout = (SingleLineLayout) itemView.findViewById(R.id.ajyp_ijm_single_line_layout);
            noMoreView = itemView.findViewById(R.id.tv_ijm_noMore);
            bottomLayout = itemView.findViewById(R.id.rl_ijm_bottom_);
            countView = (TextView) itemView.findViewById(R.id.tv_ijm_count);
            countLayout = itemView.findViewById(R.id.ll_ijm_count);
        }
    }

    /**
     * Binds the page's list into cards and drives the guide hint animations, reading page fields
     * such as inGuide, cardState and count.
     */
    public class MeetCardAdapter extends RecyclerView.Adapter {

        final MeetCardPage page = MeetCardPage.this;

        //间隔
        private int cardGap = 10;
        //左右内边距
        private int cardPadding = 13;
        //container宽度
        private int cardContainerWidth = width;
        private int cardHeight;

        /**
         * Turns the dp defaults into pixels and takes 12 dp off the screen width. cardHeight is
         * the screen height minus 299 dp (compact) or 334 dp; at 3 px per dp on a 2340 px screen
         * that is 2340 - 897 = 1443 or 2340 - 1002 = 1338.
         */
        public MeetCardAdapter() {
            cardContainerWidth -= DisplayUtils.dp2px(activity, 12.0F);
            cardGap = DisplayUtils.dp2px(activity, 10.0F);
            cardPadding = DisplayUtils.dp2px(activity, 13.0F);
            cardHeight = getResources().getDisplayMetrics().heightPixels;
            cardHeight = cardHeight - DisplayUtils.dp2px(activity, (compactMode ? 130 : 165) + 169);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiaoyou_main, parent,
                    false);
            // The guide flag passed here is always false, so holders from this adapter never
            // subtract the extra gap.
            MeetItemViewHolder holder = new MeetItemViewHolder(itemView, cardContainerWidth, cardGap, cardPadding,
                    false, cardHeight);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MeetItemViewHolder meetHolder = (MeetItemViewHolder) holder;
            ImageView ivIcon = meetHolder.avatarView;
            JiaoyouItemsBean itemsBean = list.get(position);
            if (itemsBean != null) {
                // A placeholder card shows its image resource and the no-more view, hides the
                // details and hints, and returns before the guide handling. Any real card clears
                // isEmpty in both the page and the manager.
                if (itemsBean.isEmpty()) {
                    ivIcon.setImageResource(itemsBean.getImgRes());
                    meetHolder.noMoreView.setVisibility(View.VISIBLE);
                    meetHolder.bottomLayout.setVisibility(View.GONE);
                    meetHolder.cardView.setOnClickListener(null);
                    meetHolder.countLayout.setVisibility(View.GONE);
                    meetHolder.likeYouView.setVisibility(View.GONE);
                    meetHolder.superLikeYouView.setVisibility(View.GONE);
                    meetHolder.dislikeIcon.setVisibility(View.GONE);
                    hideView(meetHolder.guideLeftIcon);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                    return;
                } else {
                    isEmpty = false;
                    swipeCardManager.setEmpty(isEmpty);
                    meetHolder.noMoreView.setVisibility(View.GONE);
                    meetHolder.bottomLayout.setVisibility(View.VISIBLE);
                }
                meetHolder.name.setText(itemsBean.getName());
                if (TextUtils.isEmpty(itemsBean.getArea())) {
                    meetHolder.areaView.setVisibility(View.GONE);
                } else {
                    meetHolder.areaView.setVisibility(View.VISIBLE);
                    meetHolder.areaView.setText(itemsBean.getArea());
                }
                // With no description, a positive join time is formatted and shown instead; with
                // neither, the line is hidden.
                if (TextUtils.isEmpty(itemsBean.getDescription())) {
                    long joinAppTime = itemsBean.getJoinAppTime();
                    if (joinAppTime > 0L) {
                        String joinTimeStr = DateUtils.formatDate(joinAppTime);
                        meetHolder.desc.setText("已加入生活圈：" + joinTimeStr);
                        meetHolder.desc.setVisibility(View.VISIBLE);
                    } else {
                        meetHolder.desc.setVisibility(View.GONE);
                    }
                } else {
                    meetHolder.desc.setText(itemsBean.getDescription());
                    meetHolder.desc.setVisibility(View.VISIBLE);
                }
                meetHolder.ageView.setText(itemsBean.getAge() + "岁");
                if (itemsBean.getSex() == 2) {
                    meetHolder.sexIcon.setImageResource(R.drawable.icon_user_info_woman);
                } else {
                    meetHolder.sexIcon.setImageResource(R.drawable.icon_user_info_man);
                }
                // Relations 0, 1 and 3 choose the plain, liked-you and super-liked-you look. 100
                // is handled only for the top card, which shows the liked-you look.
                int itemsBeanRelations = itemsBean.getRelations();
                if (itemsBeanRelations == 0) {
                    meetHolder.superLikeYouView.setVisibility(View.GONE);
                    meetHolder.likeYouView.setVisibility(View.GONE);
                    meetHolder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_back);
                } else if (1 == itemsBeanRelations) {
                    meetHolder.superLikeYouView.setVisibility(View.GONE);
                    meetHolder.likeYouView.setVisibility(View.VISIBLE);
                    meetHolder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_like_back);
                } else if (3 == itemsBeanRelations) {
                    meetHolder.superLikeYouView.setVisibility(View.VISIBLE);
                    meetHolder.likeYouView.setVisibility(View.GONE);
                    meetHolder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_superlike_back);
                } else if (100 == itemsBeanRelations && position == 0) {
                    // The match-limit dialog appears only outside guide mode, once count is at
                    // least 2, and once for each card object.
                    if (!inGuide && count >= 2 && matchLimitItem != itemsBean) {
                        matchLimitItem = itemsBean;
                        new MatchLimitDialog(activity);
                    }
                    meetHolder.superLikeYouView.setVisibility(View.GONE);
                    meetHolder.likeYouView.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundResource(R.drawable.andriod_meet_picture_like_back);
                }
                // imageId is a comma-separated list. The first entry is loaded square at the
                // container width, and only non-empty entries are kept; for example, "a,,b" gives
                // paths a and b and a count of 2.
                List<String> imagePaths = new ArrayList<>();
                String imageId = itemsBean.getImageId();
                if (!TextUtils.isEmpty(imageId)) {
                    String[] split = imageId.split(",", -1);
                    if (split != null && split.length > 0) {
                        ImageLoader.getInstance().displayImageSized(ivIcon, split[0], cardContainerWidth,
                                cardContainerWidth);
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                imagePaths.add(split[i]);
                            }
                        }
                    }
                }
                // The picture count shows only when there is more than one picture.
                if (imagePaths.size() > 1) {
                    meetHolder.countView.setText(String.valueOf(imagePaths.size()));
                    meetHolder.countLayout.setVisibility(View.VISIBLE);
                } else {
                    meetHolder.countLayout.setVisibility(View.GONE);
                }
                meetHolder.cardView.setOnClickListener(new MeetCardImageClickListener(this, holder, imagePaths));
                List<JiaoYouTagsBean> tags = itemsBean.getTags();
                meetHolder.tagsLayout.setData(tags);
            }
            // Outside guide mode every hint view is hidden, so a reused holder cannot keep showing
            // an old hint.
            if (inGuide) {
                applyGuideState(meetHolder, cardState, position);
            } else {
                hideView(meetHolder.guideLeftIcon);
                hideView(meetHolder.guideRightIcon);
                meetHolder.dislikeIcon.setVisibility(View.GONE);
                meetHolder.likeIcon.setVisibility(View.GONE);
                meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * cardState 0: the first card shakes the right hint and the second card shakes the left
         * hint. cardState 1: the first card shakes the left hint. Any other state: the first card
         * shows the see-pictures hint once per page and posts PrefetchRunnable to the wave
         * button's queue. All other positions hide every hint.
         */
        private void applyGuideState(MeetItemViewHolder meetHolder, int cardState, int position) {
            if (cardState == 0) {
                if (position == 0) {
                    hideView(meetHolder.guideLeftIcon);
                    shakeView(meetHolder.guideRightIcon, 1);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    shakeView(meetHolder.guideLeftIcon, -1);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                } else {
                    hideView(meetHolder.guideLeftIcon);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                }
            } else if (cardState == 1) {
                if (position == 0) {
                    shakeView(meetHolder.guideLeftIcon, -1);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                } else {
                    hideView(meetHolder.guideLeftIcon);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                }
            } else {
                if (position == 0 && !guideSeePicsShown) {
                    guideSeePicsShown = true;
                    hideView(meetHolder.guideLeftIcon);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.VISIBLE);
                    meetHolder.waveButton.post(new PrefetchRunnable(this, meetHolder));
                } else {
                    hideView(meetHolder.guideLeftIcon);
                    hideView(meetHolder.guideRightIcon);
                    meetHolder.guideSeePicsLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts placeholder cards as well as real ones.
            return list.size();
        }

        /**
         * Repeats forever: translationX goes 0, then -40 dp for a positive direction or +40 dp
         * otherwise, then back to 0, every 1000 ms. At 3 px per dp, direction 1 moves 0, -120, 0.
         */
        public void shakeView(View view, int shakeDirection) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            int distance = DisplayUtils.dp2px(activity, 40.0F);
            ObjectAnimator yearAni = ObjectAnimator.ofFloat(view, "translationX", 0, shakeDirection > 0 ? -distance : distance, 0);
            yearAni.setDuration(1000);
            yearAni.setInterpolator(new AccelerateInterpolator());
            yearAni.setRepeatCount(ValueAnimator.INFINITE);
            yearAni.start();
        }

        public void hideView(View view) {
            view.setVisibility(View.GONE);
            view.clearAnimation();
        }
    }
}
