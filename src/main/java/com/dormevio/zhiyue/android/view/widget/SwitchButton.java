package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Switch button drawn from bitmaps, with drag and click animation.
 */
@NBSInstrumented
public class SwitchButton extends CheckBox {

	/**
	 * Opacity used for the whole switch layer in onDraw; setEnabled halves it for the disabled
	 * look.
	 */
	private final int MAX_ALPHA = 255;
	private int mAlpha = MAX_ALPHA;
	/**
	 * Converted to pixels in initView; at density 2 this gives 700 px/s.
	 */
	private final float ANIM_SPEED_DP = 350;// dip/s
	/**
	 * Vertical margin above and below the bitmaps; onMeasure adds it twice to the height.
	 */
	private final float MARGIN_DP = 15.0f;
	private float offsetY;
	private int clickTimeout; // click timeout.

	private boolean checked = false;
	private boolean animating; // is animating
	private float animPos; // current thumb position
	private float animVelocity; // velocity
	private float animSpeed; // animation speed px/s

	private Paint mPaint;
	private PorterDuffXfermode xfermode;
	
	private Bitmap trackBitmap;
	private Bitmap frameBitmap;
	private Bitmap maskBitmap;
	
	private Bitmap thumbBitmap;
	private Bitmap thumbPressed;
	private Bitmap thumbUnpressed;

	private float thumbWidth; // width of thumb bitmap
	private float maskWidth; // width of mask bitmap
	private float maskHeight; // height of mask bitmap

	/**
	 * thumbMinX is the thumb centre at the left edge (off) and thumbMaxX at the right edge (on).
	 * With a 100 px mask and 40 px thumb, thumbMinX = 20 and thumbMaxX = 80.
	 */
	private float thumbMinX; // min x pos of thumb center
	private float thumbMaxX; // max x pos of thumb center
	private float thumbX; // thumb center
	private float thumbDrawX; // thumb left

	private float downX;
	private float downY;
	private float startThumbX;

	private int mTouchSlop;
	/**
	 * Set during a drag to whether the thumb centre has passed the midpoint between the two ends;
	 * read on ACTION_UP.
	 */
	private boolean dragToChecked;
	private ClickRunnable pendingClick;

	private RectF layerRect; // clip rect
	private ViewParent parent; // parent which containing this view

