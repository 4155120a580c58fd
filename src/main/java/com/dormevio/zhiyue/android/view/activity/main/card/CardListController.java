/*
 * Drives a page-flipping view that shows the atoms of one card link inside a container supplied by
 * the caller. The adapter wraps the link and builds each card view through the image sizer and the
 * layout chooser. The same chooser picks the adapter view type and the size of the preloaded
 * images. setData rebuilds the flip view and puts it in the container, updateData swaps the link
 * in place, and clear recycles every page view the flip view exposes. The click, delete, flip and
 * release handlers in this package reach back into the package-private fields.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aphidmobile.flip.FlipViewController;
import com.bumptech.glide.request.RequestListener;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.LayoutParamsHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.MainCardFrameView;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.LinkedList;

/**
 * 负责在FlipView中显示CardLink的视图控制器.
 */
public class CardListController {

	/**
	 * Supplies the context, inflater, image fetcher, model and loading indicator used across this
	 * package.
	 */
	final MainActivityHost host;
	final CardHolder cardHolder;
	final MainCardActions cardActions;
	final MainCardFrameView frame;
	final ViewGroup container;
	/**
	 * One release listener is shared by every flip view this controller creates, so each released
	 * view has its images recycled.
	 */
	final FlipViewController.ViewReleaseListener releaseListener = new ViewReleaseListener(
			this);

	/**
	 * Replaced on each setData call; handlers read it through the controller when an event fires,
	 * so they reach the current flip view.
	 */
	FlipViewController flipView;

	final ImageSizer imageSizer;
	/**
	 * Its layout ordinal becomes the adapter view type, which Android requires to stay below
	 * getViewTypeCount.
	 */
	final ImageDisplayMode.LayoutChooser imageMode;

	CardAdapter adapter;

	public CardListController(MainActivityHost host, CardHolder cardHolder,
			MainCardActions cardActions, MainCardFrameView frame,
			ViewGroup container) {
		this.host = host;
		this.cardHolder = cardHolder;
		this.cardActions = cardActions;
		this.frame = frame;
		this.container = container;

		// The host context is cast to Activity, so a host not backed by an activity makes the
		// constructor throw ClassCastException.
		this.imageSizer = new ImageSizer((Activity) host.getContext());
		this.imageMode = new ImageDisplayMode.LayoutChooser((Activity) host.getContext(),
				ImageDisplayMode.LayoutChooser.ImageStyle.STANDARD, imageSizer.getContentHeight());
		// Starts with a null link until setData or updateData supplies one.
		this.adapter = new CardAdapter(null);

		initFlipView();

	}

	private void initFlipView() {
		flipView = new FlipViewController(host.getContext());
		// RGB_565 uses 16 bits per pixel for animation frames, half of ARGB_8888, with no alpha.
		flipView.setAnimationBitmapFormat(Bitmap.Config.RGB_565);
		flipView.setReleaseViewListener(releaseListener);
		// The new flip view is not added to the container here; setData does that.
		flipView.setAdapter(adapter);
	}

	public void setData(final CardLink cardLink) {
		Logger.debug("MainCardViewController", "setData(final CardLink cardLink) "
				+ cardLink);
		// Old views are removed before the new flip view is built, so the container ends up
		// holding only the new flip view.
		container.removeAllViews();
		container.destroyDrawingCache();
		adapter.setCardLink(cardLink);
		adapter.notifyDataSetChanged();
		// A fresh flip view replaces the previous one; the flip listener set next is bound to this
		// call's link.
		initFlipView();

		flipView.setOnViewFlipListener(new ViewFlipListener(this, cardLink));
		Logger.debug("MainCardViewController",
				"in set begin removeAllViews() " + container.getChildCount());
		container.addView(flipView, LayoutParamsHelper.DEFAULT_PARAMS);
		Logger.debug("MainCardViewController",
				"in set after removeAllViews() " + container.getChildCount());

		preloadImages();
	}

