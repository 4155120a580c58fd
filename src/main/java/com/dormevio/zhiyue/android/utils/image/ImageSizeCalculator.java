/*
 * Static helpers for image layout: one renders a string as a black-and-white QR bitmap through
 * ZXing, the others derive a display size and offsets from a source size and a bounding box.
 * computeFitSize is the shared core, and applyImageLayout and applyPaddedImageLayout call it and
 * then copy its result into the layout params they are given.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * <p>
 * 图像尺寸计算器
 * 根据目标尺寸及查看器大小计算图片合适的尺寸适配边距等
 * </p>
 */
public class ImageSizeCalculator {
    /**
     * The pixel array and bitmap follow the matrix's own width and height, not the requested ones,
     * so the result can differ in size from the arguments; encoder failures surface as
     * WriterException.
     */
    public static Bitmap createQrCode(String url, int width, int height) throws WriterException {
        // 生成矩阵
        BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, width, height);
        width = matrix.getWidth();
        height = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        int BLACK_COLOR = 0xff000000;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: with width 100, the cell at x=3, y=2 lands at 2*100+3 =
                    // 203.
                    pixels[y * width + x] = BLACK_COLOR;
                } else {
                    pixels[y * width + x] = Color.WHITE;
                }
            }
        }
        // 通过像素数组生成bitmap,具体参考api
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static class ImageSize {
        // 横向偏移
        public int offsetY;
        // 纵向偏移
        public int offsetX;

        public int imageHeight;
        public int imageWidth;
    }

    /**
     * Clamps the draw width into the range maxWidth/4 to maxWidth: with maxWidth 400, a 50-wide
     * bitmap gives 100, a 250-wide one gives 250 and a 600-wide one gives 400.
     */
    public static int getImageDrawWidth(int maxWidth, int bitmapWidth) {
        int width = maxWidth / 4;
        if (bitmapWidth < width) {
            return width;
        }
        if (bitmapWidth < maxWidth) {
            return bitmapWidth;
        }
        return maxWidth;
    }

    /**
     * Grows the source to the proportions of maxWidth:maxHeight, keeping the side that already
     * fills them. Example with a 400x300 box: a 200x100 source keeps its width and becomes 200x150
     * with offsetX 200, while a 200x200 source keeps its height and becomes 266x200 with offsetY
     * 200.
     */
    public static ImageSize computeFitSize(int maxWidth, int maxHeight, int width, int height) {
        ImageSize ret = new ImageSize();
        // 按宽度适配后的高度
        int ratio = (int) (width / (float) maxWidth * maxHeight);
        if (ratio < height) {
            // 按高度适配后的宽度
            int ratio2 = (int) (height / (float) maxHeight * maxWidth);
            if (ratio2 < width) {
                // 直接采用原图尺寸
                ret.offsetX = 0;
                ret.offsetY = 0;
                ret.imageWidth = width;
                ret.imageHeight = height;
            } else {
                // 高适配
                ret.offsetX = 0;
                ret.offsetY = height;
                ret.imageWidth = ratio2;
                ret.imageHeight = height;
            }
        } else {
            // 宽适配
            ret.offsetX = width;
            ret.offsetY = 0;
            ret.imageWidth = width;
            ret.imageHeight = ratio;
        }
        return ret;
    }

    /**
     * The wrapper is sized to the source plus margins while the inner view gets the fitted size;
     * e.g. a 200x100 source with both margins 20 gives a 220x120 wrapper.
     */
    public static ImageSize applyPaddedImageLayout(ViewGroup.LayoutParams vlpImageWrapper, int marginHeight,
                                                   int marginWidth, ViewGroup.LayoutParams vlp, int maxWidth, int maxHeight, int width, int height) {
        ImageSize ret = computeFitSize(maxWidth, maxHeight, width, height);

        vlpImageWrapper.height = height + marginHeight;
        vlpImageWrapper.width = width + marginWidth;

        vlp.height = ret.imageHeight;
        vlp.width = ret.imageWidth;

        return ret;
    }

    public static ImageSize applyImageLayout(ViewGroup.LayoutParams vlp, int maxWidth, int maxHeight, int width,
                                             int height) {
        ImageSize ret = computeFitSize(maxWidth, maxHeight, width, height);
        vlp.height = ret.imageHeight;
        vlp.width = ret.imageWidth;

        return ret;
    }

    /**
     * 按宽度缩放图片
     */
    public static ImageSize scaleByWidth(int bitmapWidth, int bitmapHeight, int maxWidth) {
        // Height keeps the source aspect ratio at maxWidth: an 800x600 bitmap with maxWidth 400
        // gives 400x300, with offsetX 400 and offsetY 0.
        ImageSize ret = new ImageSize();
        // 高宽比
        int ratio = (int) ((float) maxWidth / bitmapWidth * bitmapHeight);
        ret.imageHeight = ratio;
        ret.imageWidth = maxWidth;
        ret.offsetX = maxWidth;
        ret.offsetY = 0;

        return ret;
    }

}
