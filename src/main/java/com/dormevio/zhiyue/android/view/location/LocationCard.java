/*
 * Inflates the location card shown under an article and drives it through three display statuses.
 * Status 0 shows the article's address and asks in the background for the next article in the same
 * area; GotoNextCallback then moves the card to status 2 or reveals the address button. Status 1
 * offers the next article. Status 2 says there is none and makes the row close the activity. The
 * click listeners and the callback reach back into the package-visible fields activity, rootView,
 * nextLayout, mineAddressButton and mixFeedItemBvo.
 */
package com.dormevio.zhiyue.android.view.location;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.LocationHelper;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;

public class LocationCard {

	private TextView tvAddress;
    private LocationHelper locationHelper;
    private AreaDesc areaDesc;
    Activity activity;
	private final View defaultLayout;
	final View nextLayout;
	private final TextView nextTitle;
	private final ImageView nextArrow;
    View rootView;
    private final Article article;
    MixFeedItemBvo mixFeedItemBvo;
    Button mineAddressButton;

    /**
     * All views and listeners are wired before setStatus runs, because status 0 touches those
     * views and starts a network request through loadNext.
     */
    public LocationCard(Activity activity, MixFeedItemBvo mixFeedItemBvo, AreaDesc areaDesc, Article article, boolean isNeedLookNext, final boolean isLoadNext) {
    	locationHelper = new LocationHelper(activity);
        this.areaDesc = areaDesc;
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.layout_article_detail_location, null);
        this.article=article;
        this.mixFeedItemBvo=mixFeedItemBvo;
        tvAddress = (TextView) rootView.findViewById(R.id.tv_af_address);
        mineAddressButton = (Button) rootView.findViewById(R.id.tv_af_mine_address);
		defaultLayout = rootView.findViewById(R.id.ll_adl_default);
        nextLayout=rootView.findViewById(R.id.ll_adl_next);
        nextTitle= (TextView) rootView.findViewById(R.id.tv_adl_title);
        nextArrow= (ImageView) rootView.findViewById(R.id.iv_adl_next);
		rootView.findViewById(R.id.iv_af_close).setOnClickListener(
				new HideOnClickListener(this));
		ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
		mineAddressButton.setOnClickListener(new UpdateAreaClickListener(this, model, activity, article, areaDesc));
        nextLayout.setOnClickListener(new NextArticleClickListener(this, isLoadNext, areaDesc, article));
        // With isNeedLookNext false, the card uses status 0. Otherwise isLoadNext picks status 1
        // when true and status 2 when false.
        if(isNeedLookNext){
        setStatus(isLoadNext ? 1 : 2);
        }else{
        	setStatus(0);
        }
    }

    public View getRootView() {
    	return rootView;
	}

    /**
     * This is set before the constructor body runs, so setVisibility sees 0 until setStatus
     * changes it.
     */
    private int status=0;

    public void setStatus(int status){
        this.status=status;
        switch (status){
            // Any value other than 1 or 2 takes this branch. Each entry into it issues a fresh
            // next-article request with autoOpen false.
            default:
                mineAddressButton.setVisibility(View.GONE);
                tvAddress.setText(article.getAddress());
                mineAddressButton.setText("想看更多");
				defaultLayout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
                loadNext(areaDesc.getAreaId(), article.getItemId(),false);
                break;
            case 1:
				defaultLayout.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
                nextTitle.setText("查看下一篇  "+ areaDesc.getName()+"  的最新热帖");
                nextArrow.setVisibility(View.VISIBLE);
                break;
            // This replaces the next-article listener, so later taps on the row finish the
            // activity, including the simulated tap from UpdateAreaClickListener.
            case 2:
				defaultLayout.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
                nextTitle.setText("(ㄒoㄒ)没有下一篇了,回首页看看吧");
                nextArrow.setVisibility(View.GONE);
                nextLayout.setOnClickListener(new CloseActivityClickListener(this));
                break;
        }
    }

    public void setVisibility(int visibility) {
        // While the card is in status 0, it ignores outside visibility changes.
        if(status!=0){
            rootView.setVisibility(visibility);
        }
    }

    public void loadNext(final String areaId, final String itemId, final boolean autoOpen){
    	ZhiyueApplication app = ZhiyueApplication.getInstance();
    	ZhiyueModel ZhiyueModel = app.getZhiyueModel();

        // The card is passed along with the callback, and the response is handled in
        // GotoNextCallback.
        ZhiyueModel.gotoNext(this,areaId, itemId, new GotoNextCallback(this,autoOpen));
    }

}
