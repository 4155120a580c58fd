/*
 * A follow button built from an inflated layout: a text-and-icon container and a loading image,
 * shown one at a time. setType picks one of three styles and always ends the loading state. A
 * click switches to loading before the caller's listener runs. setText or setType brings the
 * container back. The last type set also decides which animated GIF plays while loading.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;

public class FollowButton extends LinearLayout {

	/**
	 * Used for the dp conversions in setType.
	 */
	private Context context;

	private TextView textView;
	private ImageView iconView;
	private ImageView loadingView;

	private int type = 0;
	private View rootView;
	private LinearLayout buttonContainer;

	public FollowButton(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public FollowButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public FollowButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public void init() {

		rootView = View.inflate(getContext(), R.layout.view_follow_button, this);

		// rootView is reassigned from the inflated parent to the inner root. From here on,
		// lookups, the background and the size changes apply to that inner view.
		rootView = rootView.findViewById(R.id.rl_vfb_root);

		textView = (TextView) rootView.findViewById(R.id.iv_vfb_text);
		iconView = (ImageView) rootView.findViewById(R.id.iv_vfb_image);
		loadingView = (ImageView) rootView.findViewById(R.id.iv_vfb_loading);
		buttonContainer = (LinearLayout) rootView.findViewById(R.id.ll_button);

		// Applies the default style at construction; setType also calls setLoading(false), which
		// hides the loading image.
		setType(0);
	}

	// 设置按钮改变加载中状态
	@Override
	public void setOnClickListener(final OnClickListener l) {
		// Wraps the caller's listener so each click first shows the loading GIF; a null l makes
		// the click throw. Nothing here ends loading, so the caller must call setType or setText
		// when done.
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				setLoading(true);
				l.onClick(v);
			}
		};
		super.setOnClickListener(listener);
	}

	public void setType(int type) {
		setLoading(false);
		this.type = type;
		switch (type) {
		// Only type 0 sets the container and root to 24x48 dp and hides the icon. Types 1 and 2
		// keep whatever size and icon visibility the previous type left.
		case 0:
			rootView.setBackgroundResource(R.drawable.shape_gradient_button_light_blue_4);
			iconView.setImageResource(R.drawable.icon_plus_blue);
			iconView.setVisibility(View.GONE);
			textView.setText("+关注");
			textView.setTextColor(getResources().getColor(
					R.color.iOS7_i__district));
			buttonContainer.getLayoutParams().height = DisplayUtils.dp2px(
					context, 24);
			buttonContainer.getLayoutParams().width = DisplayUtils.dp2px(
					context, 48);
			rootView.getLayoutParams().height = DisplayUtils.dp2px(context, 24);
			rootView.getLayoutParams().width = DisplayUtils.dp2px(context, 48);
			break;
		case 1:
			rootView.setBackgroundResource(R.drawable.shape_k0_2);
			iconView.setImageResource(R.drawable.ico_red_packet_in_follow);
			textView.setText("  关注");
			textView.setTextColor(Color.WHITE);
			break;
		case 2:
			rootView.setBackgroundResource(R.drawable.shape_white_round_2dp);
			iconView.setImageResource(R.drawable.ico_profile_following_redpacket);
			textView.setText("  关注");
			textView.setTextColor(getResources().getColor(
					R.color.iOS7_k0__district));
			break;
		}
	}

	/**
	 * Visibility is swapped first, so the state changes even when no live Activity exists. The GIF
	 * is loaded only for an Activity that is not finishing. Any exception is logged rather than
	 * thrown.
	 */
	public void setLoading(boolean status) {
		try {
			buttonContainer.setVisibility(status ? View.GONE : View.VISIBLE);
			loadingView.setVisibility(status ? View.VISIBLE : View.GONE);

			Activity activity = ActivityUtils.scanForActivity(getContext());
			if (activity == null) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}

			// Types 1 and 2 share one GIF; any other type value loads nothing.
			switch (type) {
			case 0:
				Glide.with(getContext()).asGif().load(R.drawable.card_details_following_loading)
						.into(loadingView);
				break;
			case 1:
				Glide.with(getContext()).asGif().load(R.drawable.user_following_loading)
						.into(loadingView);
				break;
			case 2:
				Glide.with(getContext()).asGif().load(R.drawable.user_following_loading)
						.into(loadingView);
				break;
			}

		} catch (Exception e) {
			Logger.errorWithThrowable("FollowButton", "setLoading error ", e);
		}
	}

	/**
	 * Ends loading without changing the style; null or empty text shows an empty label.
	 */
	public void setText(String s) {
		buttonContainer.setVisibility(View.VISIBLE);
		loadingView.setVisibility(GONE);
		textView.setText(TextUtils.isEmpty(s) ? "" : s);
	}

	public void setImageResource(int r) {
		iconView.setImageResource(r);
	}

}