	/**
	 * 回收卡片视图.
	 * 
	 * @param sameShowType
	 *            : true 时保留容器中的视图.
	 */
	public void clear(boolean sameShowType) {
		Logger.debug("MainCardViewController", "clear(boolean sameShowType) " + sameShowType);
		// Pending fetches are cancelled, then the flip view and each of its leaked, buffered and
		// released view lists are recycled.
		host.getImageFetcher().cancelAll();

		ImageWorker.recycleViews(flipView);

		// Empties the adapter so the flip view has no positions left to bind.
		adapter.setCardLink(null);
		adapter.notifyDataSetChanged();

		LinkedList<View> leakedViews = flipView.getLeakedViews();
		Logger.debug("MainCardViewController",
				"leakedViews.size() = " + leakedViews.size());
		for (View view : leakedViews) {
			ImageWorker.recycleViews(view);
		}
		LinkedList<View> bufferedViews = flipView.getBufferedViews();
		Logger.debug("MainCardViewController",
				"bufferedViews.size() = " + bufferedViews.size());
		for (View view : bufferedViews) {
			ImageWorker.recycleViews(view);
		}
		LinkedList<View> releasedViews = flipView.getReleasedViews();
		Logger.debug("MainCardViewController",
				"releasedViews.size() = " + releasedViews.size());
		for (View view : releasedViews) {
			ImageWorker.recycleViews(view);
		}

		// With sameShowType true the container keeps its views, so the flip view stays attached
		// for a later updateData.
		if (!sameShowType) { // true不清理卡片, false 清理
			Logger.debug("MainCardViewController", "viewParent.removeAllViews()");
			container.destroyDrawingCache();
			container.removeAllViews();
		}

		ZhiyueApplication.gc();

	}

	/**
	 * Goes through refreshList, so a null or empty link clears the views instead of only
	 * notifying.
	 */
	public void notifyDataSetChanged() {
		refreshList(adapter.getCardLink());
	}

	public void showLoading() {
		host.showLoading();
	}

	public void hideLoading() {
		frame.setRefreshing(false);
		host.hideLoading();
	}

