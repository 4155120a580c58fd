/*
 * Binds a list of mixed feed items to job rows of a ListView on a corporate home screen, showing a
 * title, summary, date and at most one thumbnail per row. getView reuses a row through its tagged
 * ViewHolder, picks the article to show from the item's type, then attaches a JobClickListener
 * that carries the item, its deleted flag and its item id. The adapter keeps the list it was
 * given, and setData refills that same list in place. Every data-change notification first
 * releases all Jzvd video players.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

public class CorporateJobsAdapter extends BaseAdapter {

	/**
	 * Built once from the activity in the constructor and reused for every inflated row.
	 */
	private final LayoutInflater inflater;
	/**
	 * Same list object the caller passed in; setData changes its contents instead of swapping the
	 * reference, so the caller's list changes too.
	 */
	List<MixFeedItemBvo> data;
	/**
	 * Package-visible so JobClickListener can open articles and show toasts from it.
	 */
	Activity activity;

	public CorporateJobsAdapter(Activity activity, List<MixFeedItemBvo> data) {
		this.activity = activity;
		this.data = data;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as an empty adapter.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder;
			// A recycled row is reused only when its tag is a ViewHolder; a missing or different
			// tag makes a new row inflate.
			if (convertView == null
					|| convertView.getTag() == null
					|| !(convertView.getTag() instanceof ViewHolder)) {
				convertView = inflater.inflate(
						R.layout.layout_corporate_home_job_item, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView
						.findViewById(R.id.item_iv_job_name);
				holder.summary = (TextView) convertView
						.findViewById(R.id.item_iv_job_desc);
				holder.date = (TextView) convertView
						.findViewById(R.id.item_iv_job_date);
				holder.picContainer = (FrameLayout) convertView
						.findViewById(R.id.item_fl_job_pic_container);
				holder.picture = (RoundImageView) convertView
						.findViewById(R.id.item_iv_job_pic);
				holder.videoIcon = (ImageView) convertView
						.findViewById(R.id.item_iv_job_video);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Position, source and profile flag are set on the item itself before binding, so they
			// travel with it into the click listener.
			MixFeedItemBvo item = data.get(position);
			item.setPostion(position);
			item.setFrom("profile");
			item.isFromProfile=true;
			if (item == null) {
				return convertView;
			}
			ArticleBvo articleBvo = null;
			// Only "article" and "subjectArticle" items yield an article; any other type, or a
			// missing article or subject, leaves it null and the row is returned unbound.
			if (StringUtils.equals(item.getType(), "article") && item.getArticle() != null) {
				articleBvo = item.getArticle();
			}
			if (StringUtils.equals(item.getType(), "subjectArticle") && item.getSubject() != null) {
				articleBvo = item.getSubject().getArticleBvo();
			}
			if (articleBvo == null) {
				return convertView;
			}
			// An empty title hides the title view instead of leaving a blank line.
			if (articleBvo.getTitle().length() > 0) {
				holder.title.setText(articleBvo.getTitle());
				holder.title.setVisibility(View.VISIBLE);
			} else {
				holder.title.setVisibility(View.GONE);
			}
			holder.summary.setText(articleBvo.getSummary());
			// Article time is scaled from seconds to milliseconds before formatting, e.g. 1500
			// becomes 1500000.
			holder.date.setText(DateUtils.formatTime(articleBvo.getArticleTime() * 1000L));

			// Hidden first because a recycled row may still show the previous item's picture or
			// video icon.
			holder.picContainer.setVisibility(View.GONE);
			holder.picture.setVisibility(View.GONE);
			holder.videoIcon.setVisibility(View.GONE);

			final List<VideoBvo> videos = articleBvo.getVideos();
			// A first video with a non-empty image wins over article images and also shows the
			// play icon; a first video without an image leaves the picture area hidden.
			if (videos != null && videos.size() > 0 && videos.get(0) != null) {
				String img = videos.get(0).getImage();
				if (!TextUtils.isEmpty(img)) {
					holder.picContainer.setVisibility(View.VISIBLE);
					holder.videoIcon.setVisibility(View.VISIBLE);
					holder.picture.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImageUrlWithOptions(img, holder.picture, ImageLoader.getSquareOptions());
				}
			} else if (StringUtils.hasContent(articleBvo.getImageId()) || ((articleBvo.getImageIds() != null && articleBvo.getImageIds().size() > 0))) {
				holder.picContainer.setVisibility(View.VISIBLE);
				holder.videoIcon.setVisibility(View.GONE);
				holder.picture.setVisibility(View.VISIBLE);
				String url = null;
				// A single image id is preferred; otherwise the first entry of the image id list
				// is used.
				if (StringUtils.hasContent(articleBvo.getImageId())) {
					url = articleBvo.getImageId();
				} else if (articleBvo.getImageIds() != null && articleBvo.getImageIds().size() > 0) {
					url = articleBvo.getImageIds().get(0);
				}
				ImageLoader.getInstance().displayImageUrlWithOptions(url, holder.picture, ImageLoader.getSquareOptions());
			}

			final boolean deleted = articleBvo.isDeleted();
			final String itemId = articleBvo.getItemId();
			// The deleted flag and item id are read now and fixed in the listener, so later
			// changes to the article do not affect this click.
			convertView.setOnClickListener(new JobClickListener(this, item, deleted, itemId));
		} catch (Exception e) {
			// A binding error is logged and the row is still returned, possibly only partly
			// filled.
			Logger.errorWithThrowable("CorporateHomeJobsAdapter", " getView error :", e);
		}
		return convertView;
	}

	public void setData(List<MixFeedItemBvo> newValues) {
		// A null argument is ignored and triggers no refresh.
		if (newValues != null) {
			data.clear();
			data.addAll(newValues);
			notifyDataSetChanged();
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Stops every playing Jzvd video before rows are rebound, so no player stays tied to a row
		// that now shows different content.
		Jzvd.releaseAllVideos();
		super.notifyDataSetChanged();
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	public class ViewHolder {
		TextView title;
		TextView summary;
		TextView date;
		FrameLayout picContainer;
		RoundImageView picture;
		ImageView videoIcon;
	}
}
