/*
 * A draggable 60dp image shown on the right edge of a RelativeLayout or FrameLayout root. showIcon
 * loads the picture with Glide, shows the view and installs a touch listener that carries the link
 * and article id. openLink debounces clicks, reports statistics and routes the link. A red dot can
 * be drawn in the top-right corner, with its alpha held in a field. setBln starts one background
 * thread that is handed this view. The setVisibility override controls only that dot, while show
 * and hide change real visibility.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.qncamera.camera.CameraUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * 固定图片
 */
public class FloatFixView extends DragGifImageView {
	public FloatFixView(Context context) {
		super(context, null);
		init();
	}

	public FloatFixView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public FloatFixView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
	}

	/**
	 * These fields are package-visible, so the runnable that setBln hands this view can reach
	 * them. onDraw reads alpha and dotShown, and onDetachedFromWindow clears running.
	 */
	boolean running = true;// 线程开关
	float alpha = 1.0f;
	boolean dotShown;
	int tick = 0;

	/**
	 * Every call updates dotShown, but a thread is created and started only while the thread field
	 * is null.
	 */
	public void setBln(boolean bln) {
		dotShown = bln;
		if (thread == null) {
			thread = new Thread(new FloatFixBlinkRunnable(this));
			thread.start();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With space=16px and wid=8px on a 120px-wide view, the rect is (96,8,112,24). That is a
		// 16px circle inset 8px from the top and right edges.
		if (dotShown) {
			int w = getWidth();
			int h = getHeight();
			Paint paint = new Paint();
			paint.setColor(0xffe74c3c);
			// alpha in the 0..1 range maps to 0..255; for example, 0.5 gives 127.
			paint.setAlpha((int) (alpha * 255));
			RectF rect = new RectF();
			int space = DisplayUtils.dp2px(getContext(), 8);
			int wid = DisplayUtils.dp2px(getContext(), 4);
			rect.set(w - space - wid, wid, w - wid, space + wid);
			canvas.drawOval(rect, paint);
		}
	}

	private Thread thread;

	private String clipId;

	private boolean showTip;

	// 显示图标并设置点击跳转
	public void showIcon(String url, String hgUrl, final String article_id) {
		// A null or empty url only hides the view; the image and touch listener from an earlier
		// call stay in place.
		if (TextUtils.isEmpty(url)) {
			hide();
			return;
		}
		// The requested image size matches the 60dp square the attach methods give this view.
		String icon = ApiUrls.imageUrl(url,
				DisplayUtils.dp2px(getContext(), 60),
				DisplayUtils.dp2px(getContext(), 60));

		// The context is cast directly, so this view must be created with an Activity context. A
		// Glide failure is logged, and the view is still shown.
		Activity activity = (Activity) getContext();
		if (activity != null && !activity.isFinishing()) {
			try {
				Glide.with(activity).load(icon)
						.into(this);
			} catch (Exception e) {
				Logger.error("FloatFixView glide", e);
			}
		}

		show();

		// A new listener replaces the old one on every call, carrying this call's hgUrl and
		// article id.
		setOnTouchListener(new FloatFixTouchListener(this, hgUrl, article_id));
	}

	public long lastClickTime = 0;

	public void openLink(String link, String article_id) {
		// Clicks within 500 ms of the last recorded click are ignored. A click at t=1000 followed
		// by one at t=1300 is dropped, and one at t=1600 goes through. A dropped click does not
		// move the window.
		if ((System.currentTimeMillis() - lastClickTime) < 500) {
			return;
		}
		// An empty link still stamps the time, so it starts a new 500 ms window.
		if (TextUtils.isEmpty(link)) {
			lastClickTime = System.currentTimeMillis();
			return;
		}
		StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
				ArticleViewTask.ViewPageType.FLOAT_FIX_ICON, article_id, 0,
				ArticleViewTask.ArticleKind.UNKNOW));
		// The clip event is sent only after setClipId has stored a non-empty id. The article view
		// task above is sent for every non-empty link.
		if (StringUtils.hasContent(clipId)) {
			new EventReporter().logView(EventReporter.ActionPage.CLIP,
					EventReporter.ActionTarget.FIX_IMAGE, clipId, link,
					EventReporter.ActionExtra.NULL, article_id, "");
		}

		// The time is stamped after routing, so the debounce window starts once open returns.
		LinkRouter.open((Activity) getContext(), new LinkBvo(link, article_id));
		lastClickTime = System.currentTimeMillis();
	}

	/**
	 * Uses a default offset of 160dp above the screen's middle.
	 */
	public void attachToMiddle(View root) {
		attachToMiddleWithOffset(root, 160);
	}

	/**
	 * 以屏幕中线上方offset处为顶部, 右对齐加入root
	 * 
	 * @param root
	 */
	public void attachToMiddleWithOffset(View root, int offset) {
		// topMargin is screenHeight/2 minus the offset in px. On a 1920px screen at density 3 with
		// offset 160, that gives 960-480=480. Any root that is neither a RelativeLayout nor a
		// FrameLayout leaves the view unattached.
		int mScreenHeight = CameraUtils.getScreenHeight(getContext());
		if (root instanceof RelativeLayout) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 宽
			params.width = DisplayUtils.dp2px(getContext(), 60);
			// 高
			params.height = DisplayUtils.dp2px(getContext(), 60);
			// 离父节点顶部的距离
			params.topMargin = mScreenHeight / 2 - DisplayUtils.dp2px(
					getContext(), offset);
			// 对齐右边
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			((RelativeLayout) root).addView(this, params);
		} else if (root instanceof FrameLayout) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// 宽
			params.width = DisplayUtils.dp2px(getContext(), 60);
			// 高
			params.height = DisplayUtils.dp2px(getContext(), 60);
			// 离顶部的距离
			params.topMargin = mScreenHeight / 2 - DisplayUtils.dp2px(
					getContext(), offset);
			// 对齐右边
			params.gravity = Gravity.RIGHT;
			((FrameLayout) root).addView(this, params);
		}
	}

	/**
	 * topMargin is screenHeight minus bottomHeight in px. A 1920px screen at density 3 with
	 * bottomHeight 200 gives 1920-600=1320. This is the same right-aligned 60dp placement used by
	 * attachToMiddleWithOffset.
	 */
	public void attachToBottom(View root, int bottomHeight, boolean isArticle) {
		// 获取屏幕高度
		int mScreenHeight = CameraUtils.getScreenHeight(getContext());

		if (root instanceof RelativeLayout) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 宽
			params.width = DisplayUtils.dp2px(getContext(), 60);
			// 高
			params.height = DisplayUtils.dp2px(getContext(), 60);
			// 离父节点顶部的距离
			params.topMargin = mScreenHeight - DisplayUtils.dp2px(getContext(),
					bottomHeight);
			// 相对父组件对齐
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

			((RelativeLayout) root).addView(this, params);
		} else if (root instanceof FrameLayout) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// 宽
			params.width = DisplayUtils.dp2px(getContext(), 60);
			// 高
			params.height = DisplayUtils.dp2px(getContext(), 60);
			// 离顶部的距离
			params.topMargin = mScreenHeight - DisplayUtils.dp2px(getContext(),
					bottomHeight);
			// 对齐右边
			params.gravity = Gravity.RIGHT;

			((FrameLayout) root).addView(this, params);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// running is cleared and the reference dropped; the thread itself is neither interrupted
		// nor joined here.
		if (thread != null) {
			running = false;
			thread = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		// Callers' setVisibility never changes real visibility. It turns the dot on only for
		// VISIBLE while showTip is set, and off otherwise.
		boolean newState = visibility == View.VISIBLE && showTip;
		setBln(newState);
	}

	public void hide() {
		super.setVisibility(GONE);
	}

	public void show() {
		super.setVisibility(VISIBLE);
	}

	public void setClipId(String ciId) {
		clipId = ciId;
	}

	/**
	 * Read only when setVisibility is called, so set it before that call.
	 */
	public void setShowTip(boolean showTip) {
		this.showTip = showTip;
	}
}
