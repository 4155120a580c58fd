/*
 * Profile-completion screen shown after a code login registration, where the user sets an avatar,
 * a gender and a nickname. A User passed in the intent prefills the avatar and nickname. Tapping
 * the avatar opens an image source dialog. A picked image is sent to a 405×405 square crop under
 * request code 3, and the cropped bitmap is uploaded with AvatarUploadTask. Choosing a gender
 * recolors the radios, may swap in a default avatar, shows an alert and re-evaluates the commit
 * button. Commit validates the nickname and gender, takes the last selected image path as
 * avatarPath, and runs NicknameSubmitTask. The system back key is swallowed, so leaving goes
 * through the header-left confirmation.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.ImageCropUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.ImagePickerHost;
import com.dormevio.zhiyue.android.view.activity.ImageSourceDialog;
import com.dormevio.zhiyue.android.view.task.AvatarUploadTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VipCodeLoginRegestUserInfoActivity extends FrameActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	ZhiyueApplication application;
	private ImagePickerHost imageSelector;
	/**
	 * The last entry's path becomes avatarPath on submit. It is seeded with the passed user's
	 * avatar.
	 */
	List<ImageDraftImpl> selectedImages = new ArrayList<ImageDraftImpl>(0);
	/**
	 * Gallery and camera request codes. They must match the values handed to ImagePickerHost in
	 * onClick; the crop result uses 3.
	 */
	private final int requestGallery = 1;
	private final int requestCamera = 2;


	View rootLayout;
	View avatarLayout;
	private ImageView avatarView;
	private RadioButton boyRadio;
	private RadioButton girlRadio;
	EditText nicknameEdit;
	Button commitButton;

	Dialog dialog;

	/**
	 * Once true, picking a gender no longer replaces the avatar image with the default man or
	 * woman picture.
	 */
	boolean avatarChanged = false;
	String avatarPath = null; // 头像的路径
	String nickname; // 昵称
	String gender; // 性别
	boolean keyboardShown = false;
	private User user;

	/**
	 * needReturn decides whether the header-left button is shown.
	 */
	public static void launchForResult(Activity activity, User user, boolean needReturn, int requestCode) {
		Intent intent = new Intent(activity, VipCodeLoginRegestUserInfoActivity.class);
		intent.putExtra("user", user);
		intent.putExtra("need_return", needReturn);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Defaults to showing the header-left button.
	 */
	public static void launchForResult(Activity activity, User user, int requestCode) {
		launchForResult(activity, user, true, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_login_regest_userinfo);
		application = ZhiyueApplication.getInstance();
		// May be null, in which case nothing is prefilled.
		user = (User) getIntent().getSerializableExtra("user");
		initTitle();
		initView();
		fillUserInfo();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void fillUserInfo() {
		if (user != null) {
			ImageDraftImpl imageDraftImpl = new ImageDraftImpl();
			imageDraftImpl.setPath(user.getAvatar());
			selectedImages.add(imageDraftImpl);
			avatarChanged = true;
			// Converts 135 dp to pixels with rounding. For example, density 3 gives 405.5, which
			// becomes 405.
			int avatarSize = (int) ((135 * application.getDisplayMetrics().density) + 0.5);
			ImageLoader.getInstance().displayImageSizedCore(avatarView, user.getAvatar(), avatarSize, avatarSize, null,
					ImageLoader.getAvatarIos7Options());
			nicknameEdit.setText(user.getName());
		}
	}

	/**
	 * Asks for confirmation before abandoning registration. CancelRegistrationListener handles the
	 * confirm.
	 */
	@Override
	public void btnActionHeaderLeft(View v) {
		AlertDialogBuilder.showConfirmDialog(this, getLayoutInflater(), this.getString(R.string.cancel_regest_alert), null,
				this.getString(R.string.btn_ok), this.getString(R.string.btn_cancel), true,
				new CancelRegistrationListener(this), null);
	}

	private void initTitle() {
		findViewById(R.id.header_title).setVisibility(View.GONE);
		findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
		// The button is shown when the extra is absent.
		boolean needReturn = getIntent().getBooleanExtra("need_return", true);
		if (needReturn) {
			findViewById(R.id.btn_header_left).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_header_left).setVisibility(View.GONE);
		}
	}

	private void initView() {
		avatarView = (ImageView) findViewById(R.id.iv_veui_avatar);
		RadioGroup genderGroup = (RadioGroup) findViewById(R.id.rg_veui_gender);
		boyRadio = (RadioButton) findViewById(R.id.rb_veui_gender_boy);
		girlRadio = (RadioButton) findViewById(R.id.rb_veui_gender_girl);
		nicknameEdit = (EditText) findViewById(R.id.et_veui_nickname);
		commitButton = (Button) findViewById(R.id.btn_aclru_commit);
		rootLayout = findViewById(R.id.ll_aclru_root);
		avatarLayout = findViewById(R.id.rl_veui_avatar);

		avatarView.setOnClickListener(this);

		genderGroup.setOnCheckedChangeListener(this);
		commitButton.setOnClickListener(this);
		if (user != null) {
			nicknameEdit.setText(user.getName());
		}
		nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
		// 昵称输入框字数限制
		NicknameLengthFilter nicknameLengthFilter = new NicknameLengthFilter(this, 20);
		nicknameEdit.setFilters(new InputFilter[] { nicknameLengthFilter });

		// Touch and layout listeners receive this activity so they can act on its views.
		rootLayout.setOnTouchListener(new RootTouchListener(this));

		// The minimum avatar width in pixels handed to the layout listener. For example, density 2
		// gives 240.
		int minAvatarViewWidth = (int) (120 * application.getDisplayMetrics().density);
		final View decorView = getWindow().getDecorView();
		decorView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new GlobalLayoutListener(this, decorView, minAvatarViewWidth));
	}

	/**
	 * Everything is wrapped so that any failure while handling the picker or crop result is logged
	 * instead of crashing the screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == requestGallery || requestCode == requestCamera) {
				// imageSelector is only created by an avatar tap in this instance. Without it,
				// picker results are ignored.
				if (imageSelector == null)
					return;

				List<ImageDraftImpl> imgs;
				imgs = imageSelector.handleActivityResult(requestCode, resultCode, data);
				if (imgs == null) {
					return;
				}

				// Each image that was picked starts a square crop into the same temp file,
				// returning under request code 3. A null entry shows a failure notice and logs a
				// failed trace.
				for (ImageDraftImpl img : imgs) {
					if (img != null) {
						final String outPath = ZhiyueApplication.getInstance().getSystemManagers().getTempDir().getAbsolutePath()
								+ File.separator + "crop-tmp-avatar";

						int cropWidth = 405;
						int cropHeight = 405;

						// 裁剪结果以请求码 3 返回
						ImageCropUtils
								.startCrop(this,
										new File(img.getPath()), new File(outPath), cropWidth, cropHeight, 1, 1,
										3);

						// Set when the crop starts, before any crop result arrives.
						avatarChanged = true;

						StatisticalUtil
								.submitTraceAction(
										AuthRequestFactory.buildPlatformRequest(AuthRequestFactory.AuthPlatform.SETUSERPROFILE,
												"", AuthRequestFactory.DEFAULT_ID));
					} else {
						notice("选择图片失败");
						StatisticalUtil
								.submitTraceAction(
										AuthRequestFactory.buildPlatformRequest(AuthRequestFactory.AuthPlatform.SETUSERPROFILE,
												"", AuthRequestFactory.NONE_ID));
					}
				}
			} else if (requestCode == 3) {
				// The cropped image is read back from the fixed temp path, not from the returned
				// data. It is deleted right after decoding so the path can be reused; a deletion
				// failure is only printed.
				if (resultCode == Activity.RESULT_OK && data != null) {
					final String temp = ZhiyueApplication.getInstance().getSystemManagers().getTempDir().getAbsolutePath() + File.separator
							+ "crop-tmp-avatar";
					final Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(temp);
					try {
						FileUtils.deleteFile(new File(temp));
					} catch (IOException e) {
						e.printStackTrace();
					}

					// A missing or undecodable file stops here without an upload.
					if (bitmap == null) {
						return;
					}

					new AvatarUploadTask(application.getZhiyueModel(), bitmap, application.getSystemManagers().getTempDir())
							.setCallback(new AvatarCropCallback(this)).execute();
				}
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("VipCodeLoginRegestUserInfoActivity", "onActivityResult error ", e);
		}

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.iv_veui_avatar:
			// A new picker is built on every tap, with the gallery and camera request codes 1 and
			// 2.
			imageSelector = new ImagePickerHost(getActivity(), application.getSystemManagers(), 1, 2);
			ImageSourceDialog imageSourceDialog = new ImageSourceDialog(getActivity(), imageSelector);
			imageSourceDialog.showPickDialog(false, 1, selectedImages);
			break;
		case R.id.btn_aclru_commit:
			submit("");
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Has side effects: it stores the trimmed nickname and the gender code, "1" for boy and "2"
	 * for girl, into the fields. It returns true only when both are non-blank.
	 */
	final boolean isInputValid() {
		nickname = nicknameEdit.getText().toString().trim();
		if (StringUtils.isBlank(nickname))
			return false;
		if (boyRadio.isChecked()) {
			gender = "1";
		} else if (girlRadio.isChecked()) {
			gender = "2";
		} else {
			gender = null;
		}
		return !StringUtils.isBlank(gender);
	}

	/**
	 * A non-blank codeId replaces the typed nickname. The commit button passes "", so the text
	 * field is used.
	 */
	final void submit(String codeId) {
		if (StringUtils.isNotBlank(codeId)) {
			nickname = codeId;
		} else {
			nickname = nicknameEdit.getText().toString().trim();
		}
		if (StringUtils.isBlank(nickname)) {
			notice("还没有写昵称");
			return;
		}
		if (boyRadio.isChecked()) {
			gender = "1";
		} else if (girlRadio.isChecked()) {
			gender = "2";
		} else {
			gender = null;
		}
		if (StringUtils.isBlank(gender)) {
			notice("还没有选性别");
			return;
		}
		// The last selected image wins. With no images, avatarPath is cleared to null.
		if (selectedImages != null && selectedImages.size() > 0) {
			avatarPath = selectedImages.get(selectedImages.size() - 1).getPath();
		} else {
			avatarPath = null;
		}
		// nickname, gender and avatarPath are all set before the task is created.
		NicknameSubmitTask task = new NicknameSubmitTask(this);
		task.setCallback(new SubmitCallback(this)).execute();
	}

	/**
	 * Both radios are reset to the dark text color first, so only the checked one ends up white.
	 * If neither is checked, it returns before the alert and before the button update.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boyRadio.setTextColor(Color.parseColor("#434343"));
		girlRadio.setTextColor(Color.parseColor("#434343"));
		if (boyRadio.isChecked()) {
			boyRadio.setTextColor(Color.parseColor("#FFFFFF"));
			if (!avatarChanged) {
				avatarView.setImageResource(R.drawable.default_avatar_man);
			}
		} else if (girlRadio.isChecked()) {
			girlRadio.setTextColor(Color.parseColor("#FFFFFF"));
			if (!avatarChanged) {
				avatarView.setImageResource(R.drawable.default_avatar_feman);
			}
		} else {
			return;
		}
		// The gender alert is shown on every gender change, not only the first one.
		AlertDialogBuilder.showAlertDialog(getActivity(), getLayoutInflater(), this.getString(R.string.gender_alert), null,
				this.getString(R.string.btn_ok), false, true, new GenderAlertCallback(this));
		commitButton.setEnabled(isInputValid());
	}

	/**
	 * Left empty so the back key cannot dismiss the screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
	
}
