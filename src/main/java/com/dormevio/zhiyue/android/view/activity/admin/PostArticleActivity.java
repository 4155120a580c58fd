/*
 * Runs a screen for composing and submitting a post with a title, body text, images or video, a
 * location, a phone contact, an anonymity switch, an identity choice, a topic and an optional
 * reprinted link. onCreateContent binds the views, then loads a draft from the saved bundle or the
 * intent, then applies the per-clip config. That config sets which rows show, the length limits
 * and the must-select flags that validateInput checks before submitPost or btnDoPost hands the
 * draft to the submit helper or the upload service. The working TougaoDraft is filled by
 * buildDraft, written into the instance bundle and copied into DraftData rows through PostInfoDao.
 * A stored row comes back through DraftSaveHandler and recoverData. Link mode clears and disables
 * the text fields and swaps the layout to a link preview bar.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.PostArticleConfigMeta;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.dao.PostInfoDao;
import com.dormevio.zhiyue.android.store.DraftData;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.DraftAreaManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.video.ShareEventBinder;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.LinkPreviewBar;
import com.dormevio.zhiyue.android.view.widget.MentionEditText;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.dormevio.zhiyue.android.view.widget.VerticalScrollView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.imagepicker.utils.DensityUtil;
import com.imagepicker.utils.VideoFileUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners, tasks and callbacks below are built with this activity passed in; the package-private
 * fields and final methods hold the state and actions that the activity's own code shares with
 * them.
 */
@NBSInstrumented
public class PostArticleActivity extends TougaoAutoSaveActivity {

