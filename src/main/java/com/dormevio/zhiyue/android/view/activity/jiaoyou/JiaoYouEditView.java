/*
 * Controller for the dating profile edit screen. initialize reads an optional existing profile
 * bean and clip id from the Intent, binds the views and listeners, starts an asynchronous tag
 * load, and creates one ImagePickerHelper per image slot. It then fills the form from the bean or
 * from the logged-in user. Saving runs in a chain: submit validates and collects five image
 * drafts, SubmitTask uploads them, SubmitCallback passes the returned image ids to postDating, and
 * DatingPostCallback finishes the activity. The OK button is made unclickable while a step is
 * running and made clickable again by each callback.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.activity.ImagePickerHelper;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.widget.BirthdayPickerDialog;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiaoYouEditView extends ActivityController {

	private EditText nicknameEdit;
	private EditText signatureEdit;
	private WrapLayout tagsView;
	private ImageView coverImageView;
	private ImageView image1View;
	private ImageView image2View;
	private ImageView image3View;
	private ImageView image4View;
	private RadioGroup sexGroup;
	private RadioButton manRadio;
	private RadioButton womanRadio;

	TextView okText;
	TextView nicknameTip;
	TextView signatureTip;
	private View birthLayout;
	TextView birthText;
	LinearLayout galleryLayout;
	RelativeLayout coverLayout;
	BirthdayPickerDialog birthdayPicker;
	/**
	 * True when no bean came in the Intent. It decides whether the gender radios get touch
	 * listeners and what DatingPostCallback returns.
	 */
	boolean isNew;

	private JiaoyouItemsBean data; // 默认为空，首次创建，数据全部为空
	/**
	 * Maps each slot ImageView to its helper; setupImageSlot fills it. setImages, validateInput,
	 * collectImageDrafts and onActivityResult read it, so slots must be set up before any images
	 * are bound.
	 */
	private HashMap<ImageView, ImagePickerHelper> imageHolders = new HashMap<ImageView, ImagePickerHelper>();
	/**
	 * The slot tapped most recently; onActivityResult uses it to route picked images.
	 */
	ImageView selectedImageView;

	/**
	 * Tag views in the order they were chosen, at most three (TagClickListener enforces this).
	 * buildTagIds joins them.
	 */
	List<TextView> selectedTags = new ArrayList<TextView>();
	private List<TextView> tagViews = new ArrayList<TextView>();

	Dialog loadingDialog;
	
	/**
	 * clipId is replaced by the Intent's "clipId" extra whenever an Intent is passed. itemId stays
	 * "" for a new profile.
	 */
	private String clipId="";
	private String itemId="";
	/**
	 * Set only by setBirthday and 0 until then; postDating formats them as yyyyMMdd.
	 */
	int year; 
	int month; 
	int day; 
	/**
	 * Sent unchanged by postDating and starts as "0".
	 */
	String gender="0";

	final ZhiyueModel zhiyueModel = zhiyueApp.getZhiyueModel();

	public JiaoYouEditView(Activity activity) {
		super(activity, null);
	}

	@Override
	public boolean initialize(Bundle savedInstanceState, Object param) {
		super.initialize(savedInstanceState, param);

		// Only an Intent supplies the bean and clip id; any other param leaves data null, so the
		// screen opens as new.
		if (param != null && param instanceof Intent) {
			Intent intent = (Intent) param;
			data = (JiaoyouItemsBean) intent.getSerializableExtra("data");
			clipId = intent.getStringExtra("clipId");
		}
		
		// Must be computed before initView, which installs the gender touch listeners only when
		// editing an existing profile.
		isNew = data == null;
		initView();
		initListener();
		loadTags();

		// Both run before binding because setImages looks up helpers in imageHolders. The height
		// change is posted, so it applies after layout.
		adjustGalleryHeight();
		initImageSlots();

		// An existing profile is filled from its bean; a new one only gets gender and birthday
		// from the user's account.
		if (data != null) {
			bindItem(data);
		} else {
			fillFromUserProfile();
		}

		return true;
	}
	
	private void fillFromUserProfile() {
		String sex = zhiyueModel.getUser().getGender();
		// Empty or "0" leaves neither radio checked, "1" checks man, and any other value checks
		// woman.
		if (!TextUtils.isEmpty(sex) && !sex.equals("0")) {
			sexGroup.check(sex.equals("1") ? R.id.ajui_rb_man : R.id.ajui_rb_woman);
		}
		String birth = zhiyueModel.getUser().getBirth();
		// The account birth is read as "M-D"; any other number of parts is ignored. The year is
		// fixed at 1990 and single digits are zero-padded, so "3-7" becomes "19900307" and shows
		// as 1990年3月7日.
		if (!TextUtils.isEmpty(birth) && birth.contains("-")) {
			String[] items = birth.split("-");
			if(items != null && items.length == 2){
				String defYear = "1990";
				String defMonth = items[0].length() == 1 ? "0"+items[0]:items[0];
				String defDay = items[1].length() == 1 ? "0"+items[1]:items[1];
				String def = defYear+defMonth+defDay;
				setBirthday(def);
			}
		}
	}

	private void bindItem(JiaoyouItemsBean item) {

		if (item == null)
			return;
		// Kept so postDating updates this existing entry; a missing id becomes "".
		itemId=TextUtils.isEmpty(item.getId())?"":item.getId();
		String name = item.getName();
		nicknameEdit.setText(TextUtils.isEmpty(name) ? "" : name);
		int sex = item.getSex();
		// Sex 0 leaves the radios unchecked, 1 checks man, and any other value checks woman.
		if (sex != 0) {
			sexGroup.check(sex == 1 ? R.id.ajui_rb_man : R.id.ajui_rb_woman);
		}
		String description = item.getDescription();
		signatureEdit.setText(TextUtils.isEmpty(description) ? "" : description);
		setBirthday(item.getBirthday());
		String images = item.getImageId();
		setImages(images);
	}

	public void setImages(String imageId) {
		if(TextUtils.isEmpty(imageId)){
			return;
		}
		
		// A single id with no comma goes to the cover. Splitting with limit -1 keeps trailing
		// empty entries, so "a,,,," gives five items and only the cover is set. A list with fewer
		// than five entries sets nothing, entries past the fifth are ignored, and an empty entry
		// leaves its slot untouched.
		if (!imageId.contains(",")) {
			imageHolders.get(coverImageView).setImage(imageId);
		} else {
			String[] items = imageId.split(",", -1);
			if(items.length >= 5){
				if(!TextUtils.isEmpty(items[0])){
					imageHolders.get(coverImageView).setImage(items[0]);
				}
				if(!TextUtils.isEmpty(items[1])){
					imageHolders.get(image1View).setImage(items[1]);
				}
				if(!TextUtils.isEmpty(items[2])){
					imageHolders.get(image2View).setImage(items[2]);
				}
				if(!TextUtils.isEmpty(items[3])){
					imageHolders.get(image3View).setImage(items[3]);
				}
				if(!TextUtils.isEmpty(items[4])){
					imageHolders.get(image4View).setImage(items[4]);
				}
			}
		}
	}

	private void initImageSlots() {
		setupImageSlot(coverImageView);
		setupImageSlot(image1View);
		setupImageSlot(image2View);
		setupImageSlot(image3View);
		setupImageSlot(image4View);
	}

	private void adjustGalleryHeight() {
		// Posting defers the work until after the layout pass, when coverLayout has a measured
		// width.
		galleryLayout.post(new GalleryHeightRunnable(this));
	}

	public void loadTags() {

		// The reply arrives later through TagListCallback, which calls addTagViews.
		ZhiyueApplication.getInstance().getZhiyueModel().datingListTag(this, new TagListCallback(this));
	}

	/**
	 * True only when editing a bean whose tag list contains this id, found by a linear scan.
	 */
	private boolean isTagSelected(String id){
		if(TextUtils.isEmpty(id) || data == null){
			return false;
		}
		
		List<JiaoYouTagsBean> tags=data.getTags();
		if(tags == null || tags.size() == 0){
			return false;
		}
		
		for(int i = 0; i < tags.size(); i ++){
			if(id.equals(tags.get(i).getTagId())){
				return true;
			}
		}
		
		return false;
	}
	
	final void addTagViews(ArrayList<JiaoYouTagsBean> tags) {

		if (tags == null || tags.size() == 0)
			return;
		for (int i = 0; i < tags.size(); i++) {

			final JiaoYouTagsBean tagsBean = tags.get(i);

			// A null entry ends the whole loop, so no tags after it are added.
			if(tagsBean == null){
				return;
			}
			
				final TextView textView=new TextView(activity);
				textView.setBackgroundResource(R.drawable.selector_info_tag_bg);
				textView.setTextColor(getResources().getColorStateList(R.color.selector_info_tag_text_color));
				textView.setText(tagsBean.getName());
				// The view's tag holds the tag id string, which buildTagIds reads back.
				textView.setTag(tagsBean.getTagId());
				textView.setTextSize(16);
				
				textView.setPadding(DisplayUtils.dp2px(activity, 11), DisplayUtils.dp2px(activity, 4), DisplayUtils.dp2px(activity, 11), DisplayUtils.dp2px(activity, 4));
				
				textView.setOnClickListener(new TagClickListener(this, textView));
				
				// Preselection goes through performClick, so TagClickListener adds the view to
				// selectedTags and toggles its state. The three-tag cap applies here too.
				if(isTagSelected(tagsBean.getTagId())){
					textView.performClick();
				}
				
				tagsView.addView(textView);
				tagViews.add(textView);
		}
	}

	

	private void initListener() {

		birthLayout.setOnClickListener(new BirthdayClickListener(this));
		
		nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
		signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
		
		sexGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
	}

	

	private void initView() {

		okText = (TextView) activity.findViewById(R.id.ajui_tv_ok);
		birthLayout = activity.findViewById(R.id.ajui_ll_birth);
		birthText = (TextView) activity.findViewById(R.id.ajui_tv_birth);
		nicknameEdit = (EditText) activity.findViewById(R.id.ajui_et_nickname);
		nicknameTip = (TextView) activity.findViewById(R.id.ajui_tv_nickname_tip);
		signatureEdit = (EditText) activity.findViewById(R.id.ajui_et_xuanyan);
		signatureTip = (TextView) activity.findViewById(R.id.ajui_et_xuanyan_tip);
		tagsView = (WrapLayout) activity.findViewById(R.id.ajui_aps);
		galleryLayout = (LinearLayout) activity.findViewById(R.id.ajui_gallery);
		coverImageView = (ImageView) activity.findViewById(R.id.ajui_iv_cover);
		image1View = (ImageView) activity.findViewById(R.id.ajui_iv_image1);
		image2View = (ImageView) activity.findViewById(R.id.ajui_iv_image2);
		image3View = (ImageView) activity.findViewById(R.id.ajui_iv_image3);
		image4View = (ImageView) activity.findViewById(R.id.ajui_iv_image4);
		coverLayout = (RelativeLayout) activity.findViewById(R.id.ajui_rl_cover);
		sexGroup = (RadioGroup)activity.findViewById(R.id.ajui_rg_sex);
		manRadio = (RadioButton)activity.findViewById(R.id.ajui_rb_man);
		womanRadio = (RadioButton)activity.findViewById(R.id.ajui_rb_woman);
		
		// Only an existing profile's gender radios get these touch listeners.
		if (!isNew) {
			manRadio.setOnTouchListener(new GenderLockTouchListener(this));
			womanRadio.setOnTouchListener(new GenderLockTouchHandler(this));
		}
	}

	@Override 
	public boolean isSwipeBackEnabled() {
		// Swipe-back is turned off for this screen.
		return false;
	}

	@Override
	public void onUserChanged(Object sender, boolean loggedIn) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void finish() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Codes 6 and 7 are the ones every slot's helper was built with. Cancelled or failed picks
		// are ignored, and an OK result goes only to the helper of the last tapped slot.
		if ((requestCode == 7 || requestCode == 6) && resultCode == Activity.RESULT_OK) {
			if (selectedImageView != null) {
				imageHolders.get(selectedImageView).onActivityResult(requestCode, resultCode, result);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
	}

	public List<ImageDraftImpl> collectImageDrafts() {
		// Always holds five entries in slot order: cover, then image1 to image4. A slot with no
		// helper, no draft or an empty path gives null, so an entry's position tells which slot it
		// belongs to.
		List<ImageDraftImpl> draftList = new ArrayList<ImageDraftImpl>();

		ImageView[] imageViews = new ImageView[] { coverImageView, image1View, image2View, image3View, image4View };
		for (int i = 0; i < imageViews.length; i++) {
			ImageView view = imageViews[i];
			ImagePickerHelper helper = imageHolders.get(view);
			if (helper == null) {
				draftList.add(null);
			} else if (helper.getImageDraft() == null) {
				draftList.add(null);
			} else if(!TextUtils.isEmpty(helper.getImageDraft().getPath())){
				draftList.add(helper.getImageDraft());
			}else{
				draftList.add(null);
			}
		}

		return draftList;
	}

	public void uploadDrafts(List<ImageDraftImpl> drafts) {

		// The upload runs in the background. SubmitCallback shows a loading dialog and, on
		// success, calls postDating with the uploaded image ids.
		new SubmitTask(this,drafts)
        .setCallback(new SubmitCallback(this))
        .execute();
	}

	protected void setupImageSlot(ImageView imageView) {

		// Each slot gets its own helper, but all share request codes 6 and 7 and a 60 dp size.
		ImagePickerHelper helper = new ImagePickerHelper(activity, ((ZhiyueApplication) activity.getApplication()).getSystemManagers(), false, DisplayUtils.dp2px(activity, 60),
				6, 7, imageView);
		imageView.setOnClickListener(new ImagePickClickListener(this, imageView, helper));
		imageHolders.put(imageView, helper);
	}

	public boolean validateInput() {

		// Checks run in order (nickname, birth text, cover); the first failure shows a toast and
		// returns false. Only the cover image is required; the other four slots are optional.
		if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
			showToast("花名不能为空!");
			return false;
		}
		if (TextUtils.isEmpty(birthText.getText().toString())) {
			showToast("出生日期不能为空!");
			return false;
		}
		ImageView imageView = coverImageView;
		ImagePickerHelper helper = imageHolders.get(imageView);
		if (helper == null || helper.getImageDraft() == null || TextUtils.isEmpty(helper.getImageDraft().getPath())) {
			showToast("必须为自己添加封面!");
			return false;
		}
		return true;
	}

	public void submit() {
		// Made unclickable first to block a second submit. It is made clickable again here if
		// validation fails, or later by SubmitCallback or DatingPostCallback.
		okText.setClickable(false);
		if (validateInput()) {
			List<ImageDraftImpl> drafts = collectImageDrafts();
			uploadDrafts(drafts);
		}else{
			okText.setClickable(true);
		}
	}

	public void postDating(String imageId) {
		okText.setClickable(false);
		String tagString = buildTagIds();
		final String nickname = nicknameEdit.getText().toString();
		// Month and day are zero-padded: year 1990, month 3, day 7 gives "19900307". The
		// description is trimmed but the nickname is not.
		String birth= ""+year+(month < 10?"0"+month:month)+(day < 10?"0"+day:day);
		final String description = signatureEdit.getText().toString().trim();
		
		zhiyueModel.datingPost(JiaoYouEditView.this, clipId, tagString, nickname, imageId, birth, description,itemId,gender,new DatingPostCallback(this, nickname, imageId, description));
	}

	public String buildTagIds() {
		String tag = "";
		// Ids are joined in the order they were chosen, and the trailing comma is cut off. For
		// example, tags "3" then "8" give "3,8", and no tags give "".
		for (int i = 0; i < selectedTags.size(); i++) {
			tag += (String) selectedTags.get(i).getTag() + ",";
		}
		if (tag.length() > 0) {
			tag = tag.substring(0, tag.length() - 1);
		}
		return tag;
	}

	public void setBirthday(String birth) {
		// Takes only 8-character yyyyMMdd strings; anything else is ignored. Non-digit content
		// makes parseInt throw NumberFormatException. The display drops leading zeros, so
		// "19900307" shows as 1990年3月7日.
		if (TextUtils.isEmpty(birth) || birth.length() != 8)
			return;
		year = Integer.parseInt(birth.substring(0, 4));
		month = Integer.parseInt(birth.substring(4, 6));
		day = Integer.parseInt(birth.substring(6, 8));
		birthText.setText(year + "" + "年" + month + "月" + day + "日");
	}

	public String getGender(){
		return gender;
	}
}
