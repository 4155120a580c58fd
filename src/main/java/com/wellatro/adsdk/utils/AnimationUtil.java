/*
 * Static helpers that start view animations: tween animations built in code or loaded from
 * animation resources, value animators that blend colors, and a custom animation that changes a
 * view's height. The show and hide helpers share one path. A public wrapper picks an animation
 * resource and passes it to doInAnimation, doOutAnimation or doInvisibleAnimation. That method
 * changes visibility first, loads the resource through ContextUtil's application context, applies
 * duration, listener and interpolator through addInterpolator, then starts it. The color helpers
 * build an ArgbEvaluator animator in getColorAnimator and push each frame's color into the view,
 * and no state is kept between calls.
 */
package com.wellatro.adsdk.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.wellatro.adsdk.R;

public class AnimationUtil {
    /**
     * Pops the view to 1.5 times its size around its center over 300 ms; fill-after is off, so it
     * returns to normal scale when the animation ends.
     */
    public static void scaleView(final View target) {
        Animation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Cancels whatever animation the view is already running, so the pop always starts from
        // scale 1.
        target.clearAnimation();
        target.startAnimation(scaleAnimation);
    }

    /**
     * Same 300 ms center-pivoted scale with caller-given start and end factors; unlike the
     * one-argument version it does not clear an earlier animation first.
     */
    public static void scaleView(final View target, final float fromX, final float toX, final float fromY, final float toY) {
        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        target.startAnimation(scaleAnimation);
    }

    /**
     * Spins the view about its center at constant speed; for example 0 to 360 over 1000 ms turns
     * one full circle, and with fill-after off the view returns to its original angle afterwards.
     */
    public static void rotateView(final View target, final int fromDegree, final int toDegree, final long duration) {
        //旋转动画
        Animation mRotateAnimation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(false);
        mRotateAnimation.setDuration(duration);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        target.startAnimation(mRotateAnimation);
    }

    public static void doFadeInAnimation(View view) {
        doFadeInAnimation(view, 300, null, InterpolatorType.DEC);
    }

