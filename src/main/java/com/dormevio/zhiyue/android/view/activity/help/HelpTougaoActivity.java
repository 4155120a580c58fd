/*
 * Screen for composing a help question: a title, a description with mentions, and images, followed
 * by a tag choice in HelpTagSelectorActivity and a hand-off to VideoDraftUploadService.
 * onCreateContent wires the views and then loads a draft from the intent JSON or from saved state.
 * It works out the media type from the intent or the clip list, and starts a location lookup in
 * city mode. The header button opens the tag selector, and its result calls publish, which
 * collects the inputs into draft, checks them and submits through ImagePickerHelper.
 * checkPhoneThenPublish and doPublish start the actual upload. A DraftData record links the screen
 * to PostInfoDao: DraftHandler fills draftRecord from a message, and saveDraftToDb writes draft
 * back.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.DraftAreaManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.admin.ImagePickerHelper;
import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.dormevio.zhiyue.android.view.widget.MentionEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 发起求助
 */
@NBSInstrumented
public class HelpTougaoActivity extends ZhiyueSlideActivity {
	/**
	 * Cell width for the image grid, computed in initView and shared statically; gridImageSize is
	 * set equal to it, so cells are square.
	 */
	public static int gridImageWidth;
	public static int gridImageSize;
	/**
	 * Created in onCreateContent before any view or data setup; it receives the stored DraftData
	 * record as message what == 1.
	 */
	HelpTougaoActivity.DraftHandler messageHandler;
    AutoHideSoftInputEditView titleEdit;
	MentionEditText descriptionEdit;
	TextView titleCountText;

	private LinearLayout postTipLayout;
	private TextView postTipText;
	private ImageView postTipFrontIcon;
	private ImageView postTipRearIcon;


    private PostArticleImageUploader imagePicker;

	private ImagePickerHelper publishHelper;

	/**
	 * Working copy of the post that collectDraft, onActivityResult and recoverData update; it
	 * stays null until one of them or a draft load creates it.
	 */
	TougaoDraft draft;
	/**
	 * Baseline for isDraftChanged; it is set only when the intent draft came from article editing,
	 * and it is cleared again for an empty raw draft.
	 */
	private TougaoDraft originalDraft;
	private GridView imageGridView;
	/**
	 * Set by DraftHandler when a non-empty DB record exists; saveDraftToDb then replaces that
	 * clip's record instead of only inserting.
	 */
	private boolean isSavedDB;
	com.dormevio.zhiyue.android.store.DraftData draftRecord;
	com.dormevio.zhiyue.android.dao.PostInfoDao draftStore;
	private com.dormevio.zhiyue.android.api.model.parse.MetaParser draftModel;
	private NotificationManager notificationManager;

	private UserPreferences userSettings;
	String clipId;
	private String tagId;
	private int isVideoClip = -1;// 从上个页面专区是否是视频区传过来的 0表示非视频去传过来的，1表示视频区传过来的 默认值是-1
	private ZhiyueModel zhiyueModel;
	private String currentUserId = "";
	String locationAddress;
	String locationLbs;

