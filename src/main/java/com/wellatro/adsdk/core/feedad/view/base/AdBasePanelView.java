/*
 * Base for the label panel under a feed ad: subclasses choose the layout, and this class inflates
 * it into itself, finds the optional tag, source, count, logo and feedback views, and fills them
 * from an AdvertisementCard in onBind. The owner must call init to supply the click listener and
 * report manager, and clicks are ignored until then. Any child view may be missing from a given
 * layout, so each use is null-checked. Clicks on the feedback button and on the rest of the panel
 * go to separate listener methods.
 */
package com.wellatro.adsdk.core.feedad.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.util.ViewReportManager;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.DensityUtil;

/**
 * View for Advertising label
 */
@NBSInstrumented
public abstract class AdBasePanelView extends LinearLayout implements View.OnClickListener {

    /**
     * Inflating with attachToRoot true returns this panel, so itemView is the panel itself and its
     * click listener covers taps outside the feedback button.
     */
    protected View itemView;

    protected TextView mTag;
    protected TextView mSource;
    protected TextView mDate;
    protected View mFeedback;
    protected TextView mCount;
    protected View mTencentLogo;

    protected ViewReportManager reportManager;

    protected AdvertisementCard mAdCard;

    protected DownloadListener mOnDownloadListener;

    protected AdPanelClickListener panelClickListener;
    /**
     * Read by onBind through supportFeedback, so a change takes effect on the feedback button only
     * at the next bind.
     */
    protected boolean supportDislike = true;
    

    public AdBasePanelView(Context context) {
        super(context);
        initWidget();
    }

    public AdBasePanelView(Context context, AttributeSet attrs){
        super(context, attrs);
        initWidget();
    }

    public AdBasePanelView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initWidget();
    }

    public AdBasePanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initWidget();
    }

    /**
     * Invoked from every constructor via initWidget, before subclass fields are initialized, so
     * implementations must return a fixed id.
     */
    protected abstract int getLayoutId();

    protected void initWidget(){
        itemView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mTag = (TextView) itemView.findViewById(R.id.tag);
        mSource = (TextView) itemView.findViewById(R.id.source);
        mTencentLogo = itemView.findViewById(R.id.ad_tencent_logo);
        mCount = (TextView) itemView.findViewById(R.id.txtCount);
        mFeedback = findViewById(R.id.btnToggle);
        if (mFeedback != null){
            mFeedback .setOnClickListener(this);
        }
        itemView.setOnClickListener(this);
    }

    public void init(AdPanelClickListener panelClickListener, ViewReportManager reportManager){
        this.panelClickListener = panelClickListener;
        this.reportManager = reportManager;
    }

    /**
     * Built for reuse across cards: every view is reset on each bind, and the source is cleared
     * first so a blank or whitespace-only source leaves it empty instead of showing the previous
     * card's text.
     */
    public void onBind(AdvertisementCard mAdCard, boolean keepDefaultTag){
        this.mAdCard = mAdCard;
        if (mFeedback != null){
            if (supportFeedback()){
                mFeedback.setVisibility(VISIBLE);
            }else {
                mFeedback.setVisibility(GONE);
            }
        }
        if (mSource != null) {
            mSource.setText("");
            if(!TextUtils.isEmpty(mAdCard.source) && !TextUtils.isEmpty(mAdCard.source.trim())) {
                mSource.setText(mAdCard.source);
            }
        }

        if (mCount != null){
            if (!TextUtils.isEmpty(mAdCard.actionDescription)) {
                mCount.setText(mAdCard.actionDescription);
                mCount.setVisibility(View.VISIBLE);
            } else {
                mCount.setVisibility(GONE);
            }
        }

        if (mTag != null){
            if (mAdCard.noAdTag) {
                mTag.setVisibility(GONE);
                if (mSource != null) {
                    // With the tag hidden the source drops its left padding and starts at the
                    // panel edge.
                    mSource.setPadding(0, mSource.getPaddingTop(), mSource.getPaddingRight(), mSource.getPaddingBottom());
                }
            } else {
                mTag.setVisibility(VISIBLE);

                if (mSource != null) {
                    // Gap between tag and source, 9 times DensityUtil.getScaledDensity(); a value
                    // of 3.0 gives 27 px.
                    int padding = (int) (DensityUtil.getScaledDensity() * 9.0f);
                    mSource.setPadding(padding, mSource.getPaddingTop(), mSource.getPaddingRight(), mSource.getPaddingBottom());
                }
                // The default label is written back into the card, so later binds and other
                // readers of adTag see it rather than an empty value.
                this.mAdCard.adTag = TextUtils.isEmpty(this.mAdCard.adTag) ? getResources().getString(R.string.ad_default_tag) : this.mAdCard.adTag;
                mTag.setText(this.mAdCard.adTag);

                // Unless keepDefaultTag is set, the tag takes the card's color, loses its padding
                // and is sized to its text and the full panel height.
                if (!keepDefaultTag) {
                    mTag.setTextColor(getTagColor());
                    mTag.setPadding(0,0,0,0);
                    ViewGroup.LayoutParams layoutParams = mTag.getLayoutParams();
                    layoutParams.width = LayoutParams.WRAP_CONTENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    mTag.setLayoutParams(layoutParams);
                }
            }

        }
        if (AdvertisementCard.isTencentAd(mAdCard)) {
            if (mTencentLogo != null) {
                mTencentLogo.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTencentLogo != null) {
                mTencentLogo.setVisibility(View.GONE);
            }
        }
    }

    private boolean supportFeedback() {
        return supportDislike;
    }

    public void setSupportDislike(boolean supportDislike){
        this.supportDislike = supportDislike;
    }

    /**
     * Falls back to the ad_tag_text color when flagColor is empty or cannot be parsed;
     * Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
     * otherwise, which is logged and the default kept.
     */
    protected int getTagColor() {
        int tagColor = ContextUtil.getApplicationContext().getResources().getColor(R.color.ad_tag_text);
        if (!TextUtils.isEmpty(mAdCard.flagColor)) {
            try {
                tagColor = Color.parseColor(mAdCard.flagColor);
            } catch (Exception e) {
                Log.e("AdvertisementLog", "Can't parse color : " + mAdCard.flagColor + " for AdCard " + mAdCard.toString());
            }
        }
        return tagColor;
    }

    /**
     * Instrumentation enter and exit stay paired on both return paths. The feedback button reports
     * mFeedback, and any other click is forwarded as a panel click.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (panelClickListener == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == R.id.btnToggle){
            panelClickListener.onFeedBackClick(mFeedback);
        }else {
            panelClickListener.onPanelClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Implemented by the owning ad view to receive panel taps and feedback-button taps separately.
     */
    public interface AdPanelClickListener{
        void onPanelClick(View view);
        void onFeedBackClick(View view);
    }
}