    /**
     * Shows a hidden view with the fade_in resource; the type handed on to doInAnimation is always
     * NONE, which addInterpolator maps to linear.
     */
    public static void doFadeInAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doInAnimation(view, duration, R.anim.fade_in, listener, InterpolatorType.NONE);
    }

    public static void doFadeOutAnimation(View view) {
        doFadeOutAnimation(view, 300, null, InterpolatorType.DEC);
    }

    /**
     * Hides the view as GONE while fade_out plays; doOutAnimation does the visibility checks.
     */
    public static void doFadeOutAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doOutAnimation(view, duration, R.anim.fade_out, listener, InterpolatorType.NONE);
    }

    public static void doFadeInvisibleAnimation(View view) {
        doFadeInvisibleAnimation(view, 300, null, InterpolatorType.DEC);
    }

    /**
     * Plays the same fade_out resource but leaves the view INVISIBLE, so it keeps its space in the
     * layout.
     */
    public static void doFadeInvisibleAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doInvisibleAnimation(view, duration, R.anim.fade_out, listener, InterpolatorType.NONE);
    }

    /**
     * Uses the same slide_out_right resource as doSlideOutToRightAnimation.
     */
    public static void doTranslateOutAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doOutAnimation(view, duration, R.anim.slide_out_right, listener, InterpolatorType.NONE);
    }

    public static void doSlideInFromBottomAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doInAnimation(view, duration, R.anim.slide_in_from_bot, listener, InterpolatorType.NONE);
    }

    public static void doSlideOutToBottomAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doOutAnimation(view, duration, R.anim.slide_out_to_bot, listener, InterpolatorType.NONE);
    }

    public static void doSlideInFromRightAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doInAnimation(view, duration, R.anim.slide_in_right, listener, InterpolatorType.NONE);
    }

    public static void doSlideOutToRightAnimation(View view, int duration, AnimationListener listener, final InterpolatorType interpolatorType) {
        doOutAnimation(view, duration, R.anim.slide_out_right, listener, InterpolatorType.NONE);
    }

    /**
     * Does nothing for a null view or one already VISIBLE, so a second call starts no second
     * animation. A negative duration keeps the duration defined in the resource, while zero is
     * applied as given.
     */
    private static void doInAnimation(final View view, final int duration, final int anim, final AnimationListener listener, final InterpolatorType interpolatorType) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Visibility changes before the animation starts, so the view is shown while it plays.
        view.setVisibility(View.VISIBLE);
        // Loading with the application context from ContextUtil is why these helpers take no
        // Context argument.
        Animation animation = AnimationUtils.loadAnimation(ContextUtil.getApplicationContext(),
                anim);
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        addInterpolator(animation, interpolatorType);
        view.startAnimation(animation);
    }

    /**
     * Counterpart of doInAnimation: returns at once for null or a view already GONE, sets GONE,
     * then starts the given animation on it. This one is public, so callers can pass any animation
     * resource id.
     */
    public static void doOutAnimation(final View view, final int duration, final int anim, final AnimationListener listener, final InterpolatorType interpolatorType) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(ContextUtil.getApplicationContext(),
                anim);
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        addInterpolator(animation, interpolatorType);
        view.startAnimation(animation);
    }

    /**
     * Same steps as doOutAnimation, but the end state is INVISIBLE, and a view already INVISIBLE
     * is left alone.
     */
    private static void doInvisibleAnimation(final View view, final int duration, final int anim, final AnimationListener listener, final InterpolatorType interpolatorType) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        view.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(ContextUtil.getApplicationContext(), anim);
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        addInterpolator(animation, interpolatorType);
        view.startAnimation(animation);
    }

    /**
     * Animates the view's background from fromColor to endColor, or from endColor to fromColor
     * when isBackground is true; a null view is ignored.
     */
    public static void doBackgroundColorAnimation(final View view, final int duration,
                                                  boolean isBackground, final int fromColor, final int endColor) {
        if (view == null) {
            return;
        }

        final ValueAnimator colorAnimation = getColorAnimator(duration, isBackground, fromColor, endColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The evaluator yields boxed Integer ARGB values, which are unboxed here for
                // setBackgroundColor.
                view.setBackgroundColor((Integer) colorAnimation.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    /**
     * Same color blend, applied to the text color of a TextView.
     */
    public static void doTextColorAnimation(final TextView view, final int duration,
                                            boolean isBackground, final int fromColor, final int endColor) {
        if (view == null) {
            return;
        }

        final ValueAnimator colorAnimation = getColorAnimator(duration, isBackground, fromColor, endColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setTextColor((int) colorAnimation.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    /**
     * Builds an animator that is not yet started; isBackground only swaps the two endpoints. A
     * negative duration falls back to 500 ms, while zero is kept.
     */
    private static ValueAnimator getColorAnimator(final int duration, boolean isBackground, final int fromColor, final int endColor) {
        ValueAnimator animation;
        if (isBackground) {
            animation = ValueAnimator.ofObject(new ArgbEvaluator(), endColor, fromColor);
        } else {
            animation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, endColor);
        }
        if (duration >= 0) {
            animation.setDuration(duration);
        } else {
            animation.setDuration(500);
        }
        return animation;
    }

    /**
     * Rocks the view between +5 and -5 degrees about a pivot at width/2 across and y down, in
     * pixels. For example, width 200 and y 0 pivot at (100, 0), so it swings from its top edge.
     * With REVERSE, repeatCount n plays n+1 passes in alternating directions.
     */
    public static void doShakeAnimation(View view, final int y, final int width, final int duration, final int repeatCount) {
        RotateAnimation animation = new RotateAnimation(5, -5, width / 2.f, y);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(Animation.REVERSE);
        // A hardware layer lets the rotation draw from a cached texture; the layer type stays set
        // after the animation ends.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.startAnimation(animation);
    }

    /**
     * Creates a new interpolator for each call from the enum; NONE, and any value not listed,
     * falls to linear.
     */
    private static void addInterpolator(Animation animation, InterpolatorType interpolatorType) {
        switch (interpolatorType) {
            case ACC:
                animation.setInterpolator(new AccelerateInterpolator());
                break;
            case DEC:
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case ACC_DEC:
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            case BOUNCE:
                animation.setInterpolator(new BounceInterpolator());
                break;
            case OVERSHOOT:
                animation.setInterpolator(new OvershootInterpolator());
                break;
            default:
                animation.setInterpolator(new LinearInterpolator());
                break;
        }
    }

    /**
     * Changes the view's height from startH to endH pixels by rewriting its layout params on every
     * frame, so it works for growing and shrinking alike.
     */
    public static void expandAnimation(final View v, final int startH, final int endH, int duration, final AnimationListener listener) {
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame uses endH exactly so integer truncation cannot leave it a pixel
                // short; for example startH 0 and endH 300 at interpolatedTime 0.5 gives 150.
                final int newH = interpolatedTime == 1 ? endH : (int) (startH + (endH - startH) * interpolatedTime);
                v.getLayoutParams().height = newH;
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        a.setAnimationListener(listener);
        v.clearAnimation();
        v.startAnimation(a);
    }

    /**
     * Plays the rotate_cw_360 resource once over 500 ms at constant speed, overriding any
     * duration, repeat count or interpolator that the resource defines.
     */
    public static void refreshImageAnimation(final Context context, final View target, AnimationListener animationListener) {
        //旋转动画
        Animation mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_cw_360);
        mRotateAnimation.setFillAfter(false);
        mRotateAnimation.setDuration(500);
        mRotateAnimation.setRepeatCount(0);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        if (animationListener != null) {
            mRotateAnimation.setAnimationListener(animationListener);
        }
        target.startAnimation(mRotateAnimation);
    }

    /**
     * 抖动动画
     */
    public static ObjectAnimator shakeAnimator(View target, int distance, long duration, int repeatCount) {
        // Returns an animator that is not started, so the caller must call start(). With distance
        // 10 and repeatCount 3 the view moves 0 to 10, 10 to 0, 0 to 10, 10 to 0, ending where it
        // began.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", 0, distance)
                .setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        return animator;
    }

    /**
     * Choices read by addInterpolator; NONE gives a linear interpolator.
     */
    public enum InterpolatorType {
        NONE, ACC, DEC, ACC_DEC, BOUNCE, OVERSHOOT
    }
}
