/*
 * Animates a frame of four inflated wave images. playIntroAnimation pops in the first image, and
 * its end listener starts the looping fade of all four. startLoopAnimation cancels any earlier
 * loop, then stores the new set in mLoopAnimSet. Detaching cancels the loop and records in
 * mLoopPending whether it was running, so the next attach restarts it.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dormevio.zhiyue.android.R;

public class WaveButton extends FrameLayout {

	/**
	 * The current loop set, kept so a restart or detach can cancel it; null when no loop exists.
	 */
	private AnimatorSet mLoopAnimSet;
	/**
	 * True only between a detach that stopped a started loop and the next attach.
	 */
	private boolean mLoopPending;

	public WaveButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public WaveButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaveButton(Context context) {
		super(context);
		init();
	}

	public void init() {
		// Inflates the four wave images into this frame; playIntroAnimation and startLoopAnimation
		// look them up by id.
		inflate(getContext(), R.layout.view_wave_button, this);
	}

	/*
	 * 引入动画
	 */
	public void playIntroAnimation() {
		View iv1 = findViewById(R.id.iv_vwb1);

		// A 50 ms pop-in: scale grows from 0 and alpha rises from 0.5. The loop then starts when
		// it ends.
		ObjectAnimator waveAlpha = ObjectAnimator.ofFloat(iv1, "alpha", 0.5f,
				1f).setDuration(50);
		ObjectAnimator waveScaleX = ObjectAnimator
				.ofFloat(iv1, "scaleX", 0f, 1f).setDuration(50);
		ObjectAnimator waveScaleY = ObjectAnimator
				.ofFloat(iv1, "scaleY", 0f, 1f).setDuration(50);

		AnimatorSet inAnimSet = new AnimatorSet();
		inAnimSet.playTogether(waveAlpha, waveScaleX, waveScaleY);

		// AnimatorSet also calls onAnimationEnd after cancel, so a cancelled intro still starts
		// the loop.
		inAnimSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				startLoopAnimation();
			}

		});

		inAnimSet.start();
	}

	/*
	 * 循环动画
	 */
	public void startLoopAnimation() {
		View iv1 = findViewById(R.id.iv_vwb1);
		View iv2 = findViewById(R.id.iv_vwb2);
		View iv3 = findViewById(R.id.iv_vwb3);
		View iv4 = findViewById(R.id.iv_vwb4);

		// Cancelling first keeps two infinite sets from animating the same views' alpha at once.
		if (mLoopAnimSet != null) {
			mLoopAnimSet.cancel();
		}

		// Each of the four images fades in over 1500 ms and restarts indefinitely. Each call
		// creates new animators on the same views.
		ObjectAnimator waveAlpha = ObjectAnimator.ofFloat(iv1, "alpha", 0.5f,
				1f).setDuration(1500);
		waveAlpha.setRepeatCount(ValueAnimator.INFINITE);

		ObjectAnimator waveAlpha2 = ObjectAnimator.ofFloat(iv2, "alpha", 0f,
				1f).setDuration(1500);
		waveAlpha2.setRepeatCount(ValueAnimator.INFINITE);

		ObjectAnimator waveAlpha3 = ObjectAnimator.ofFloat(iv3, "alpha", 0f,
				1f).setDuration(1500);
		waveAlpha3.setRepeatCount(ValueAnimator.INFINITE);

		ObjectAnimator waveAlpha4 = ObjectAnimator.ofFloat(iv4, "alpha", 0f,
				1f).setDuration(1500);
		waveAlpha4.setRepeatCount(ValueAnimator.INFINITE);

		AnimatorSet waveAnimSet = new AnimatorSet();
		waveAnimSet.play(waveAlpha).with(waveAlpha2).with(waveAlpha3)
				.with(waveAlpha4);
		waveAnimSet.start();
		mLoopAnimSet = waveAnimSet;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A first attach, or one after no loop ran, starts nothing.
		if (mLoopPending) {
			mLoopPending = false;
			startLoopAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mLoopAnimSet != null) {
			// isStarted must be read before cancel, which stops the set.
			mLoopPending = mLoopAnimSet.isStarted();
			mLoopAnimSet.cancel();
			// Nulled so a second detach without a restart leaves mLoopPending unchanged.
			mLoopAnimSet = null;
		}
		super.onDetachedFromWindow();
	}
}