	/**
	 * A null or empty link is handled by clear(true), which recycles views but leaves the flip
	 * view in the container; otherwise the adapter is only notified.
	 */
	private void refreshList(CardLink cardLink) {
		if (cardLink == null || cardLink.atomSize() == 0) {
			clear(true);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示卡片.
	 * 
	 * @param cardLink
	 *            : 卡片数据.
	 * @param ti
	 *            : 是否滑动到最上面.
	 */
	public void updateData(CardLink cardLink, boolean ti) {
		Logger.debug("MainCardViewController",
				"notifyDataSetChanged(CardLink cardLink, boolean goTop)");

		// The link is set before refreshList, so the emptiness check and the adapter see the same
		// link.
		adapter.setCardLink(cardLink);

		refreshList(cardLink);
		// The jump to the first page happens only when ti is true and the link has at least one
		// atom.
		if (ti && cardLink.atomSize() > 0) {
			flipView.setSelection(0);
		}
	}

	private void preloadImages() {
		// Starts at position 2, skipping the first two items; with a count of 5 it prefetches
		// positions 2, 3 and 4.
		for (int i = 2; i < adapter.getCount(); ++i) {
			preloadImage((CardMetaAtom) adapter.getItem(i));
		}
	}

	/**
	 * 预加载图像.
	 */
	protected void preloadImage(CardMetaAtom atom) {
		ImageInfo info = atom.getArticle().getImageInfo(
				atom.getArticle().getImageId());
		String theUrl = null;

		// Only the FULL_PIC and HALF_PIC layouts yield a URL; any other layout leaves theUrl null,
		// and nothing is prefetched.
		switch (imageMode.chooseLayout(info, atom.getArticle().getContent().containsVideo())) {
		case FULL_PIC:
			// Full layouts are sized by getScaledImageSize, and half layouts by the width-based
			// variant.
			ImageSizeCalculator.ImageSize scaledSize = imageSizer.getScaledImageSize(info);
			theUrl = ApiUrls.imageUrl(info.getImageId(), scaledSize.offsetX,
					scaledSize.offsetX);
			break;
		case HALF_PIC:
			scaledSize = imageSizer.getScaledImageSizeByWidth(info);
			theUrl = ApiUrls.imageUrl(info.getImageId(), scaledSize.offsetX,
					scaledSize.offsetX);
			break;
		}

		if (StringUtils.hasContent(theUrl)) {
			// The prefetch gets a null listener because nothing here waits on the result.
			host.getImageFetcher().prefetch(theUrl, null);
		}
	}

	/**
	 * The confirm dialog carries a DeleteConfirmListener holding the atom and clip ids, which
	 * starts the deletion when confirmed.
	 */
	final void confirmDelete(String title, String atomId, String clipId) {
		AlertDialogBuilder
				.showConfirmDialog(host.getContext(), host.getInflater(),
						host.getContext().getString(R.string.ask_article_delete),
						title, new DeleteConfirmListener(this, atomId, clipId));
	}

	/**
	 * 适配器.
	 */
	class CardAdapter extends BaseAdapter {

		/**
		 * Exposes the outer controller to the listeners created in bindView.
		 */
		final CardListController controller = CardListController.this;

		/**
		 * Maps positions to atoms plus a headline flag and holds the current card link.
		 */
		private CardLinkWrapper model;

		CardAdapter(CardLink cardLink) {
			this.model = new CardLinkWrapper(cardLink);
		}

		public void setCardLink(CardLink cardLink) {
			model.setCardLink(cardLink);
		}

		public CardLink getCardLink() {
			return model.getCardLink();
		}

		@Override
		public int getCount() {
			return model.getTotalCount();
		}

		@Override
		public Object getItem(int position) {
			// Returns the atom, not the wrapper item; preloadImages casts it back to CardMetaAtom.
			return model.getItem(position).cardMetaAtom;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Three view types; getItemViewType returns the layout ordinal, which must be below
			// this count.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			CardMetaAtom atom = model.getItem(position).cardMetaAtom;
			ImageInfo imageInfo = atom.getArticle().getImageInfo(atom.getArticle().getImageId());
			// Uses the same chooser inputs as preloadImage, so the recycled view type and the
			// preloaded size follow one layout decision.
			return imageMode.chooseLayout(imageInfo, atom.getArticle().getContent().containsVideo()).ordinal();
		}

		@Override
		public boolean isEmpty() {
			return getCount() == 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CardLinkWrapper.HeadLineItem headlineItem = model.getItem(position);
			CardMetaAtom atom = headlineItem.cardMetaAtom;

			// Each bind gets a new PicLoadListener for its position, so a finished image load
			// refreshes that page.
			return bindView(convertView, atom, headlineItem.headLine,
					imageMode, new PicLoadListener(this, position));
		}

		/**
		 * 显示卡片.
		 */
		protected View bindView(View convertView, CardMetaAtom atom,
				boolean headline, ImageDisplayMode.LayoutChooser imageMode, RequestListener listener) {
			// 显示卡片
			View imageContainer = imageSizer.createCardView(convertView, atom,
					headline, imageMode, listener);

			// 图片点击添加监听器.
			View theIv = imageContainer.findViewById(R.id.feed_img);
			// Layouts without a feed_img view get no image listener, so any click on them goes to
			// the card listener.
			if (theIv != null)
				theIv.setOnClickListener(new ArticleClickListener(this, atom));

			// 点击卡片添加监听器.
			imageContainer.setOnClickListener(new CardClickListener(this, atom));
			// All three listeners capture the atom bound at this moment.
			imageContainer.setOnLongClickListener(new CardLongClickListener(
					this, atom));
			return imageContainer;
		}
	}

}
