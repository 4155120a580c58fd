/*
 * Builds feed card views in one of three layouts. A LayoutChooser picks full-picture, half-picture
 * or text-only from the article image's size and the video flag. The inner CardRenderer then
 * inflates or reuses the matching layout, measures title and note text against the room left,
 * sizes the image and starts its load. The constructor computes every pixel size, font and colour
 * the renderer reads. Callers call createCardView first, then bindVideoIcon and bindCardData on
 * the CardViewHolder stored as the returned view's tag.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.article.ArticleNote;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator.ImageSize;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;

public class ImageDisplayMode {

    private Activity activity;

    /**
     * Created once in the constructor; being an inner class, it reads this instance's measured
     * sizes directly.
     */
    private CardRenderer renderer;

    private ImageTaskManager dataCache;

    private LayoutInflater inflater;

    private DisplayMetrics displayMetrics;
    /**
     * Supplies pixel sizes for dimension resources through getDimensionPixelSize, so it must be
     * set before any size is read.
     */
    private SystemManagers textMeasurer;

    /**
     * Stored in each holder so that a recycled view is only reused for a card of the same kind.
     */
    public static enum CardLayout {
        FULL_PIC, HALF_PIC, PURE_TEXT
    }

    /**
     * Child views of one card, kept as the root view's tag. Fields a layout lacks stay null:
     * text-only holders get no image, imageFrame, headline or videoIcon, and full-picture holders
     * get no headline or imageFrame.
     */
    public static class CardViewHolder {
        public TextView title;
        public TextView headline;
        public TextView abstractView;
        public ImageView hitIcon;
        public TextView hitCount;
        public ImageView image;
        public View ownerField;
        public TextView ownerMsg;
        public TextView pin;
        public TextView date;
        public ImageView videoIcon;

        public ViewGroup imageFrame;

        public String imageId;

        /**
         * Set by the inflate method that filled this holder and compared on reuse.
         */
        public CardLayout layout;
    }

    /**
     * Set from the text height of the headline label string; with two labelMargin values it is
     * taken from the half-picture image room on video cards.
     */
    private int labelWidth;
    private int labelMargin;
    /**
     * Visible feed height from getContentHeight; renderCard recomputes it whenever it is zero or
     * less.
     */
    private int contentHeight;
    /**
     * The larger of the footer text height and the hit-count icon height.
     */
    private int footerHeight;

    /**
     * Equals the left edge size; fullTextWidth is screen width minus both edges, and noteTextWidth
     * also subtracts splitterWidth.
     */
    private int contentPadding;
    private int fullTextWidth;
    private int noteTextWidth;

    private int titleFontSize;
    private int titleColor;

    private int noteFontSize;
    private int noteColor;

    private int absFontSize;
    private int absColor;

    /**
     * Splitter width plus its right margin, which the owner note loses beside its divider.
     */
    private int splitterWidth;
    private int leftEdge;
    private int rightEdge;

    /**
     * Chooses a CardLayout for an image. threshold is the content height given at construction;
     * minWidth and minHeight are the smallest source image that STANDARD style will show as a
     * picture.
     */
    public static class LayoutChooser {

        public enum ImageStyle {
            STANDARD, PURE_PIC;
        }

        private float threshold;
        private float minHeight;
        private int minWidth;
        private ImageStyle style;

        public LayoutChooser(Activity activity, ImageStyle style, int contentHeight) {
            // A null style falls back to STANDARD.
            if (style == null) {
                this.style = ImageStyle.STANDARD;
            } else {
                this.style = style;
            }
            this.threshold = contentHeight;
            minHeight = 200f;
            minWidth = 300;
        }

        public CardLayout defaultLayout() {
            return CardLayout.PURE_TEXT;
        }

        public CardLayout chooseLayout(ImageInfo img, boolean hasVideo) {
            switch (style) {
            case PURE_PIC:
                return choosePicLayout(img);

            case STANDARD:
            default:
                return chooseStandardLayout(img, hasVideo);
            }
        }

        /**
         * Rules apply in order: no image gives text, video gives half picture before any size
         * check, then images under 300 wide, under 200 high or taller than four times their width
         * give text. Example at screen width 1080 and threshold 1600: a 600x400 image scales to
         * 720 high, under 1440, so HALF_PIC; a 300x1500 image has ratio 5, so PURE_TEXT.
         */
        private CardLayout chooseStandardLayout(ImageInfo img, boolean hasVideo) {
            if (img == null) {
                return CardLayout.PURE_TEXT;

            } else if (hasVideo) {
                return CardLayout.HALF_PIC;

            } else if (img.getWidth() < minWidth) {
                return CardLayout.PURE_TEXT;

            } else if (img.getHeight() < minHeight) {
                return CardLayout.PURE_TEXT;

            } else if (((float) img.getHeight() / img.getWidth()) > 4f) {
                return CardLayout.PURE_TEXT;

            } else {
                // Images filling at least 90% of the content height take the whole card.
                if (getScaledHeight(img) < threshold * 0.9) {
                    return CardLayout.HALF_PIC;
                } else {
                    return CardLayout.FULL_PIC;
                }
            }
        }

        /**
         * PURE_PIC style has no minimum size or ratio and compares against the full threshold; no
         * image gives defaultLayout, which is PURE_TEXT.
         */
        private CardLayout choosePicLayout(ImageInfo img) {
            if (img == null) {
                return defaultLayout();

            } else {
                if (getScaledHeight(img) < threshold) {
                    return CardLayout.HALF_PIC;
                } else {
                    return CardLayout.FULL_PIC;
                }
            }
        }
    }

    private class CardRenderer {

        /**
         * The abstract and the owner field are never shown together; these three helpers set the
         * pair of visibilities at once.
         */
        private void showAbstract(CardViewHolder holder) {
            holder.abstractView.setVisibility(View.VISIBLE);
            holder.ownerField.setVisibility(View.GONE);
        }

        private void showOwner(CardViewHolder holder) {
            holder.abstractView.setVisibility(View.GONE);
            holder.ownerField.setVisibility(View.VISIBLE);
        }

        private void hideAll(CardViewHolder holder) {
            holder.abstractView.setVisibility(View.GONE);
            holder.ownerField.setVisibility(View.GONE);
        }

        /**
         * 显示卡片，按布局类型生成或复用视图及CardViewHolder
         */
        public View renderCard(View convertView, boolean hasVideo, CardLayout layout,
                               ImageInfo img, String title, ArticleNote note, String abs,
                               com.bumptech.glide.request.RequestListener listener) {
            // Covers a zero or negative height from the constructor by measuring again at render
            // time.
            if (contentHeight <= 0) {
                contentHeight = getContentHeight();
            }

            final CardViewHolder holder;// 这个东西很重要存缓存信息

            switch (layout) {

            case FULL_PIC: {// 大图
                // img is non-null here, since both choosers return a picture layout only for a
                // non-null image. The layout params are sized from the source size bounded by
                // screen width and content height, and the result's offsets go to the loader with
                // the listener.
                final View root = inflateFullPicView(convertView);
                holder = (CardViewHolder) root.getTag();

                ImageSize size = ImageSizeCalculator.applyImageLayout(holder.image.getLayoutParams(),
                        img.getWidth(), img.getHeight(), screenWidth, contentHeight);

                ImageLoader.getInstance().displayImageSizedWithListener(holder.image, img.getImageId(),
                        size.offsetX, size.offsetY, listener);

                // The full-picture card has no abstract: it shows the owner note in white or hides
                // both fields.
                if (note != null && StringUtils.hasContent(note.getNoteText())) {
                    showOwner(holder);

                    holder.ownerMsg.setTextColor(activity.getResources().getColor(R.color.font_white));
                } else {
                    hideAll(holder);
                }

                return root;
            }

            case HALF_PIC: {// 半大图
                final View root = inflateHalfPicView(convertView);
                holder = (CardViewHolder) root.getTag();

                // The title is capped at two lines at full text width, and its height counts
                // against the room left for the image.
                TextMeasure tm = measureTitle(title, titleFontSize, titleColor);
                int textHeight = tm.textHeight;
                holder.title.setMaxLines(tm.lines);
                int noteHeight = 0;

                // A note takes precedence over the abstract, matching bindCardData, which fills
                // ownerMsg and skips the summary when a note exists.
                if (note != null && StringUtils.hasContent(note.getNoteText())) {
                    tm = measureNote(note.getNoteText(), noteFontSize, noteColor);
                    noteHeight = tm.textHeight;
                    holder.ownerMsg.setMaxLines(tm.lines);

                    showOwner(holder);

                } else if (StringUtils.hasContent(abs)) {
                    tm = measureAbstract(abs, absFontSize, absColor);
                    noteHeight = tm.textHeight;
                    holder.abstractView.setMaxLines(tm.lines);

                    showAbstract(holder);

                } else {
                    hideAll(holder);
                }

                // Example: content 1600, footer 40, padding 24, a two-line title of 100 and a
                // three-line note of 120 leave 1600 - 40 - 48 - 100 - 120 - 48 = 1244 for the
                // image.
                int remainHeight = contentHeight - footerHeight - contentPadding * 2 - textHeight - noteHeight
                        - contentPadding * 2;

                if (hasVideo) {
                    holder.headline.setVisibility(View.VISIBLE);
                    // The headline label and its two margins take room only when the hasVideo
                    // argument is set.
                    remainHeight -= labelWidth + labelMargin * 2;
                } else {
                    holder.headline.setVisibility(View.GONE);
                }

                int scaledImageHeight = getScaledHeight(img);
                // If the image's width-fitted height fits, that height is kept; otherwise the
                // image gets the remaining room minus the frame's vertical padding.
                if (remainHeight > scaledImageHeight) {
                    int offset = (scaledImageHeight - scaledImageHeight) / 2;
                    holder.title.setPadding(0, offset, 0, 0);
                } else {
                    scaledImageHeight = remainHeight - picFrameVerticalPadding;
                }

                // The frame's padding sums are applied to the frame params, and the image is
                // bounded by screen width less the horizontal padding.
                ImageSize picSize = ImageSizeCalculator.applyPaddedImageLayout(holder.imageFrame.getLayoutParams(),
                        picFrameVerticalPadding, picFrameHorizontalPadding, holder.image.getLayoutParams(),
                        img.getWidth(), img.getHeight(), screenWidth - picFrameHorizontalPadding, scaledImageHeight);

                ImageLoader.getInstance().displayImageSizedWithListener(holder.image, img.getImageId(),
                        picSize.offsetX, picSize.offsetY, listener);

                return root;
            }

            default: {
                // Handles PURE_TEXT and any other value. The owner message is capped at three
                // lines; the abstract's line count is left to the layout.
                final View root = inflatePureTextView(convertView);
                holder = (CardViewHolder) root.getTag();

                if (note != null && StringUtils.hasContent(note.getNoteText())) {
                    showOwner(holder);

                    holder.ownerMsg.setMaxLines(3);

                } else if (StringUtils.hasContent(abs)) {
                    showAbstract(holder);

                } else {
                    hideAll(holder);
                }

                return root;
            }
            }
        }

        /**
         * Line count and total height of a block of text after capping.
         */
        private class TextMeasure {
            final int lines;
            final int textHeight;

            private TextMeasure(int lines, int textHeight) {
                this.lines = lines;
                this.textHeight = textHeight;
            }
        }

        /**
         * Titles take up to two lines at full width, notes three lines at the narrower note width,
         * abstracts three lines at full width.
         */
        private TextMeasure measureTitle(String title, int fontSize, int fontColor) {
            return measureText(title, fontSize, fontColor, 2, fullTextWidth);
        }

        private TextMeasure measureNote(String note, int fontSize, int fontColor) {
            return measureText(note, fontSize, fontColor, 3, noteTextWidth);
        }

        private TextMeasure measureAbstract(String abs, int fontSize, int fontColor) {
            return measureText(abs, fontSize, fontColor, 3, fullTextWidth);
        }

        private TextMeasure measureText(String text, int fontSize, int fontColor, int maxLines, int maxWidth) {
            int line = countLines(text, fontSize, fontColor, maxLines, maxWidth);
            // Height is one line's text height times the capped line count, so zero lines give
            // zero height.
            return new TextMeasure(line, SystemManagers.getTextHeight(text, fontSize, fontColor) * line);
        }

        /**
         * Divides the one-line text width into rows of maxWidth, rounding up and capping at
         * maxLines. Example: width 1500, maxWidth 1000 gives 500 then -500, so two lines; a width
         * of zero or less gives zero.
         */
        private int countLines(String text, int fontSize, int fontColor, int maxLines, int maxWidth) {
            int lines = 0;
            int width = SystemManagers.getTextWidth(text, fontSize, fontColor);
            while (width > 0 && lines < maxLines) {
                lines++;
                width -= maxWidth;
            }
            return lines;
        }

        /**
         * 复用或创建大图卡片视图
         */
        private View inflateFullPicView(View convertView) {
            // convertView is reused only if its tag holds a FULL_PIC holder; otherwise a new view
            // and holder are made. recycleView runs on convertView either way, so its images and
            // text caches are released before reuse. Views are looked up again even on reuse.
            View view = null;
            CardViewHolder holder = null;
            if (convertView != null) {
                holder = (CardViewHolder) convertView.getTag();
                if (holder != null && holder.layout == CardLayout.FULL_PIC) {
                    view = convertView;
                } else {
                    view = null;
                    holder = null;
                }
                recycleView(convertView);
            }

            if (view == null) {
                view = inflater.inflate(R.layout.in_card_pic_1, null);
            }

            if (holder == null) {
                holder = new CardViewHolder();
            }

            holder.title = (TextView) view.findViewById(R.id.feed_title);
            holder.abstractView = (TextView) view.findViewById(R.id.feed_abs);
            holder.hitIcon = (ImageView) view.findViewById(R.id.hit_count_ico);
            holder.hitCount = (TextView) view.findViewById(R.id.hit_count_num);
            holder.image = (ImageView) view.findViewById(R.id.feed_img);
            holder.ownerField = view.findViewById(R.id.owner_field);
            holder.ownerMsg = (TextView) view.findViewById(R.id.owner_msg);
            holder.pin = (TextView) view.findViewById(R.id.feed_pin);
            holder.date = (TextView) view.findViewById(R.id.feed_date);
            holder.videoIcon = (ImageView) view.findViewById(R.id.video_icon);

            holder.layout = CardLayout.FULL_PIC;
            view.setTag(holder);
            return view;
        }

        /**
         * 复用或创建半大图卡片视图
         */
        private View inflateHalfPicView(View convertView) {
            // Same reuse rule as inflateFullPicView, keyed on HALF_PIC; this layout also fills
            // headline and imageFrame.
            View view = null;
            CardViewHolder holder = null;
            if (convertView != null) {
                holder = (CardViewHolder) convertView.getTag();
                if (holder != null && holder.layout == CardLayout.HALF_PIC) {
                    view = convertView;
                } else {
                    view = null;
                    holder = null;
                }
                recycleView(convertView);
            }

            if (view == null) {
                view = inflater.inflate(R.layout.in_card_pic_2, null);
            }

            if (holder == null) {
                holder = new CardViewHolder();
            }

            holder.title = (TextView) view.findViewById(R.id.feed_title);
            holder.headline = (TextView) view.findViewById(R.id.label_headline);
            holder.abstractView = (TextView) view.findViewById(R.id.feed_abs);
            holder.hitIcon = (ImageView) view.findViewById(R.id.hit_count_ico);
            holder.hitCount = (TextView) view.findViewById(R.id.hit_count_num);
            holder.image = (ImageView) view.findViewById(R.id.feed_img);
            holder.ownerField = view.findViewById(R.id.owner_field);
            holder.ownerMsg = (TextView) view.findViewById(R.id.owner_msg);
            holder.imageFrame = (ViewGroup) view.findViewById(R.id.img_frame);
            holder.pin = (TextView) view.findViewById(R.id.feed_pin);
            holder.date = (TextView) view.findViewById(R.id.feed_date);
            holder.videoIcon = (ImageView) view.findViewById(R.id.video_icon);

            holder.layout = CardLayout.HALF_PIC;
            view.setTag(holder);
            return view;
        }

        /**
         * 复用或创建纯文字卡片视图
         */
        private View inflatePureTextView(View convertView) {
            // Same reuse rule keyed on PURE_TEXT; image, frame, headline and video icon are not
            // looked up.
            View view = null;
            CardViewHolder holder = null;
            if (convertView != null) {
                holder = (CardViewHolder) convertView.getTag();
                if (holder != null && holder.layout == CardLayout.PURE_TEXT) {
                    view = convertView;
                } else {
                    view = null;
                    holder = null;
                }
                recycleView(convertView);
            }

            if (view == null) {
                view = inflater.inflate(R.layout.in_card_txt, null);
            }

            if (holder == null) {
                holder = new CardViewHolder();
            }

            holder.title = (TextView) view.findViewById(R.id.feed_title);
            holder.abstractView = (TextView) view.findViewById(R.id.feed_abs);
            holder.hitIcon = (ImageView) view.findViewById(R.id.hit_count_ico);
            holder.hitCount = (TextView) view.findViewById(R.id.hit_count_num);
            holder.ownerField = view.findViewById(R.id.owner_field);
            holder.ownerMsg = (TextView) view.findViewById(R.id.owner_msg);
            holder.pin = (TextView) view.findViewById(R.id.feed_pin);
            holder.date = (TextView) view.findViewById(R.id.feed_date);

            holder.layout = CardLayout.PURE_TEXT;
            view.setTag(holder);
            return view;
        }
    }

    /**
     * Static, so the last constructed instance's width is what the static getScaledHeight uses for
     * all instances.
     */
    private static int screenWidth;
    /**
     * Sum of the half-picture frame's top and bottom padding; picFrameHorizontalPadding sums left
     * and right.
     */
    private int picFrameVerticalPadding;
    private int picFrameHorizontalPadding;

    /**
     * Order matters: textMeasurer must be set before the first getDimensionPixelSize call, and
     * displayMetrics before screenWidth and the text widths.
     */
    public ImageDisplayMode(Activity activity) {
        if (activity == null) {
            // A null activity is rejected, since every size and resource below comes from it.
            throw new IllegalArgumentException("context should not be null");
        }

        this.activity = activity;

        ZhiyueApplication app = (ZhiyueApplication) activity.getApplication();
        this.displayMetrics = app.getDisplayMetrics();
        this.textMeasurer = app.getSystemManagers();

        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataCache = app.getImageTaskManager();

        if (renderer == null) {
            renderer = new CardRenderer();
        }

        picFrameVerticalPadding = getDimensionPixelSize(R.dimen.card_pic2_image_frame_bottom)
                + getDimensionPixelSize(R.dimen.card_pic2_image_frame_top);
        picFrameHorizontalPadding = getDimensionPixelSize(R.dimen.card_pic2_image_frame_left)
                + getDimensionPixelSize(R.dimen.card_pic2_image_frame_right);

        contentHeight = getContentHeight();
        screenWidth = this.displayMetrics.widthPixels;

        labelMargin = getDimensionPixelSize(R.dimen.card_edge_size);
        labelWidth = measureLabelWidth();
        footerHeight = measureFooterHeight();

        leftEdge = getDimensionPixelSize(R.dimen.card_edge_size);
        rightEdge = getDimensionPixelSize(R.dimen.card_edge_size);
        splitterWidth = getDimensionPixelSize(R.dimen.card_edge_splitor)
                + getDimensionPixelSize(R.dimen.card_edge_splitor_marginRight);

        contentPadding = leftEdge;
        fullTextWidth = this.displayMetrics.widthPixels - leftEdge - rightEdge;
        noteTextWidth = displayMetrics.widthPixels - leftEdge - rightEdge - splitterWidth;

        titleFontSize = getDimensionPixelSize(R.dimen.font_size_large);
        Resources r = activity.getResources();
        titleColor = r.getColor(R.color.main_card_text_title);

        noteFontSize = getDimensionPixelSize(R.dimen.font_size_normal);
        noteColor = r.getColor(R.color.main_card_ownerfield_text);

        absFontSize = getDimensionPixelSize(R.dimen.font_size_normal);
        absColor = r.getColor(R.color.main_card_text_sub);
    }

    /**
     * Fits the image within screen width and content height through ImageSizeCalculator; img must
     * be non-null.
     */
    public ImageSize getScaledImageSize(ImageInfo img) {
        return ImageSizeCalculator.computeFitSize(img.getWidth(), img.getHeight(), screenWidth, contentHeight);
    }

    /**
     * Scales to screen width only, leaving height unbounded.
     */
    public ImageSize getScaledImageSizeByWidth(ImageInfo img) {
        return ImageSizeCalculator.scaleByWidth(img.getWidth(), img.getHeight(), screenWidth);

    }

    /**
     * The tag, if present, must be a CardViewHolder, because it is cast without a check.
     */
    public void recycleView(View view) {
        ImageWorker.recycleViews(view);

        if (view != null && view.getTag() != null) {
            final CardViewHolder holder = (CardViewHolder) view.getTag();
            ViewUtils.releaseDrawingCache(holder.title);
            ViewUtils.releaseDrawingCache(holder.abstractView);
        }
    }

    private int getScreenHeight() {
        return ((ZhiyueApplication) activity.getApplication()).getSystemManagers().getAdjustedScreenHeight();
    }

    /**
     * Screen height less the banner, and less the fixed footer's height when the layout config
     * fixes the nav footer. measure(0, 0) asks for its unconstrained size. Example: 1920 - 150 -
     * 120 = 1650.
     */
    public int getContentHeight() {
        if (((ZhiyueApplication) activity.getApplication()).getAppConfig().getLayoutConfig().isNavFixFooter()) {
            View v = activity.findViewById(R.id.nav_fix_footer);
            int nav_h = 0;
            if (v != null) {
                v.measure(0, 0);
                nav_h = v.getMeasuredHeight();
            }
            return getScreenHeight() - getDimensionPixelSize(R.dimen.banner_height) - nav_h;
        } else {
            return getScreenHeight() - getDimensionPixelSize(R.dimen.banner_height);
        }
    }

    private int getDimensionPixelSize(int resId) {
        return textMeasurer.getDimensionPixelSize(resId);
    }

    private int measureLabelWidth() {
        Resources r = activity.getResources();
        int fontSizeHeadline = getDimensionPixelSize(R.dimen.font_size_normal);
        String txBanner = r.getString(R.string.label_headline);
        int w = SystemManagers.getTextHeight(txBanner, fontSizeHeadline, r.getColor(R.color.font_white));
        return w;
    }

    /**
     * Footer height is the larger of the footer text height and the hit icon's top padding plus
     * button font size. Example: text 30 against 8 + 28 = 36 gives 36.
     */
    private int measureFooterHeight() {
        Resources r = activity.getResources();
        int footer_h = 0;
        int fontSizeFooterText = getDimensionPixelSize(R.dimen.font_size_small);
        String txFooter = r.getString(R.string.test_data);
        footer_h = SystemManagers.getTextHeight(txFooter, fontSizeFooterText,
                r.getColor(R.color.main_card_feedpart_feed_info_sub));

        int hitImageHeight = getDimensionPixelSize(R.dimen.btn_fontsize_small_padding_top)
                + getDimensionPixelSize(R.dimen.btn_fontsize_normal);
        if (hitImageHeight > footer_h)
            footer_h = hitImageHeight;
        return footer_h;
    }

    /**
     * 创建卡片视图
     */
    public View createCardView(View convertView, CardMetaAtom atom, boolean hasVideo, LayoutChooser layoutChooser,
                               com.bumptech.glide.request.RequestListener listener) {
        // img stays null unless the article has an image id. atom, its article and its content are
        // dereferenced below, so they must be non-null.
        ImageInfo img = null;
        if (atom != null && atom.getArticle() != null && atom.getArticle().getImageId() != null) {
            img = atom.getArticle().getImageInfo(atom.getArticle().getImageId());
        }
        // The layout is chosen from whether the content holds a video, while the hasVideo argument
        // controls the headline label in the half-picture render.
        CardLayout layout = layoutChooser.chooseLayout(img, atom.getArticle().getContent().containsVideo());

        return renderer.renderCard(convertView, hasVideo, layout, img, atom.getArticleTitle(), atom.getNote(), atom
                .getArticle().getContent().getSummary(), listener);
    }

    /**
     * 处理卡片内部数据显示
     */
    public void bindCardData(CardMetaAtom atom, CardViewHolder holder) {
        // holder must be the one createCardView stored for this atom's layout.
        holder.title.setText(atom.getArticleTitle());

        if (atom.isPin()) {
            holder.pin.setVisibility(View.VISIBLE);
        } else {
            holder.pin.setVisibility(View.GONE);
        }

        holder.date.setText(DateUtils.formatTime(atom.getArticle().getArticleTime()));
        holder.imageId = atom.getArticle().getImageId();

        // Hidden as INVISIBLE, not GONE, so the footer keeps its space when the count is zero.
        if (atom.getHotCount() > 0) {
            holder.hitIcon.setVisibility(View.VISIBLE);
            holder.hitCount.setVisibility(View.VISIBLE);
            holder.hitCount.setText(String.valueOf(atom.getHotCount()));
        } else {
            holder.hitIcon.setVisibility(View.INVISIBLE);
            holder.hitCount.setVisibility(View.INVISIBLE);
        }

        // When the note has text, it fills ownerMsg and the summary is never set.
        ArticleNote note = atom.getArticle().getNote();
        if (note != null) {
            String noteText = note.getNoteText();
            if (StringUtils.hasContent(noteText)) {
                holder.ownerMsg.setText(noteText);
                return;
            }
        }

        String summary = atom.getArticle().getContent().getSummary();
        // Example: a 150-character summary is cut to its first 100 characters.
        if (StringUtils.hasContent(summary) && (summary.length() > 100))
            summary = summary.substring(0, 100);
        holder.abstractView.setText(summary);
    }

    /**
     * 隐藏显示视频标识
     */
    public void bindVideoIcon(CardMetaAtom atom, CardViewHolder holder) {
        // videoIcon is null in text-only holders, hence the checks on both branches.
        if (atom.getArticle().getContent().containsVideo()) {
            if (holder.videoIcon != null) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.videoIcon != null) {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
    }

    protected static int getScaledHeight(ImageInfo img) {
        // Height after scaling the image to screen width, or 0 for a null image or zero width.
        // Example: 800x600 at width 1080 gives 600 * 1080 / 800 = 810.
        return img != null && img.getWidth() != 0 ? img.getHeight() * screenWidth / img.getWidth() : 0;
    }
}