    private CityPicker cityPicker;
	/**
	 * Stays -1 unless something outside the shown methods assigns it; doPublish sends it as
	 * "locationType" to the upload service.
	 */
	int locationType = -1;
	/**
	 * Passed to the image picker; initData maps isVideoClip 1 to 0 and any other known value to 1.
	 */
	private int mediaType = 0;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.layout_help_user_tougao);
		setSlideEnabled(false);
		messageHandler = new HelpTougaoActivity.DraftHandler(this);

		// Views must exist before initData, because loadDraftFromIntent and restoreDraft write
		// into titleEdit, descriptionEdit and the grid.
		initView();

		initData(savedInstanceState);

		initCityPicker();

		// Only warns with a toast; doPublish checks the same flag again and refuses to upload
		// while it is true.
		checkUploadBusy();
	}

	private void checkUploadBusy() {
		if(VideoDraftUploadService.isUploading()){
			ToastUtils.showToast(this , "你的动作太快了，稍微等一下吧",Gravity.CENTER, 0, 0);
		}
	}



	private void initView() {

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(R.string.i_want_to_ask_question);
		
		titleEdit = (AutoHideSoftInputEditView) findViewById(R.id.ev_lhut_title);
		descriptionEdit= (MentionEditText) findViewById(R.id.ev_lhut_description);
		postTipLayout = (LinearLayout) findViewById(R.id.ll_acp_open_hint);
		postTipText = (TextView) findViewById(R.id.tv_acp_hint_des);
		postTipFrontIcon = (ImageView) findViewById(R.id.iv_acp_hint_left);
		postTipRearIcon = (ImageView) findViewById(R.id.iv_acp_hint_right);

		// Limits the title to 50 characters; the description below is limited to 2000.
		ViewUtils.setMaxLength(titleEdit, 50); // 设置最大允许输入字符
		Button rightBt0Btn = (Button) findViewById(R.id.btn_header_right_0);
		rightBt0Btn.setTextColor(Color.parseColor("#999999"));
		rightBt0Btn.setText("下一步");
		// The button starts grey and not clickable; the watcher receives the button so that title
		// changes can drive it.
		rightBt0Btn.setClickable(false);

		titleEdit.addTextChangedListener(new TougaoTitleTextWatcher(this,rightBt0Btn));

		ViewUtils.setMaxLength(descriptionEdit, 2000); // 设置最大允许输入字符
		descriptionEdit.addTextChangedListener(new PostTextWatcher(this));

		titleCountText = (TextView) findViewById(R.id.tv_lhut_title_num);

		imageGridView = (GridView) findViewById(R.id.grid_post_img);
		// get grid sw and sh
		gridImageWidth = (DisplayUtils.getScreenWidth(getActivity(),
				false) - DisplayUtils.dp2px(getActivity(), 40.0F)) / 4;
		gridImageSize = gridImageWidth;

		// requestFocus and show keyboard
		titleEdit.requestFocus();

	    (new Timer()).schedule(new ShowKeyboardTask(this), 500);
	}

	public void btnActionHeaderRight0(View view) {
		//下一步
        if(checkTitleNotEmpty()){
            // Request code 111 brings the chosen tag back into onActivityResult, which then calls
            // publish.
            HelpTagSelectorActivity.startForResult(getActivity(),111);
        }


	}

	/**
	 * Logs a new post with source and channel taken from a sticky PostStickyEvent when one is
	 * present, and with "other" for each otherwise.
	 */
	private void reportPostStat(String clipId, String entry) {
		String source = "other";
		String channel = "other";

		PostStickyEvent ev = EventBus.getDefault().getStickyEvent(PostStickyEvent.class);
		if (ev != null) {
			source = ev.getSourceName();
			channel = ev.getHotNewName();
		}
		new EventReporter().logNewPost(entry, source, clipId, channel);
	}


	private void initData(Bundle savedInstanceState) {
		clipId = IntentExtras.getClipId(getIntent());  //专区id
		isVideoClip = IntentExtras.getIsVideoClip(getIntent());
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		userSettings = ZhiyueApplication.getInstance().getUserSettings();

		currentUserId = zhiyueModel.getUserId();
		draftStore = new com.dormevio.zhiyue.android.dao.PostInfoDao(getApplicationContext(), currentUserId);

		draftModel = new MetaParser(new JsonParser());
		// An intent draft is loaded only on a fresh start; after recreation, the Bundle copy from
		// onSaveInstanceState wins.
		if (savedInstanceState == null) {
			if (getIntent() != null)
				loadDraftFromIntent();
		}
		/**
		 * 先从intent中取视频标识，如果
		 * 没有，再从专区列表取
		 */
		if(isVideoClip >= 0){
			mediaType = (isVideoClip == 1)? 0:1;
		}else{
			ClipMetaList clips = zhiyueModel.getAppClips();
			if (clips != null) {
				ClipMeta clip = clips.getClip(clipId);
				if(clip != null){
					mediaType = (clip.getIsVideoClip() == 1)? 0:1;
					showPostTip(clip);
				}
			}
		}

		// The picker must exist before restoreDraft, which pushes saved images into it.
		setupImagePicker(new SimpleDialogListener(this));
		if (savedInstanceState != null) {
			restoreDraft(savedInstanceState);
		}
	}

	protected void setupImagePicker(PostArticleImageUploader.OnImageRemovedListener callback) {
		// setup image picker
        imagePicker = new PostArticleImageUploader(getActivity(),
				imageGridView, 9, gridImageWidth, gridImageSize,DisplayUtils.dp2px(getActivity(), 84.0F),17099);
		imagePicker.setMediaType(mediaType);
		imagePicker.setOnImageRemovedListener(callback);
	}

	/**
	 * Device rotate, etc.
	 */
	private void restoreDraft(Bundle savedInstanceState) {
		// Reads the key written by onSaveInstanceState; with saved state this runs from initData
		// and again from onRestoreInstanceState.
		draft = (TougaoDraft) savedInstanceState.getSerializable("DRAFT");
		// setup details UI fields
		if (draft != null) {
			// Blank title or text leaves the field untouched rather than clearing it.
			if (StringUtils.isNotBlank(draft.getTitle()))
				titleEdit.setText(draft.getTitle());
			if (StringUtils.isNotBlank(draft.getPostText()))
				descriptionEdit.setText(draft.getPostText());

			imagePicker.setImageInfos(draft.getImages());
			imagePicker.refreshAdapter();
		}
	}

	private void loadDraftFromIntent() {
		String json = IntentExtras.getDraftJson(getIntent());
		if (StringUtils.isNotBlank(json)) {
			try {
				draft = draftModel.parseTougaoDraft(json);
				if (draft != null) {
					if(draft.isFromArticleDetailEdit()){
						// A second parse of the same JSON gives the baseline that isDraftChanged
						// later compares against.
						originalDraft = draftModel.parseTougaoDraft(json);
					}

					if (StringUtils.isNotBlank(draft.getTitle()))
						titleEdit.setText(draft.getTitle());
					if (StringUtils.isNotBlank(draft.getPostText()))
						descriptionEdit.setText(draft.getPostText());
					if (draft.getContact() != null) {
						Contact contact = draft.getContact();

					}
					// A draft with no title, text, images, link or contact counts as empty; the
					// edit baseline is dropped and ClipLoadRunnable runs on its own thread.
					if (StringUtils.isBlank(draft.getTitle())
							&& StringUtils.isBlank(draft.getPostText())
							&& draft.getImages() == null
							&& draft.getItemLink() == null
							&& draft.getContact() == null) {
						// this is empty raw draft.
						originalDraft = null;
						new Thread(new ClipLoadRunnable(this))
								.start();
					}
				}
			} catch (ApiException e) {
				// A parse failure leaves draft as it was, so the screen opens blank.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Trims before the check, so a title made only of spaces shows the "title empty" notice and
	 * returns false.
	 */
	protected boolean checkTitleNotEmpty(){
		String title = titleEdit.getText().toString().trim();
		if(StringUtils.isBlank(title)){
			notice("标题为空");
			return false;
		}
		return true;
	}

	/**
	 * Requires originalDraft and draft to be non-null; publish calls it only after collectDraft
	 * and an originalDraft check. Images and link are not compared, so a draft whose title is
	 * unchanged but has a new contact phone returns true, while one with only new images returns
	 * false.
	 */
	protected boolean isDraftChanged() {
		if (!StringUtils.equals(originalDraft.getTitle(), draft.getTitle())) {
			return true;
		}
		if (!StringUtils.equals(originalDraft.getPostText(), draft.getPostText())) {
			return true;
		}
		if (originalDraft.getContact() == null && draft.getContact() != null) {
			return true;
		}
		if (originalDraft.getContact() != null && draft.getContact() == null) {
			return true;
		}
		if (originalDraft.getContact() != null && draft.getContact() != null) {
			if (!StringUtils.equals(originalDraft.getContact().getName(), draft.getContact().getName())) {
				return true;
			}
			if (!StringUtils.equals(originalDraft.getContact().getAddress(), draft.getContact().getAddress())) {
				return true;
			}
			if (!StringUtils.equals(originalDraft.getContact().getPhone(), draft.getContact().getPhone())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reached from onActivityResult after a tag is chosen. Drafts that came from article editing
	 * are submitted only if isDraftChanged finds a difference.
	 */
	protected void publish(String tagId) {
		this.tagId = tagId;
		if(checkTitleNotEmpty()){
			draft = collectDraft();
			if(originalDraft != null && originalDraft.isFromArticleDetailEdit()){
				if(isDraftChanged()){
					getPublishHelper().submit();
				}else{
					notice("未重新编辑过的文章不能重新发布");
				}
			}else{
				getPublishHelper().submit();
			}
		}
		// The stat is reported even when the title check failed; entry falls back to "" only when
		// draft is still null.
		String entry = (draft == null? "" : draft.getEntry());
		reportPostStat(clipId, entry);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every code from 100 up goes to the publish helper first; 111 and 17099 are both at least
		// 100, so the helper also sees them before the branches below.
		if (requestCode >= 100) {
			getPublishHelper().onActivityResult(requestCode, resultCode, data);
		}
		if(requestCode == 17099){
			imagePicker.onActivityResult(requestCode, resultCode, data);
			imagePicker.refreshAdapter();

			// An image result can arrive before any draft exists, so one is created to keep the
			// images list in sync with the picker.
			if (draft == null) {
				draft = new TougaoDraft();
			}
			draft.setImages(imagePicker.getImageInfos());
		}else if(requestCode == 111){
			if(resultCode == Activity.RESULT_OK){
				tagId = HelpTagSelectorActivity.getTagId(data);
				publish(tagId);
			}
		}
	}

	/**
	 * Gather inputs and update {@link #draft}
	 */
	private TougaoDraft collectDraft() {
		String desc = descriptionEdit.getText().toString();
		String title = titleEdit.getText().toString();
		if (draft == null) {
			draft = new TougaoDraft();
		}

		draft.setTitle(title);
		draft.setPostText(desc);
		draft.setImages(imagePicker.getImageInfos());
		// The saved flag is only ever switched on here, never reset to false.
		if (isSavedDB) {
			draft.setSavedDB(isSavedDB);
		}
		return draft;
	}

	/**
	 * Fills the fields from draftRecord, including clipId, which replaces the value taken from the
	 * intent. An image-list parse error keeps the picker's current images.
	 */
	private void recoverData() {

		if (draftRecord == null)
			return;
		titleEdit.setText(draftRecord.title);
		descriptionEdit.setText(draftRecord.content);
		clipId = draftRecord.clipId;

		if (draft == null) {
			draft = new TougaoDraft();
		}

		try {
			if (StringUtils.isNotBlank(draftRecord.imageIds)) {
				imagePicker.setImageInfos(draftModel
						.parseImageDraftList(draftRecord.imageIds));
				imagePicker.refreshAdapter();
				draft.setImages(imagePicker.getImageInfos());
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily on the first submit or result; 100 is the request code passed to the helper,
	 * and SubmitResultListener receives its outcome.
	 */
	private ImagePickerHelper getPublishHelper() {
		if (publishHelper == null) {
			publishHelper = new ImagePickerHelper(getActivity(), 100,
					new SubmitResultListener(this));
		}
		return publishHelper;
	}

	private void saveDraftAsync() {
		// Each call starts a new thread with HelpTougaoRunner; nothing here waits for it or orders
		// two runs.
		new Thread(new HelpTougaoRunner(this)).start();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			restoreDraft(savedInstanceState);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (draft != null) {
			outState.putSerializable("DRAFT", draft);
		}
		// The background save runs on every state save, whether or not draft is null.
		saveDraftAsync();
	}

	/**
	 * Builds a DraftData from draft, does nothing if draft is null, and stores uploadStat "3";
	 * DraftHandler skips recoverData for that value, so a record written here is tracked but not
	 * loaded back into the fields.
	 */
	protected void saveDraftToDb() {
		if (draft != null) {
			com.dormevio.zhiyue.android.store.DraftData tmp = new com.dormevio.zhiyue.android.store.DraftData();
			tmp.content = draft.getPostText();

			tmp.title = draft.getTitle();
			try {
				// Images are serialised to JSON only when the list is non-empty; a serialisation
				// error leaves imageIds unset while the rest is still saved.
				if (draft.getImages() != null && draft.getImages().size() > 0) {
					tmp.imageIds = JsonWriter.toJson(draft.getImages());
				}
			} catch (ApiFormatException e) {
				e.printStackTrace();
			}

			if (draft.getContact() != null) {
				Contact contact = draft.getContact();
				if (StringUtils.isNotBlank(contact.getName())) {
					tmp.contactName = contact.getName();
				}
				if (StringUtils.isNotBlank(contact.getAddress())) {
					tmp.contactAddr = contact.getAddress();
				}
				if (StringUtils.isNotBlank(contact.getPhone())) {
					tmp.contactTel = contact.getPhone();
				}
				// hasContact is 1 whenever a contact object exists, even if all of its fields are
				// blank and left out.
				tmp.hasContact = 1;
			} else {
				tmp.hasContact = 0;
			}
				tmp.clipId = clipId;
			tmp.userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
			tmp.timeStamp = String.valueOf(System.currentTimeMillis());
			tmp.uploadStat = String.valueOf(3);

			if (isSavedDB) {
				// The record is deleted by clipId and then inserted again, so the stored draft for
				// this clip is replaced rather than duplicated.
				draftStore.deletePost(tmp.clipId);
				draftStore.savePost(tmp);
			} else {
				draftStore.savePost(tmp);
			}
		}
	}

	@Override
	public void finish() {
		if (ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()) {
			super.finish();
		} else {
			super.finish();
		}
	}

	/**
	 * A non-blank contact phone is first passed to LinkInfoLoader with ContactSaveListener;
	 * without a phone, publishing goes straight on.
	 */
	final void checkPhoneThenPublish() {
		if (draft.getContact() != null
				&& StringUtils.isNotBlank(draft.getContact().getPhone())) {
			LinkInfoLoader loader = new LinkInfoLoader(zhiyueModel);
			loader.load("", "",
					draft.getContact().getPhone(), new ContactSaveListener(this));
		} else {
			doPublish();
		}
	}

	final void doPublish() {

		// While an upload is in progress nothing is sent and the screen stays open.
		if(VideoDraftUploadService.isUploading()){
			ToastUtils.showToast(this , "你的动作太快了，稍微等一下吧",Gravity.CENTER, 0, 0);
		}else{
			draft.setAtUserIds(descriptionEdit.getAtUserIds());
			zhiyueModel.setDraftAreaManager(new DraftAreaManager());
			// The service is stopped before start is called again with this draft and the intent
			// extras.
			com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService.stopService(this);
			Intent intentFile = new Intent();
			intentFile.putExtra("postStr", "");
			intentFile.putExtra("targetId", "");
			intentFile.putExtra("pics", new ArrayList<String>());

			// This overwrites the empty "targetId" put above with the chosen tag.
			intentFile.putExtra("targetId", tagId);
			intentFile.putExtra("clipId", clipId);

			intentFile.putExtra("type", "Help");
			intentFile.putExtra("lbs", locationLbs);
			intentFile.putExtra("locationType", locationType);
			intentFile.putExtra("address", locationAddress);

			VideoDraftUploadService.start(this, draft, intentFile, true);

			Activity topActivity = com.dormevio.zhiyue.android.view.ActivityStack.getInstance()
					.getTopActivity();
			// Closes the tag selector if it is still on top, so the user does not come back to it.
			if (topActivity instanceof HelpTagSelectorActivity) {
				topActivity.finish();
			}

			// Blacklisted users get RESULT_CANCELED; every other case returns RESULT_OK. Each
			// branch calls super.finish directly.
			if (zhiyueModel.getUser().getCodeBlackList()) {
				setResult(RESULT_CANCELED);
				super.finish();
			}
			else if(locationType == -1 && zhiyueModel.isCity()){
				setResult(RESULT_OK);
				super.finish();
			}else{
				setResult(RESULT_OK);
				super.finish();
			}
		}
	}

	/**
	 * The picker is always created, but the listener is attached and location requested only in
	 * city mode.
	 */
	private void initCityPicker(){
		if (cityPicker == null)
			cityPicker = new CityPicker(getActivity());
		if(ZhiyueApplication.getInstance().getZhiyueModel().isCity()){
            cityPicker.setListener(new LocationUpdateListener(this));
            cityPicker.requestLocation(true);
		}

	}

	@Override
	protected void onDestroy() {
		// Stops location updates and drops the reference before the activity is torn down.
		if (cityPicker != null) {
            cityPicker.destroyLocation();
			cityPicker = null;
		}
		super.onDestroy();
	}

	/**
	 * Static handler holding the activity in a field; only messages with what == 1 are handled.
	 */
	static class DraftHandler extends Handler {
		HelpTougaoActivity activity;

		public DraftHandler(HelpTougaoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				com.dormevio.zhiyue.android.store.DraftData data = (com.dormevio.zhiyue.android.store.DraftData) msg.obj;
				// A record whose title, content, images, link and contact name are all blank is
				// ignored, which leaves isSavedDB false.
				if (StringUtils.isBlank(data.title)
						&& StringUtils.isBlank(data.content)
						&& StringUtils.isBlank(data.imageIds)
						&& StringUtils.isBlank(data.linkUrl)
						&& StringUtils.isBlank(data.contactName)) {
					return;
				} else {
					activity.isSavedDB = true;
					activity.draftRecord = data;
					// For uploadStat "1" or "3", the record is only remembered for saveDraftToDb;
					// for any other value, its fields are loaded into the form.
					if (StringUtils.equals(data.uploadStat, "1")
							|| StringUtils.equals(data.uploadStat, "3")) {

					} else {
						activity.recoverData();
					}
				}

			}
		}
	}


	@Override
	public void initStatusBar() {
		// On devices without dark status-bar font support, the default bar is kept rather than
		// showing dark text on white.
		if (!ImmersionBar.isSupportStatusBarDarkFont()) {
			return ;
		}
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
	}

	private void showPostTip(ClipMeta clip) {
		// The tip is hidden when the clip has no tip or its text is blank. Otherwise each icon is
		// shown only when its URL is non-blank.
		if (clip == null || clip.getPostTip() == null || !StringUtils.isNotBlank(clip.getPostTip().getText())) {
			postTipLayout.setVisibility(View.GONE);
		} else {
			postTipLayout.setVisibility(View.VISIBLE);
			postTipText.setText(clip.getPostTip().getText());
			if (StringUtils.isNotBlank(clip.getPostTip().getFrontIcon())) {
				postTipFrontIcon.setVisibility(View.VISIBLE);
				com.dormevio.zhiyue.android.image.ImageLoader.getInstance().displayImage(clip.getPostTip().getFrontIcon(), postTipFrontIcon);
			} else {
				postTipFrontIcon.setVisibility(View.GONE);
			}

			if (StringUtils.isNotBlank(clip.getPostTip().getRearIcon())) {
				postTipRearIcon.setVisibility(View.VISIBLE);
				com.dormevio.zhiyue.android.image.ImageLoader.getInstance().displayImage(clip.getPostTip().getRearIcon(), postTipRearIcon);
			} else {
				postTipRearIcon.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){		NBSTraceEngine.startTracing(getClass().getName());		super.onCreate(savedInstanceState);		NBSAppInstrumentation.activityCreateEndIns();	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{ return super.onKeyDown(keyCode, event); }
	@Override
	protected void onRestart()
	{NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());super.onRestart();NBSAppInstrumentation.activityRestartEndIns();}
	@Override
	protected void onResume()
	{NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());super.onResume();NBSAppInstrumentation.activityResumeEndIns();}
	@Override
	protected void onStart()
	{NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName()); super.onStart();NBSAppInstrumentation.activityStartEndIns();}
	@Override
	protected void onStop()
	{NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());super.onStop();}
}