	private CompoundButton.OnCheckedChangeListener changeListener;
	private CompoundButton.OnCheckedChangeListener internalListener;
	/**
	 * Guards against listeners re-entering setChecked; a nested change updates the state but is
	 * not reported again.
	 */
	private boolean notifying;

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context) {
		this(context, null);
	}

	/**
	 * initialize
	 * 
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	private void initView(Context context) {
		mPaint = new Paint();
		mPaint.setColor(0xffffffff);
		Resources resources = context.getResources();
		// A touch shorter than this and inside the touch slop counts as a tap, not a drag.
		clickTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		trackBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources,R.drawable.bottom);
		thumbPressed = NBSBitmapFactoryInstrumentation.decodeResource(resources,R.drawable.btn_pressed);
		thumbUnpressed = NBSBitmapFactoryInstrumentation.decodeResource(resources,R.drawable.btn_unpressed);
		frameBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.frame);
		maskBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.mask);
		
		thumbBitmap = thumbUnpressed;

		// All later geometry assumes both thumb bitmaps have the same width.
		thumbWidth = (float) thumbPressed.getWidth();
		maskWidth = (float) maskBitmap.getWidth();
		maskHeight = (float) maskBitmap.getHeight();

		thumbMinX = thumbWidth / 2.0f;
		thumbMaxX = maskWidth - thumbWidth / 2.0f;

		thumbX = checked ? thumbMaxX : thumbMinX;
		thumbDrawX = centerToLeft(thumbX);

		float density = getResources().getDisplayMetrics().density;
		// Rounded to whole pixels: 350 dp/s at density 1.5 is 525.5, stored as 525.
		animSpeed = (int) (ANIM_SPEED_DP * density + 0.5f);
		offsetY = (int) (MARGIN_DP * density + 0.5f);

		// The layer bounds match where the mask is drawn, so drawing outside the mask area is
		// discarded.
		layerRect = new RectF(0, offsetY, maskBitmap.getWidth(),
				maskBitmap.getHeight() + offsetY);
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Disabled draws at 127, i.e. half opacity after integer division.
		mAlpha = enabled ? MAX_ALPHA : MAX_ALPHA / 2;
		super.setEnabled(enabled);
	}

	/**
	 * Returns the checked status of the view.
	 * 
	 * @return true if the view is checked, false otherwise
	 */
	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * Commits the final state 10 ms after the animation reaches an end; setChecked then snaps the
	 * thumb to that end.
	 */
	private void postAnimationStep(final boolean toChecked) {
		postDelayed(new Runnable() {
			public void run() {
				setChecked(toChecked);
			}
		}, 10);
	}

	/**
	 * Change the checked state of the view
	 * 
	 * @param checked
	 *            the new checked state of the switch button
	 */
	@Override
	public void setChecked(boolean checked) {
		// Setting the current state again does nothing and notifies no one.
		if (this.checked != checked) {
			this.checked = checked;
			thumbX = this.checked ? thumbMaxX : thumbMinX;
			thumbDrawX = centerToLeft(thumbX);
			invalidate();
			
			if (notifying)
				return;
			notifying = true;
			if (changeListener != null)
				changeListener.onCheckedChanged(this, this.checked);
			if (internalListener != null)
				internalListener.onCheckedChanged(this, this.checked);
			notifying = false;
		}
	}

	/**
	 * Register a callback to be invoked when the checked state of this button
	 * changes.
	 * 
	 * @param listener
	 *            the callback to call on checked state change
	 */
	@Override
	public void setOnCheckedChangeListener(
			OnCheckedChangeListener listener) {
		changeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		// Measured from the last ACTION_DOWN; only meaningful on ACTION_UP, since on DOWN the old
		// values are still set.
		float deltaX = Math.abs(x - downX);
		float deltaY = Math.abs(y - downY);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			attemptClaimDrag();
			this.downX = x;
			this.downY = y;
			thumbBitmap = thumbPressed;
			// Drag offsets are relative to the resting position for the current state, not to
			// where the thumb is drawn now.
			startThumbX = checked ? thumbMaxX : thumbMinX;
			break;

		case MotionEvent.ACTION_MOVE:
			long eventTime = event.getEventTime() - event.getDownTime();
			thumbX = startThumbX + event.getX() - this.downX;
			if (thumbX <= thumbMinX) {
				thumbX = thumbMinX;
			}
			if (thumbX >= thumbMaxX) {
				thumbX = thumbMaxX;
			}
			// With ends 80 and 20 the midpoint is 50.
			dragToChecked = thumbX > (thumbMaxX - thumbMinX) / 2 + thumbMinX;
			thumbDrawX = centerToLeft(thumbX);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;

		case MotionEvent.ACTION_UP:
			thumbBitmap = thumbUnpressed;
			float eventTime1 = (float) (event.getEventTime() - event
					.getDownTime());
			// A short tap within the slop is treated as a click. Posting it lets the pressed-state
			// redraw happen first.
			if (deltaY < mTouchSlop && deltaX < mTouchSlop
					&& eventTime1 < clickTimeout) {
				if (pendingClick == null) {
					pendingClick = new ClickRunnable();
				}

				// post fails when the view is not attached, so the click runs at once instead.
				if (!post(pendingClick)) {
					performClick();
				}
			} else {
				// The animation targets the side the thumb was dragged to.
				startAnimation(!dragToChecked);
			}
			break;
		}

		invalidate();
		// When disabled, returning false on ACTION_DOWN means the rest of the gesture is not
		// delivered here.
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// Passing the current state sends the thumb toward the opposite end, so a click toggles.
		startAnimation(checked);
		return true;
	}

	/**
	 * Stops a scrolling parent from taking over the gesture while the thumb is dragged.
	 */
	private void attemptClaimDrag() {
		parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * Get the bound with center aligned
	 * 
	 * @param centerX
	 *            the center x axis
	 * @return
	 */
	private float centerToLeft(float centerX) {
		return centerX - thumbWidth / 2.0f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Everything is drawn into an offscreen layer so the SRC_IN step composites only against
		// the mask.
		canvas.saveLayerAlpha(layerRect, mAlpha, Canvas.ALL_SAVE_FLAG);
		canvas.drawBitmap(maskBitmap, 0, offsetY, mPaint);

		// SRC_IN keeps the track only where the mask is opaque. The track slides with the thumb.
		mPaint.setXfermode(xfermode);
		canvas.drawBitmap(trackBitmap, thumbDrawX, offsetY, mPaint);
		// The xfermode must be cleared, or the frame and thumb would also be clipped to the mask.
		mPaint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0, offsetY, mPaint);
		canvas.drawBitmap(thumbBitmap, thumbDrawX, offsetY, mPaint);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored. The size is always mask width by mask height plus twice
		// offsetY.
		setMeasuredDimension((int) (maskWidth), (int) ((maskHeight + offsetY * 2)));
	}

	/**
	 * @param target
	 *            the target state
	 */
	private void startAnimation(boolean target) {
		animating = true;
		animVelocity = target ? -animSpeed : animSpeed;
		animPos = thumbX;
		// The first step runs synchronously, and each further step is scheduled by the runnable
		// until animating is cleared.
		new AnimationRunnable().run();
	}

	/**
	 * Stops the animation.
	 */
	private void stopAnimation() {
		animating = false;
	}

	/**
	 * step animation
	 */
	private void stepAnimation() {
		// Each step assumes a 16 ms frame; at 700 px/s the thumb moves 11.2 px per step.
		animPos += animVelocity * 16.0f / 1000.0f;
		if (animPos >= thumbMaxX) {
			stopAnimation();
			animPos = thumbMaxX;
			// The end is committed by a delayed setChecked rather than directly.
			postAnimationStep(true);
		} else if (animPos <= thumbMinX) {
			stopAnimation();
			animPos = thumbMinX;
			postAnimationStep(false);
		}
		setThumbPosition(animPos);
	}

	/**
	 * set thumb position
	 * 
	 * @param thumbX
	 */
	private void setThumbPosition(float thumbX) {
		this.thumbX = thumbX;
		thumbDrawX = centerToLeft(this.thumbX);
		invalidate();
	}

	/**
	 * Performs a click posted from a short tap.
	 */
	private final class ClickRunnable implements Runnable {
		@Override
		public void run() {
			performClick();
		}
	}

	private final class AnimationRunnable implements Runnable {
		@Override
		public void run() {
			if (!animating)
				return;
			stepAnimation();
			FrameScheduler.schedule(this);
		}

	}
}
