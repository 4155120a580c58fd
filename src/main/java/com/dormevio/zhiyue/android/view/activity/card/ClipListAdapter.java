/*
 * Feeds a list view for one clip in this order: a built header row, a grey spacer row, then the
 * clip's atoms. Pinned atoms come first, and when some of them are top pins an extra separator row
 * follows those top pins. setCardLink stores the data and counts the leading pins, and
 * getItemViewType, getCount and getAtom all map list positions through those counts, so the three
 * must agree. getView builds the header from cached widgets that are created lazily, and binds
 * atoms through FeedItemActionHelper or the pin holder. The listener classes in this package reach
 * back into the adapter's host, clipInfo and atomList fields.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.card.CardLinkWrapper;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper.MixFeedItemListener;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper.FeedItemSettings;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper.FeedRemoveCallback;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.location.TopicPager;
import com.dormevio.zhiyue.android.view.navigation.BaseFeedHolder;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.ClipTagBar;
import com.dormevio.zhiyue.android.view.widget.HeadlineBanner;
import com.dormevio.zhiyue.android.view.widget.NoticeBanner;
import com.dormevio.zhiyue.android.view.widget.TagFilterBar;

public class ClipListAdapter extends BaseAdapter {

	/**
	 * Number of atoms at the front of the list that are pinned, counted up to the first atom that
	 * is null or unpinned. Both setCardLink and notifyDataSetChanged recompute it.
	 */
	int pinCount = 0;

	/**
	 * How many of those leading pins have pin type 1; only setCardLink sets it. When both counts
	 * are positive, a separator row is inserted after the top pins.
	 */
	int topPinCount;

	private NoticeBanner noticeBanner;
	private TopicPager tagFilterView;
	private LinearLayout headLinesView;
	private LinearLayout headerContentView;
	private HeadlineBanner headlineBanner;
	private ClipTagBar tagsBar;
	private TagFilterBar tagFilterBar;
	private ViewGroup sortContainer;
	private FeedItemSettings feedItemSettings;

	/**
	 * Clip whose tag chooses between the two header layouts and decides whether the tag list,
	 * filter bar and topic pager appear.
	 */
	CardHolder clipInfo;

	/**
	 * Holds the current card link; it starts empty and setCardLink replaces it.
	 */
	CardLinkWrapper atomList;
	MainCardActions pageCallback;
	final MainActivityHost host;
	final HeadlineBanner.HeadlineListener headLineListener;

	private MixFeedItemListener feedListener;

	private View.OnClickListener headerClickListener;

	private FeedRemoveCallback removeCallback;

	public ClipListAdapter(MainActivityHost host,
			MainCardActions pageAction,
			HeadlineBanner.HeadlineListener headLineListener,
			CardHolder clipInfo,
			MixFeedItemListener listener) {
		this.host = host;

		this.clipInfo = clipInfo;
		atomList = new CardLinkWrapper(null);
		this.pageCallback = pageAction;
		this.headLineListener = headLineListener;
		this.headerClickListener = null;
		this.feedListener = listener;
		// One remove callback shared by all rows; it edits atomList and refreshes this adapter.
		removeCallback = new RemoveAtomCallback(this);

	}

	/**
	 * With a blank tag a header row always exists. Otherwise there is one only when the headline
	 * banner exists or can be built from a non-null card link, so this check may construct the
	 * banner as a side effect.
	 */
	public boolean hasHeader() {
		if (!StringUtils.isBlank(clipInfo.getTag()))
			return hasHeadLines();
		else {
			return true;
		}
	}

	public boolean hasCardLink() {
		return atomList.hasHeadLines();
	}

	public boolean showTagList() {
		if(clipInfo!=null&& clipInfo.getTags()!=null&& clipInfo.getTags().size() > 0
				&& StringUtils.isBlank(clipInfo.getTag())){
			return true;
		}
		return false;
	}

	public boolean showClipFilter() {
		return clipInfo != null
				&& StringUtils.isBlank(clipInfo.getTag());
	}

	private NoticeBanner getNoticeBanner() {
		if (noticeBanner == null) noticeBanner = new NoticeBanner();
		return noticeBanner;
	}

	/**
	 * 头条
	 */
	private HeadlineBanner getHeadLinesView() {

		// Builds the banner once, and only when a card link exists; otherwise it returns the
		// cached banner or null. Width is the screen width less 12dp on each side, and height is
		// 0.312 of the width. On a 1080px screen at density 3, padding is 36px, width 1008px and
		// height 314px.
		CardLink cardLink = atomList.getCardLink();
		if (headlineBanner == null && cardLink!=null) {
			Context context = host.getContext();
			int horizontalPadding = DisplayUtils.dp2px(context, 12f);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			int width = dm.widthPixels - horizontalPadding * 2;
			final float imageRatio = 0.312f;
			int sourceType = 4000;
			headlineBanner = new HeadlineBanner(host.getContext(), width, sourceType, headLineListener);
			headlineBanner.setBannerHeight((int) (width * imageRatio));

			// Later headline data reaches the banner through setData calls in setCardLink and
			// notifyDataSetChanged.
			if (cardLink != null) {
				headlineBanner.setData(cardLink.getHeadLines());
			}
		}

		return headlineBanner;
	}

	/**
	 * tags
	 */
	private ClipTagBar getTagsView() {
		// Created on first use, with a listener that opens the chosen tag.
		if (tagsBar == null) {
			tagsBar = new ClipTagBar(clipInfo.getTags(),
					new TagClickListener(this));
		}

		return tagsBar;
	}

	/**
	 * 专栏分类,标签过滤
	 */
	private TagFilterBar getTagFilterView() {
		// Created once; setCardLink and notifyDataSetChanged refresh its tag infos.
		if (tagFilterBar == null) {
			tagFilterBar = new TagFilterBar(clipInfo
					.getClipId(), new FilterClickListener(this));
		}
		return tagFilterBar;
	}


	private ViewGroup getSortFrame() {
		// Inflated once without a parent. getSortBar and getSortView both return views from this
		// same frame, so calling either one creates it.
		if (sortContainer == null) {
			sortContainer = (ViewGroup) host.getInflater().inflate(R.layout.main_frame_sort, null);
		}

		return sortContainer;
	}

	private TopicPager getTopicsView() {
		// Stays null for a non-blank tag or when the card link has no subjects. Once built, later
		// subject lists go to it through setData in setCardLink.
		if (tagFilterView == null && StringUtils.isBlank(clipInfo.getTag())) {
			CardLink cardLink = atomList.getCardLink();

			if (cardLink != null && cardLink.getSubject() != null && cardLink.getSubject().size() > 0) {
				tagFilterView = new TopicPager(host.getContext(), cardLink.getSubject(),
						new TopicClickListener(this));
			}
		}

		return tagFilterView;
	}

	/**
	 * Header for a blank tag, built in this order: notice banner, then a gradient block of
	 * headline, tags, filter bar and topics, then the sort frame. Both containers are reused
	 * across calls, so their children are removed before re-adding; adding a view that still has a
	 * parent throws IllegalStateException.
	 */
	private View buildTopSection() {

		View noticeAnchor = null;
		View headlineAnchor = null;
		View tags = null;
		View tagFilter = null;
		View sortFrame = null;

		if (StringUtils.hasContent(clipInfo.getTag())) {
			noticeAnchor = getNoticeBanner().getView();
		}
		if (hasCardLink()) {
			headlineAnchor = getHeadLinesView().getBannerView();
		}
		if (showTagList()) {
			tags = getTagsView().getView();
		}
		if (showClipFilter()) {
			tagFilter = getTagFilterView().getView();
		}
		if (clipInfo.isSortShown()) {

			sortFrame = getSortFrame();
		}

		// Builds the topic pager if it is still missing and the card link now has subjects.
		tagFilterView = getTopicsView();

		if (headLinesView != null) {
			headLinesView.removeAllViews();
		}
		if (headLinesView == null) {
			headLinesView = new LinearLayout(host.getContext());
			headLinesView.setOrientation(LinearLayout.VERTICAL);
		}
		if (headerContentView != null) {
			headerContentView.removeAllViews();
		}
		if (headerContentView == null) {
			headerContentView = new LinearLayout(host.getContext());
			headerContentView.setOrientation(LinearLayout.VERTICAL);
		}
		if (noticeAnchor != null) {
			noticeAnchor.setBackgroundColor(Color.TRANSPARENT);

			headLinesView.addView(noticeAnchor);
		}
		if (headlineAnchor != null) {
			headlineAnchor.setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(headlineAnchor);
		}


		if (tags != null) {
			tags.setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(tags);
		}

		if (tagFilter != null) {
			tagFilter.setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(tagFilter);
		}
		// The filter bar's divider shows only when topics follow it. Calling getTagFilterView here
		// creates the bar even when showClipFilter is false.
		if (tagFilterView != null && tagFilterView.getTotal() > 0) {
			tagFilterView.getRootView().setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(tagFilterView.getRootView());
			getTagFilterView().setDividerVisible(true);
		} else {
			getTagFilterView().setDividerVisible(false);
		}

		headerContentView.setBackgroundResource(R.drawable.gradient_top_3_bottom_1);
		headLinesView.addView(headerContentView);
		if(sortFrame!=null){
			headLinesView.addView(sortFrame);
		}

		headLinesView.setBackgroundColor(Color.WHITE);
		return headLinesView;
	}

	private boolean hasHeadLines() {
		return getHeadLinesView() != null;
	}

	/**
	 * 获取头部: 头条 + 话题
	 */
	private View getHeaderView() {

		// Header for a non-blank tag, holding only the headline banner and the topic pager. It
		// uses the same reused containers as buildTopSection and removes their children before
		// re-adding for the same reason.
		tagFilterView = getTopicsView();

		View headLines = null;
		if (hasCardLink()) {
			headLines = getHeadLinesView().getBannerView();
		}

		if (headLinesView != null) {
			headLinesView.removeAllViews();
		}
		if (headLinesView == null) {
			headLinesView = new LinearLayout(host.getContext());
			headLinesView.setOrientation(LinearLayout.VERTICAL);
		}
		if (headerContentView != null) {
			headerContentView.removeAllViews();
		}
		if (headerContentView == null) {
			headerContentView = new LinearLayout(host.getContext());
			headerContentView.setOrientation(LinearLayout.VERTICAL);
		}
		if (headLines != null) {
			headLines.setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(headLines);
		}

		if (tagFilterView != null && tagFilterView.getTotal() > 0) {
			tagFilterView.getRootView().setBackgroundColor(Color.TRANSPARENT);
			headerContentView.addView(tagFilterView.getRootView());
			getTagFilterView().setDividerVisible(true);
		} else {
			getTagFilterView().setDividerVisible(false);
		}

		headerContentView.setBackgroundResource(R.drawable.gradient_top_3_bottom_1);
		headLinesView.addView(headerContentView);

		headLinesView.setBackgroundColor(Color.WHITE);
		return headLinesView;
	}

	/**
	 * Reports zero until the header has been built. The sort bar's height is added only while the
	 * bar is GONE, and getSortBar inflates the sort frame if needed.
	 */
	public int getHeaderHeight() {
		if (headLinesView != null && getSortBar() != null) {
			int headerHeight = headLinesView.getHeight();
			if (getSortBar().getVisibility() == View.GONE) {
				headerHeight += getSortBar().getHeight();
			}
			return headerHeight;
		}
		return 0;

	}

	public void pauseHeadLines() {
		if (headlineBanner != null) {
			headlineBanner.onPause();
		}
	}

	public void resumeHeadLines() {
		if (headlineBanner != null) {
			headlineBanner.onResume();
		}
	}

	public void showNoticeBanner() {
		if (noticeBanner != null)
			noticeBanner.show();
	}

	/**
	 * Callback for an action on one atom; PlainItemHolder implements it with an empty body.
	 */
	public static interface AtomActionListener {
		public void onAtomAction(CardMetaAtom atom);
	}

	public CardLink getCardLink() {

		return atomList.getCardLink();
	}

	/**
	 * Types are 0 for a normal feed item, 1 for a grey spacer or separator, 2 for a pinned item, 3
	 * for a header with a blank tag and 4 for a header with a tag. Example with a header, pinCount
	 * 3 and topPinCount 2: positions 2 and 3 give 2, position 4 gives the separator type 1,
	 * position 5 gives 2, and position 6 onward give 0.
	 */
	@Override
	public int getItemViewType(int location) {
		// headerLines
		if (location == 0 && hasHeader()) {

			if (StringUtils.isBlank(clipInfo.getTag()))
				return 3;
			else {
				return 4;
			}
		}
		if (hasHeader() && location == 1) {
			return 1;
		}

		if (!hasHeader() && location == 0) {
			return 1;
		}

		int currentPosition;
		// Subtracts the header row, if any, and the spacer row to get an index among the atom
		// rows.
		currentPosition = hasHeader() ? location - 2 : location - 1;

		// 是否有置顶
		boolean noPin = pinCount == 0;
		// 有置顶 && 有顶部置顶
		boolean hasHeaderAndPin = pinCount > 0 && topPinCount > 0;

		// 有置顶但没有顶部置顶
		boolean pinAtBottom = pinCount > 0 && topPinCount == 0;

		if (noPin) {
			return 0;
		} else {
			if (hasHeaderAndPin) {
				// Index topPinCount is the separator row. The top pins sit before it and the
				// remaining pins after it, and index 0 falls to the next branch as a pin.
				if (currentPosition > 0 && currentPosition <= pinCount) {
					if (currentPosition == topPinCount) {
						return 1;
					} else
						return 2;
				}
				else if (currentPosition >= 0 && currentPosition < pinCount + 1) {
					return 2;
				}
				// pin之后
				else if (currentPosition >= pinCount + 1) {
					return 0;
				}
			} else if (pinAtBottom) {
				// Without top pins there is no separator, so the first pinCount rows are pins and
				// the rest are normal items.
				if (currentPosition < pinCount) {
					return 2;
				} else {
					return 0;
				}
			} else if (pinCount == 0) {
				return 0;
			}
		}
		return 1;

	}

	@Override
	public int getViewTypeCount() {
		// Five types, 0 to 4, matching the values getItemViewType returns.
		return 5;
	}

	@Override
	public int getCount() {
		// The extra 1 is the grey spacer row. One more row is added for the separator when top
		// pins exist, and one for the header. Example: 10 atoms with top pins and a header give 13
		// rows.
		int count = atomList.getAtomCount() + 1;
		if(pinCount > 0 && topPinCount > 0) {
			count+=1;
		}

		if (hasHeader()) {
			count += 1;
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; rows are resolved through getAtom instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Pushes the current card link into the banner and filter bar, recounts the leading pins, then
	 * lets the list redraw. topPinCount keeps the value setCardLink gave it.
	 */
	@Override
	public void notifyDataSetChanged() {

		// Refreshes only widgets that already exist, so this path never builds the banner.
		if (headlineBanner != null) {
			CardLink cardLink = atomList.getCardLink();
			getHeadLinesView().setData(cardLink != null ? cardLink.getHeadLines() : null);
			getHeadLinesView().notifyDataSetChanged();
		}

		if (tagFilterBar != null) {
			CardLink cardLink = atomList.getCardLink();
			if(cardLink!=null){
				getTagFilterView().setTagInfos(cardLink.getTagInfos());
			}else{
				getTagFilterView().setTagInfos(null);
			}

		}

		// 计算 pinCount
		pinCount = 0;
		int articleCount;
		articleCount = atomList.getAtomCount();
		for (int i = 0; i < articleCount; i++) {
			CardMetaAtom atom = atomList.getAtomAt(i);
			if (atom != null && atom.isPin()) {
				pinCount++;
			} else {
				break;
			}
		}

		super.notifyDataSetChanged();
	}

	/**
	 * Drops the card link, then refreshes the header widgets and pin counts through
	 * notifyDataSetChanged.
	 */
	public void clear() {
		setCardLink(null);
		notifyDataSetChanged();
	}

	/**
	 * Stores the new card link, pushes its headlines, tag infos and subjects into the widgets, and
	 * counts the leading pins. The first headline update runs while the old link is still stored
	 * and the second runs after the swap. Either way, the banner gets the new link's headlines
	 * when either link has headlines. Returns this for chaining.
	 */
	public ClipListAdapter setCardLink(CardLink cardLink) {


		if (hasCardLink()) {
			getHeadLinesView().setData(cardLink == null ? null : cardLink.getHeadLines());
		}
		atomList.setCardLink(cardLink);
		if(cardLink!=null){
			// sort keeps its old value when the link is null; getView flags items when sort equals
			// "ding".
			sort = cardLink.getSort();
		}
		if (hasCardLink()) {
			getHeadLinesView().setData(cardLink == null ? null : cardLink.getHeadLines());
		}


		if (showClipFilter()) {
			getTagFilterView().setTagInfos(cardLink!=null?cardLink.getTagInfos():null);
		}


		if (tagFilterView != null && cardLink != null) {
			tagFilterView.setData(cardLink.getSubject());
		}

		// 计算 pinCount
		pinCount = 0;
		topPinCount = 0;
		int articleCount = atomList.getAtomCount();
		// Counts only the unbroken run of pinned atoms at the front. For atoms pinned with type 1,
		// type 1 and type 2, then one unpinned, then one pinned, pinCount is 3 and topPinCount is
		// 2.
		for (int i = 0; i < articleCount; i++) {
			CardMetaAtom atom = atomList.getAtomAt(i);
			if (atom != null && atom.isPin()) {
				pinCount++;
				if (atom.getPinType() == 1) {
					topPinCount++;
				}
			} else {
				break;
			}
		}

		return this;
	}

	/**
	 * Returns the atom shown at a list position, or null for the header, spacer and separator
	 * rows, and records the atom index on it. Rows after the separator step back by one: with a
	 * header and topPinCount 2, position 5 gives index 3, less 1, so atom 2.
	 */
	public CardMetaAtom getAtom(int position) {

		if (hasHeader() && position == 1) {
			return null;
		}

		if (position == 0) {
			return null;
		}

		int currentPosition;
		currentPosition = hasHeader() ? position - 2 : position - 1;

		// 有置顶 && 有顶部置顶
		boolean hasHeaderAndPin = pinCount > 0 && topPinCount > 0;

		// 有置顶但没有顶部置顶
		boolean pinAtBottom = pinCount > 0 && topPinCount == 0;

		CardMetaAtom atom = null;
		if (hasHeaderAndPin) {
			if (currentPosition < topPinCount) {
				atom = atomList.getCardLink().getAtom(currentPosition);
			}
			// 置顶视图
			else if (currentPosition == topPinCount) {
				return null;
			}
			// pin之后
			else {
				currentPosition--;
				atom = atomList.getCardLink().getAtom(currentPosition);
			}
		} else if (pinAtBottom) {
			atom = atomList.getCardLink().getAtom(currentPosition);
		} else if (pinCount == 0) {
			atom = atomList.getCardLink().getAtom(currentPosition);
		}
		// The stored index is later copied onto the feed item in getView.
		if (atom != null) {
			atom.setPostion(currentPosition);
		}
		return atom;
	}

	/**
	 * Header types return the shared header container, which is rebuilt on each call and never
	 * recycled. Other rows pick a layout and reuse convertView only if it was created for that
	 * same layout. They then bind through either the pin holder or the feed item helper.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);

		if (viewType == 3) {
			return buildTopSection();
		}else if(viewType==4){
			return getHeaderView();

		}

		View view;
		CardMetaAtom atom = getAtom(position);

		// 置顶的视频条目按普通条目显示
		int holderType = viewType;
		// A pinned video uses the normal feed layout and holder, while viewType stays 2 for the
		// click handler.
		if (viewType == 2 && atom != null && atom.getMixFeedItemBvo() != null
				&& atom.getMixFeedItemBvo().isVideoItem()) {
			holderType = 0;
		}
		int itemType = getItemLayout(
				holderType,
				atom != null
						? atom.getMixFeedItemBvo()
						: null);

		// createItemView tags each view with its layout id as the key. A view from a different
		// layout fails isItemViewThisType and is inflated anew.
		if (convertView == null || convertView.getTag() == null
				|| !isItemViewThisType(convertView, itemType)) {
			view = createItemView(holderType, itemType);
		} else {
			view = convertView;
		}

		if (atom != null) {
			boolean isTopPin = false;
			if (view.getTag() instanceof PinItemHolder && atom.getMixFeedItemBvo() != null
					&& atom.getMixFeedItemBvo().getArticle() != null) {
				PinItemHolder holder = (PinItemHolder) view.getTag();
				VoArticleDetail article = atom.getMixFeedItemBvo().getArticle();

				// Type 1 pins show the title layout and open through CardLinkClickListener. Other
				// pins show the second layout and fall through to the normal binding below.
				isTopPin = atom.getPinType() == 1;
				/**
				 * 界面上显示为置顶样式
				 */
				holder.pinLayout1.setVisibility(isTopPin ? View.VISIBLE : View.GONE);
				holder.pinLayout.setVisibility(isTopPin ? View.GONE : View.VISIBLE);

				if (isTopPin) {
					holder.titleText.setText(article.getTitle());
				}
				// A share score of 1 replaces the pin icon with share text, using the default
				// string when the article supplies none.
				if (article.getShareExtScore() == 1) {
					holder.shareText.setVisibility(View.VISIBLE);
					if (StringUtils.hasContent(article.getShareExtScoreText()))
						holder.shareText.setText(article.getShareExtScoreText());
					else
						holder.shareText.setText(R.string.text_share_item_list);
					holder.pinImage.setVisibility(View.GONE);
					if (isTopPin) {
						holder.titleText.setText(article.getTitle());
					}
				} else {
					holder.shareText.setVisibility(View.GONE);
					holder.pinImage.setVisibility(View.VISIBLE);
				}

				// Shows the divider unless this is the atom at index topPinCount - 1, the last top
				// pin.
				if (atom != atomList.getCardLink().getAtom(topPinCount - 1)) {
					holder.dividerLine.setVisibility(View.VISIBLE);
				}
				if (isTopPin) {
					view.setOnClickListener(new CardLinkClickListener(this, atom));
				}
			}

			if (!isTopPin) {
				// Created once and shared by all rows.
				if (feedItemSettings == null) {
					feedItemSettings = new FeedItemSettings();
					feedItemSettings.setSource(host.pageSource);
					feedItemSettings.setShowDivider(true);
				}

				MixFeedItemBvo mixFeedItemBvo = atom.getMixFeedItemBvo();
				if (mixFeedItemBvo != null) {
					// Marks the item as coming from the "ding" sort, and records the clip page as
					// its entry and its atom index as its position.
					mixFeedItemBvo.isFromDing = "ding".equals(sort) ?  true : false;
					mixFeedItemBvo.entry = EventReporter.ActionPage.CLIP;
					mixFeedItemBvo.setPostion(atom.getPostion());
					mixFeedItemBvo.setFromPage("clip");
				}

				CardLinkRemoveListener removeListener = new CardLinkRemoveListener(this);

				ArticleClickHandler clickHandler = new ArticleClickHandler(this, atom,
						viewType,
						position);

				(new FeedItemActionHelper((Activity) host.getContext(),
						clickHandler, feedListener, removeCallback)).bindDislikeListener(view, removeListener)
						.bindItem(view, atom.getMixFeedItemBvo(), new ListItemSupport.ItemPosition(position, itemType),
								feedItemSettings);
			}
			// Long press opens the admin action only when both the clip id and the article item id
			// are present.
			if (StringUtils.hasContent(clipInfo.getClipId())
					&& StringUtils.hasContent(atom.getArticleItemId())) {
				view.setOnLongClickListener(new AdminLongClickListener(this, atom));
			}
		}
		// The first spacer row, directly under the header or at the very top, hides its divider.
		if (itemType == R.layout.forum_item_grey_space) {
			if (hasHeader() && position == 1) {
				view.findViewById(R.id.ll_figs_divider).setVisibility(View.GONE);
			} else if (!hasHeader() && position == 0) {
				view.findViewById(R.id.ll_figs_divider).setVisibility(View.GONE);
			}
		}

		if (itemType == R.layout.forum_item_pin) {
			view.findViewById(R.id.view_fip_line).setVisibility(View.VISIBLE);
		}
		return view;
	}


	/**
	 * Sort name from the last non-null card link; it starts empty.
	 */
	String sort = "";

	/**
	 * 加载转换布局 1.灰色布局
	 *
	 * @param viewType
	 * @param mixFeedItemBvo
	 */
	private int getItemLayout(int viewType, MixFeedItemBvo mixFeedItemBvo) {
		// Type 0 asks FeedItemActionHelper for a layout that matches the item. Type 2 uses the pin
		// layout, and any other type uses the grey spacer.
		return viewType == 0 ? FeedItemActionHelper.getLayoutId(mixFeedItemBvo) : viewType == 2 ? R.layout.forum_item_pin : R.layout.forum_item_grey_space;

	}

	/**
	 * Inflates without a parent, then stores the holder as the plain tag and the layout id under
	 * itself as key. getView relies on both tags to decide reuse.
	 */
	private View createItemView(int viewType, int itemType) {

		View view;
		if (viewType == 0) {
			view = host.getInflater().inflate(itemType, null);
			FeedItemActionHelper h = new FeedItemActionHelper((Activity) host.getContext());
			view.setTag(h.createViewHolder(view, itemType));
		} else if (viewType == 2) {
			view = host.getInflater().inflate(itemType, null);
			PinItemHolder holder = new PinItemHolder(view, host.getContext());
			view.setTag(holder);
		} else {
			view = host.getInflater().inflate(itemType, null);
			PlainItemHolder holder = new PlainItemHolder(view);
			view.setTag(holder);
		}

		// The layout id can serve as a tag key because setTag with a key requires a resource id.
		view.setTag(itemType, itemType);
		return view;
	}

	private boolean isItemViewThisType(View convertView, int itemType) {
		return convertView.getTag(itemType) != null;
	}

	/**
	 * Holder for spacer rows; it keeps no views.
	 */
	private class PlainItemHolder implements AtomActionListener {

		public PlainItemHolder(View view) {

		}

		@Override
		public void onAtomAction(CardMetaAtom atom) {
		}

	}

	/**
	 * Views of the pin layout: two alternative pin layouts, the top pin title, the pin icon, the
	 * share text and a divider.
	 */
	public class PinItemHolder extends BaseFeedHolder {
		TextView titleText;
		private final View pinLayout1;
		private final View pinLayout;
		private final View pinImage;
		private final TextView shareText;
		private final View dividerLine;

		public PinItemHolder(View view, Context context) {
			super((ViewGroup) view, context);
			titleText = (TextView) view.findViewById(R.id.text_title_pin);
			pinLayout1 = view.findViewById(R.id.layout_pin1);
			pinLayout = view.findViewById(R.id.layout_pin);
			pinImage = view.findViewById(R.id.image_pin1);
			shareText = (TextView) view.findViewById(R.id.text_share1);
			dividerLine = view.findViewById(R.id.v_line);
		}

	}

	/**
	 * Asks for confirmation before deleting. The deletion itself happens in
	 * DeleteClipClickListener with the given clip and item ids.
	 */
	final void confirmDelete(String blockTitle, String clipId, String itemId) {
		AlertDialogBuilder.showConfirmDialog(
				host.getContext(),
				host.getInflater(),
				host.getContext().getString(R.string.ask_article_delete),
				blockTitle, new DeleteClipClickListener(
						this,
						clipId,
						itemId));

	}


	/**
	 * Looks up the sort bar inside the sort frame, inflating the frame on the first call.
	 */
	public NormalListTagView getSortBar() {
		return (NormalListTagView) getSortFrame().findViewById(R.id.nltv_mfhws_sort);
	}

	public ViewGroup getSortView() {
		return getSortFrame();
	}

	/**
	 * 设置公告栏点击事件
	 */
	public void setNoticeClickListener(View.OnClickListener listener) {
		// Attached only when the clip has a tag. The listener is wrapped so clicks pass through
		// the instrumentation hooks.
		if (StringUtils.hasContent(clipInfo.getTag())) {
			getNoticeBanner().getView().setOnClickListener(new ClickListenerWrapper(this, listener));
		}
	}

}
