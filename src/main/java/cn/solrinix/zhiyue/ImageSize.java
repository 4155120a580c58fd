/*
 * Holds a width and height in public int fields that callers may change.
 */
package cn.solrinix.zhiyue;

public class ImageSize {
    public int width;//图片的宽度
    public int height;//图片的高度

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
