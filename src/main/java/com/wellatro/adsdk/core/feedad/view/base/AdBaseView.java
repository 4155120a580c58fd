/*
 * Base feed ad view: it inflates the subclass layout into itself, owns a ViewReportManager shared
 * with its bottom label panel, binds the card's title and delegates label binding to the panel.
 * Card clicks, and panel clicks relayed through panelClickListener, run a click report, the host's
 * onAdClicked callback and then the landing page; the feedback button opens a dislike window.
 * While attached, global-layout and scroll observers call handleFirstShow, which sends the view
 * report and onAdShow once the view has any visible height, then stops listening. A card must be
 * set with setAdvertisementCard before render; detaching removes the observers and cancels delayed
 * reports.
 */
package com.wellatro.adsdk.core.feedad.view.base;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.admodule.util.ViewReportManager;
import com.wellatro.adsdk.admodule.util.action.AdActionHelper;
import com.wellatro.adsdk.core.feedad.base.IYdAdDislike;
import com.wellatro.adsdk.core.feedad.base.IYdNativeAd;
import com.wellatro.adsdk.core.feedad.view.AdBottomPanelHelper;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.CompatUtils;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ReflectUtil;
import com.wellatro.adsdk.widget.feedback.ad.AdBadFeedBackWindow;

/**
 * Base ADView
 */
@NBSInstrumented
public abstract class AdBaseView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, LifecycleObserver, IYdNativeAd {

    /**
     * The inflate call returns this view itself; it carries the report manager as a tag under
     * R.id.ad_view_report and receives whole-card clicks and touches.
     */
    protected View itemView;
    //以下为配合panel 展示的字段
    protected TextView mTitle;
    //advertisement card
    public AdvertisementCard mAdCard;

    protected View mBottomContainer;
    protected AdBasePanelView panelView;

    /**
     * Panel type currently in the bottom container; starting at PANEL_DEFAULT means a card of the
     * default type keeps the panel from the layout, while any other type triggers a swap.
     */
    protected int mPanelType = AdBottomPanelHelper.PANEL_DEFAULT;
    protected ViewReportManager reportManager; //pingback上报

    protected DownloadListener mOnDownloadListener;
    protected AdActionHelper mActionHelper;//点击跳转

    /**
     * Lets attach and render both call addListeners while registering the observers only once;
     * removeListeners resets it.
     */
    private boolean listenerAdded = false;

    /**
     * Passed to the panel's onBind: false lets the panel recolor and resize its tag, true keeps
     * the tag as laid out.
     */
    protected boolean mKeepDefaultTag = false;

    /**
     * Given to every panel: plain panel taps run this view's onClick, so they report and open the
     * landing page like a card tap, and the feedback button opens the dislike window anchored on
     * the card and that button.
     */
    protected AdBasePanelView.AdPanelClickListener panelClickListener = new AdBasePanelView.AdPanelClickListener() {
        @Override
        public void onPanelClick(View view) {
            onClick(view);
        }

        @Override
        public void onFeedBackClick(View view) {
            handleShowFeedbackView(itemView, view);
        }
    };

    public AdBaseView(Context context) {
        super(context);
        initWidget();
    }

    protected abstract int getLayoutId();

    /**
     * Runs from the constructor, so a subclass's getLayoutId is called before its own fields are
     * set. The report manager made here is shared with the panel through init, so both report on
     * the card set later in onBind.
     */
    protected void initWidget() {
        itemView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        reportManager = new ViewReportManager();
        itemView.setTag(R.id.ad_view_report, reportManager);
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);

