/*
 * Hosts the capture controls in a FrameLayout sized from the screen: a centred CaptureButton,
 * cancel and confirm image buttons, and two optional side icons. The constructor fixes the size
 * for the current orientation, and initView builds and positions the children. hideAll then leaves
 * only the capture button showing. After a capture, showConfirmButtons or animateConfirmButtons
 * bring in cancel and confirm, and resetLayout restores capture mode. Button events and clicks
 * reach the listener fields through forwarder classes that are handed this layout.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.qncamera.camera.listener.CaptureListener;
import com.dormevio.zhiyue.android.qncamera.camera.listener.ResultListener;
import com.dormevio.zhiyue.android.qncamera.camera.listener.SideClickListener;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

public class CaptureLayout extends FrameLayout {

    private CaptureButton captureButton;
    private ImageView cancelButton;
    private ImageView confirmButton;

    private ImageView leftIcon;
    private ImageView rightIcon;

    /**
     * 0 means no icon. setIconSrc stores these values, and hideControls and resetLayout touch an
     * icon only when its resource is set.
     */
    private int leftIconRes = 0;
    private int rightIconRes = 0;

    private boolean isFirst = true;

    private int buttonSize;
    private int outerSize;
    private int layout_width;
    private int layout_height;

    /**
     * Package-private, so classes in this package that are handed this layout, such as the
     * forwarders built in initView, can reach them.
     */
    ResultListener typeListener;
    SideClickListener leftClickListener;
    SideClickListener rightClickListener;

    CaptureListener captureListener;

    public void setTypeLisenter(ResultListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setCaptureLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }


    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        buttonSize = DisplayUtils.dp2px(context, 60.0F);
        outerSize = DisplayUtils.dp2px(context, 68.0F);

        // Portrait example at 3x density: buttonSize is 180 px and 180 / 8 = 22, so the height is
        // 180 + 44 + 180 = 404 px across the full screen width. The first two terms equal the
        // CaptureButton's measured size, and the last adds 60 dp. Landscape swaps the roles of
        // width and height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_width = outMetrics.widthPixels;
            layout_height = buttonSize + (buttonSize / 8 * 2) + DisplayUtils.dp2px(context, 60.0F);
        } else {
            layout_height = outMetrics.heightPixels;
            layout_width = buttonSize + (buttonSize / 8 * 2) + DisplayUtils.dp2px(context, 60.0F);
        }

        // initView reads layout_width and layout_height, so it must run after they are set.
        initView();
        hideAll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the computed size whatever the parent's measure specs are.
        setMeasuredDimension(layout_width, layout_height);
    }

    public void hideAll() {
        leftIcon.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    /**
     * Unlike hideAll, this hides the capture button and leaves cancel and confirm as they are.
     */
    public void hideControls() {
        if (leftIconRes != 0) {
            leftIcon.setVisibility(GONE);
        }
        if (rightIconRes != 0) {
            rightIcon.setVisibility(GONE);
        }
        captureButton.setVisibility(GONE);
    }

    public void animateConfirmButtons() {

        cancelButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);

        // Clicks stay off while the buttons slide. This method does not turn them back on;
        // setEnabled(true) does.
        cancelButton.setClickable(false);
        confirmButton.setClickable(false);

        final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        ObjectAnimator cancelAnimator;
        ObjectAnimator confimAnimator;

        // Each button starts a quarter of the layout nearer the centre and slides out to its
        // margin position. For example, with width 1080, cancel moves from +270 px and confirm
        // from -270 px to 0 over 200 ms. In landscape the same happens along y.
        if (isPortrait) {
            cancelAnimator = ObjectAnimator.ofFloat(cancelButton, "translationX", layout_width / 4, 0);
            confimAnimator = ObjectAnimator.ofFloat(confirmButton, "translationX", -layout_width / 4, 0);
        } else {
            cancelAnimator = ObjectAnimator.ofFloat(cancelButton, "translationY", layout_height / 4, 0);
            confimAnimator = ObjectAnimator.ofFloat(confirmButton, "translationY", -layout_height / 4, 0);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(cancelAnimator, confimAnimator);
        set.addListener(new ConfirmAnimatorListener(this));
        set.setDuration(200);
        set.start();

    }

    public void showConfirmButtons() {
        hideControls();
        cancelButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    /**
     * Starts the recording timer only if the capture button is already in its recording state (4).
     */
    public void start() {
        captureButton.start();
    }

    private void initView() {

        // FrameLayout skips its own onDraw by default; this turns drawing back on for this group.
        setWillNotDraw(false);

        captureButton = new CaptureButton(getContext(), buttonSize);
        // Although MATCH_PARENT is requested, CaptureButton's onMeasure reports its own fixed
        // size, and CENTER gravity places it in the middle.
        LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.gravity = Gravity.CENTER;
        captureButton.setLayoutParams(layout);
        captureButton.setCaptureLisenter(new CaptureCallbackForwarder(this));

        cancelButton = new ImageView(getContext());
        LayoutParams btn_cancel_params = new LayoutParams(buttonSize, buttonSize);

        // Portrait example with width 1080, outerSize 204 and buttonSize 180: the left margin is
        // 540 - 102 - 180 = 258, so cancel ends at 438, outerSize / 2 left of centre. Confirm
        // mirrors this from the end edge. In landscape, cancel sits below and confirm above by the
        // same distance.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            btn_cancel_params.gravity = Gravity.CENTER_VERTICAL;
            btn_cancel_params.setMargins(layout_width / 2 - outerSize / 2 - buttonSize, 0, 0, 0);
        } else {
            btn_cancel_params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            btn_cancel_params.setMargins(0, 0, 0, layout_height / 2 - outerSize / 2 - buttonSize);
        }
        cancelButton.setLayoutParams(btn_cancel_params);
        cancelButton.setImageResource(R.drawable.icon_video_close);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        confirmButton = new ImageView(getContext());
        LayoutParams btn_confirm_params = new LayoutParams(buttonSize, buttonSize);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            btn_confirm_params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            btn_confirm_params.setMargins(0, 0, layout_width / 2 - outerSize / 2 - buttonSize, 0);
        } else {
            btn_confirm_params.gravity = Gravity.CENTER_HORIZONTAL;
            btn_confirm_params.setMargins(0, layout_height / 2 - outerSize / 2 - buttonSize, 0, 0);
        }
        confirmButton.setLayoutParams(btn_confirm_params);
        confirmButton.setImageResource(R.drawable.icon_video_green_gou);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        leftIcon = new ImageView(getContext());
        // Side icons are buttonSize / 2.5 square, 72 px for 180, and are inset layout_width / 6
        // from their side.
        LayoutParams iconLeftParams = new LayoutParams((int) (buttonSize / 2.5f), (int) (buttonSize / 2.5f));
        iconLeftParams.gravity = Gravity.CENTER_VERTICAL;
        iconLeftParams.setMargins(layout_width / 6, 0, 0, 0);
        leftIcon.setLayoutParams(iconLeftParams);
        leftIcon.setOnClickListener(new LeftIconClickListener(this));

        rightIcon = new ImageView(getContext());
        LayoutParams iconRightParams = new LayoutParams((int) (buttonSize / 2.5f), (int) (buttonSize / 2.5f));
        iconRightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        iconRightParams.setMargins(0, 0, layout_width / 6, 0);
        rightIcon.setLayoutParams(iconRightParams);
        rightIcon.setOnClickListener(new RightIconClickListener(this));

        // Later children draw over earlier ones, so the capture button is at the bottom of the
        // stack.
        addView(captureButton);
        addView(confirmButton);
        addView(cancelButton);
        addView(leftIcon);
        addView(rightIcon);
    }

    /**
     * Sets the button to idle, hides cancel and confirm, and shows the capture button and any
     * configured side icons. resetButton then animates the radii back to their rest sizes.
     */
    public void resetLayout() {
        isFirst = true;
        captureButton.resetState();
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        captureButton.setVisibility(View.VISIBLE);
        if (leftIconRes != 0) {
            leftIcon.setVisibility(VISIBLE);
        }
        if (rightIconRes != 0) {
            rightIcon.setVisibility(VISIBLE);
        }
        int fea = captureButton.getButtonFeatures();
        if (captureButton != null) {
            captureButton.resetButton();
        }
    }

    /**
     * isFirst becomes true in resetLayout and is cleared only here.
     */
    public void clearFirstFlag() {
        if (isFirst) {
            isFirst = false;
        }
    }

    /**
     * Replaces the button's countdown timer for the new maximum recording length in milliseconds.
     */
    public void setDuration(long duration) {
        captureButton.setDuration(duration);
    }

    /**
     * Takes one of the CaptureButton feature codes; despite the parameter name, it does not set
     * the button's state field.
     */
    public void setButtonFeatures(int state) {
        captureButton.setButtonFeatures(state);
    }

    /**
     * A resource of 0 hides that icon and is remembered, so later hideControls and resetLayout
     * calls leave it hidden.
     */
    public void setIconSrc(int left, int right) {
        this.leftIconRes = left;
        this.rightIconRes = right;
        if (this.leftIconRes != 0) {
            leftIcon.setImageResource(left);
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        if (this.rightIconRes != 0) {
            rightIcon.setImageResource(right);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setLeftClickListener(SideClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(SideClickListener listener) {
        this.rightClickListener = listener;
    }

    /**
     * super.setEnabled does not pass down to children, so CaptureButton keeps its own enabled flag
     * and only the clickability of cancel and confirm follows. The null checks let this run before
     * initView has created the buttons.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (cancelButton != null) {
            cancelButton.setClickable(enabled);
        }
        if (confirmButton != null) {
            confirmButton.setClickable(enabled);
        }
    }

    /**
     * Ends a press or recording from outside a touch gesture, with the same outcome as lifting the
     * finger.
     */
    public void releaseCapture() {
        if (captureButton != null) {
            captureButton.handleRelease();
        }
    }
}
