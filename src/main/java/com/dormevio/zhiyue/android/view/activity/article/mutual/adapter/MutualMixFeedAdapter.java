/*
 * Feed adapter that puts a header row at position 0, so each feed item's list position is one more
 * than its data index. Position 0 uses the textview layout and is not bound. Every other row binds
 * the article's quoted title, summary, creator name and avatar, reply count, pin marker, and the
 * first entry flagged as a tag. Each bound row gets an answer listener that opens the article and
 * an ask listener that calls share. Share builds a share item from the article's social share data
 * and opens the share dialog.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualTagsBean;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;

import java.util.List;
import java.util.Map;

public class MutualMixFeedAdapter extends BGARecyclerViewAdapter<MixFeedItemBvo> {
	public MutualMixFeedAdapter(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	protected void fillData(BGAViewHolderHelper viewHolder, int position, MixFeedItemBvo model) {
		bindFeedItem(viewHolder, position, model);
	}

	@Override
	protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	@Override
	public int getItemViewType(int position) {
		// The layout resource id doubles as the view type, which bindFeedItem compares against.
		if (position == 0) {
			return R.layout.textview;
		} else {
			return R.layout.item_layout_mutual_main;
		}
	}

	protected void bindFeedItem(BGAViewHolderHelper viewHolder, int position, MixFeedItemBvo model) {
		// Header rows are skipped by checking the holder's view type rather than the position.
		if (viewHolder.getRecyclerViewHolder().getItemViewType() != R.layout.textview) {
			VoArticleDetail article = model.getArticle();
			if (article != null) {
				String title = article.getTitle();
				String label = "“" + title + "”";
				viewHolder.getTextView(R.id.tv_ilmm_title).setText("" + label);
				viewHolder.getTextView(R.id.tv_ilmm_desc).setText(article.getSummary());

				UserInfo creator = article.getCreator();
				if (creator != null) {
					viewHolder.getTextView(R.id.tv_ilmm_name).setText(creator.getName());
					ImageLoader.getInstance().displayImageUrlCompact(
							creator.getAvatar(),
							viewHolder.getImageView(R.id.riv_ilmm));
				}

				Map<String, String> extData = article.getData();
				if (extData != null) {
					// The reply count is read from the article's extra data map under the
					// replyCount key.
					String replyCount = extData.get("replyCount");
					viewHolder.getTextView(R.id.tv_ilmm_number).setText(replyCount);
				}

				// Any positive pin value shows the pin marker.
				if (article.getPin() > 0) {
					viewHolder.getTextView(R.id.tv_ilmm_ding).setVisibility(View.VISIBLE);
				} else {
					viewHolder.getTextView(R.id.tv_ilmm_ding).setVisibility(View.GONE);
				}

				// Reset before the scan so a recycled row never keeps a previous article's tag.
				viewHolder.getTextView(R.id.tv_ilmm_type).setText("");
				viewHolder.getView(R.id.ll_ilmm_type).setVisibility(View.GONE);
				List<MutualTagsBean> tags = article.getTags();
				if (tags != null) {
					int tagSize = tags.size();
					// Stops at the first entry whose isTag is 1, and entries before it reset the
					// tag views. With tags [isTag 0, isTag 1], the second entry's name is shown.
					for (int i = 0; i < tagSize; i++) {
						MutualTagsBean tagsBean = tags.get(i);
						if (tagsBean != null && tagsBean.getIsTag() == 1) {
							viewHolder.getTextView(R.id.tv_ilmm_type).setText(tagsBean.getName());
							viewHolder.getView(R.id.ll_ilmm_type).setVisibility(View.VISIBLE);
							break;
						} else {
							viewHolder.getTextView(R.id.tv_ilmm_type).setText("");
							viewHolder.getView(R.id.ll_ilmm_type).setVisibility(View.GONE);
						}
					}
				}
			}
			// Listeners are rebuilt on every bind so they reference this row's article and feed
			// item.
			viewHolder.getView(R.id.ll_ilmm_answer).setOnClickListener(new AnswerClickListener(this, article, model));
			viewHolder.getView(R.id.ll_ilmm_ask).setOnClickListener(new AskClickListener(this, model));
		}
	}

	@Override
	public MixFeedItemBvo getItem(int position) {
		return getFeedItem(position);
	}

	@Override
	public int getItemCount() {
		// One extra row for the header, so 5 feed items give a count of 6.
		return super.getItemCount() + 1;
	}

	// Position 0 is the header row, so feed items are shifted by one.
	public MixFeedItemBvo getFeedItem(int position) {
		if (position == 0) {
			return null;
		} else {
			// Position p maps to data index p - 1, so position 3 returns item 2.
			return super.getItem(position - 1);
		}
	}
	final void share(VoArticleDetail article) {
		// Does nothing without a context or an article.
		if (mContext == null || article == null) {
			return;
		}
		CommunityItem item = null;
		String desc = "";
		List<ImageInfo> images = null;
		// A share value of 0 disables sharing: a toast is shown and no dialog opens.
		if (article.getShare() == 0) {
			ToastUtils.showToast(mContext, "本帖暂不支持分享");
			return;
		}
		// Without social share data, item stays null and desc stays empty when the dialog is
		// shown.
		if (article != null && article.getSocialShare() != null) {
			images = CommunityItem.parseImageInfos(article.getSocialShare().getImage());
			item = new CommunityShareContentWithImage(
					"",
					article.getSocialShare().getTitle(),
					article.getId(),
					article.getItemId(),
					article.getSocialShare().getDesc(),
					0,
					article.getSocialShare().getUrl(),
					images,
					null,
					ZhiyueApplication.getInstance().getAppConfig().getShareConfig()
							.getShareExtra());
			desc = article.getSocialShare().getWeiboDesc();
		}
		// Images are only non-null after social share data was parsed, so item has been created by
		// this point.
		if (images != null && !images.isEmpty()) {
			// The first image becomes the share cover.
			ImageInfo coverImage = images.get(0);
			// The cover URL is built from the first image's id through ApiUrls.
			item.setImageUrl(ApiUrls.originalImageUrl(coverImage.getImageId()));
		}
		ShareTargetList shareTargetList = new ShareTargetList(
				mContext);
		List<ShareChannel> targets = shareTargetList.getShareTargets();
		// Targets come from ShareTargetList for this context, the inflater comes from the activity
		// found by scanning the context, and desc carries the weibo description.
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), mContext, ActivityUtils.scanForActivity(mContext).getLayoutInflater(), targets, item, 0, null, null, 1, false, "", desc);
	}
}
