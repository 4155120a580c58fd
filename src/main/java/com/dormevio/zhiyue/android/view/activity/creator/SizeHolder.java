/*
 * Immutable width and height pair. Its only constructor makes a square, setting both sides to the
 * given width.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

public class SizeHolder {
    private int width;
    private int height;

    public SizeHolder(int width) {
        this.width = width;
        this.height = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
