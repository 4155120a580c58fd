/*
 * Thin front for one ImageDisplayMode built on the given activity. Size and content-height queries
 * pass straight through, and createCardView renders or reuses the card, then binds its video icon
 * and data through the holder stored in the view's tag.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;

public class ImageSizer {

    private final String TAG = "CardViewFactory";
    private ImageDisplayMode cardBuilder;

    public ImageSizer(Activity activity) {
        this.cardBuilder = new ImageDisplayMode(activity);
    }

    /**
     * 获取压缩后图片的高宽
     */
    public ImageSizeCalculator.ImageSize getScaledImageSize(ImageInfo img) {
        return cardBuilder.getScaledImageSize(img);
    }

    /**
     * 获取按照宽度压缩后的图片高宽
     */
    public ImageSizeCalculator.ImageSize getScaledImageSizeByWidth(ImageInfo img) {
        return cardBuilder.getScaledImageSizeByWidth(img);
    }

    /**
     * 获取内容高度
     */
    public int getContentHeight() {
        return cardBuilder.getContentHeight();
    }

    /**
     * 创建卡片显示的入口
     */
    public View createCardView(View convertView, CardMetaAtom atom, boolean hasVideo,
            ImageDisplayMode.LayoutChooser layoutChooser, com.bumptech.glide.request.RequestListener listener) {
        View cardView = cardBuilder.createCardView(convertView, atom, hasVideo, layoutChooser,
                listener);
        // The tag is the holder the renderer just stored for the chosen layout.
        ImageDisplayMode.CardViewHolder holder = (ImageDisplayMode.CardViewHolder) cardView.getTag();

        // Binding follows rendering, so it writes to the views of the layout actually returned.
        cardBuilder.bindVideoIcon(atom, holder);
        cardBuilder.bindCardData(atom, holder);
        return cardView;
    }
}
