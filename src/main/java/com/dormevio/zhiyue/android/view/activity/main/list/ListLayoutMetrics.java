/*
 * Derives pixel sizes for list rows from the screen width and density captured at construction.
 * Every size is measured from the content width, which is the screen width minus a rounded 12 dp
 * margin on each side. The values therefore hold only for the display metrics passed in.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 列表项的尺寸，按屏幕宽度计算（像素）：左右小图宽为屏宽的 30%，三图格子平分内容宽度，专题大图占满内容宽度
 */
public class ListLayoutMetrics {

    // 左右边距、图文间距、图片内边距（dp）
    static final int MARGIN_DP = 12;
    static final int SPACING_DP = 8;
    static final int IMAGE_PADDING_DP = 1;

    final int contentWidth;
    final int spacing;
    final int imagePadding;

    public ListLayoutMetrics(Context context, DisplayMetrics displayMetrics) {
        float density = displayMetrics.density;
        // Each margin is rounded before doubling. At density 3 on a 1080 px screen that gives 1080
        // - 2*36 = 1008 px.
        contentWidth = displayMetrics.widthPixels - 2 * Math.round(MARGIN_DP * density);
        spacing = Math.round(SPACING_DP * density);
        imagePadding = Math.round(IMAGE_PADDING_DP * density);
    }

    public int getImagePaddingHorizontal() {
        return imagePadding;
    }

    public int getImagePaddingVertical() {
        return imagePadding;
    }

    public int getLeftImageWidth() {
        // Integer division truncates, so 1008 px of content gives 302 px.
        return contentWidth * 3 / 10;
    }

    public int getLeftImageHeight() {
        return getLeftImageWidth() * 3 / 4;
    }

    public int getRightImageWidth() {
        return getLeftImageWidth();
    }

    public int getRightImageHeight() {
        return getLeftImageHeight();
    }

    public int getTopicImageWidth() {
        return contentWidth;
    }

    public int getTopicImageHeight() {
        // Topic images are twice as wide as they are high: 1008 px wide gives 504 px high.
        return contentWidth / 2;
    }

    /** 三图中每张图的外框宽度 */
    public int getGridFrameWidth() {
        // Two gaps separate three frames. With 1008 px of content and 24 px spacing, (1008 - 48) /
        // 3 = 320 px per frame.
        return (contentWidth - 2 * spacing) / 3;
    }

    public int getGridImageWidth() {
        return getGridFrameWidth() - 2 * imagePadding;
    }

    public int getGridImageHeight() {
        return getGridImageWidth() * 3 / 4;
    }

    public int getGridHolderHeight() {
        return getGridImageHeight() + 2 * imagePadding;
    }

    public int getTitleWidthWithImage() {
        // Room for one side image plus one gap. With 1008 px of content, a 302 px image and 24 px
        // spacing, the title gets 682 px.
        return contentWidth - getLeftImageWidth() - spacing;
    }

    public int getTitleWidthWithoutImage() {
        return contentWidth;
    }
}
