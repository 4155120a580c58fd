package com.wellatro.yac.ftvideoclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A {@link TextureView} that can be adjusted to a specified aspect ratio. */
public final class AutoFitTextureView extends TextureView {
    private float ratioWidth;
    private float ratioHeight;

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public final void setAspectRatio(int width, int height) {
        // Zero is allowed and switches the aspect ratio off, so the view fills whatever size the
        // parent offers.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = (float) width;
        ratioHeight = (float) height;
        // This re-runs onMeasure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // Both ratio fields start at 0, so the view fills the spec size until setAspectRatio is
        // called with nonzero values.
        if (ratioWidth == 0f || ratioHeight == 0f) {
            setMeasuredDimension(width, height);
        } else {
            // This is integer division, so it holds whenever width < 2 * height. For example,
            // 1000x600 gives 1 and takes this branch.
            if (width / height <= 1) { // 宽/高整除结果不大于1
                // For a 1080x1920 container at ratio 3:4, this gives 1440, which fits, so the
                // result is 1080x1440.
                int verticalH = (int) (width * ratioHeight / ratioWidth); // 以宽度为基准计算出的高度

                if (verticalH > height) { // 超过了容器的高度，重新以高度为基准
                    setMeasuredDimension((int) (height * ratioWidth / ratioHeight), height);
                } else {
                    setMeasuredDimension(width, verticalH);
                }
            } else { // 容器宽度明显大于高度
                // For a 1920x1080 container at ratio 16:9, this gives 1920, which fits exactly.
                int horizontalW = (int) (height * ratioWidth / ratioHeight); // 以高度为基准计算出的宽度
                if (horizontalW > width) { // 超过了容器的宽度，重新以宽度为基准
                    setMeasuredDimension(width, (int) (width * ratioHeight / ratioWidth));
                } else {
                    setMeasuredDimension(horizontalW, height);
                }
            }
        }
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoFitTextureView(Context context) {
        this(context, null, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
