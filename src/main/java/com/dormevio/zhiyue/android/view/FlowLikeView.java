/*
 * Floats avatar bubbles up from the bottom center of the layout, like a stream of likes.
 * setAvatars supplies the avatar URLs and builds the shared layout params and random source, so it
 * must run before onMeasure or addLikeView use them. Each addLikeView call creates a round image,
 * loads the next avatar in turn through Glide, adds the image and starts a four-second cubic
 * Bézier flight toward the top edge while the image fades and shrinks. A listener removes the view
 * when the flight ends. The width and height cached in onSizeChanged fix the path's start and end
 * points.
 */
package com.dormevio.zhiyue.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowLikeView extends RelativeLayout {
    private List<String> avatarUrls;
    private RelativeLayout.LayoutParams bubbleParams;
    private int bubbleWidth;
    private int bubbleHeight;
    private int mViewHeight;
    private int mViewWidth;
    private Random random;
    /**
     * Counter advanced by every addLikeView call; its remainder by the avatar count picks the next
     * avatar.
     */
    private int sort = 0;
    /**
     * Summed measured height of the children present at the first measure pass that finds any; it
     * becomes the bubbles' bottom margin.
     */
    private int childrenHeight;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Summing runs only while childrenHeight is not positive, so with no children it stays 0
        // and repeats on each measure, and once positive it is never recomputed.
        if (childrenHeight <= 0) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {

                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                //累计子控件高度
                childrenHeight += child.getMeasuredHeight();
            }
            // Raising the shared params' bottom margin by the children's total height places each
            // new bubble above the existing children.
            bubbleParams.bottomMargin = childrenHeight;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for createPathAnimator; both are 0 before the first size change.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    public void setAvatars(List<String> avatars) {
        // Copies the entries into a new list, so later changes to the caller's list don't change
        // which avatars appear; avatars must not be null.
        avatarUrls = new ArrayList<>();
        avatarUrls.clear();
        for (int i = 0; i < avatars.size(); i++) {
            avatarUrls.add(avatars.get(i));
        }
        // Bubbles are 11dp square, horizontally centered and aligned to the parent bottom; every
        // bubble shares this one params object.
        bubbleWidth = DisplayUtils.dp2px(getContext(), 11f);
        bubbleHeight = DisplayUtils.dp2px(getContext(), 11f);
        bubbleParams = new LayoutParams(bubbleWidth, bubbleHeight);
        bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bubbleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        random = new Random();
    }

    public void addLikeView() {
        RoundImageView imageView = new RoundImageView(getContext());
        // Cycles through the avatars: with 3 URLs, sort values 1, 2, 3, 4 pick indexes 1, 2, 0, 1.
        sort += 1;
        imageView.setLayoutParams(bubbleParams);
        // With no avatars set, nothing is added or animated, but sort still advances.
        if (avatarUrls != null && avatarUrls.size() > 0 && sort >= 0) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(ApiUrls.originalImageUrl(avatarUrls.get(sort % avatarUrls.size())))
                    .into(new AvatarTarget(FlowLikeView.this, imageView));
            addView(imageView);
            startAnimation(imageView);
        }
    }

    /**
     * Plays the path animator, and the removal listener detaches each bubble after its flight so
     * finished bubbles don't pile up as children.
     */
    private void startAnimation(View target) {
        AnimatorSet inAnimator = createFadeScaleAnimator(target);
        ValueAnimator outAnimator = createPathAnimator(target);

        AnimatorSet likeAnimSet = new AnimatorSet();
        likeAnimSet.setTarget(target);
        likeAnimSet.playSequentially(outAnimator);
        likeAnimSet.addListener(new RemoveViewOnEndListener(target));
        likeAnimSet.start();
    }

    /**
     * 淡入动画
     */
    private AnimatorSet createFadeScaleAnimator(View target) {
        // Runs alpha from 0.2 to 1 and both scales from 0.5 to 1 together over 200ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        set.setDuration(200);
        set.setTarget(target);
        return set;
    }

    private ValueAnimator createPathAnimator(View target) {
        // Starts centered for the bubble width, two bubble heights above the bottom; e.g. 400x800
        // with 22px bubbles gives (189, 756), using integer division.
        PointF endPoint = new PointF((mViewWidth - bubbleWidth) / 2, mViewHeight - bubbleHeight * 2);
        // Ends on the top edge (Y 0) with X up to 49px either side of center, which varies the
        // path per bubble.
        PointF endPoint2 = new PointF(mViewWidth / 2 + (random.nextBoolean() ? 1 : -1)
                * random.nextInt(50), 0);

        ValueAnimator pathAnimator = ValueAnimator.ofObject(new BezierEvaluator(
                        createControlPoint(1), createControlPoint(2)),
                endPoint, endPoint2);
        // Each flight lasts 4 seconds, after which the removal listener fires.
        pathAnimator.setDuration(4000);
        pathAnimator.addUpdateListener(new PathUpdateListener(target));
        pathAnimator.setTarget(target);
        return pathAnimator;
    }

    /**
     * 气泡效果监听器
     */
    private class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View targetView;

        public PathUpdateListener(View target) {
            this.targetView = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Moves the view along the curve; at fraction 0.5 alpha is 0.5 and scale is 1.0,
            // falling linearly from alpha 1 and scale 1.5 at the start.
            PointF point = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(targetView, point.x);
            ViewCompat.setY(targetView, point.y);
            ViewCompat.setAlpha(targetView, 1 - animation.getAnimatedFraction());
            ViewCompat.setScaleX(targetView, (float) (1.5 - animation.getAnimatedFraction()));
            ViewCompat.setScaleY(targetView, (float) (1.5 - animation.getAnimatedFraction()));
        }
    }

    /**
     * 贝塞尔曲线估值器
     */
    private class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF controlPoint1;
        private PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {

            // Cubic Bézier with weights f³, 3tf², 3t²f and t³ on start, control 1, control 2 and
            // end; at t = 0.5 these are 0.125, 0.375, 0.375 and 0.125, and t = 0 or 1 gives the
            // start or end point exactly.
            float f = 1.0f - t;

            PointF point = new PointF();

            point.x = startValue.x * f * f * f + controlPoint1.x * 3.0f * t * f * f + controlPoint2.x * 3.0f * t * t * f + endValue.x * t * t * t;
            point.y = startValue.y * f * f * f + controlPoint1.y * 3.0f * t * f * f + controlPoint2.y * 3.0f * t * t * f + endValue.y * t * t * t;

            return point;
        }
    }

    /**
     * 创建贝塞尔曲线的控制点
     */
    private PointF createControlPoint(int t) {
        PointF pointF = new PointF();
        // Each control point sits on the top edge, up to 49px left of center, so the bubble curves
        // upward early and drifts slightly sideways.
        pointF.x = (mViewWidth / 2 - random.nextInt(50));
        pointF.y = 0;
        return pointF;
    }

    private class RemoveViewOnEndListener extends AnimatorListenerAdapter {

        private View targetView;

        public RemoveViewOnEndListener(View target) {
            this.targetView = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Detaching the finished bubble keeps the layout from accumulating invisible image
            // views.
            removeView(targetView);
        }
    }

}