        mTitle = (TextView) itemView.findViewById(R.id.title);
        // When bottom_ad_panel is itself a panel view it is used as is; when it is a FrameLayout,
        // setAdvertisementCard fills it with a panel chosen per card.
        mBottomContainer = findViewById(R.id.bottom_ad_panel);
        if (mBottomContainer instanceof AdBasePanelView) {
            panelView = (AdBasePanelView) mBottomContainer;
            panelView.init(panelClickListener, reportManager);
        }
    }

    /**
     * Rebuilds the panel only when the card needs a different panel type from the one held; two
     * cards of the same type in a row reuse the existing panel, which onBind then rebinds.
     */
    public void setAdvertisementCard(AdvertisementCard mAdCard) {
        this.mAdCard = mAdCard;
        if (mPanelType != AdBottomPanelHelper.getPanelType(mAdCard)) {
            addPanelViewToContainer(mAdCard);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d("AdBaseView", "onAttachedToWindow");
        // Registers the impression observers again after a detach, since onDetachedFromWindow
        // removed them.
        addListeners();
    }

    /**
     * Works on the card already stored, so setAdvertisementCard must come first; with no card,
     * onBind throws when it writes startAppStoreStatus.
     */
    @Override
    public void render() {
        LogUtils.d("AdBaseView", "render");
        addListeners();
        setAdvertisementCard(mAdCard);
        onBind(mAdCard);
    }


    @Override
    protected void onDetachedFromWindow() {
        LogUtils.d("AdBaseView", "onDettachedToWindow");
        super.onDetachedFromWindow();
        // Dropping the observers stops visibility checks while off screen, and cancelling pending
        // delayed reports keeps a detached view from reporting later.
        removeListeners();
        reportManager.cancelViewDelayReport();
    }

    private void addListeners() {
        if (listenerAdded) {
            return;
        }
        addLifecycleObserver();
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        getViewTreeObserver().addOnScrollChangedListener(onScrollChangeListener);
        listenerAdded = true;
    }

    /**
     * Runs on every detach even if the scroll listener was already dropped after a report;
     * resetting listenerAdded lets the next attach or render register again.
     */
    private void removeListeners() {
        getViewTreeObserver().removeOnScrollChangedListener(onScrollChangeListener);
        CompatUtils.removeOnGlobalLayoutListener(this, onGlobalLayoutListener);
        removeLifecycleObserver();
        listenerAdded = false;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Rebinds a possibly recycled view: the title falls back to the summary and is hidden when
     * both are empty, so no stale text from a previous card remains.
     */
    public void onBind(AdvertisementCard adCard) {
        this.mAdCard = adCard;
        loadImage();
        // Points the report manager shared with the panel at this card.
        reportManager.setAdCard(mAdCard);
        this.mAdCard.startAppStoreStatus = -1;
        if (mTitle != null) {
            if (!TextUtils.isEmpty(mAdCard.title)) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(mAdCard.title);
            } else if(!TextUtils.isEmpty(mAdCard.summary)){
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(mAdCard.summary);
            } else {
                mTitle.setVisibility(GONE);
            }
        }

        if (panelView != null) {
            // The panel binds the same card with this view's mKeepDefaultTag choice.
            panelView.onBind(adCard, mKeepDefaultTag);
        }
    }


    public abstract void loadImage();


    /**
     * Swaps panels only when the bottom container is a FrameLayout: the old panel is removed and
     * the new one is wired with the same click bridge and report manager. mPanelType is updated in
     * every case, so a container of another kind is not retried for the same type.
     */
    private void addPanelViewToContainer(AdvertisementCard adCard) {
        if (mBottomContainer instanceof FrameLayout) {
            ((FrameLayout) mBottomContainer).removeAllViews();
            panelView = AdBottomPanelHelper.getPanel(getContext(), adCard);
            panelView.init(panelClickListener, reportManager);
            ((FrameLayout) mBottomContainer).addView(panelView);
            // Taps and touches on the container outside the panel also count as card clicks.
            mBottomContainer.setOnClickListener(this);
            mBottomContainer.setOnTouchListener(this);
        }
        mPanelType = AdBottomPanelHelper.getPanelType(adCard);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (mAdCard != null) {
            AdvertisementUtil.reportCaiFengEvent(mAdCard, "click");
        }

        // report action event
        if (mOnShowAdViewListener != null) {
            mOnShowAdViewListener.onAdClicked(getAdView(), mAdCard.getTemplate());
        }
        launchActivity();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void enableDislike(boolean enableDislike) {
        panelView.setSupportDislike(enableDislike);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Opens the dislike window for the current card; once the user gives a reason, the host's
     * dislike callback, if set, gets onSelected.
     */
    protected void handleShowFeedbackView(View itemView, View toggleView) {
        AdBadFeedBackWindow badFeedBackWindow = new AdBadFeedBackWindow(getContext(), mAdCard);
        badFeedBackWindow
                .setAfterTellReasonListener(new AdBadFeedBackWindow.AfterTellReasonListener() {
                    @Override
                    public void afterTellReason(boolean showWindow) {
                        if (null != dislikeInteractionCallback) {
                            dislikeInteractionCallback.onSelected();
                        }
                    }
                }).setDislikeReasonForADListener(new AdBadFeedBackWindow.DislikeReasonForADListener() {
            @Override
            public void dislikeReasonForAD(String dislikeType, String destWording) {
                if (TextUtils.isEmpty(dislikeType)) {
                    return;
                }
            }
        });
        badFeedBackWindow.handleBadFeedBack(itemView, toggleView);

    }

    /**
     * 点击Card跳转到目标页
     */
    protected void launchActivity() {
        AdActionHelper adActionHelper = getAdHelper(mAdCard);
        adActionHelper.openLandingPage(getContext());
    }

    /**
     * Creates the action helper on first use and afterwards only retargets it, so one helper
     * serves every card bound to a reused view.
     */
    public AdActionHelper getAdHelper(AdvertisementCard adCard) {
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(adCard);
        } else {
            mActionHelper.setAdCard(adCard);
        }
        return mActionHelper;
    }

    /**
     * Reports a view directly, without the visibility check that handleFirstShow applies.
     */
    public void doViewNSReport() {
        reportManager.doViewReport();
    }


    @Override
    public int getAdTemplateId() {
        // Returns 0 while no card is bound.
        if (mAdCard != null) {
            return mAdCard.getTemplate();
        }
        return 0;
    }

    @Override
    public View getAdView() {
        return this;
    }


    @Override
    public void setOnShowAdViewListener(OnShowAdViewListener mOnShowAdViewListener) {
        this.mOnShowAdViewListener = mOnShowAdViewListener;
    }

    @Override
    public void setDislikeCallback(IYdAdDislike.DislikeInteractionCallback dislikeCallback) {
        this.dislikeInteractionCallback = dislikeCallback;
    }

    /**
     * Only the panel held at call time receives the listener; addPanelViewToContainer does not
     * copy it to a panel built later.
     */
    @Override
    public void setOnDownloadListener(DownloadListener onDownloadListener) {
        this.mOnDownloadListener = onDownloadListener;
        if (panelView != null){
            panelView.mOnDownloadListener = onDownloadListener;
        }
    }

    protected OnShowAdViewListener mOnShowAdViewListener;

    IYdAdDislike.DislikeInteractionCallback dislikeInteractionCallback;

    /**
     * Lifecycle events arrive only while registered, that is between addListeners and
     * removeListeners and only when the context is a LifecycleOwner; they forward to the
     * overridable hooks below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        onPause();
    }


    /**
     * Empty hooks that subclasses override to react to the host's resume and pause.
     */
    protected void onResume() {
    }

    protected void onPause() {
    }

    private void addLifecycleObserver() {
        Context context = getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(AdBaseView.this);
        }
    }

    private void removeLifecycleObserver() {
        Context context = getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(AdBaseView.this);
        }
    }

    /**
     * Makes this view the only child of adContainer. For a RecyclerView.Adapter it first sets the
     * adapter's mHasStableIds field to true by reflection, which happens before the null check and
     * so also runs when the call then throws.
     */
    public void doAdapter(ViewGroup adContainer, Object baseAdapter) {
        if (baseAdapter instanceof RecyclerView.Adapter) {
            ReflectUtil.setFieldValue(baseAdapter, "mHasStableIds", true);
        }
        if (adContainer == null) {
            throw new IllegalArgumentException("adContainer View cannot be null!");
        }

        // addView rejects a view that still has a parent, so the old parent is cleared first;
        // cleanParent removes every child of that parent, not just this view.
        cleanParent(this);
        adContainer.removeAllViews();
        adContainer.addView(this);
    }

    private void cleanParent(View wellatroAdView) {
        if (wellatroAdView.getParent() == null) {
            return;
        }
        if (wellatroAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) wellatroAdView.getParent()).removeAllViews();
        }
    }

    /**
     * Both observers lead to handleFirstShow, so the first layout pass and each later scroll
     * recheck visibility.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver
            .OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handleFirstShow();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener onScrollChangeListener = new ViewTreeObserver.
            OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            handleFirstShow();
        }
    };

    /**
     * 第一次展示时处理一次上报
     */
    final void handleFirstShow() {
        // The layout listener is dropped after its first call whether or not the view is visible,
        // so later checks come only from scrolls; the scroll listener is dropped once the view
        // counts as shown, so the report and onAdShow run once per attach.
        getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        if (isFirstShow(this)) {
            getViewTreeObserver().removeOnScrollChangedListener(onScrollChangeListener);
            if (reportManager != null) {
                reportManager.doViewReport();
            }
            if (mOnShowAdViewListener != null) {
                mOnShowAdViewListener.onAdShow(getAdView(), mAdCard.getTemplate());
            }
        }
    }

    /**
     * Tests current visibility only: the share of measured height that is on screen, as a
     * percentage, must be above zero. For 50 px visible of a 200 px view the ratio is 25, so true;
     * an unmeasured view with height 0 or one without a visible rect gives 0, so false.
     */
    public static boolean isFirstShow(View v) {
        final Rect rect = new Rect();
        double visibleHeight;
        double adHeight;
        if (v.getGlobalVisibleRect(rect)) {
            visibleHeight = rect.height();
        } else {
            visibleHeight = 0;
        }
        adHeight = v.getMeasuredHeight();
        double visibleRatio = adHeight != 0 ? visibleHeight * 100 / adHeight : 0;
        boolean shown = visibleRatio > 0;
        return shown;
    }
}
