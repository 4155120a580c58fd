/*
 * Turns the atoms of a CardLink into rows for an Android list. When headlines are enabled and
 * present, row 0 is a headline banner (view type 1) and the article rows (type 0) follow, each
 * shifted down by one. The layout, image size and video icon of an article row depend on listMode,
 * so setListMode must be called before rows are built. setCardLink and notifyDataSetChanged
 * re-split the link's headlines and hand them to the banner so it stays in step with the list.
 * getView binds one article row into an ArticleViewHolder kept as the view's tag, and its helpers
 * pick among a three-image grid, a single scaled image, and no image.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.card.CardLinkWrapper;
import com.dormevio.zhiyue.android.view.widget.HeadlineBanner;

import java.util.List;

public class CardLinkAdapter extends BaseAdapter {

    final MainActivityHost mainHost;
    /**
     * Pixel sizes for titles, image paddings and grid cells, computed once from the host's display
     * metrics.
     */
    final ListLayoutMetrics layoutMetrics;
    private CardLinkWrapper cardLinkHolder;
    final HeadlineBanner.HeadlineListener headlineListener;
    final CardHolder mainConfig;
    MainCardActions feedController;
    /**
     * Selects the row layout and the single-image target size. It stays null until setListMode,
     * and a switch on a null enum throws, which getView's catch turns into an empty view.
     */
    private ListDisplayMode listMode;
    /**
     * Made on first need by ensureHeadlineView and then reused for every banner row.
     */
    private HeadlineBanner headlineView;

    /**
     * All three flags start false and are read each time getView runs, so a change applies to rows
     * bound after it.
     */
    private boolean tripleImageEnabled;
    private boolean headlineEnabled;
    private boolean videoInlineEnabled;

    public CardLinkAdapter(MainActivityHost mainHost, CardHolder mainConfig,
                           HeadlineBanner.HeadlineListener headlineListener, MainCardActions feedController) {
        super();
        this.mainHost = mainHost;
        this.mainConfig = mainConfig;
        layoutMetrics = new ListLayoutMetrics(mainHost.getContext(),
                mainHost.getDisplayMetrics());
        cardLinkHolder = new CardLinkWrapper(null);
        this.headlineListener = headlineListener;
        this.feedController = feedController;
    }

    public void setTripleImageEnabled(boolean tripleImageEnabled) {
        this.tripleImageEnabled = tripleImageEnabled;
    }

    /**
     * Switches getCount between the wrapper's display count and its atom count, and gates the
     * banner row through isHeadlineShown.
     */
    public void setHeadlineEnabled(boolean headlineEnabled) {
        this.headlineEnabled = headlineEnabled;
    }

    public void setVideoInlineEnabled(boolean videoInlineEnabled) {
        this.videoInlineEnabled = videoInlineEnabled;
    }

    public CardLink getCardLink() {
        return cardLinkHolder.getCardLink();
    }

    public CardLinkAdapter setListMode(ListDisplayMode listMode) {
        this.listMode = listMode;
        return this;
    }

    /**
     * Two view types keep the banner and the article rows in separate recycle pools, so a banner
     * is never passed back as convertView for an article row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with headlines enabled and present, position 0 is the banner (type 1) and
        // positions 1 and up are articles (type 0). Without headlines, position 0 is an article.
        if (position == 0 && isHeadlineShown())
            return 1;
        return 0;
    }

    @Override
    public int getCount() {
        // Uses the display count when headlines are enabled, presumably so the banner row is
        // counted; otherwise it is the plain atom count.
        return headlineEnabled ? cardLinkHolder.getDisplayCount()
                : cardLinkHolder.getAtomCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not an atom; row content is looked up through the card link
        // in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only a banner that already exists is refreshed. The headlines are split again first so
        // the banner gets the link's current headline list before the list itself redraws.
        if (headlineView != null) {
            CardLink cardLink = cardLinkHolder.getCardLink();
            if (cardLink != null)
                cardLink.splitHeadline(false);
            ensureHeadlineView().setData(cardLink != null ? cardLink.getHeadLines() : null);
            ensureHeadlineView().notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Unbinds the link and redraws, which empties the list and hands the banner null data if it
     * exists.
     */
    public void clear() {
        setCardLink(null);
        notifyDataSetChanged();
    }

    public CardLinkAdapter setCardLink(CardLink cardLink) {
        // Headlines are split before the banner check, so isHeadlineShown sees the split result.
        if (cardLink != null)
            cardLink.splitHeadline(false);

        // The banner is fed once before the wrapper takes the new link, when the check still
        // reflects the old link, and once after, when it reflects the new one.
        if (isHeadlineShown()) {
            ensureHeadlineView()
                    .setData(cardLink == null ? null : cardLink.getHeadLines());
        }
        cardLinkHolder.setCardLink(cardLink);
        if (isHeadlineShown()) {
            ensureHeadlineView().setData(
                    cardLink != null ? cardLink.getHeadLines() : null);
        }
        return this;
    }

    public boolean isHeadlineShown() {
        return headlineEnabled && cardLinkHolder.hasHeadLines();
    }

    /**
     * Creates the banner as wide as the screen and fills it from the currently bound link. That
     * link must be non-null here, since splitHeadline is called on it directly.
     */
    private HeadlineBanner ensureHeadlineView() {
        if (headlineView == null) {
            headlineView = new HeadlineBanner(mainHost.getContext(), mainHost
                    .getDisplayMetrics().widthPixels, 4000,
                    headlineListener);

            // The banner is about 0.4667 of the screen width tall; a 1080 px wide screen gives
            // (int) 504.036 = 504 px.
            headlineView.setBannerHeight((int) (mainHost.getDisplayMetrics().widthPixels * 0.4667F));

            CardLink cardLink = cardLinkHolder.getCardLink();
            cardLink.splitHeadline(false);
            headlineView.setData(cardLink.getHeadLines());
        }
        return headlineView;
    }

    /**
     * Pausing and resuming only forward to the banner once it exists.
     */
    public void pauseHeadline() {
        if (headlineView != null)
            headlineView.onPause();
    }

    public void resumeHeadline() {
        if (headlineView != null)
            headlineView.onResume();
    }

    /**
     * Any exception while binding is logged, and an empty view is returned in its place.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // The banner row returns the shared banner view as it is and ignores convertView.
            if (getItemViewType(position) == 1) {
                View headline = ensureHeadlineView().getBannerView();
                ImageWorker.hasRecycledImage(headline);
                return headline;
            }

            // Shifts the list position past the banner: list row 1 becomes atom 0.
            if (isHeadlineShown())
                position--;

            CardMetaAtom cardAtom = cardLinkHolder.getCardLink().getAtom(
                    position);

            View itemView;
            // A fresh row is inflated when there is nothing to reuse or the reused view carries no
            // holder tag. Otherwise the row's images are reset before it is bound again.
            if (convertView == null || convertView.getTag() == null) {
                if (convertView != null) {
                    Object tag = convertView.getTag();
                }
                itemView = createItemView();
            } else {
                itemView = convertView;
                recycleItemView(itemView);
            }

            ArticleViewHolder holder = (ArticleViewHolder) itemView.getTag();

            // The id is stored on the holder only when an atom was found for this position.
            if (cardAtom != null) {
                holder.articleId = cardAtom.getArticleId();
            }

            // The title's measured width in pixels. bindTitle compares it with the available
            // width to decide whether to shorten the title.
            float titleWidth = ViewUtils.measureTextWidth(mainHost
                    .getSystemManagers().getDimensionPixelSize(
                            R.dimen.font_size_title), cardAtom
                    .getArticleTitle());

            // Hit-count views exist only in some row layouts, so both must be found before they
            // are used. A count of 0 or less hides them with INVISIBLE, which keeps their space.
            if (holder.hitIcon != null && holder.hitCount != null) {
                if (cardAtom != null && cardAtom.getHotCount() > 0) {
                    holder.hitIcon.setVisibility(View.VISIBLE);
                    holder.hitCount.setVisibility(View.VISIBLE);
                    holder.hitCount.setText(String.valueOf(cardAtom
                            .getHotCount()));
                } else {
                    holder.hitIcon.setVisibility(View.INVISIBLE);
                    holder.hitCount.setVisibility(View.INVISIBLE);
                }
            }
            // The pin label uses GONE, so unpinned rows take no space for it.
            if (cardAtom != null && cardAtom.isPin()) {
                holder.pinView.setVisibility(View.VISIBLE);
            } else {
                holder.pinView.setVisibility(View.GONE);
            }

            if (cardAtom != null && cardAtom.getArticle() != null)
                holder.timeView.setText(DateUtils.formatTime(cardAtom.getArticle()
                        .getArticleTime()));

            // The owner note row shows only when the article has a note with text; an empty text
            // hides it like a missing note.
            if (cardAtom != null && cardAtom.getArticle().getNote() != null) {
                String ownerMsgText = cardAtom.getArticle().getNote()
                        .getNoteText();
                if (StringUtils.hasContent(ownerMsgText)) {
                    holder.ownerField.setVisibility(View.VISIBLE);
                    holder.ownerMsg.setText(ownerMsgText);
                } else {
                    holder.ownerField.setVisibility(View.GONE);
                }
            } else {
                holder.ownerField.setVisibility(View.GONE);
            }

            TextView titleView = holder.titleView;
            int showType = cardAtom.getArticle().getShowType();
            List<ImageInfo> imageInfos = cardAtom.getArticle().getContent().getImageInfos();
            // For example, with tripleImageEnabled, show type 1 and 4 image infos, the first three
            // go into the grid. With only 2 infos, the row falls through to the single-image
            // branch.
            boolean isTripleImagesShown = tripleImageEnabled && imageInfos != null && imageInfos.size() >= 3 && showType == 1;
            if (isTripleImagesShown) {
                holder.imageFrame.setVisibility(View.GONE);
                bindImageGrid(holder, imageInfos);
                bindTitle(titleView, titleWidth, cardAtom.getArticleTitle(), false);
            } else if (StringUtils.hasContent(cardAtom.getArticle().getImageId()) || (imageInfos != null && imageInfos.size() >= 1)) {
                if (null != holder.imagesHolder)
                    holder.imagesHolder.setVisibility(View.GONE);
                bindImage(holder, cardAtom);
                bindTitle(titleView, titleWidth, cardAtom.getArticleTitle(), true);
            } else {
                if (null != holder.imagesHolder)
                    holder.imagesHolder.setVisibility(View.GONE);
                holder.imageFrame.setVisibility(View.GONE);
                bindTitle(titleView, titleWidth, cardAtom.getArticleTitle(), false);
            }

            // The video icon is updated only in PIC_TOPIC mode; in other modes the row's icon, if
            // any, is left as it was.
            if (ListDisplayMode.PIC_TOPIC == listMode) {
                bindVideoIcon(cardAtom, holder);
            }

            // The source label shows the clip's meta name and, when tapped, goes to an
            // ArticleTitleClickListener for this atom.
            if (null != holder.sourceView) {
                holder.sourceView.setText(cardAtom.getClip().getMeta()
                        .getName());
                holder.sourceView
                        .setOnClickListener(new ArticleTitleClickListener(this,
                                cardAtom));
            }

            ImageWorker.hasRecycledImage(itemView);
            return itemView;
        } catch (Exception exxx) {
            Logger.errorWithThrowable("MainListAdapter", "MainListAdapter getView error ", exxx);
        }

        return new View(mainHost.getContext());
    }

    /**
     * Shows the icon when the article content contains video and hides it otherwise; layouts
     * without the icon are skipped.
     */
    public void bindVideoIcon(CardMetaAtom cardAtom, ArticleViewHolder holder) {
        if (cardAtom.getArticle().getContent().containsVideo()) {
            if (holder.videoIcon != null) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.videoIcon != null) {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
    }

    private void bindImage(ArticleViewHolder holder, CardMetaAtom cardAtom) {
        holder.imageFrame.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams frame = holder.imageFrame.getLayoutParams();
        ViewGroup.LayoutParams image = holder.imageView.getLayoutParams();

        // With inline video enabled and video in the content, a tap on the image goes to the video
        // player listener; otherwise it opens the article.
        if (videoInlineEnabled && cardAtom.getArticle().getContent().containsVideo()) {
            holder.imageView.setOnClickListener(
                    new VideoPlayClickListener(this, cardAtom));
        } else {
            holder.imageView.setOnClickListener(new ArticleClickListener(this,
                    cardAtom));
        }

        ImageInfo imageInfo = null;
        String imageId = cardAtom.getArticle().getImageId();

        List<ImageInfo> imageInfos = cardAtom.getArticle().getContent()
                .getImageInfos();
        // The article's own image id wins. Failing that, the first image info is used and its id
        // replaces the empty one.
        if (StringUtils.hasContent(imageId)) {
            imageInfo = cardAtom.getArticle().getImageInfo(imageId);
        } else if (imageInfos != null && imageInfos.size() >= 1) {
            imageInfo = imageInfos.get(0);
            imageId = imageInfo.getImageId();
        }


        // With known image dimensions, the frame and image layout params are fitted to the mode's
        // target size with padding, and the fetch size comes from the result.
        if (imageInfo != null) {
            ImageSizeCalculator.ImageSize imageSize = ImageSizeCalculator.applyPaddedImageLayout(frame,
                    layoutMetrics.getImagePaddingHorizontal(),
                    layoutMetrics.getImagePaddingVertical(), image, imageInfo.getWidth(),
                    imageInfo.getHeight(), getImageWidth(), getImageHeight());
            mainHost.getImageFetcher().load(imageId, imageSize.offsetX,
                    imageSize.offsetY, holder.imageView);
        } else {
            Logger.debug("MainListAdapter", "setArticleTitleImage, image not found, id = " + cardAtom.getArticle().getImageId());
            mainHost.getImageFetcher().load(cardAtom.getArticle().getImageId(),
                    getImageWidth() * 2,
                    getImageHeight() * 2, holder.imageView);
        }

        bindImageCount(holder, cardAtom);
    }

    /**
     * Shows the number of images with the 图 suffix, for example 5 infos give "5图". Layouts without
     * the label are skipped.
     */
    private void bindImageCount(ArticleViewHolder holder, CardMetaAtom cardAtom) {
        if (holder.imageCountView != null) {
            List<ImageInfo> imageInfos = cardAtom.getArticle().getContent()
                    .getImageInfos();
            if (imageInfos != null && imageInfos.size() > 0)
                holder.imageCountView.setText(imageInfos.size() + "图");
            else
                holder.imageCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects at least three infos, which the isTripleImagesShown check guarantees. The holder
     * height and each of the three frame widths are set from the metrics before the images load.
     */
    private void bindImageGrid(ArticleViewHolder holder, List<ImageInfo> imageInfos) {
        holder.imageFrame.setVisibility(View.GONE);
        holder.imagesHolder.setVisibility(View.VISIBLE);

        holder.imagesHolder.getLayoutParams().height = layoutMetrics.getGridHolderHeight();

        holder.frame1.getLayoutParams().width = layoutMetrics.getGridFrameWidth();

        holder.frame2.getLayoutParams().width = layoutMetrics.getGridFrameWidth();

        holder.frame3.getLayoutParams().width = layoutMetrics.getGridFrameWidth();

        bindGridImage(holder.image1, holder.frame1, imageInfos.get(0));
        bindGridImage(holder.image2, holder.frame2, imageInfos.get(1));
        bindGridImage(holder.image3, holder.frame3, imageInfos.get(2));
    }

    /**
     * Fits one grid cell's frame and image to the grid image size with padding, then fetches the
     * image at the size that fitting returns.
     */
    private void bindGridImage(ImageView imageView, FrameLayout frameView,
                               ImageInfo imageInfo) {
        ViewGroup.LayoutParams frame = frameView.getLayoutParams();
        ViewGroup.LayoutParams image = imageView.getLayoutParams();
        ImageSizeCalculator.ImageSize imageSize = ImageSizeCalculator.applyPaddedImageLayout(frame,
                layoutMetrics.getImagePaddingHorizontal(),
                layoutMetrics.getImagePaddingVertical(), image, imageInfo.getWidth(),
                imageInfo.getHeight(), layoutMetrics.getGridImageWidth(),
                layoutMetrics.getGridImageHeight());

        Logger.debug("MainListAdapter", "setExtendListItem, imageId = " + imageInfo.getImageId());
        Logger.debug("MainListAdapter", "setExtendListItem, imageDrawInfo.imageFetcherWidth = " + imageSize.offsetX);
        Logger.debug("MainListAdapter", "setExtendListItem, imageDrawInfo.imageFetcherHeight = " + imageSize.offsetY);

        mainHost.getImageFetcher().load(imageInfo.getImageId(),
                imageSize.offsetX, imageSize.offsetY,
                imageView);
    }

    /**
     * bigSize selects the narrower width used beside an image. The font size is always set in raw
     * pixels from font_size_little_large.
     */
    private void bindTitle(TextView titleView, float titleWidth, String title,
                           boolean bigSize) {
        float maxWidth = bigSize ? layoutMetrics.getTitleWidthWithImage() : layoutMetrics
                .getTitleWidthWithoutImage();
        float fontSize = mainHost.getResources().getDimensionPixelSize(
                R.dimen.font_size_little_large);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // titles wider than the available space are cut to about two lines
        if (titleWidth > maxWidth) {
            // The limit is two lines' width less three characters' worth. For example, maxWidth
            // 300 and fontSize 40 give 600 − 120 = 480 px.
            titleView.setText(ViewUtils.ellipsizeToWidth(titleView, title,
                    maxWidth * 2 - fontSize * 3));
        } else {
            titleView.setText(title);
        }
    }

    /**
     * Inflates the layout for the current listMode and caches every sub-view in a holder set as
     * the view's tag. Views that a layout lacks come back null, which is why later code checks
     * fields such as hitIcon, imagesHolder and image1.
     */
    private View createItemView() {
        View itemView = mainHost.getInflater()
                .inflate(getItemLayoutRes(), null);
        ArticleViewHolder holder = new ArticleViewHolder();
        holder.videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
        holder.titleView = (TextView) itemView
                .findViewById(R.id.article_item_title);
        holder.hitCount = (TextView) itemView.findViewById(R.id.hit_count_num);
        holder.hitIcon = (ImageView) itemView.findViewById(R.id.hit_count_ico);
        holder.pinView = (TextView) itemView
                .findViewById(R.id.article_item_pin);
        holder.timeView = (TextView) itemView
                .findViewById(R.id.article_item_time);
        holder.imageView = (ImageView) itemView
                .findViewById(R.id.article_item_img);
        holder.imageView.setDrawingCacheEnabled(false);
        holder.imageFrame = (FrameLayout) itemView.findViewById(R.id.img_frame);
        holder.ownerField = itemView.findViewById(R.id.owner_field);
        holder.ownerMsg = (TextView) itemView.findViewById(R.id.owner_msg);
        holder.imageCountView = (TextView) itemView
                .findViewById(R.id.article_item_img_count);
        holder.imagesHolder = (LinearLayout) itemView
                .findViewById(R.id.article_images_holder);
        holder.frame1 = (FrameLayout) itemView.findViewById(R.id.img_frame1);
        holder.frame2 = (FrameLayout) itemView.findViewById(R.id.img_frame2);
        holder.frame3 = (FrameLayout) itemView.findViewById(R.id.img_frame3);
        holder.image1 = (ImageView) itemView.findViewById(R.id.article_item_img1);
        if (holder.image1 != null) {
            holder.image1.setDrawingCacheEnabled(false);
        }
        holder.image2 = (ImageView) itemView.findViewById(R.id.article_item_img2);
        if (holder.image2 != null) {
            holder.image2.setDrawingCacheEnabled(false);
        }
        holder.image3 = (ImageView) itemView.findViewById(R.id.article_item_img3);
        if (holder.image3 != null) {
            holder.image3.setDrawingCacheEnabled(false);
        }
        holder.sourceView = (TextView) itemView
                .findViewById(R.id.article_item_source);
        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Prepares a reused row for new data. The main image goes back to the default drawable and is
     * made visible, the three-image holder is hidden with its height restored, and the grid images
     * are cleared.
     */
    private void recycleItemView(View itemView) {
        ArticleViewHolder holder = (ArticleViewHolder) itemView.getTag();
        ImageWorker.recycleViews(holder.imageView);
        holder.imageView.setImageResource(R.drawable.default_avatar);
        holder.imageView.setVisibility(View.VISIBLE);
        if (null != holder.imagesHolder) {
            holder.imagesHolder.setVisibility(View.GONE);
            holder.imagesHolder.getLayoutParams().height = layoutMetrics
                    .getGridHolderHeight();
        }
        ImageWorker.recycleViews(holder.image1);
        ImageWorker.recycleViews(holder.image2);
        ImageWorker.recycleViews(holder.image3);

        if (holder.image1 != null) {
            holder.image1.setImageResource(0);
        }
        if (holder.image2 != null) {
            holder.image2.setImageResource(0);
        }
        if (holder.image3 != null) {
            holder.image3.setImageResource(0);
        }
    }

    /**
     * Returns the single-image target width for the current mode, or 0 if the mode matches none of
     * the three cases; getImageHeight works the same way.
     */
    private int getImageWidth() {
        switch (listMode) {
            case PIC_LEFT:
                return layoutMetrics.getLeftImageWidth();
            case PIC_RIGHT:
                return layoutMetrics.getRightImageWidth();
            case PIC_TOPIC:
                return layoutMetrics.getTopicImageWidth();
        }
        return 0;
    }

    private int getImageHeight() {
        switch (listMode) {
            case PIC_LEFT:
                return layoutMetrics.getLeftImageHeight();
            case PIC_RIGHT:
                return layoutMetrics.getRightImageHeight();
            case PIC_TOPIC:
                return layoutMetrics.getTopicImageHeight();
        }
        return 0;
    }

    /**
     * Maps each mode to its row layout, returning -1 when none matches.
     */
    private int getItemLayoutRes() {
        switch (listMode) {
            case PIC_LEFT:
                return R.layout.in_article_item;
            case PIC_RIGHT:
                return R.layout.in_article_item_v2;
            case PIC_TOPIC:
                return R.layout.in_article_item_sptopic;
        }
        return -1;
    }

    /**
     * Caches the views of one article row so rebinding does not repeat findViewById. It is stored
     * as the row's tag by createItemView.
     */
    private class ArticleViewHolder {
        String articleId;
        TextView titleView;
        TextView hitCount;
        TextView pinView;
        ImageView hitIcon;
        TextView timeView;
        ImageView imageView;
        FrameLayout imageFrame;
        TextView imageCountView;

        ImageView videoIcon;

        LinearLayout imagesHolder;
        FrameLayout frame1, frame2, frame3;
        ImageView image1, image2, image3;

        TextView sourceView;

        View ownerField;
        TextView ownerMsg;
    }
}