    /**
     * Static, so every instance shares the last value computed in initView. A 1080 px wide screen
     * where 40 dp is 120 px gives (1080 - 120) / 4 = 240 px per grid cell, and the height is set
     * equal to it, so the cells are square.
     */
    public static int imageItemWidth;
    public static int imageItemHeight;
    EditText titleEdit;
    EditText contentEdit;
    TextView addPhoneText;
    private LinearLayout phoneLayout;
    private RelativeLayout linkLayout;
    private ImageView linkIcon;
    private TextView linkText;
    private LinearLayout hintLayout;
    private TextView hintText;
    private ImageView hintLeftIcon;
    private ImageView hintRightIcon;
    View identifyLine;
    LinearLayout identifyLayout;
    LinearLayout identifyItemsLayout;
    View topicLine;
    FrameLayout selectedTopicLayout;
    LinearLayout topicLayout;
    TextView topicMoreText;
    ImageView topicMoreArrow;
    WrapLayout topicsView;
    JsWebView contentWebView;
    FrameLayout webContainer;
    PostArticleImageUploader imagePicker;
    /**
     * Stays null when no config list exists, when clipId is blank, or when neither an exact nor a
     * "-1" entry matches. validateInput then falls back to the fixed 80 and 10000 character
     * limits.
     */
    private PostArticleConfigMeta postConfig = null;
    String address;
    Dialog dialog;
    String subjectId;
    String tel;
    /**
     * Set the first time showAnonymityDialog runs; the dialog object below is created once and
     * reused on later shows.
     */
    boolean anonymityDialogShown;
    Dialog anonymityDialog;
    String clipboardUrl;
    String clipId;
    String lbs;
    String userId = "";
    public ZhiyueApplication app;
    PostInfoDao draftDb;
    DraftSaveHandler saveHandler;
    Dialog phoneDialog;
    Map<String, LinearLayout> topicViewMap;
    UserPreferences userSettings;
    /**
     * Only the value 1 makes buildDraft put the phone into the draft contact; showEditPhoneDialog
     * resets it to 0 when no phone is known yet.
     */
    int contactType = 0;
    ZhiyueModel zhiyueModel;
    ClipboardPopup clipboardPopup;
    ShareEventBinder videoPopup;
    ShareEventBinder.ShareEventCallback videoPopupListener;
    /**
     * Passed to the uploader when it is built; initConfig may later override the limit with the
     * photo section's picture count.
     */
    public int maxImageCount = 9;
    private EiDataBean eiData;
    private EiSourceBean eiSourceBean;
    LinkPreviewBar linkBar;
    TougaoDraft draft;
    /**
     * Parsed a second time from the same intent JSON as draft, so the two objects are separate and
     * isDraftChanged can compare the edited draft with its starting state.
     */
    private TougaoDraft originalDraft;
    private boolean hasLink = false;
    private MetaParser draftService;
    private boolean clipboardChecked = false;
    /**
     * Stays 0 unless the photo section's type is 1 or 2; it goes to the uploader and picks the
     * wording of the missing-media notice in validateInput.
     */
    private int mediaType = 0;
    /**
     * Title and content checks fire unless the flag is 1, so the default -1 still requires them.
     * The photo, position, tel, identify and topic checks fire only when their flag is 0, so -1
     * leaves those optional.
     */
    private int titleMustSelect = -1;
    private int contentMustSelect = -1;
    private int photoMustSelect = -1;
    private int positionMustSelect = -1;
    private int telMustSelect = -1;
    private int identifyMustSelect = -1;
    private int topicMustSelect = -1;
    /**
     * A value of 1 hides the "more topics" text and arrow in showTopics; any other value leaves
     * them as laid out.
     */
    private int showMoreTopic = -1;
    private EventInfoBean eventInfoBean;
    /**
     * Set by DraftSaveHandler after a non-empty stored row arrives. saveDraftToDb then deletes the
     * row for this clipId before saving, and buildDraft marks the draft with it.
     */
    private boolean isSavedDB;
    /**
     * Copied from the clip meta. Values 8 and 9 make onResume check whether notifications are
     * enabled.
     */
    private int sub;
    private ClipMeta clipMeta;
    private LinearLayout contentLayout;
    private LinearLayout imagesLayout;
    private GridView imageGridView;
    private TextView tvAddress;
    private ImagePickerHelper submitTask;
    private DraftData savedDraft;
    private ViewGroup addLbsLayout;
    private TextView headerTitle;
    private VerticalScrollView bodyScroll;
    private LinearLayout anonymityLayout;
    View postButton;
    private View backButton;
    private LinearLayout linkBarLayout;
    ViewGroup linkBarContainer;
    SwitchView anonymitySwitch;
    private String tagId;
    private View notificationLine;
    /**
     * True while the link preview replaces the title, body and image rows; validateInput skips its
     * text and media checks in this mode.
     */
    boolean isLinkMode = false;

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_post_article);
        setSlideEnabled(false);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        saveHandler = new DraftSaveHandler(this);
        initView();
        initData(bundle);
        initConfig();
        loadData();
        checkUploading();
        checkCanContribute();
        logPostPageEvent();
    }

    /**
     * Results come back through InitLoadCallback, which is given this activity.
     */
    private void loadData() {
        new InitLoadTask(this).setCallback(new InitLoadCallback(this)).execute(new Void[0]);
    }

    /*** 初始化数据 **/
    private void initData(Bundle savedInstanceState) {

        // A saved bundle takes priority over the intent, so a recreated activity restores its own
        // draft instead of re-reading the launch extras.
        app = ZhiyueApplication.getInstance();
        clipId = IntentExtras.getClipId(getIntent());
        userSettings = ZhiyueApplication.getInstance().getUserSettings();
        userId = zhiyueModel.getUserId();

        // Drafts are stored per user, so the DAO is scoped to the id read just above.
        draftDb = new PostInfoDao(getApplicationContext(), userId);
        draftService = new MetaParser(new JsonParser());

        // The picker must exist before restoreDraft or loadFromIntent run, because both push
        // images into it.
        initImagePicker(new ImageRemovedListener(this));

        if (savedInstanceState != null) {
            restoreDraft(savedInstanceState);
        } else if (getIntent() != null) {
            loadFromIntent();
        }
        loadClipInfo();

        // When the draft already carries a contact name, the phone comes from that contact.
        // Otherwise the contact is fetched in the background and ContactLoadCallback receives the
        // result.
        if (draft != null && draft.getContact() != null
                && !StringUtils.isBlank(draft.getContact().getName())) {
            if (draft != null && draft.getContact() != null && StringUtils.hasContent(draft.getContact().getName())) {
                tel = draft.getContact().getPhone();
            }
        } else {
            new LinkInfoLoader(zhiyueModel)
                    .loadContact(new ContactLoadCallback(PostArticleActivity.this));
        }
        // Only the string "1" turns the switch on; any other value leaves it in its layout state.
        if (draft != null && draft.getIsAnonymity() != null)
            if (draft.getIsAnonymity().equals("1")) {
                anonymitySwitch.setState(true);
            }

        findViewById(R.id.btn_acp_open_notification).setOnClickListener(new NotificationClickListener(this));

    }

    protected void loadClipInfo() {
        // Needs a non-blank clipId and loaded app clips. A clip of type 48 also loads the user's
        // own HTML into the web view area.
        if (StringUtils.hasContent(clipId) && zhiyueModel != null
                && zhiyueModel.getAppClips() != null) {
            clipMeta = zhiyueModel.getAppClips().getClip(clipId);
            if (clipMeta != null) {
                sub = clipMeta.getSub();
                showPostTip();

                if (clipMeta.getType() == 48) {
                    loadUserSelfHtml();
                }
            }
        }
    }

    private void showPostTip() {
        // The hint row shows only when the tip has text, and each side icon shows only when its
        // URL is non-empty. onResume calls this again once notifications are enabled.
        if (clipMeta != null && clipMeta.getPostTip() != null
                && StringUtils.hasContent(clipMeta.getPostTip().getText())) {
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setText(clipMeta.getPostTip().getText());
            if (StringUtils.hasContent(clipMeta.getPostTip().getFrontIcon())) {
                hintLeftIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(clipMeta.getPostTip().getFrontIcon(), hintLeftIcon);
            } else {
                hintLeftIcon.setVisibility(View.GONE);
            }
            if (StringUtils.hasContent(clipMeta.getPostTip().getRearIcon())) {
                hintRightIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(clipMeta.getPostTip().getRearIcon(), hintRightIcon);
            } else {
                hintRightIcon.setVisibility(View.GONE);
            }
        } else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    /*** 根据home中的clipid来判断 文案 图片和提示等 **/
    private void initConfig() {
        // The loop stops at the first entry whose clipId equals this one, and remembers any "-1"
        // entry seen before that as a fallback. For entries -1, 5, 7 and clipId "7", entry 7 wins;
        // for clipId "9", the -1 entry is used. Any exception is logged, leaving the config partly
        // applied.
        try {
            Logger.debug("PostArticleActivity", "initConfig " + " clipId: " + clipId);
            List<PostArticleConfigMeta> articlePostMetas = zhiyueModel.getPostArticleConfigMeta();

            PostArticleConfigMeta theClipDefaultConfig = null;
            if (articlePostMetas != null && articlePostMetas.size() != 0) {
                // A blank clipId returns before any view changes, so every must-select flag stays
                // -1 and the layout keeps its defaults.
                if (StringUtils.isBlank(clipId)) {
                    Logger.error("PostArticleActivity", "initConfig " + " clipId is null");
                    return;
                }
                for (PostArticleConfigMeta postArticleConfigMeta : articlePostMetas) {
                    if (clipId.equals(String.valueOf(postArticleConfigMeta.getClipId()))) {
                        postConfig = postArticleConfigMeta;
                        Logger.debug("PostArticleActivity", "initConfig " + " theClipConfig not null");
                        break;
                    }
                    if ("-1".equals(String.valueOf(postArticleConfigMeta.getClipId()))) {
                        Logger.debug("PostArticleActivity", "initConfig " + " theClipDefaultConfig not null");
                        theClipDefaultConfig = postArticleConfigMeta;
                    }
                }

                if (postConfig == null && theClipDefaultConfig != null) {
                    postConfig = theClipDefaultConfig;
                    Logger.debug("PostArticleActivity", "initConfig " + " theClipConfig = theClipDefaultConfig ");
                }
                // Each section is optional. When a section is missing, its views keep the layout's
                // visibility and its flag stays -1. Within a section, an off value of 0 shows the
                // row and other values hide it, except where a check tests for 1.
                if (postConfig != null) {
                    if (postConfig.getTopName() != null) {
                        if (postConfig.getTopName().getOff() == 0) {
                            headerTitle.setVisibility(View.VISIBLE);
                            headerTitle.setText(postConfig.getTopName().getCopyWriting());
                        } else {
                            headerTitle.setVisibility(View.GONE);
                        }
                    }
                    if (postConfig.getLink() != null) {
                        if (postConfig.getLink().getOff() == 0) {
                            linkLayout.setVisibility(View.VISIBLE);
                            findViewById(R.id.apa_v_link_lin).setVisibility(View.VISIBLE);
                            // hasLink is what lets onWindowFocusChanged offer the clipboard URL,
                            // so without the link section the clipboard is never read.
                            hasLink = true;
                        }
                    }
                    if (postConfig.getTitle() != null) {
                        if (postConfig.getTitle().getOff() == 0) {
                            titleEdit.setVisibility(View.VISIBLE);
                            titleEdit.setHint(postConfig.getTitle().getCopyWriting());
                        } else {
                            titleEdit.setVisibility(View.GONE);
                            findViewById(R.id.apa_v_post_title_lin).setVisibility(View.GONE);
                        }
                        // setFilters replaces the field's whole filter array, so a word count of
                        // 30 caps typing at 30 characters; validateInput checks the same number
                        // again on submit.
                        if (postConfig.getTitle().getNumWords() > 0) {
                            titleEdit.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(postConfig.getTitle().getNumWords())});
                        }
                        titleMustSelect = postConfig.getTitle().getMustSelect();
                    }
                    if (postConfig.getContent() != null) {
                        if (postConfig.getContent().getOff() == 0) {
                            contentEdit.setHint(postConfig.getContent().getCopyWriting());
                        } else {
                            contentEdit.setVisibility(View.GONE);
                        }
                        if (postConfig.getContent().getNumWords() > 0) {
                            contentEdit.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(postConfig.getContent().getNumWords())});
                        }

                        contentMustSelect = postConfig.getContent().getMustSelect();
                    }
                    if (postConfig.getPhoto() != null) {
                        if (postConfig.getPhoto().getOff() == 0) {
                            // Only types 1 and 2 change mediaType; any other type leaves it at 0
                            // before it is passed to the picker.
                            if (postConfig.getPhoto().getType() == 1) {
                                mediaType = 1;
                            } else if (postConfig.getPhoto().getType() == 2) {
                                mediaType = 2;
                            }
                            imagePicker.setMediaType(mediaType);
                            imagePicker.setMaxSize(postConfig.getPhoto().getPicCounts());
                        } else {
                            imagesLayout.setVisibility(View.GONE);
                        }
                        photoMustSelect = postConfig.getPhoto().getMustSelect();
                    }
                    if (postConfig.getPosition() != null) {
                        // Only off == 1 hides the location row; the position flag is read either
                        // way.
                        if (postConfig.getPosition().getOff() == 1) {
                            findViewById(R.id.apa_ll_add_lbs).setVisibility(View.GONE);
                        }
                        positionMustSelect = postConfig.getPosition().getMustSelect();
                    }
                    if (postConfig.getAnonymous() != null) {
                        if (postConfig.getAnonymous().getOff() == 1) {
                            anonymityLayout.setVisibility(View.GONE);
                            findViewById(R.id.apa_v_add_lbs_lin).setVisibility(View.GONE);
                        } else {
                            anonymityLayout.setVisibility(View.VISIBLE);
                            findViewById(R.id.apa_v_add_lbs_lin).setVisibility(View.VISIBLE);
                        }
                    }

                    if (postConfig.getTel() != null) {
                        // Hiding the phone row also hides the separator with id
                        // apa_v_anonymity_lin; exitLinkMode applies the same rule when it restores
                        // the rows.
                        if (postConfig.getTel().getOff() == 1) {
                            phoneLayout.setVisibility(View.GONE);
                            findViewById(R.id.apa_v_anonymity_lin).setVisibility(View.GONE);
                        }

                        telMustSelect = postConfig.getTel().getMustSelect();
                    }
                    // Topics load asynchronously and only when the section is present with off 0;
                    // otherwise both the divider and the topic row are hidden.
                    if (postConfig.getTopic() != null && postConfig.getTopic().getOff() == 0) {
                        loadTopics();

                        topicMustSelect = postConfig.getTopic().getMustSelect();
                        showMoreTopic = postConfig.getTopic().getShowMoreTopic();
                    } else {
                        topicLine.setVisibility(View.GONE);
                        topicLayout.setVisibility(View.GONE);
                    }
                    if (postConfig.getIdentify() != null && postConfig.getIdentify().getItems() != null && postConfig.getIdentify().getItems().size() > 0) {
                        identifyLine.setVisibility(View.VISIBLE);
                        identifyLayout.setVisibility(View.VISIBLE);
                        // Restores the identity last saved for this clip and user by
                        // validateInput, so initIdentifyView can highlight it.
                        if (userSettings != null) {
                            identity = userSettings.getPostArticleActivityIdentifySelectItem(clipId,
                                    zhiyueModel.getUserId());
                        }
                        initIdentifyView(postConfig.getIdentify().getItems());
                        identifyMustSelect = postConfig.getIdentify().getMustSelect();
                    } else {
                        identifyLine.setVisibility(View.GONE);
                        identifyLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                Logger.error("PostArticleActivity", "initConfig " + " getPostArticleConfigMeta is null");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PostArticleActivity", "initConfig " + " error ", e);
        }
    }

    /**
     * Rebuilds every chip on each call. The chip whose text equals identity gets the selected
     * colours, and a click stores that chip's text and calls this method again with the same list.
     * For items A and B with identity "B", only B is highlighted.
     */
    final void initIdentifyView(List<String> items) {
        try {
            if (items == null || items.size() == 0)
                return;
            identifyItemsLayout.removeAllViews();
            for (final String s : items) {
                View childView = getLayoutInflater().inflate(R.layout.layout_post_article_identify_item, null);
                TextView identifyItemTV = (TextView) childView.findViewById(R.id.lpaii_tv_name);
                identifyItemTV.setText(s);

                if (s.equals(identity)) {
                    identifyItemTV.setTextColor(Color.parseColor("#FFFFFF"));
                    identifyItemTV.setBackgroundResource(R.drawable.shape_btn_1283ff_r13);
                } else {
                    identifyItemTV.setTextColor(Color.parseColor("#666666"));
                    identifyItemTV.setBackgroundResource(R.drawable.shape_btn_f6f7f8_r13);
                }

                identifyItemTV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        identity = s;
                        initIdentifyView(items);
                    }
                });

                identifyItemsLayout.addView(childView);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PostArticleActivity", "initIdentifyView error ", e);
        }
    }

    private void checkUploading() {
        // Only warns; the screen stays open while another upload runs.
        if (VideoDraftUploadService.isUploading()) {
            ToastUtils.showToast(this, "你的动作太快了，稍微等一下吧", Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !clipboardChecked && hasLink) {
            clipboardChecked = true;
            popClipboardUrl();
        }
    }

    private void initView() {

        // Binds every view that later steps write to; initData and initConfig depend on these
        // fields being set.
        bodyScroll = (VerticalScrollView) findViewById(R.id.body);

        headerTitle = (TextView) findViewById(R.id.header_title);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBackClick();
            }

        });

        postButton = findViewById(R.id.btn_post);

        linkLayout = (RelativeLayout) findViewById(R.id.apa_rl_link);
        // The same row toggles between the two modes; both mode switches clear the title and body
        // text.
        linkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isLinkMode) {
                    exitLinkMode();
                } else {
                    enterLinkMode();
                }
            }
        });

        titleEdit = (EditText) findViewById(R.id.post_title);

        contentLayout = (LinearLayout) findViewById(R.id.ll_post_content);
        imagesLayout = (LinearLayout) findViewById(R.id.apa_ll_images);

        contentEdit = (EditText) findViewById(R.id.post_content);
        imageGridView = (GridView) findViewById(R.id.grid_post_img);
        addLbsLayout = (ViewGroup) findViewById(R.id.apa_ll_add_lbs);
        addLbsLayout.setOnClickListener(new AddLocationClickListener(this));
        anonymityLayout = (LinearLayout) findViewById(R.id.apa_ll_anonymity);

        anonymitySwitch = (SwitchView) findViewById(R.id.apa_switch_anonymity);
        addPhoneText = (TextView) findViewById(R.id.tv_acp_add);
        notificationLine = findViewById(R.id.ll_acp_open_notification);
        phoneLayout = (LinearLayout) findViewById(R.id.apa_ll_article_phone);
        phoneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showEditPhoneDialog();
            }
        });

        tvAddress = (TextView) findViewById(R.id.apa_tv_address);
        linkText = (TextView) findViewById(R.id.apa_tv_link);
        linkIcon = (ImageView) findViewById(R.id.apa_iv_link);
        hintLayout = (LinearLayout) findViewById(R.id.ll_acp_open_hint);
        hintText = (TextView) findViewById(R.id.tv_acp_hint_des);
        hintLeftIcon = (ImageView) findViewById(R.id.iv_acp_hint_left);
        hintRightIcon = (ImageView) findViewById(R.id.iv_acp_hint_right);
        identifyLine = findViewById(R.id.apa_v_identify_lin);
        identifyLayout = (LinearLayout) findViewById(R.id.apa_ll_identify);
        identifyItemsLayout = (LinearLayout) findViewById(R.id.apa_ll_identify_items);

        selectedTopicLayout = (FrameLayout) findViewById(R.id.fl_post_topic_selected);
        topicLine = findViewById(R.id.apa_v_topic_lin);
        topicLayout = (LinearLayout) findViewById(R.id.ll_apa_topic);
        topicMoreArrow = (ImageView) findViewById(R.id.iv_apa_topic_more_arrow);
        topicMoreText = (TextView) findViewById(R.id.tv_apa_topic_more);
        topicsView = (WrapLayout) findViewById(R.id.apa_clv_topics);

        webContainer = (FrameLayout) findViewById(R.id.apa_ll_wv_content);
        contentWebView = (JsWebView) findViewById(R.id.apa_wv_content);

        // 80 matches the title limit validateInput applies when no config word count is set.
        ViewUtils.setMaxLength(titleEdit, 80);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));

        linkBarLayout = (LinearLayout) findViewById(R.id.ll_apa_link);
        linkBarContainer = (ViewGroup) findViewById(R.id.rl_aps_link_bar);
        linkBar = new LinkPreviewBar(getActivity(), linkBarContainer, new LinkBarListener(this));

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));

        // The remaining width after 40 dp is split into four equal cells.
        imageItemWidth = (DisplayUtils.getScreenWidth(getActivity(), false) - DisplayUtils
                .dp2px(getActivity(), 40.0F)) / 4;
        imageItemHeight = imageItemWidth;

        // Resolves clipMeta early so it is set even when loadClipInfo later finds no clips; the
        // clipId is read from the intent here because initData has not run yet.
        ClipMetaList clips = zhiyueModel.getAppClips();
        if (clips != null) {
            if (StringUtils.isBlank(clipId)) {
                clipId = IntentExtras.getClipId(getIntent());
            }
            clipMeta = clips.getClip(clipId);
        }

        anonymitySwitch.setOnStateChangedListener(new AnonymityStateListener(this));
    }

    public void showAnonymityDialog(SwitchView view) {
        // The Dialog object is reused, but a fresh content view and fresh listeners are set each
        // time; the view's background alpha is zeroed so only the inflated content shows.
        anonymityDialogShown = true;
        if (anonymityDialog == null) {
            anonymityDialog = new Dialog(getActivity(), R.style.dialog);
        }

        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_wether_anonymity, null);

        Button bt_sure = (Button) v
                .findViewById(R.id.bt_sure);
        Button bt_refuse = (Button) v
                .findViewById(R.id.bt_refuse);

        bt_sure.setOnClickListener(new AnonymityConfirmListener(this));
        bt_refuse.setOnClickListener(new AnonymityRefuseListener(this));

        if (v.getBackground() != null)
            v.getBackground().setAlpha(0);
        anonymityDialog.setContentView(v);
        anonymityDialog.setCanceledOnTouchOutside(true);
        anonymityDialog.show();

    }

    final void handleBackClick() {
        // With blank title and body the screen closes at once, even if images or a link were
        // added; otherwise the user must confirm leaving.
        if (!StringUtils.hasContent(titleEdit.getText().toString())
                && !StringUtils.hasContent(contentEdit.getText().toString())) {
            finish();
            return;
        }
        AlertDialogBuilder.showExitConfirm(getActivity(),
                new AlertDialogBuilder.DialogButtonListener() {

                    @Override
                    public void onOk() {
                        finish();
                    }
                }, null);
    }

    final void handleClipboardLink() {
        // With blank title and body the link is offered directly; otherwise the user first
        // confirms through ClearContentConfirmListener.
        if (!StringUtils.hasContent(titleEdit.getText().toString())
                && !StringUtils.hasContent(contentEdit.getText().toString())) {
            showClipboardConfirm(clipboardUrl);
            return;
        }
        AlertDialogBuilder.showClearContentConfirm(getActivity(), new ClearContentConfirmListener(this), null);
    }

    /**
     * Empty until a chip is chosen or a saved choice is restored; validateInput treats blank as no
     * identity.
     */
    String identity = "";
    boolean receiverRegistered = false;
    /**
     * Built with the instance. onPause unregisters it and sets it to null, and registerReceiver
     * builds a new one on the next resume.
     */
    BroadcastReceiver uiUpdateReceiver = new UiUpdateReceiver(
            PostArticleActivity.this);

    private void saveDraftAsync() {
        // The save runs off the main thread, in DraftSaveRunnable.
        new Thread(new DraftSaveRunnable(this)).start();
    }

    // Restores a draft loaded from the database unless it is empty or still being saved
    static class DraftSaveHandler extends Handler {
        Activity activity;

        public DraftSaveHandler(Activity context) {
            this.activity = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 carries a DraftData row. A row with blank title, content, images, link URL
            // and contact name is ignored. Otherwise the row is kept and isSavedDB is set. Upload
            // states "1" and "3" are only logged, and any other state restores the fields.
            // saveDraftToDb writes "3", so a row in that state is kept but not shown.
            if (msg.what == 1) {
                DraftData draftData = (DraftData) msg.obj;
                if (StringUtils.isBlank(draftData.title)
                        && StringUtils.isBlank(draftData.content)
                        && StringUtils.isBlank(draftData.imageIds)
                        && StringUtils.isBlank(draftData.linkUrl)
                        && StringUtils.isBlank(draftData.contactName)) {
                    return;
                }
                ((PostArticleActivity) activity).isSavedDB = true;
                ((PostArticleActivity) activity).savedDraft = draftData;
                if (StringUtils.equals(draftData.uploadStat, "1")) {
                    Logger.debug("PostArticleActivity", "保存中");
                } else if (StringUtils.equals(draftData.uploadStat, "3")) {
                    Logger.debug("PostArticleActivity", "保存失败");
                } else {

                    ((PostArticleActivity) activity).recoverData();
                }

            }

        }
    }

    /**
     * A draft opened for editing from an article's detail page is sent only when isDraftChanged
     * finds a difference; new posts are sent after validation alone.
     */
    protected void submitPost() {
        if (validateInput()) {
            draft = buildDraft();
            if (originalDraft != null && originalDraft.isFromArticleDetailEdit()) {
                if (isDraftChanged()) {
                    getSubmitTask().submit();
                } else {
                    notice("未重新编辑过的文章不能重新发布");
                }
            } else {
                getSubmitTask().submit();
            }
        }
    }

    /**
     * 输入内容检查
     */

    protected boolean validateInput() {

        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Title is required unless titleMustSelect is 1.
        if (!isLinkMode && StringUtils.isBlank(title)
                && titleMustSelect != 1) {
            notice("请填写标题");
            return false;
        }
        // Body text may be blank when at least one image or video is picked; otherwise it is
        // required unless contentMustSelect is 1.
        if (!isLinkMode && StringUtils.isBlank(content)
                && imagePicker.isEmpty() && contentMustSelect != 1) {
            notice("请填写正文");
            return false;
        }
        // Lengths are measured after trim. With a word count of 30, a 31-character title fails,
        // and without a config count the limit is 80.
        if (postConfig != null && postConfig.getTitle() != null && postConfig.getTitle().getNumWords() > 0) {
            if (!isLinkMode && title.length() > postConfig.getTitle().getNumWords()) {
                notice("标题长度不能大于" + postConfig.getTitle().getNumWords() + "个字");
                return false;
            }
        } else {
            if (!isLinkMode && title.length() > 80) {
                notice("标题长度不能大于80个字");
                return false;
            }
        }
        if (postConfig != null && postConfig.getContent() != null && postConfig.getContent().getNumWords() > 0) {
            if (!isLinkMode && content.length() > postConfig.getContent().getNumWords()) {
                notice("内容长度不能大于" + postConfig.getContent().getNumWords() + "个字");
                return false;
            }

        } else {
            // Without a config count, content over 10000 characters fails; blank content skips
            // this check.
            if (!isLinkMode && StringUtils.hasContent(content) && content.length() > 10000) {
                notice("内容长度不能大于1万字");
                return false;
            }
        }
        // Media is required only when photoMustSelect is 0, and the notice names photos, videos or
        // both from mediaType.
        if (!isLinkMode && photoMustSelect == 0
                && imagePicker.isEmpty()) {
            String mediaName = "照片/视频";
            if (mediaType == 1) {
                mediaName = "照片";

            } else if (mediaType == 2) {
                mediaName = "视频";
            }

            notice("请添加" + mediaName);
            return false;
        }
        if (positionMustSelect == 0) {
            if (StringUtils.isBlank(address)) {

                notice("请添加位置");
                return false;
            }
        }
        if (telMustSelect == 0) {
            if (StringUtils.isBlank(tel)) {

                notice("请填写电话号码");
                return false;
            }
        }
        if (identifyMustSelect == 0) {
            if (StringUtils.isBlank(identity)) {
                notice("请选择身份");
                return false;
            }
        }
        if (topicMustSelect == 0) {
            if (StringUtils.isBlank(subjectId)) {
                notice("请选择话题");
                return false;
            }
        }
        // The identity is saved only after every check has passed, so initConfig restores the last
        // successfully validated choice.
        if (StringUtils.hasContent(identity)) {
            if (userSettings != null) {
                userSettings.setPostArticleActivityIdentifySelectItem(clipId, zhiyueModel.getUserId(), identity);
            }
        }
        return true;
    }

    /**
     * 判断草稿内容是否改变
     */
    protected boolean isDraftChanged() {
        // Needs both originalDraft and draft set. Fields are compared in order, and the first
        // difference returns true. Title and text come first, then the contact fields, then the
        // link URL, then images.
        if (!StringUtils.equals(originalDraft.getTitle(), draft.getTitle())) {
            return true;
        }

        if (!StringUtils.equals(originalDraft.getPostText(), draft.getPostText())) {
            return true;
        }

        if (originalDraft.getContact() == null && draft.getContact() != null) {
            return true;
        } else if (originalDraft.getContact() != null && draft.getContact() == null) {
            return true;
        } else if (originalDraft.getContact() != null && draft.getContact() != null) {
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

        if (originalDraft.getItemLink() == null && draft.getItemLink() != null) {
            return true;
        } else if (originalDraft.getItemLink() != null && draft.getItemLink() == null) {
            return true;
        } else if (originalDraft.getItemLink() != null && draft.getItemLink() != null) {
            if (!StringUtils.equals(originalDraft.getItemLink().getLinkUrl(), draft.getItemLink().getLinkUrl())) {
                return true;
            }
        } else if (originalDraft.getIsAnonymity() != null && draft.getIsAnonymity() == null) {
            return true;
        }

        // A null list and an empty list count as equal. Different image counts count as a change,
        // for example 2 against 3. With equal counts, any image whose path contains a slash also
        // counts as a change.
        if (originalDraft.getImages() == null && draft.getImages() != null && draft.getImages().size() > 0) {
            return true;
        } else if (originalDraft.getImages() != null && draft.getImages() == null && originalDraft.getImages().size() > 0) {
            return true;
        } else if (originalDraft.getImages() != null && draft.getImages() != null) {
            if (originalDraft.getImages().size() != draft.getImages().size()) {
                return true;
            }

            if (originalDraft.getImages().size() > 0 && draft.getImages().size() > 0) {
                for (ImageDraftImpl image : draft.getImages()) {
                    if (image.getPath().contains("/")) {
                        return true;
                    }
                }

            }
        }

        return false;
    }

    /**
     * 组付草稿内容
     */
    private TougaoDraft buildDraft() {


        String postText = contentEdit.getText().toString();
        String title = titleEdit.getText().toString();

        // The existing draft is reused, so fields not set here keep their values, such as the item
        // link, tag id and at-users from the intent.
        if (draft == null) {
            draft = new TougaoDraft();
        }
        draft.setImages(imagePicker.getImageInfos());
        draft.setTitle(title);
        draft.setPostText(postText);

        if (isSavedDB) {
            draft.setSavedDB(isSavedDB);
        }
        String content = address;

        String tel = this.tel;
        if (contactType == 1)
            tel = this.tel;
        else
            tel = "";
        // The location name goes in the contact's third argument and the name stays null. The
        // phone is included only when contactType is 1, so a known phone with the switch off is
        // stored as an empty string.
        draft.setContact(new Contact(null, "", content, tel));
        // Only the on state marks the post anonymous. Other states leave any earlier value on
        // the reused draft.
        if (anonymitySwitch.getState() == SwitchView.STATE_SWITCH_ON) {
            draft.setIsAnonymity("1");
        }
        draft.setIdentify(identity);
        draft.setTarget(clipId);
        // The issue id is only overwritten when a topic is chosen, so a topic already present on a
        // loaded draft survives an empty selection.
        if (StringUtils.hasContent(subjectId)) {
            draft.setIssueId(subjectId);
        }
        return draft;

    }


    private void recoverData() {
        // Applies only title, content, clipId and images from the stored row; its contact and link
        // fields are not applied here. A parse failure of the image JSON is printed and leaves the
        // earlier images.
        if (savedDraft == null)
            return;
        titleEdit.setText(savedDraft.title);
        contentEdit.setText(savedDraft.content);
        // The stored row's clipId replaces the current one, which later saves, submits and events
        // then use.
        clipId = savedDraft.clipId;
        if (draft == null) {
            draft = new TougaoDraft();
        }
        try {
            if (StringUtils.hasContent(savedDraft.imageIds)) {
                imagePicker.setImageInfos(
                        draftService.parseImageDraftList(savedDraft.imageIds));
                imagePicker.refreshAdapter();
                draft.setImages(imagePicker.getImageInfos());
            }
        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    public void btnDoPost(View v) {
        logClickEvent();

        // For template 20 with no media picked, an anonymous user is sent to log in, and others
        // are validated and then offered the choice of uploading media or skipping. Every other
        // case goes through submitPost.
        if (clipMeta.getTemplate() == 20 && imagePicker.isEmpty()) {
            if (zhiyueModel != null && zhiyueModel.getUser() != null && zhiyueModel.getUser().isAnonymous()) {
                VipLoginActivity.start(getActivity());
                return;
            }
            if (!validateInput())
                return;
            showVideoUploadDialog();
        } else {
            submitPost();
        }
    }

    private void showVideoUploadDialog() {
        // The skip and upload choices are handled by SkipUploadListener and UploadMediaListener,
        // each given this activity.
        AlertDialogBuilder.showConfirmDialog(getActivity(), getActivity().getLayoutInflater(), "发布小贴士", "您的文章可上传视频或照片，优质的 视频和照片将会被更多人的看到", "跳过上传", "直接上传", false,
                new SkipUploadListener(this), new UploadMediaListener(this));
    }

    /**
     * 显示适合剪贴板的dialog
     */
    final void showClipboardConfirm(String url) {
        // The dialog shows the url argument, but confirming fetches the clipboardUrl field; the
        // two are the same value when handleClipboardLink calls this method.
        AlertDialogBuilder.showMessageConfirm(getActivity(), url,
                new AlertDialogBuilder.DialogButtonListener() {

                    @Override
                    public void onOk() {

                        fetchLinkInfo(clipboardUrl);
                    }
                }, null);
    }

    protected void showEditPhoneDialog() {
        // The Dialog object is reused while its content, timer and listeners are rebuilt on each
        // show. With no known phone, the code row shows and contactType resets to 0. A known phone
        // is prefilled, the code row is hidden and the switch follows contactType.
        if (phoneDialog == null)
            phoneDialog = new Dialog(getActivity(), R.style.normal_dialog);
        View content = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_post_article_edit_phone, null);
        View cancelTV = content.findViewById(R.id.dpaep_tv_cancel);
        View confirmTV = content.findViewById(R.id.dpaep_tv_confirm);
        TextView authCodeTV = (TextView) content
                .findViewById(R.id.dpaep_tv_get_auth_code);
        View closeIV = content.findViewById(R.id.dpaep_iv_close);

        final LinearLayout authCodeLin = (LinearLayout) content
                .findViewById(R.id.dpaep_ll_auth_code_lin);
        final EditText authCodeEditText = (EditText) content.findViewById(R.id.dpaep_ev_auth_code);
        final EditText phoneEditText = (EditText) content
                .findViewById(R.id.dpaep_ev_phone);
        final SwitchView switchView = (SwitchView) content.findViewById(R.id.dpaep_switch_phone);

        // Counts down 60 seconds in one-second ticks once GetAuthCodeClickListener starts it.
        AuthCodeTimer authCodeTimer = new AuthCodeTimer(authCodeTV, 60000L, 1000L);
        if (StringUtils.isBlank(tel)) {
            authCodeLin.setVisibility(View.VISIBLE);
            switchView.setState(false);
            contactType = 0;
        } else {
            phoneEditText.setText(tel);
            authCodeLin.setVisibility(View.GONE);
            switchView.setState(contactType == 1 ? true : false);
        }
        phoneEditText.addTextChangedListener(new PhoneTextWatcher(this, phoneEditText, authCodeLin, switchView));

        closeIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phoneEditText.setText("");
            }
        });
        authCodeTV.setOnClickListener(new GetAuthCodeClickListener(this, phoneEditText, authCodeTV, authCodeTimer));

        switchView.setOnStateChangedListener(new PhoneSwitchListener(this, phoneEditText, switchView));
        cancelTV.setOnClickListener(new CancelPhoneClickListener(this));
        confirmTV.setOnClickListener(new ConfirmPhoneClickListener(this, phoneEditText, authCodeEditText, confirmTV, switchView));
        phoneDialog.setContentView(content);
        phoneDialog.setCanceledOnTouchOutside(false);
        phoneDialog.show();
        // The window is sized after show(), filling the screen width and the height minus the
        // status bar.
        phoneDialog.getWindow().setLayout(DisplayUtils.width, DisplayUtils.height - ImmersionBar.getStatusBarHeight(getActivity()));
    }


    /**
     * Drives the resend label: grey countdown text while running, then dark, clickable resend text
     * when finished.
     */
    class AuthCodeTimer extends CountDownTimer {
        private TextView textView;

        public AuthCodeTimer(TextView textView, long millisInFuture,
                             long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onFinish() {
            if (textView != null) {
                textView.setText("重新获取");
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#999999"));
                // Integer division drops the fraction, so 45300 ms left shows 45.
                textView.setText(millisUntilFinished / 1000L + "秒后重送");
            }

        }
    }


    protected ImagePickerHelper getSubmitTask() {
        // Built once and reused. The clipId captured on the first call stays in the helper even if
        // recoverData changes the field later.
        if (submitTask == null)
            submitTask = new ImagePickerHelper(getActivity(),
                    100, new PostSubmitCallback(this), clipId);
        return submitTask;
    }


    public boolean isJobClip() {
        // Returns false for a blank id or an unknown clip; only a job-helper value of 1 counts.
        if (TextUtils.isEmpty(clipId))
            return false;
        ClipMeta clip = zhiyueModel.getAppClips().getClip(clipId);
        if (clip == null)
            return false;
        return clip.getJobHelper() == 1;
    }


    public void startDraftUpload() {
        // When an upload is already running, only the warning shows. Otherwise a fresh
        // DraftAreaManager is installed, the service is stopped, and it is restarted with the
        // draft plus clip, location and type extras. Two seconds later checkCanContribute runs
        // again on mHandler, whose callbacks onDestroy clears.
        if (VideoDraftUploadService.isUploading()) {
            ToastUtils.showToast(PostArticleActivity.this, "你的动作太快了，稍微等一下吧", Gravity.CENTER, 0, 0);
        } else {
            zhiyueModel.setDraftAreaManager(new DraftAreaManager());
            VideoDraftUploadService.stopService(PostArticleActivity.this);
            Intent i = new Intent();
            i.putExtra("postStr", "");
            i.putExtra("targetId", "");
            i.putExtra("clipId", clipId);
            i.putExtra("type", "Article");
            i.putExtra("lbs", lbs);
            i.putExtra("locationType", 1);
            i.putExtra("address", address);
            VideoDraftUploadService.start(this, draft, i, true);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkCanContribute();
                }
            }, 2000L);
        }
    }


    /**
     * When true, the next picker result that contains media submits at once: more than one item,
     * or exactly one video. A single photo does not submit, and the flag is cleared either way.
     */
    boolean waitingImagePick = false;


    /**
     * 通知uiservice 完成注册
     */
    private void registerReceiver() {
        // onPause sets the field to null, so it is rebuilt here on every resume before being
        // registered again.
        if (uiUpdateReceiver == null) {
            uiUpdateReceiver = new UiUpdateReceiver(PostArticleActivity.this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("post.intent.action.UiUpdateService");
        registerReceiver(uiUpdateReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Every result, whatever its request code, moves focus back to the body field and
            // hides the keyboard.
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            ViewUtils.hideOrShowKeyboard(bodyScroll, getApplicationContext(), false);
            // 199 is the request code passed to the uploader in initImagePicker; the new picks are
            // copied into the draft so later saves include them.
            if (requestCode == 199) {
                imagePicker.onActivityResult(requestCode, resultCode, data);
                imagePicker.refreshAdapter();
                if (draft == null) {
                    draft = new TougaoDraft();
                }
                draft.setImages(imagePicker.getImageInfos());
                if (waitingImagePick) {
                    if (!imagePicker.isEmpty()) {
                        ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                        if (selectItems != null && selectItems.size() > 1) {
                            submitPost();
                        } else if (selectItems != null && selectItems.size() == 1
                                && VideoFileUtils.isVideo(selectItems.get(0))) {
                            submitPost();
                        }
                    }
                    waitingImagePick = false;
                }
            } else if (requestCode == 1001) {
                if (data == null) {
                    return;
                }
                // The extra is a JSON LocationAddressInfoMeta. A parse failure is logged and
                // leaves the earlier address and lbs in place.
                String addressInfo = data.getStringExtra("LOCATION_ADDRESS_INFO");
                if (StringUtils.hasContent(addressInfo)) {
                    LocationAddressInfoMeta meta;
                    try {
                        meta = JsonParser.parseObject(addressInfo, LocationAddressInfoMeta.class);
                    } catch (Exception e) {
                        Logger.errorWithThrowable("PostArticleActivity",
                                "onActivityResult REQUEST_CODE_ADD_LOCATION error ", e);
                        meta = null;
                    }
                    if (meta != null) {
                        address = meta.getName();
                        // The coordinates are joined longitude first, for example lng 120.1 and
                        // lat 30.2 give "120.1,30.2".
                        lbs = meta.getLng() + "," + meta.getLat();
                        tvAddress.setText(address);
                    }
                }
            } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
                // Only a topic shown in the first ten chips has an entry in topicViewMap. Its chip
                // is clicked and moved into the selected area, while subjectId is stored even when
                // no chip is found.
                subjectId = data.getStringExtra("RESULT_SEARCH_SUBJECT_ID");
                if (topicViewMap != null) {
                    LinearLayout topicView = topicViewMap.get(subjectId);
                    if (topicView != null) {
                        topicView.performClick();
                        selectedTopicLayout.removeAllViews();
                        selectedTopicLayout.addView(topicView);
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PostArticleActivity", "onActivityResult error ", e);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // restoreDraft runs here as well as from initData with the same bundle, so the fields are
        // set a second time from the same draft.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
            restoreDraft(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The bundle stores the draft as last built or loaded, not the live text in the fields;
        // the database copy is then saved on a background thread.
        super.onSaveInstanceState(outState);
        if (draft != null)
            outState.putSerializable("draft_in_bundle", draft);
        saveDraftAsync();
    }

    private void restoreDraft(Bundle savedInstanceState) {
        // Unlike loadFromIntent, this does not restore at-users in the body or write the phone
        // into addPhoneText.
        draft = (TougaoDraft) savedInstanceState.getSerializable("draft_in_bundle");
        if (draft != null) {
            if (StringUtils.hasContent(draft.getTitle())) {
                titleEdit.setText(draft.getTitle());
            }
            if (StringUtils.hasContent(draft.getPostText())) {
                contentEdit.setText(draft.getPostText());
            }
            if (draft.getImages() != null && draft.getImages().size() > 0) {
                imagePicker.setImageInfos(draft.getImages());
                imagePicker.refreshAdapter();
            }
            if (draft.getItemLink() != null) {
                ItemLink link = draft.getItemLink();
                linkBar.setLinkInfo(link.getLinkTitle(), link.getLinkUrl());
                linkBar.setPic(link.getLinkImg());
                linkBar.setLinkType(link.getLinkType());
                linkBarContainer.setVisibility(View.VISIBLE);
            }

            if (draft.getContact() != null) {
                tel = draft.getContact().getPhone();
            }
            if (draft.getIsAnonymity() != null) {
                if (draft.getIsAnonymity().equals("1")) {
                    anonymitySwitch.setState(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // The receiver is registered again on each resume. For clips with sub 8 or 9, the tip
        // shows and the notification banner hides once notifications are enabled; otherwise the
        // banner shows.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        //通知uiUpdate
        registerReceiver();
        checkClipPlugin();
        if (sub == 9 || sub == 8) {

            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                showPostTip();
                notificationLine.setVisibility(View.GONE);
            } else {
                notificationLine.setVisibility(View.VISIBLE);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onPause() {
        // Unregistering and nulling here pairs with registerReceiver creating a new receiver on
        // resume, so it is never registered twice.
        super.onPause();
        if (uiUpdateReceiver != null) {
            /*取消注册*/
            unregisterReceiver(uiUpdateReceiver);
            uiUpdateReceiver = null;
        }

    }

    @Override
    protected void onDestroy() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (videoPopup != null) {
            videoPopup.remove();
            videoPopup = null;
        }
        if (clipboardPopup != null && clipboardPopup.isShowing()) {
            clipboardPopup.dismiss();
            clipboardPopup = null;
        }
        super.onDestroy();
    }

    /**
     * Built with the activity on the main thread, so runnables posted to it run on the main
     * thread.
     */
    private Handler mHandler = new Handler();

    protected void popClipboardUrl() {
        // Only an http URL produces a popup. It spans the screen width, is 58 dp tall and drops 4
        // dp below the link icon, and errors are logged and swallowed.
        try {
            String url = StringUtils.getClipboardText(getActivity());
            Logger.debug("PostArticleActivity", "popClipboardUrl " + " url : " + url);
            if (StringUtils.isHttpUrl(url)) {
                clipboardUrl = url;
                clipboardPopup = new ClipboardPopup(getActivity(), url);
                clipboardPopup.setOnLinkClickListener(new ClipboardPopupListener(this, url));
                clipboardPopup.setAnimationStyle(R.style.imageFolderAnimator);
                int[] sizes = DensityUtil.getScreenSize(getActivity());
                clipboardPopup.setWidth(sizes[0]);
                clipboardPopup.setHeight(DisplayUtils.dp2px(getActivity(), 58));
                clipboardPopup.showAsDropDown(linkIcon, 0, DisplayUtils.dp2px(getActivity(), 4),
                        Gravity.BOTTOM);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PostArticleActivity", "popClipboardUrl error ", e);
        }

    }

    final void resolveLink(String url) {
        // The bar shows a placeholder title and no picture until LinkResolveCallback fills in the
        // resolved data.
        linkBarContainer.setVisibility(View.VISIBLE);
        linkBar.setLinkInfo("链接解析中...", null);
        linkBar.setPic(null);
        linkBar.setOriginalUrl(url);
        zhiyueModel.resolveUrl(this, url, new LinkResolveCallback(this));
    }

    final void enterLinkMode() {
        // Any typed title or body is discarded and both fields are disabled; the phone row, body
        // area and images are hidden. The extra top padding applies only when the web view content
        // is visible.
        isLinkMode = true;

        titleEdit.setText("");
        contentEdit.setText("");
        titleEdit.setEnabled(false);
        contentEdit.setEnabled(false);
        phoneLayout.setVisibility(View.GONE);
        findViewById(R.id.apa_v_anonymity_lin).setVisibility(View.GONE);
        linkBarLayout.setVisibility(View.VISIBLE);
        if (contentWebView.getVisibility() == View.VISIBLE) {
            linkBarLayout.setPadding(0, DisplayUtils.dp2px(getActivity(), 5), 0, 0);
        }
        contentLayout.setVisibility(View.GONE);

        imagesLayout.setVisibility(View.GONE);

        linkIcon.setImageResource(R.drawable.icon_post_article_data);
        linkText.setText("我要发帖");

        // Passing false to the uploader's filter step; the picked images themselves are not
        // removed here.
        if (imagePicker != null)
            imagePicker.filterSelectedImages(false);
    }

    final void exitLinkMode() {
        // Text typed before leaving link mode is cleared again, and the draft's link is dropped so
        // buildDraft will not send it. The phone row follows the same tel off rule as initConfig,
        // and it shows when there is no config.
        isLinkMode = false;

        titleEdit.setText("");
        contentEdit.setText("");
        titleEdit.setEnabled(true);
        contentEdit.setEnabled(true);
        titleEdit.setVisibility(View.VISIBLE);
        linkBarLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        imagesLayout.setVisibility(View.VISIBLE);

        if (draft != null)
            draft.setItemLink(null);

        linkIcon.setImageResource(R.drawable.icon_post_article_link);
        linkText.setText("转载链接");

        if (postConfig != null && postConfig.getTel() != null) {
            if (postConfig.getTel().getOff() == 1) {
                phoneLayout.setVisibility(View.GONE);
                findViewById(R.id.apa_v_anonymity_lin).setVisibility(View.GONE);
            } else {
                phoneLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.apa_v_anonymity_lin).setVisibility(View.VISIBLE);
            }
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.apa_v_anonymity_lin).setVisibility(View.VISIBLE);
        }

    }

    private void loadFromIntent() {
        // Nothing happens without the draft JSON extra. A parse failure is logged and leaves draft
        // as it was.
        String draftKey = IntentExtras.getDraftJson(getIntent());
        if (StringUtils.hasContent(draftKey)) {
            try {
                draft = draftService.parseTougaoDraft(draftKey);
                if (draft != null) {
                    // Parsing the same JSON again gives originalDraft as a separate object that
                    // later edits to draft do not touch.
                    if (draft.isFromArticleDetailEdit()) {
                        originalDraft = draftService.parseTougaoDraft(draftKey);
                    }
                    if (StringUtils.hasContent(draft.getTitle())) {
                        titleEdit.setText(draft.getTitle());
                    }
                    if (StringUtils.hasContent(draft.getPostText())) {
                        List<AtUser> ats = draft.getAtUsers();
                        ((MentionEditText) contentEdit).setText(draft.getPostText(), ats);
                    }

                    if (draft.getImages() != null && draft.getImages().size() > 0) {
                        imagePicker.setImageInfos(draft.getImages());
                        imagePicker.refreshAdapter();
                    }

                    if (draft.getItemLink() != null) {
                        ItemLink link = draft.getItemLink();
                        linkBar.setLinkInfo(link.getLinkTitle(), link.getLinkUrl());
                        linkBar.setPic(link.getLinkImg());
                        linkBar.setLinkType(link.getLinkType());
                        linkBarContainer.setVisibility(View.VISIBLE);
                    }
                    if (draft.getContact() != null) {
                        tel = draft.getContact().getPhone();
                        addPhoneText.setText(tel);
                    }
                    // Only the value "1" turns the switch on here, as in restoreDraft and
                    // initData.
                    if (draft.getIsAnonymity() != null && draft.getIsAnonymity().equals("1"))
                        anonymitySwitch.setState(true);
                    // When the intent draft carries nothing, originalDraft is dropped and the
                    // stored database row is loaded on a thread, reaching the screen through
                    // DraftSaveHandler.
                    if (StringUtils.isBlank(draft.getTitle())
                            && StringUtils.isBlank(draft.getPostText())
                            && draft.getImages() == null
                            && draft.getItemLink() == null
                            && draft.getContact() == null) {
                        originalDraft = null;
                        new Thread(new DraftLoadRunnable(this)).start();
                    }
                }
                // The tag id is read even when no draft was parsed, but it is only attached when a
                // draft exists.
                if (IntentExtras.hasTagId(getIntent())) {
                    tagId = IntentExtras.getTagId(getIntent());
                    if (draft != null)
                        draft.setTagId(tagId);
                }
            } catch (ApiException e) {
                Logger.errorWithThrowable("PostArticleActivity", "loadFromIntent error ", e);
            }
        }
    }

    protected void initImagePicker(PostArticleImageUploader.OnImageRemovedListener listener) {
        // Uses imageItemWidth and imageItemHeight, so initView must have run first; 199 is the
        // request code matched in onActivityResult.
        imagePicker = new PostArticleImageUploader(getActivity(), imageGridView, maxImageCount, imageItemWidth, imageItemHeight, DisplayUtils.dp2px(getActivity(), 84), 199);
        imagePicker.setOnImageRemovedListener(listener);
    }

    final void fetchLinkInfo(String url) {
        // The result is handled by LinkInfoCallback; the two null arguments go to loadLinkInfo as
        // they stand.
        new LinkInfoLoader(zhiyueModel).loadLinkInfo(null, null, url,
                new LinkInfoCallback(PostArticleActivity.this));
    }

    public void checkCanContribute() {
        // Skipped for anonymous users and for drafts that already have an item id; otherwise the
        // server check reports through CanContributeCallback.
        if (zhiyueModel.isUserAnonymous())
            return;
        if ((draft == null || !StringUtils.hasContent(draft.getItemId())))
            zhiyueModel.canContrib(this, clipId, new CanContributeCallback(this));
    }

    protected void checkClipPlugin() {
        // Only the plugin name "pinche" maps to code 0 and shows the floating views; any other
        // non-blank name hides them, and a blank name changes nothing.
        String plugin = zhiyueModel.getClipPlugin(clipId);
        if (StringUtils.isBlank(plugin)) {
            return;
        }
        int pluginCode = -1;
        switch (plugin) {
            case "pinche":
                pluginCode = 0;
                break;
        }
        switch (pluginCode) {
            case 0:
                showFloatingViews();
                break;
            default:
                hideFloatingViews();
                break;
        }
    }

    public void hideFloatingViews() {
        // Also removes the event binder, so a later showFloatingViews creates a new one.
        View fixedView = findViewById(R.id.cp_acp_fixed);
        View eventView = findViewById(R.id.cp_acp_flow);
        if (videoPopup != null) {
            videoPopup.remove();
            videoPopup = null;
        }
        fixedView.setVisibility(View.GONE);
        eventView.setVisibility(View.GONE);
    }

    public void showFloatingViews() {
        // When the user has closed the tip before, the views are hidden instead. Otherwise both
        // views and their close buttons get listeners, and one ShareEventBinder is created and
        // reused.
        final String userId = zhiyueModel.getUserId();
        boolean closeTip = userSettings.isClosePincheHelperTip(userId);
        final View fixedView = findViewById(R.id.cp_acp_fixed);
        final View eventView = findViewById(R.id.cp_acp_flow);
        if (closeTip) {
            hideFloatingViews();
        } else {
            fixedView.setVisibility(View.VISIBLE);
            fixedView.setOnClickListener(new FloatingClickListener(this));
            View fixedCloseIv = fixedView.findViewById(R.id.iv_vct_close);
            fixedCloseIv.setOnClickListener(new FloatingCloseListener(this, userId));
            eventView.setOnClickListener(new FloatingClickListener(this));
            View closeIv = eventView.findViewById(R.id.iv_vct_close);
            closeIv.setOnClickListener(new FloatingCloseListener(this, userId));
            if (videoPopup == null) {
                videoPopup = new ShareEventBinder(this);
                videoPopupListener = new ShareEventCallbackImpl(this, eventView, fixedView);
                videoPopup.setCallback(videoPopupListener);
            }
        }

    }

    protected void saveDraftToDb() {

        DraftData draftData = null;
        if (draft != null) {
            draftData = new DraftData();
            draftData.content = draft.getPostText();
            draftData.title = draft.getTitle();
            try {
                if (draft.getImages() != null && draft.getImages().size() > 0) {
                    draftData.imageIds = JsonWriter.toJson(draft.getImages());
                }
            } catch (ApiFormatException e) {
                e.printStackTrace();
            }
            if (draft.getContact() != null) {
                Contact contact = draft.getContact();
                if (StringUtils.hasContent(contact.getName())) {
                    draftData.contactName = contact.getName();
                }
                if (StringUtils.hasContent(contact.getAddress())) {
                    draftData.contactAddr = contact.getAddress();
                }
                if (StringUtils.hasContent(contact.getPhone())) {
                    draftData.contactTel = contact.getPhone();
                }
                draftData.hasContact = 1;
            } else {
                draftData.hasContact = 0;
            }
            if (draft.getItemLink() != null) {

                ItemLink itemLink = draft.getItemLink();
                if (StringUtils.hasContent(itemLink.getLinkUrl())) {
                    draftData.linkUrl = itemLink.getLinkUrl();
                }
                if (StringUtils.hasContent(itemLink.getLinkTitle())) {
                    draftData.linkTitle = itemLink.getLinkTitle();
                }
                if (StringUtils.hasContent(itemLink.getLinkDesc())) {
                    draftData.linkDesc = itemLink.getLinkDesc();
                }
                if (StringUtils.hasContent(itemLink.getLinkImg())) {
                    draftData.linkImg = itemLink.getLinkImg();
                }
                draftData.linkType = itemLink.getLinkType();
            }
            draftData.clipId = clipId;
            draftData.userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
            draftData.timeStamp = String.valueOf(System.currentTimeMillis());

            // Every row written here has upload state "3". When a row was loaded before, the old
            // row for this clipId is deleted first so the save replaces it.
            draftData.uploadStat = String.valueOf(3);
            if (isSavedDB) {
                draftDb.deletePost(draftData.clipId);
                draftDb.savePost(draftData);
            } else {
                draftDb.savePost(draftData);
            }

        }

    }

    private void loadUserSelfHtml() {
        // Runs UserSelfHtmlTask; UserSelfHtmlCallback receives the result.
        Logger.debug("PostArticleActivity", "loadUserSelfHtml ");
        new UserSelfHtmlTask(this).setCallback(new UserSelfHtmlCallback(this)).execute(new Void[0]);
    }

    private void loadTopics() {
        // The config's topic section triggers this, and TopicListCallback receives the list.
        new TopicListTask(this).setCallback(new TopicListCallback(this)).execute(new Void[0]);
    }

    final void showTopics(List<TopicListBean> topics) {
        // Reuses the map, or creates one sized to the list. For 15 topics, indices 0 to 9 become
        // chips and the loop stops at 10. The rows show only when the map ends up non-empty.
        if (topics != null && topics.size() > 0) {
            int size = topics.size();
            if (topicViewMap != null) {
                topicViewMap.clear();
            } else {
                topicViewMap = new HashMap<>(size);
            }
            // at most 10 topics are shown
            for (int i = 0; i < size; i++) {
                TopicListBean topic = topics.get(i);
                if (i >= 10) {
                    break;
                }
                View topicView = createTopicView(topic, true);
                topicsView.addView(topicView);
            }
            if (topicViewMap != null && topicViewMap.size() > 0) {
                topicLine.setVisibility(View.VISIBLE);
                topicLayout.setVisibility(View.VISIBLE);
            } else {
                topicLine.setVisibility(View.GONE);
                topicLayout.setVisibility(View.GONE);
                selectedTopicLayout.setVisibility(View.GONE);
            }
            topicMoreText.setOnClickListener(new TopicMoreClickListener(this));
            selectedTopicLayout.setOnClickListener(new SelectedTopicClickListener(this));
        } else {
            topicLine.setVisibility(View.GONE);
            topicLayout.setVisibility(View.GONE);
        }
        if (showMoreTopic == 1) {
            topicMoreText.setVisibility(View.GONE);
            topicMoreArrow.setVisibility(View.GONE);
        }
    }

    View createTopicView(TopicListBean topic, boolean addToMap) {
        // When addToMap is true, the chip container is stored under the topic's subject id, and
        // topicViewMap must already exist. onActivityResult uses that map to find and click a chip
        // picked from topic search.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_post_article_subject_label, null);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_fain_subject_container);
        TextView titleText = (TextView) view.findViewById(R.id.tv_fain_subject_title);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_fain_subject_icon);
        container.setVisibility(View.VISIBLE);
        titleText.setText(topic.getTitle());
        container.setOnClickListener(new TopicLabelClickListener(this, addToMap, topic));
        if (StringUtils.hasContent(topic.getTypeIconId())) {
            ImageLoader.getInstance().displayImage(topic.getTypeIconId(), iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (addToMap) {
            topicViewMap.put(topic.getSubjectId(), container);
        }
        return view;
    }

    private void cleanData() {
        // Gives each event a fresh set of beans so fields from an earlier event, such as the click
        // status, do not carry over.
        eiData = null;
        eiData = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    private void logClickEvent() {
        // Differs from the page event only in the status "click", the source value and the two log
        // ids. gson is a Gson, so the instrumented toJson branch is the one taken.
        cleanData();
        eiSourceBean.setbType("10000");
        eiSourceBean.setCe("post");
        eventInfoBean.setS(eiSourceBean);
        eiData.setClipId(clipId);
        eiData.setStatus("click");
        eventInfoBean.setD(eiData);
        eventInfoBean.setT("900005");
        Gson gson = new Gson();
        EventReporter reporter = new EventReporter();
        reporter.logTimedEvent("1", "10008",
                !(gson instanceof Gson) ? gson.toJson(eventInfoBean)
                : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }

    private void logPostPageEvent() {
        // Logged once from onCreateContent, after loading, with no status value.
        cleanData();
        eiSourceBean.setbType("10000");
        eiSourceBean.setCe("postPage");
        eventInfoBean.setS(eiSourceBean);
        eiData.setClipId(clipId);
        eventInfoBean.setD(eiData);
        eventInfoBean.setT("900005");
        Gson gson = new Gson();
        EventReporter reporter = new EventReporter();
        reporter.logTimedEvent("2", "40011",
                !(gson instanceof Gson) ? gson.toJson(eventInfoBean)
                : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }

    final void logReprintEvent() {
        // Uses the same log ids as the click event, with "reprinted" as the source value and no
        // status.
        cleanData();
        eiSourceBean.setbType("10000");
        eiSourceBean.setCe("reprinted");
        eventInfoBean.setS(eiSourceBean);
        eiData.setClipId(clipId);
        eventInfoBean.setD(eiData);
        eventInfoBean.setT("900005");
        Gson gson = new Gson();
        EventReporter reporter = new EventReporter();
        reporter.logTimedEvent("1", "10008",
                !(gson instanceof Gson) ? gson.toJson(eventInfoBean)
                : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }


    @Override
    public void initStatusBar() {
        // Devices that cannot use a dark status bar font keep the default bar; otherwise the bar
        // is white with dark icons.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(0)
                .init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();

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
