/*
 * Composes a topic post. The static start helpers put the subject, clip, image paths, placeholder
 * and an optional vote URL into intent extras, and onCreate reads them back. It then restores a
 * passed draft or preselected images and applies the per-clip PostArticleConfigMeta, which hides
 * sections, caps text length and sets must-fill flags. The editor shows a coloured #topic# at its
 * head, with its range kept in topicStart and topicEnd. On submit, validateInput checks the input
 * against those flags, buildDraftFromInput fills pendingDraft, and VideoDraftUploadService
 * receives the draft before the screen finishes. Results from the image, subject, location and
 * link screens return through onActivityResult, keyed by request code.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.PostArticleConfigMeta;
import com.dormevio.zhiyue.android.api.model.meta.TougaoActionMessage;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.service.draft.VideoDraftUploadService;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.DraftAreaManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.admin.ClipboardPopup;
import com.dormevio.zhiyue.android.view.activity.admin.ImagePickerHelper;
import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;
import com.dormevio.zhiyue.android.view.activity.PostCache;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.dormevio.zhiyue.android.view.widget.TopicEditText;
import com.dormevio.zhiyue.android.view.widget.LinkPreviewBar;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.imagepicker.utils.DensityUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 话题（圈子）发帖/发文
 */
@NBSInstrumented
public class SubjectPostActivity extends com.dormevio.zhiyue.android.view.activity.FrameActivity {

    /**
     * 提示文本
     */
    TextView hintText;

    /**
     * 链接容器
     */
    private LinearLayout linkContainer;

    /**
     * 按钮
     */
    Button submitButton;

    /**
     * 最多图片数
     */
    private static final int MAX_COUNT = 9;

    /**
     * Body text without the leading prefix or topic. It is derived in buildDraftFromInput and sent
     * to the upload service as the postStr extra, while the draft itself keeps the fuller editor
     * text.
     */
    String postText;

    /**
     * Id of the chosen topic. It comes from the intent and is replaced when a topic is picked in
     * onActivityResult. It is copied onto the draft as the issue id in buildDraftFromInput and as
     * the subject id in submit.
     */
    String subjectId;

    /**
     * 文本中的话题
     */
    ArrayList<String> topics;

    /**
     * Longitude and latitude joined as "lng,lat". It is filled from the location picker result and
     * passed to the upload service in the lbs extra.
     */
    protected String lbs;

    /**
     * Shown only when a vote URL came with the intent; in that case the link row and its divider
     * are hidden in its place.
     */
    private JsWebView voteWebView;

    /**
     * 选择话题按钮
     */
    TextView chooseTopicButton;

    /**
     * 标题
     */
    TextView titleText;

    /**
     * 内容编辑器
     */
    TopicEditText contentEdit;

    TextView addText;

    final static String LOG_TAG = "SubjectPostActivity";

    /**
     * Foreground colour that setText applies as a span over each #topic# it finds in the editor.
     */
    static final int topicColor = Color.parseColor("#3ca1fe");

    /**
     * Per-clip configuration matched by clip id in initConfig. It stays null when the list is
     * empty, the clip id is blank or no entry matches, and then every must-select flag keeps its
     * -1 default.
     */
    private PostArticleConfigMeta configMeta = null;

    /**
     * Clip found among the app clips by clipId. It decides between image and video drafts, whether
     * the anonymity row may show, and which post tip appears.
     */
    ClipMeta clipMeta;

    /**
     * 上传类型 1：照片 2：视频
     */
    private int mediaType = 0;

    GridViewForEmbed imageGrid;

    /**
     * 话题id对应的布局
     */
    Map<String, LinearLayout> topicLayouts;
    /**
     * 话题在文本中的位置
     */
    int topicStart, topicEnd;

    /**
     * Besides finding clipMeta, it selects configMeta, goes into analytics events and is sent as
     * the targetId extra on submit.
     */
    String clipId;

    int editPaddingTop;
    /**
     * 电话
     */
    private LinearLayout phoneLayout;

    /**
     * Place name from the location picker. validateInput requires it when positionMustSelect is 0,
     * and it is placed in the contact and in the share intent.
     */
    protected String address;

    private boolean linkConfigured = false;

    /**
     * When present, it overrides the modifiable-based entry code on both the built draft and the
     * saved-state draft.
     */
    String entryType;

    /**
     * Visible when the clip's params set anonymous to "1", or when the config leaves the anonymity
     * section on.
     */
    SwitchView anonymitySwitch;

    /**
     * Created on first use and kept; showPhoneDialog inflates and installs a fresh content view on
     * each opening.
     */
    Dialog phoneDialog;

    /**
     * Set to true each time the anonymity reason dialog is shown.
     */
    boolean anonymityChosen;

    Dialog anonymityDialog;

    /**
     * 圈子
     */
    View topicLayout;

    /**
     * When true, validateInput refuses to submit without at least one image. It is set from the
     * intent, or from the pic flag of a topic picked later.
     */
    boolean picRequired;

    /**
     * Holds the selected images or video. Its capacity starts at 1 in vote mode and MAX_COUNT
     * otherwise, and initConfig can replace that limit with the configured picture count.
     */
    PostArticleImageUploader imageAdapter;

    /**
     * Placeholder from the intent. When it has text, showPostTip shows it instead of the clip's
     * own tip.
     */
    CommentPlaceholder postNoticeholder;

    final static int REQUEST_CODE_LINK_VIDEO = 10104;
    /**
     * A result for this code shows a toast on success and finishes the screen with RESULT_OK
     * either way.
     */
    final static int REQUEST_CODE_SUBMIT = 4;

    /**
     * Phone number entered through the phone dialog. validateInput requires it when telMustSelect
     * is 0, and buildDraftFromInput needs it before attaching a contact.
     */
    protected String tel;
    private static final int REQUEST_CODE_ADD_LOCATION = 97;
    /**
     * Handed to PostArticleImageUploader; results with this code go back to that adapter.
     */
    private static final int REQUEST_CODE_CHOOSE_PIC = 199;
    /**
     * Subject picker code. Its result sets subjectId, picRequired and the topic text at the head
     * of the editor.
     */
    private static final int REQUEST_CODE_CHOOSE_SUBJECT = 1;
    private static final int REQUEST_CODE_IMAGE_PICKER_ACTIVITY = 100;

    /**
     * 上一个话题
     */
    String previousSubject;

    protected TextView tvAddress;

    /**
     * Checked in onResume. A share record for the action article with error code "1" is cleared
     * and the screen closes.
     */
    com.dormevio.zhiyue.android.utils.share.ArticleList shareSNSManager;

    /**
     * Location is stopped through it in onDestroy, when it is set.
     */
    com.dormevio.zhiyue.android.view.activity.region.LocationHelper actionTracker;

    /**
     * Removed and set to null in onDestroy.
     */
    private com.dormevio.zhiyue.android.view.activity.video.ShareEventBinder resourceHolder;

    /**
     * 定位
     */
    protected ViewGroup locationLayout;

    /**
     * Draft edited on this screen. It is parsed from the intent's draft JSON or created empty in
     * initData, and after that method it is never null. buildDraftFromInput fills it and returns
     * this same object.
     */
    TougaoDraft pendingDraft;

    /**
     * Current topic text. After setText finds a topic, it holds the first one including its #
     * marks, e.g. "#Food#".
     */
    String subject;

    /**
     * Display density truncated to an int, so 2.75 is stored as 2.
     */
    int density;

    private ImagePickerHelper resultHelper;

    /**
     * Turns the draft JSON from the intent into a TougaoDraft.
     */
    com.dormevio.zhiyue.android.api.model.parse.MetaParser draftLoader;

    private LinearLayout contentContainer;

    /**
     * Whether the topic at the head of the editor may be replaced. It defaults to true when the
     * extra is absent, and it also picks the default entry code.
     */
    boolean modifiable;

    /**
     * Read in onResume. When it names an article, a successful share of that article closes the
     * screen.
     */
    TougaoActionMessage.Data actionData;

    /**
     * Per-user share preference. It is loaded in initData, written back on submit and put into the
     * saved instance state.
     */
    int shareType;

    /**
     * Copied onto the draft in submit when it has text.
     */
    private String showType;

    Handler handler;

    /**
     * 提示语容器
     */
    private LinearLayout noticeLayout;

    /**
     * 提示语
     */
    private TextView noticeText;

    ZhiyueApplication zhiyueApplication;

    ZhiyueModel zhiyueModel;

    com.dormevio.zhiyue.android.utils.UserPreferences userSettings;

    /**
     * 提示语左侧图标
     */
    private ImageView noticeLeftIcon;

    /**
     * 1 when the phone switch allows sharing the number. Only then does the draft's contact carry
     * the number; otherwise it gets an empty string.
     */
    int phoneSharing = 0;

    /**
     * 链接图标
     */
    private ImageView linkIcon;

    /**
     * 转帖链接
     */
    private TextView linkText;

    /**
     * Static, so isVoteMode can read it without an instance. readIntent sets it from each
     * launching intent, and it is null when the extra is absent.
     */
    private static String voteUrl;

    /**
     * 剪切板
     */
    ClipboardPopup clipboardPopup;

    /**
     * 提示语右侧图标
     */
    private ImageView noticeRightIcon;

    /**
     * 链接分割线
     */
    protected View linkDivider;

    protected RelativeLayout linkLayout;


    /**
     * True while the link container replaces the editor. validateInput then checks only that
     * pendingDraft has a link URL.
     */
    boolean linkMode = false;

    /**
     * Preview bar inside linkBar. resolveLink fills it with a loading text before the model
     * answers.
     */
    com.dormevio.zhiyue.android.view.widget.LinkPreviewBar linkPreview;

    /**
     * Makes the clipboard popup appear at most once per instance, on the first focus gain outside
     * vote mode.
     */
    private boolean clipboardChecked = false;

    /**
     * Must-select flags from configMeta, where -1 means not configured. validateInput treats 0 as
     * required for photo, position and phone. A content value of 1 turns off all three
     * empty-content checks.
     */
    private int contentMustSelect = -1;

    private int photoMustSelect = -1;

    private int positionMustSelect = -1;

    private int telMustSelect = -1;

    private String instanceTag = "com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity@ce87b8b";

    /**
     * 布局
     */
    private LinearLayout rootLayout;

    private LinearLayout anonymityLayout;

    private LinearLayout imagesLayout;

    WrapLayout lineSwitchView;

    /**
     * After a submit, the same object as pendingDraft, because buildDraft returns pendingDraft.
     * exitLinkMode clears the link on both references.
     */
    private TougaoDraft draft;

    /**
     * Fixed text expected at the front of the body. initData sets it to an empty string when no
     * subject is given, and buildDraftFromInput strips it when found.
     */
    String prefixText;
    /**
     * Analytics event objects. cleanData replaces them before each event is built.
     */
    private EventInfoBean eventInfoBean;
    private EiDataBean eiData;
    private EiSourceBean eiSourceBean;

    /**
     * 开始跳到发帖界面
     *
     * @param context          启动context
     * @param subject          话题名称
     * @param subjectId        话题id
     * @param clipId           快捷方式ID
     * @param modifiable       是否可以改写（true：可改写，false：不可改写）
     * @param requestCode      请求码
     * @param isPicRequired    图片是否必要（true：是，false：否）
     */
    public static void start(Activity context, String subject,
                             String subjectId, String clipId, boolean modifiable, int requestCode, boolean isPicRequired) {
        // Passes no images, no topic list and an empty entry type, so no entry-type extra is
        // written.
        startWithPics(context, subject, subjectId, clipId, modifiable, requestCode, isPicRequired,
                null, false, "");
    }

    /**
     * 跳转发布
     *
     * @param context     启动context
     * @param clipId      快捷方式ID
     * @param entryType   入口类型
     * @param requestCode 请求码
     */
    public static void startForClip(Activity context, String clipId,
                                    String entryType, int requestCode) {
        // Starts with no subject. initData then loads the topic list and hides the choose-topic
        // button.
        startWithPics(context, null, null, clipId, true, requestCode, false,
                null, false, entryType);
    }

    /**
     * 带占位提示的发帖
     *
     * @param context          启动context
     * @param subject          话题名称
     * @param subjectId        话题id
     * @param clipId           快捷方式ID
     * @param modifiable       是否可以改写（true：可改写，false：不可改写）
     * @param requestCode        请求码
     * @param isPicRequired    图片是否必要（true：是，false：否）
     * @param commentPlaceholder 占位符
     */
    public static void startWithPlaceholder(Activity context, String subject,
                                            String subjectId, String clipId, boolean modifiable, int requestCode,
                                            boolean isPicRequired, CommentPlaceholder commentPlaceholder) {
        // Passes empty entry and show types, which startWithPicsAndPlaceholder leaves out of the
        // intent.
        startWithPicsAndPlaceholder(context, subject, subjectId, clipId, modifiable, requestCode, isPicRequired,
                null, false, "", "", commentPlaceholder);
    }

    /**
     * 带图片的发帖
     *
     * @param context          启动context
     * @param subject          话题名称
     * @param subjectId        话题id
     * @param clipId           快捷方式ID
     * @param modifiable       是否可以改写（true：可改写，false：不可改写）
     * @param requestCode      请求码
     * @param isPicRequired    图片是否必要（true：是，false：否）
     * @param imagePaths       图片路径
     * @param needTopicList    是否需要话题列表
     * @param entryType        入口类型
     */
    public static void startWithPics(Activity context, String subject,
                                     String subjectId, String clipId, boolean modifiable, int requestCode, boolean isPicRequired,
                                     ArrayList<CharSequence> imagePaths, boolean needTopicList, String entryType) {
        // Passes an empty show type and no placeholder, so neither extra is written.
        startWithPicsAndPlaceholder(context, subject, subjectId, clipId,
                modifiable, requestCode, isPicRequired, imagePaths,
                needTopicList, entryType, "" ,null);
    }

    /**
     * 开始跳到发帖界面
     *
     * @param activity         启动activity
     * @param subject          话题名称
     * @param subjectId        话题id
     * @param clipId           快捷方式ID
     * @param modifiable       是否可以改写（true：可改写，false：不可改写）
     * @param requestCode      请求码
     * @param isPicRequired    图片是否必要（true：是，false：否）
     * @param imagePaths       图片路径
     * @param needTopicList    是否需要话题列表
     * @param entryType        入口类型
     * @param showType         显示类型
     * @param commentPlaceholder 占位符
     */
    public static void startWithPicsAndPlaceholder(Activity activity,
                                                   String subject, String subjectId, String clipId,
                                                   boolean modifiable, int requestCode, boolean isPicRequired,
                                                   ArrayList<CharSequence> imagePaths, boolean needTopicList,
                                                   String entryType, String showType,
                                                   CommentPlaceholder commentPlaceholder) {
        // Builds the intent that readIntent reads. The key names here must stay the same as the
        // ones used there.
        Intent intent = new Intent(activity, SubjectPostActivity.class);
        intent.putExtra("INTENT_SUBJECT", subject);
        intent.putExtra("INTENT_SUBJECT_ID", subjectId);
        intent.putExtra("INTENT_CLIP_ID", clipId);
        intent.putExtra("INTENT_SUBJECT_MODIFIABLE", modifiable);
        intent.putExtra("INTENT_SUBJECT_PIC", isPicRequired);
        // Left out when null. readIntent then gets a null list and no images are preloaded.
        if (imagePaths != null) {
            intent.putCharSequenceArrayListExtra("INTENT_SUBJECT_PICS",
                    imagePaths);
        }
        intent.putExtra("INTENT_SUBJECT_NEED_LIST", needTopicList);
        // Blank values are not written. readIntent then returns null for them, and the draft falls
        // back to the modifiable-based entry code.
        if (StringUtils.hasContent(entryType)) {
            intent.putExtra("INTENT_ENTRY_TYPE", entryType);
        }
        if (StringUtils.hasContent(showType)) {
            intent.putExtra("INTENT_SHOW_TYPE", showType);
        }
        if(commentPlaceholder != null){
            intent.putExtra("INTENT_COMMENTPLACEHOLDER", commentPlaceholder);
        }
        // Started for a result. The caller's onActivityResult gets RESULT_OK after a submit, a
        // link-video return or a successful share.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 开始跳到带投票界面
     *
     * @param activity           启动activity
     * @param subject            话题名称
     * @param subjectId          话题id
     * @param clipId             快捷方式ID
     * @param modifiable         是否可以改写（true：可改写，false：不可改写）
     * @param requestCode        请求码
     * @param isPicRequired      图片是否必要（true：是，false：否）
     * @param imagePaths         图片路径
     * @param needTopicList      是否需要话题列表
     * @param entryType          入口类型
     * @param showType           显示类型
     * @param commentPlaceholder 占位符
     * @param voteUrl            投票url
     */
    public static void startWithVote(Activity activity,
                                     String subject, String subjectId, String clipId,
                                     boolean modifiable, int requestCode, boolean isPicRequired,
                                     ArrayList<CharSequence> imagePaths, boolean needTopicList,
                                     String entryType, String showType,
                                     CommentPlaceholder commentPlaceholder, String voteUrl) {
        // Same extras as startWithPicsAndPlaceholder plus the vote URL. A non-empty URL switches
        // the screen to vote mode, with a one-image limit and no clipboard popup.
        Intent intent = new Intent(activity, SubjectPostActivity.class);
        intent.putExtra("INTENT_SUBJECT", subject);
        intent.putExtra("INTENT_SUBJECT_ID", subjectId);
        intent.putExtra("INTENT_CLIP_ID", clipId);
        intent.putExtra("INTENT_SUBJECT_MODIFIABLE", modifiable);
        intent.putExtra("INTENT_SUBJECT_PIC", isPicRequired);
        // Written even when null; readIntent then reads null and vote mode stays off.
        intent.putExtra("INTENT_SUBJECT_VOTEURL", voteUrl);
        if (imagePaths != null) {
            intent.putCharSequenceArrayListExtra("INTENT_SUBJECT_PICS",
                    imagePaths);
        }
        intent.putExtra("INTENT_SUBJECT_NEED_LIST", needTopicList);
        if (StringUtils.hasContent(entryType)) {
            intent.putExtra("INTENT_ENTRY_TYPE", entryType);
        }
        if (StringUtils.hasContent(showType)) {
            intent.putExtra("INTENT_SHOW_TYPE", showType);
        }
        if(commentPlaceholder != null){
            intent.putExtra("INTENT_COMMENTPLACEHOLDER", commentPlaceholder);
        }
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the tracing instrumentation for this screen; activityCreateEndIns at the end of
        // the method closes the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Order matters. initView binds the views that readIntent and initData write to.
        // initConfig runs after initData because it reads clipId and the imageAdapter that
        // readIntent creates.
        setContentView(R.layout.activity_post_subject);
        super.setSlideEnabled(false);
        initView();
        initData(savedInstanceState);
        // Only warns here; submit itself refuses to start while an upload is running.
        checkUploadBusy();
        initConfig();
        // Starts an asynchronous rule query; TopicSubjectLoadCallback handles its result.
        loadTopics();

        // Sent after readIntent, so the page event carries the real clipId and subjectId.
        trackPostPage();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 上传中时提示
     */
    private void checkUploadBusy() {
        if (VideoDraftUploadService.isUploading()) {
            com.dormevio.zhiyue.android.utils.ToastUtils.showToast(this, "你的动作太快了，稍微等一下吧", Gravity.CENTER, 0, 0);
        }
    }

    private void loadTopics() {

        new VideoRuleQueryTask(SubjectPostActivity.this)
                .setCallback(new TopicSubjectLoadCallback(this)).execute();
    }

    /**
     * 焦点切换
     *
     * @param hasFocus 焦点（true：是，false：没）
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Reads the clipboard each time the window regains focus, not just the first time.
            String copyLinkText = new com.dormevio.zhiyue.android.device.ClipboardHelper(getActivity()).getText();

            // An http link that differs from the last saved one is stored as the latest copied
            // link.
            if (StringUtils.isHttpUrl(copyLinkText) && !StringUtils.equals(copyLinkText, userSettings.getLinkUrlCopy())) {
                userSettings.setLinkUrlCopy(copyLinkText);
            }

        }

        // Runs once per instance and never in vote mode, where the link row is hidden.
        if (hasFocus && !clipboardChecked && StringUtils.isBlank(voteUrl)) {
            clipboardChecked = true;
            checkClipboardUrl();
        }
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    private void initData(Bundle savedInstanceState) {
        // The fractional part is dropped, e.g. 2.75 gives 2.
        density = (int) getResources().getDisplayMetrics().density;
        draftLoader = new com.dormevio.zhiyue.android.api.model.parse.MetaParser(new JsonParser());// 新建一个json解析类
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        userSettings = zhiyueApplication.getUserSettings();
        shareSNSManager = zhiyueApplication.getZhiyueModel().getShareSNSManager();
        handler = new Handler();
        editPaddingTop = contentEdit.getPaddingTop();

        topics = new ArrayList<String>();
        titleText.setText(getString(R.string.title_text_post_activity_topic));

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // Sets subject, clipId, voteUrl and the other launch fields and creates imageAdapter,
        // which the rest of this method relies on.
        readIntent(intent);

        // Share preference is stored per user id.
        shareType = userSettings.getTopicPostShareType(zhiyueModel.getUserId());

        // With no subject given, the topic list is loaded and the choose button is hidden. A
        // cached vote post is restored only when a vote URL is also set and the cache holds text
        // and a list.
        if (StringUtils.isBlank(subject)) {
            loadData();

            chooseTopicButton.setVisibility(View.INVISIBLE);

            //投票帖的缓存内容
            if (!TextUtils.isEmpty(PostCache.postText) && !TextUtils.isEmpty(voteUrl) && PostCache.list != null) {
                // Restores the cached text with its list and the cached subject as a topic, then
                // empties the cache so a later launch does not restore it again.
                hintText.setVisibility(View.GONE);

                String postText = PostCache.postText;
                if (StringUtils.hasContent(postText)) {
                    contentEdit.setVisibility(View.VISIBLE);
                    contentEdit.setText(postText, PostCache.list);
                    Logger.debug("SubjectPostActivity:", "etSubjectContent.setText()");
                    if (!TextUtils.isEmpty(PostCache.subject)) {
                        // Wraps the cached subject in # marks so setText recognises it as a topic
                        // and colours it.
                        setText("#" + PostCache.subject + "#");
                    }
                } else {
                    Toast.makeText(zhiyueApplication, "postText为空", Toast.LENGTH_SHORT)
                            .show();
                }
                PostCache.postText = "";
                PostCache.subject = "";
                PostCache.list.clear();
            } else {
                // With no prefix, the editor is cleared, the hint sits 50 px from the left and 10
                // dp from the top, and the topic range is empty, 0 to 0.
                prefixText = "";
                contentEdit.setText("");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 50;
                lp.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
                hintText.setLayoutParams(lp);
                setTopicRange(0, prefixText.length());
            }
        } else {
            // With a subject given, the keyboard opens at once unless the topic list is still to
            // be loaded.
            if (needTopicList) {
                loadData();
            } else {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            chooseTopicButton.setVisibility(View.GONE);

            // Puts the subject at the head of the editor and colours it as a topic.
            setText(subject);
        }

        // The listeners are attached after the initial text is set, so that text is not reported
        // to them.
        contentEdit.setOnKeyListener(new DeleteKeyListener(this));

        contentEdit.setOnTouchListener(new SubjectTouchListener(this));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));


    }

    @Override
    protected void onDestroy() {

        // Stops location, detaches the share binder and dismisses a showing clipboard popup, so
        // none of them outlives the window.
        if (actionTracker != null) {
            actionTracker.stopLocation();
        }

        if (resourceHolder != null) {
            resourceHolder.remove();
            resourceHolder = null;
        }
        if (clipboardPopup != null && clipboardPopup.isShowing()) {
            clipboardPopup.dismiss();
            clipboardPopup = null;
        }
        super.onDestroy();
    }


    /**
     * True only when the draft names an existing item id but has no text and no images. initData
     * then loads that item instead of filling the editor from the draft.
     */
    private boolean isDraftEmpty() {
        return pendingDraft != null
                && StringUtils.hasContent(pendingDraft.getItemId())
                && StringUtils.isBlank(pendingDraft.getPostText())
                && (pendingDraft.getImages() == null || pendingDraft
                .getImages().size() == 0);
    }

    /**
     * 读取数据
     *
     * @param intent
     */
    private void readIntent(Intent intent) {
        this.subject = intent.getStringExtra("INTENT_SUBJECT");
        this.subjectId = intent.getStringExtra("INTENT_SUBJECT_ID");
        this.clipId = intent.getStringExtra("INTENT_CLIP_ID");
        // Defaults to true when the extra is missing.
        this.modifiable = intent.getBooleanExtra("INTENT_SUBJECT_MODIFIABLE",
                true);
        this.entryType = intent.getStringExtra("INTENT_ENTRY_TYPE");
        this.picRequired = intent.getBooleanExtra("INTENT_SUBJECT_PIC", false);
        this.imagePaths = intent
                .getCharSequenceArrayListExtra("INTENT_SUBJECT_PICS");
        this.needTopicList = intent.getBooleanExtra("INTENT_SUBJECT_NEED_LIST",
                false);
        this.showType = intent.getStringExtra("INTENT_SHOW_TYPE");
        this.postNoticeholder = (CommentPlaceholder) intent.getSerializableExtra("INTENT_COMMENTPLACEHOLDER");
        this.voteUrl = intent.getStringExtra("INTENT_SUBJECT_VOTEURL");


        // Without a vote URL, the link row and its divider are offered. With one, they are hidden,
        // and the vote page loads with JavaScript enabled.
        if (TextUtils.isEmpty(voteUrl)) {
            voteWebView.setVisibility(View.GONE);
            linkLayout.setVisibility(View.VISIBLE);
            linkDivider.setVisibility(View.VISIBLE);
        } else {
            linkLayout.setVisibility(View.GONE);
            linkDivider.setVisibility(View.GONE);
            voteWebView.setVisibility(View.VISIBLE);
            voteWebView.getSettings().setJavaScriptEnabled(true);
            voteWebView.setWebViewClient(new SubjectWebViewClient(this));
            // Auth headers go only to URLs that ApiUrls.isAppUrl accepts; any other URL is loaded
            // with an empty header map.
            voteWebView.loadUrl(voteUrl, ApiUrls.isAppUrl(voteUrl) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
        }


        // Defaults to image drafts; a clip whose isVideoClip is 1 switches this to video.
        ImageDraftImpl.TYPE type = ImageDraftImpl.TYPE.IMAGE;
        ClipMetaList clips = zhiyueModel.getAppClips();
        if (clips != null) {
            clipMeta = clips.getClip(clipId);
            if (clipMeta != null) {
                if (clipMeta.getIsVideoClip() == 1) {
                    type = ImageDraftImpl.TYPE.VIDEO;
                } else {
                    type = ImageDraftImpl.TYPE.IMAGE;
                }
                // The anonymity row shows when the clip params carry anonymous = "1", with its
                // switch listener attached. A clip without params hides it.
                Map<String, String> params = clipMeta.getParams();
                if (params != null) {
                    if (params != null && params.get("anonymous") != null
                            && params.get("anonymous").equals("1")) {
                        anonymityLayout.setVisibility(View.VISIBLE);

                        anonymitySwitch
                                .setOnStateChangedListener(new AnonymousSwitchListener(this));
                    }
                } else {
                    anonymityLayout.setVisibility(View.GONE);
                }
                // The post tip is refreshed only when a clip was found.
                showPostTip();
            }
        }

        // Four cells across the screen width less 40 dp. On a 1080 px screen at density 3 that is
        // (1080 - 120) / 4 = 240 px per cell.
        int itemWidth = (DisplayUtils.getScreenWidth(getActivity(), false) - DisplayUtils.dp2px(getActivity(), 40)) / 4 ;
        // Vote posts accept one image and other posts up to MAX_COUNT (9); initConfig may change
        // this limit later.
        imageAdapter = new PostArticleImageUploader(getActivity(), imageGrid, isVoteMode() ? 1 : MAX_COUNT,
                itemWidth, itemWidth,
                DisplayUtils.dp2px(getActivity(), 84),
                REQUEST_CODE_CHOOSE_PIC);
        // 读取草稿
        final String draftJson = com.dormevio.zhiyue.android.view.activity.admin.IntentExtras.getDraftJson(intent);
        // A draft in the intent either triggers a load of its item, when only the item id is set,
        // or fills the image grid and the editor directly. A parse error is swallowed.
        if (draftJson != null) {
            try {
                pendingDraft = draftLoader.parseTougaoDraft(draftJson);
                if (pendingDraft != null) {
                    if (isDraftEmpty()) {

                        // Disables submit and the contact control and shows the header progress
                        // while the item loads.
                        setLoading(true);

                        new com.dormevio.zhiyue.android.view.task.ItemLoader(
                                zhiyueApplication.getZhiyueModel()).loadItem(pendingDraft.getItemId(),
                                new ArticleEditCallback(this));
                    } else {


                        imageAdapter.setImageInfos(pendingDraft.getImages());
                        imageAdapter.refreshAdapter();

                        String postText = pendingDraft.getPostText();
                        if (StringUtils.hasContent(postText)) {
                            setText(postText);
                        }
                    }
                } else {
                    // A JSON that parses to null still leaves a fresh empty draft.
                    pendingDraft = new TougaoDraft();
                }
            } catch (ApiException e) {
                // ignore
            }
        }
        // Also covers a parse exception and a launch without a draft, so buildDraftFromInput
        // always has a draft to fill.
        if (pendingDraft == null) {
            pendingDraft = new TougaoDraft();
        }

        // Images passed in the intent are set on the adapter after any draft images, each with its
        // EXIF rotation. Null entries are skipped.
        if (imagePaths != null && imagePaths.size() > 0) {

            List<ImageDraftImpl> imageDraftList = new ArrayList<ImageDraftImpl>();
            for (int i = 0; i < imagePaths.size(); i++) {
                CharSequence imagePath = imagePaths.get(i);
                if (imagePath == null) {
                    continue;
                }
                int rotation = getImageRotation(imagePath.toString());
                ImageDraftImpl imageDraft = new ImageDraftImpl(imagePath.toString(), rotation, true, 0, 0);
                imageDraftList.add(imageDraft);
            }
            imageAdapter.setImageInfos(imageDraftList);
            imageAdapter.refreshAdapter();
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. Any other tag value, a blank path or an unreadable file gives 0, and
     * the unreadable case is also reported to analytics.
     */
    private int getImageRotation(String path) {
        if (StringUtils.isBlank(path)) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int exif = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (exif) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            AnalyticsReporter.logReadCommonIoException("rotate " + path);
        }
        return 0;
    }

    /**
     * While loading, submit and the contact control are disabled, and the submit button is hidden
     * in favour of the header progress. Passing false reverses both.
     */
    final void setLoading(boolean isLoading) {
        findViewById(R.id.btn_header_right_0).setEnabled(!isLoading);
        if (isLoading) {
            findViewById(R.id.btn_header_right_0).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.btn_header_right_0).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.text_insert_contact).setEnabled(!isLoading);
        if (isLoading) {
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.header_progress).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 判断是否是投票
     *
     * @return true:是 false:否
     */
    public static boolean isVoteMode() {

        // Reads the static voteUrl, so it reflects the intent read most recently by any instance.
        return !TextUtils.isEmpty(voteUrl) ? true : false;
    }

    /**
     * 设置话题文本
     *
     * @param text 含话题的文本
     */
    final void setText(String text) {

        // Blank text leaves the editor, topics and subject unchanged.
        if (StringUtils.isBlank(text)) {
            return;
        }
        // Afterwards, topics holds only the topics of this text, in order of appearance.
        topics.clear();
        topics.addAll(extractTopics(text));

        // The old subject is kept so that its text can be swapped out of the editor.
        if (StringUtils.hasContent(subject)) {
            previousSubject = subject;
        }
        if(topics != null && topics.size() > 0){
            // subject becomes the first topic with its # marks, e.g. "#Food# nice" gives "#Food#".
            // Text with no topic keeps the old subject.
            subject = topics.get(0);
        }
        Editable edit = contentEdit.getText();

        // When modifiable and the editor is empty, the whole text is appended. If the editor
        // contains the old subject, its length in characters is deleted from index 0 and the new
        // subject is inserted there; otherwise the subject is appended. With no old subject, it is
        // inserted at the front. When not modifiable, the subject is appended.
        if (modifiable) {
            if (TextUtils.isEmpty(edit)) {
                edit.append(text);
            } else if(StringUtils.hasContent(previousSubject)){
                if (edit.toString().indexOf(previousSubject) != -1) {
                    edit.delete(0,previousSubject.length());
                    edit.insert(0,subject);
                }else{
                    edit.append(subject);
                }
            } else{
                edit.insert(0, subject);
            }
        } else {
            edit.append(subject);
        }

        // Read again after the edits so that span positions match the current text.
        edit = contentEdit.getText();

        int index = 0;
        // Each topic is searched from the end of the previous match, so repeated topics get
        // separate spans. The last matched topic decides the caret, the topic range and the hint
        // position.
        for (int i = 0, size = topics.size(); i < size; i++) {
            String topicText = topics.get(i);
            float topicLen = contentEdit.getPaint().measureText(topicText);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The hint goes past the topic's drawn width plus 65 px, e.g. a topic 120 px wide puts
            // it 185 px from the left.
            lp.leftMargin = (int) topicLen + 65;
            lp.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
            hintText.setLayoutParams(lp);

            index = edit.toString().indexOf(topicText, index);

            if (index != -1) {
                int endIndex = index + topicText.length();
                setTopicRange(index, endIndex);

                contentEdit.setSelection(endIndex);
                // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the topic out of
                // the colour.
                edit.setSpan(new ForegroundColorSpan(topicColor), index, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = endIndex;
            }
        }
    }

    /**
     * 设置话题位置信息
     *
     * @param start
     * @param end
     */
    private void setTopicRange(int start, int end) {
        // Stores the range and passes the same range to the editor, so its own topic handling
        // stays in step with topicStart and topicEnd.
        topicStart = start;
        topicEnd = end;
        contentEdit.setTopicPos(topicStart, topicEnd);
    }

    /**
     * 页面初始化
     */
    private void initView() {
        // Only binds views and listeners and reads no data, so it must run before readIntent and
        // initData.
        submitButton = (Button) findViewById(R.id.btn_header_right_0);
        titleText = (TextView) findViewById(R.id.header_title);
        contentEdit = (TopicEditText) findViewById(R.id.post_content);
        chooseTopicButton = (TextView) findViewById(R.id.btn_choose_post_topic);
        imageGrid = (GridViewForEmbed) findViewById(R.id.grid_post_img);
        voteWebView = (JsWebView) findViewById(R.id.webView_vote);
        hintText = (TextView) findViewById(R.id.tv_aps_hint);
        noticeLayout = (LinearLayout) findViewById(R.id.ll_aps_open_hint);
        noticeText = (TextView) findViewById(R.id.tv_aps_hint_des);
        noticeLeftIcon = (ImageView) findViewById(R.id.iv_aps_hint_left);
        noticeRightIcon = (ImageView) findViewById(R.id.iv_aps_hint_right);
        anonymitySwitch = (SwitchView) findViewById(R.id.apa_switch_anonymity);
        anonymityLayout = (LinearLayout) findViewById(R.id.aps_ll_anonymity);
        contentContainer = (LinearLayout) findViewById(R.id.aps_ll_content_container);
        imagesLayout = (LinearLayout) findViewById(R.id.apa_ll_images);
        addText = (TextView) findViewById(R.id.tv_acp_add);
        phoneLayout = (LinearLayout) findViewById(R.id.apa_ll_article_phone);
        phoneLayout.setOnClickListener(new PhoneLayoutClickListener(this));

        submitButton.setOnClickListener(new TopicPostSubmitClickListener(this));
        lineSwitchView = (WrapLayout) findViewById(R.id.clv_aps);
        topicLayout = findViewById(R.id.ll_aps_topic);

        tvAddress = (TextView) findViewById(R.id.apa_tv_address);
        locationLayout = (ViewGroup) findViewById(R.id.apa_ll_add_lbs);
        locationLayout.setOnClickListener(new TopicAddressClickListener(this));

        linkIcon = (ImageView) findViewById(R.id.apa_iv_link);
        rootLayout = (LinearLayout) findViewById(R.id.apa_ll_root);
        linkDivider = findViewById(R.id.apa_v_lin);
        linkLayout = (RelativeLayout) findViewById(R.id.aps_rl_link);
        linkLayout.setOnClickListener(new TopicImagePickClickListener(this));
        linkText = (TextView) findViewById(R.id.apa_tv_link);

        linkContainer = (LinearLayout) findViewById(R.id.ll_apa_link);

        // linkBar has to be bound before the LinkPreviewBar is built on it.
        linkBar = (ViewGroup) findViewById(R.id.rl_aps_link_bar);
        linkPreview = new com.dormevio.zhiyue.android.view.widget.LinkPreviewBar(getActivity(), linkBar,
                new TopicPromptListener(this));
    }

    private ViewGroup linkBar;

    /**
     * 话题配置
     */
    private void initConfig() {
        // The whole method is wrapped, so a malformed config is only logged and the layout
        // defaults stay.
        try {

            Logger.debug("SubjectPostActivity", "initConfig  clipId: " + clipId);

            List<PostArticleConfigMeta> postArticleConfigMeta = zhiyueModel.getPostArticleConfigMeta();
            // With no config list, a blank clipId or no matching entry, every section stays as
            // laid out and all must-select flags stay at -1.
            if (postArticleConfigMeta == null || postArticleConfigMeta.size() == 0) {
                Logger.error("SubjectPostActivity", "initConfig  getPostArticleConfigMeta is null");
                return;
            } else {

                if (StringUtils.isBlank(clipId)) {
                    Logger.error("SubjectPostActivity", "initConfig  clipId is null");
                    return;
                }
                for (PostArticleConfigMeta postArticleConfig : postArticleConfigMeta) {
                    // Clip ids are compared as strings, so a numeric clip id 12 matches the string
                    // "12".
                    if (clipId.equals(String.valueOf(postArticleConfig.getClipId()))) {
                        Logger.debug("SubjectPostActivity", "initConfig  theClipConfig not null");
                        configMeta = postArticleConfig;
                        break;
                    }
                }
                if (configMeta == null) {
                    return;
                }

                // In the config, off == 0 turns on the title, link, content hint and photo
                // sections, while off == 1 hides the position, anonymity and phone sections.
                if (configMeta.getTopName() != null) {
                    if (configMeta.getTopName().getOff() == 0) {
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(configMeta.getTopName().getCopyWriting());
                    } else {
                        titleText.setVisibility(View.GONE);
                    }
                }

                if (configMeta.getLink() != null) {
                    if (configMeta.getLink().getOff() == 0) {
                        linkLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.apa_v_lin).setVisibility(View.VISIBLE);
                        linkConfigured = true;
                    }
                }

                if (configMeta.getContent() != null) {
                    if (configMeta.getContent().getOff() == 0) {
                        hintText.setHint(configMeta.getContent().getCopyWriting());
                    }
                    // A positive word count caps typing through a length filter, and validateInput
                    // checks the same limit again on submit.
                    if (configMeta.getContent().getNumWords() > 0) {
                        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                configMeta.getContent().getNumWords())});
                    }
                    contentMustSelect = configMeta.getContent().getMustSelect();
                }

                if (configMeta.getPhoto() != null) {
                    if (configMeta.getPhoto().getOff() == 0) {
                        // Photo type 1 means photos only and 2 means video only. Any other value
                        // keeps mediaType at 0, which the empty-media notice reads as photo or
                        // video.
                        if (configMeta.getPhoto().getType() == 1) {
                            mediaType = 1;
                        } else if (configMeta.getPhoto().getType() == 2) {
                            mediaType = 2;
                        }
                        imageAdapter.setMediaType(mediaType);
                        // Replaces the capacity set in readIntent, including the one-image vote
                        // limit.
                        imageAdapter.setMaxSize(configMeta.getPhoto().getPicCounts());
                    } else {
                        imagesLayout.setVisibility(View.GONE);
                    }
                    // Read even when the photo section is off, so the value must agree with the
                    // section being hidden.
                    photoMustSelect = configMeta.getPhoto().getMustSelect();
                }

                if (configMeta.getPosition() != null) {
                    if (configMeta.getPosition().getOff() == 1) {
                        findViewById(R.id.apa_ll_add_lbs).setVisibility(View.GONE);
                    }
                    positionMustSelect = configMeta.getPosition().getMustSelect();
                }
                if (configMeta.getAnonymous() != null) {
                    if (configMeta.getAnonymous().getOff() == 1) {
                        anonymityLayout.setVisibility(View.GONE);
                        findViewById(R.id.aps_v_add_lbs_lin).setVisibility(View.GONE);
                    } else {
                        anonymityLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.aps_v_add_lbs_lin).setVisibility(View.VISIBLE);
                    }
                }
                if (configMeta.getTel() != null) {
                    if (configMeta.getTel().getOff() == 1) {
                        phoneLayout.setVisibility(View.GONE);
                        findViewById(R.id.aps_v_anonymity_lin).setVisibility(View.GONE);
                    }
                    telMustSelect = configMeta.getTel().getMustSelect();
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SubjectPostActivity", "initConfig  error ", e);
        }
    }

    /**
     * Clears the editor and swaps the text, image and topic areas for the link container. The link
     * row then changes its icon and label to offer a way back to normal posting.
     */
    final void enterLinkMode() {
        linkMode = true;
        contentEdit.setText("");
        linkContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        topicLayout.setVisibility(View.GONE);
        linkIcon.setImageResource(R.drawable.icon_post_article_data);
        linkText.setText("我要发帖");
    }

    /**
     * Restores the editor area and shows the topic row only if topic layouts exist. It also drops
     * any link set on either draft so that a later submit does not carry it.
     */
    final void exitLinkMode() {
        linkMode = false;
        linkContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);

        if (topicLayouts != null && topicLayouts.size() > 0) {
            topicLayout.setVisibility(View.VISIBLE);
        } else {
            topicLayout.setVisibility(View.GONE);
        }

        if (draft != null) {
            draft.setItemLink(null);
        }
        if (pendingDraft != null) {
            pendingDraft.setItemLink(null);
        }
        linkIcon.setImageResource(R.drawable.icon_post_article_link);
        linkText.setText("转载链接");
    }

    /**
     * When the editor already has text, the user is asked to confirm replacing it; otherwise the
     * link confirmation opens directly.
     */
    final void confirmLinkUrl(final String itemUrl) {

        if (StringUtils.hasContent(contentEdit.getText().toString())) {
            AlertDialogBuilder.showReplaceDialog(getActivity(),
                    new LinkClickListener(this, itemUrl), null);
        } else {
            showLinkDialog(itemUrl);
        }
    }


    /**
     * 链接显示
     *
     * @param itemUrl 链接url
     */
    final void showLinkDialog(final String itemUrl) {
        // Shows the URL for confirmation; LinkSubmitListener acts on the answer.
        AlertDialogBuilder.showMessageConfirm(getActivity(), itemUrl,
                new LinkSubmitListener(this), null);
    }

    /**
     * 粘帖url检查
     */
    protected void checkClipboardUrl() {
        // When the clipboard holds an http URL, shows a full-width popup 58 dp high, 4 dp below
        // the link icon. Any failure is only logged.
        try {
            String url = StringUtils.getClipboardText(getActivity());
            Logger.debug(LOG_TAG, "popClipboardUrl  url : " + url);
            if (StringUtils.isHttpUrl(url)) {
                clipboardPopup = new ClipboardPopup(getActivity(), url);
                clipboardPopup.setOnLinkClickListener(new LinkTextClickListener(this, url));
                clipboardPopup.setAnimationStyle(R.style.imageFolderAnimator);

                int[] displaySize = DensityUtil.getScreenSize(getActivity());
                clipboardPopup.setWidth(displaySize[0]);
                clipboardPopup.setHeight(DisplayUtils.dp2px(getActivity(), 58));
                clipboardPopup.showAsDropDown(linkIcon, 0, DisplayUtils.dp2px(getActivity(), 4), Gravity.BOTTOM);
            }
        } catch (Exception ex) {
            Logger.errorWithThrowable(LOG_TAG, "popClipboardUrl error ", ex);
        }
    }

    /**
     * Shows the preview bar in a loading state with no picture and keeps the original URL before
     * asking the model to resolve it. LinkParseCallback receives the result.
     */
    final void resolveLink(String itemUrl) {
        linkBar.setVisibility(View.VISIBLE);
        linkPreview.setLinkInfo("链接解析中...", null);
        linkPreview.setPic(null);
        linkPreview.setOriginalUrl(itemUrl);

        zhiyueModel.resolveUrl(this, itemUrl, new LinkParseCallback(this));
    }

    /**
     * Paths from the launching intent. They preload the grid and are sent as the pics extra on
     * submit.
     */
    ArrayList<CharSequence> imagePaths;

    /**
     * With a subject given, true still loads the topic list instead of forcing the keyboard open.
     */
    private boolean needTopicList;


    /**
     * Asks whether to post anonymously. The dialog is created once and given a newly inflated view
     * on each call, with the view's background made fully transparent. Both answer buttons receive
     * the switch.
     */
    public void showReasonDialog(final SwitchView switchView) {

        anonymityChosen = true;

        if (anonymityDialog == null) {
            anonymityDialog = new Dialog(getActivity(), R.style.dialog);
        }

        View dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_wether_anonymity, null);
        Button sureButton = (Button) dialogView.findViewById(R.id.bt_sure);
        Button refuseButton = (Button) dialogView.findViewById(R.id.bt_refuse);

        sureButton.setOnClickListener(new AnonymousYesClickListener(this, switchView));

        refuseButton.setOnClickListener(new AnonymousNoClickListener(this, switchView));

        if (dialogView.getBackground() != null) {
            dialogView.getBackground().setAlpha(0);
        }

        anonymityDialog.setContentView(dialogView);
        anonymityDialog.setCanceledOnTouchOutside(true);
        anonymityDialog.show();

    }

    /**
     * 提交
     */
    final void submit() {

        ZhiyueModel zhiyueModel = zhiyueApplication.getZhiyueModel();

        // When offline, a notice is shown and no draft is built.
        if (!zhiyueApplication.getSystemManagers().isNetworkAvailable()) {
            notice(R.string.error_network_disable);
            return;
        }

        // buildDraft returns null only after validateInput has shown its notice, so nothing more
        // is shown here.
        draft = buildDraft();
        if (draft == null) {
            return;
        }

        if (!TextUtils.isEmpty(showType)) {
            draft.setShowType(showType);
        }

        // Restricted users stop here; isUserRestricted receives this activity.
        if (ShareDialogHelper.isUserRestricted(zhiyueModel.getUser(), this)) {
            return;
        }
        if (!zhiyueApplication.getSystemManagers().isNetworkAvailable()) {
            notice(R.string.error_network_disable);
            return;
        }
        // The share preference is saved before the busy check, so it persists even if that check
        // stops the submit.
        userSettings.setTopicPostShareType(zhiyueModel.getUserId(), shareType);

        // Only one upload runs at a time; a running VideoDraftUploadService stops the submit with
        // a toast.
        if (VideoDraftUploadService.isUploading()) {
            com.dormevio.zhiyue.android.utils.ToastUtils.showToast(this, "你的动作太快了，稍微等一下吧", Gravity.CENTER, 0, 0);
            return;
        }


        // The topic id and the mentioned user ids are taken from the current screen state just
        // before upload.
        draft.setSubjectId(subjectId);
        draft.setAtUserIds(contentEdit.getAtUserIds());

        zhiyueModel.setDraftAreaManager(new DraftAreaManager());
        // Made unclickable so that a second tap cannot start another upload before the screen
        // finishes.
        submitButton.setClickable(false);

        // The service is stopped and started again with this draft and an intent carrying the
        // share extras.
        VideoDraftUploadService.stopService(this);
        Intent shareIntent = new Intent();
        shareIntent.putExtra("postStr", postText);
        shareIntent.putExtra("targetId", clipId);
        shareIntent.putExtra("pics", imagePaths);
        shareIntent.putExtra("type", "Subject");
        shareIntent.putExtra("lbs", lbs);
        shareIntent.putExtra("locationType", 1);
        shareIntent.putExtra("address", address);
        VideoDraftUploadService.start(
                SubjectPostActivity.this,
                draft, shareIntent, true);

        // Users on the code blacklist finish with RESULT_CANCELED and everyone else with
        // RESULT_OK.
        if (!zhiyueModel.getUser().getCodeBlackList()) {
            if (ZhiyueApplication.getInstance().getZhiyueModel().isCity()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }


    }

    /**
     * Recycles the grid images and hides the keyboard. The paths in onActivityResult and onResume
     * call super.finish() and skip this step.
     */
    @Override
    public void finish() {
        // 尽可能释放内存
        com.dormevio.zhiyue.android.utils.image.ImageWorker.recycleViews(findViewById(R.id.grid_post_img));
        com.dormevio.zhiyue.android.utils.ViewUtils.hideKeyboard(this);
        super.finish();
    }

    /**
     * Null means validation failed and a notice has already been shown.
     */
    protected TougaoDraft buildDraft() {

        if (validateInput()) {

            return buildDraftFromInput();
        } else {
            return null;
        }
    }

    private TougaoDraft buildDraftFromInput() {
        // postText is derived in steps, and a later step overrides an earlier one: the text after
        // the prefix, then the whole text when there is neither prefix nor subject, then the text
        // after the subject. For example, subject "#Food#" and content "#Food# great" give "
        // great".
        String content = contentEdit.getText().toString();
        if (StringUtils.hasContent(prefixText)
                && content.indexOf(prefixText) != -1) {
            content = content.substring(content.indexOf(prefixText)
                    + prefixText.length());
            postText = content;
        }
        if (TextUtils.isEmpty(prefixText) && TextUtils.isEmpty(subject)) {
            postText = content;
        }
        if (StringUtils.hasContent(subject)
                && content.indexOf(subject) != -1) {
            postText = content.substring(content.indexOf(subject)
                    + subject.length());
        }
        if (pendingDraft != null) {

            pendingDraft.setImages(imageAdapter.getImageInfos());
            // The draft keeps the editor text, less the prefix when one was found, with the topic
            // still in it.
            pendingDraft.setPostText(content);

            pendingDraft.setIssueId(subjectId);

            // An explicit entry type wins; otherwise the code depends on modifiable.
            if (StringUtils.hasContent(entryType)) {
                pendingDraft.setEntry(entryType);
            } else if (modifiable) {
                pendingDraft.setEntry("20001");
            } else {
                pendingDraft.setEntry("20003");
            }

            if (StringUtils.hasContent(voteUrl)) {
                pendingDraft.setVoteUrl(voteUrl);
            }

            // Only the on state marks the draft anonymous. onSaveInstanceState uses the same
            // test.
            if (anonymitySwitch.getState() == SwitchView.STATE_SWITCH_ON) {
                pendingDraft.setIsAnonymity("1");
            }

            // A contact is attached only when a number was entered and the phone section is
            // configured. It includes the number only when phoneSharing is 1, else an empty
            // string.
            if (StringUtils.hasContent(tel)) {
                if (telMustSelect != -1) {
                    String sharedNum = tel;
                    Contact contact = new Contact(null, "", address, phoneSharing == 1 ? sharedNum : "");
                    pendingDraft.setContact(contact);
                }

            }

        }
        return pendingDraft;
    }

    /**
     * Returns false at the first failing check, after showing its notice.
     */
    final boolean validateInput() {
        // Link mode needs only a link URL on pendingDraft.
        if (linkMode) {
            if (pendingDraft != null && pendingDraft.getItemLink() != null && !StringUtils.isBlank(pendingDraft.getItemLink().getLinkUrl())) {
                return true;
            } else {
                notice("转帖链接不能为空");
                return false;
            }
        } else {
            // Length is counted on the trimmed text. A positive configured word count is the
            // limit; without one, the limit is 10000 characters.
            String postText = contentEdit.getText().toString().trim();

            if (configMeta != null && configMeta.getContent() != null && configMeta.getContent().getNumWords() > 0) {
                if (!linkMode && postText.length() > configMeta.getContent().getNumWords()) {
                    notice("内容长度不能大于" + configMeta.getContent().getNumWords() + "个字");
                    return false;
                }
            } else {
                if (postText.length() > 10000) {
                    notice("内容长度不能大于10000字");
                    return false;
                }
            }

            // Blank text fails unless content is configured as 1 or images are present. Text equal
            // to just the prefix or just the subject also fails, and those two checks ignore
            // images.
            if (StringUtils.isBlank(postText) && contentMustSelect != 1 && imageAdapter.isEmpty()) {
                notice("内容不能为空");
                return false;
            }
            if (StringUtils.hasContent(prefixText) && contentMustSelect != 1 && StringUtils.equals(postText, prefixText)) {
                notice("内容不能为空");
                return false;
            }
            if (StringUtils.hasContent(subject) && contentMustSelect != 1 && StringUtils.equals(postText, subject)) {
                notice("内容不能为空");
                return false;
            }
            // photoMustSelect 0 requires media. The notice names photo, video or both according to
            // mediaType.
            if (photoMustSelect == 0 && imageAdapter != null && imageAdapter.isEmpty()) {
                String mediaText = "照片/视频";
                if (mediaType == 1) {
                    mediaText = "照片";
                } else if (mediaType == 2) {
                    mediaText = "视频";
                }
                notice("请添加" + mediaText);
                return false;
            }
            if (picRequired && (imageAdapter == null || imageAdapter.isEmpty())) {
                notice("请选择图片");
                return false;
            }

            // Position and phone are required only when their flags are 0.
            if (positionMustSelect == 0 && StringUtils.isBlank(address)) {
                notice("请添加位置");
                return false;
            }
            if (telMustSelect == 0 && StringUtils.isBlank(tel)) {
                notice("请填写电话号码");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyboard visibility is reset first, for every result.
        com.dormevio.zhiyue.android.utils.ViewUtils.hideOrShowKeyboard(findViewById(R.id.body), getApplicationContext(), true);
        // The image chooser result goes to the adapter after filterSelectedImages(false), and then
        // the grid is refreshed.
        if (requestCode == REQUEST_CODE_CHOOSE_PIC) {
            imageAdapter.filterSelectedImages(false);
            imageAdapter.onActivityResult(requestCode, resultCode, data);
            imageAdapter.refreshAdapter();
        } else if (requestCode == REQUEST_CODE_CHOOSE_SUBJECT) {
            // Cancelled or empty subject results change nothing.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            String subjectName = data.getStringExtra("RESULT_SEARCH_SUBJECT");
            subjectId = data.getStringExtra("RESULT_SEARCH_SUBJECT_ID");
            int pic = data.getIntExtra("RESULT_SEARCH_SUBJECT_PIC", 0);
            // Any nonzero pic flag makes images required.
            picRequired = pic != 0;
            chooseTopicButton.setVisibility(View.GONE);
            // The name is wrapped in # marks so setText treats it as the new topic. The matching
            // topic layout, if loaded, is then clicked to select it.
            setText("#" + subjectName + "#");
            if (topicLayouts != null) {
                LinearLayout layout = topicLayouts.get(subjectId);
                if (layout != null) {
                    layout.performClick();
                }
            }
        } else if (requestCode >= REQUEST_CODE_IMAGE_PICKER_ACTIVITY && requestCode != REQUEST_CODE_LINK_VIDEO) {
            // Every code from 100 upward that was not matched above, except the link-video code,
            // goes to the image picker helper, which was created with base code 100.
            getResultHelper().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_CODE_LINK_VIDEO) {
            // Finishes through super.finish(), bypassing the override above.
            setResult(RESULT_OK);
            super.finish();
        } else if (requestCode == REQUEST_CODE_SUBMIT) {
            if (resultCode == Activity.RESULT_OK) {
                notice("分享成功");
            }
            setResult(RESULT_OK);
            super.finish();
        } else if (requestCode == REQUEST_CODE_ADD_LOCATION) {
            // The location result JSON gives the address name and a "lng,lat" string, e.g. lng
            // 116.4 and lat 39.9 give "116.4,39.9". A parse failure is logged and leaves both
            // fields unchanged.
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("LOCATION_ADDRESS_INFO");
            if (StringUtils.hasContent(result)) {
                LocationAddressInfoMeta gpsMeta = null;
                try {
                    gpsMeta = JsonParser.parseObject(result, LocationAddressInfoMeta.class);
                } catch (Exception e) {
                    Logger.errorWithThrowable(LOG_TAG, "onActivityResult REQUEST_CODE_ADD_LOCATION error ", e);
                }
                if (gpsMeta != null) {
                    address = gpsMeta.getName();
                    lbs = gpsMeta.getLng() + "," + gpsMeta.getLat();

                    tvAddress.setText(address);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        // Opens the resume span of the tracing instrumentation; activityResumeEndIns closes it.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        // Closes the screen with RESULT_OK once the last share of the action article reports error
        // code "1", after clearing that record.
        if (actionData != null && shareSNSManager != null) {
            if (StringUtils.hasContent(actionData.getArticleId())) {
                com.dormevio.zhiyue.android.utils.share.ArticleShareInfo shareInfo = shareSNSManager.findLastByArticleId(actionData
                        .getArticleId());
                if (shareInfo != null
                        && StringUtils.equals(shareInfo.getErrCode(), "1")) {
                    shareSNSManager.clear(actionData
                            .getArticleId());
                    setResult(RESULT_OK);
                    super.finish();
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Saves the trimmed text, the images as JSON, the address, the subject and its id, and a
        // minimal draft. A JSON format error skips the fields not yet written, but the superclass
        // still saves its state.
        try {
            TougaoDraft draft = new TougaoDraft();
            String content = contentEdit.getText().toString().trim();
            String address = this.address;

            String imgsJson = JsonWriter.toJson(imageAdapter
                    .getImageInfos());
            if (StringUtils.hasContent(content)) {
                outState.putString("BOUNDLE_SUBJECT_CONTENT", content);
                draft.setPostText(content);
            }
            // The entry code is chosen the same way as in buildDraftFromInput.
            if (StringUtils.hasContent(entryType)) {
                draft.setEntry(entryType);
            } else if (modifiable) {
                draft.setEntry("20001");
            } else {
                draft.setEntry("20003");
            }
            if (StringUtils.hasContent(imgsJson)) {
                outState.putString("BOUNDLE_SUBJECT_IMGS", imgsJson);
            }
            if (StringUtils.hasContent(address)) {
                outState.putString("BOUNDLE_SUBJECT_ADDRESS", address);
            }
            if (StringUtils.hasContent(subject)) {
                outState.putString("BOUNDLE_SUBJECT", subject);
            }
            if (StringUtils.hasContent(subjectId)) {
                outState.putString("BOUNDLE_SUBJECT_ID", subjectId);
            }

            if (anonymitySwitch.getState() == SwitchView.STATE_SWITCH_ON) {
                draft.setIsAnonymity("1");
            }

            outState.putString("BOUNDLE_SUBJECT_DRAFT",
                    JsonWriter.toJson(draft));
            outState.putBoolean("BOUNDLE_SUBJECT_MODIFIABLE", modifiable);
            outState.putInt("BOUNDLE_SUBJECT_SHARE_TYPE", shareType);
        } catch (ApiFormatException e) {

        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 提取文本中 #话题# 形式的话题
     */
    public static ArrayList<String> extractTopics(String text) {
        // Matches, non-greedily, text between two # marks and returns it with the marks. "#a# x
        // #b#" gives ["#a#", "#b#"], and "##" matches nothing because at least one non-# character
        // is needed.
        Matcher matcher = Pattern.compile("#([^#]+?)#").matcher(text);
        ArrayList<String> list = new ArrayList<String>();
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    /**
     * 加载话题列表
     */
    private void loadData() {

        // Starts the topic task; AttentionTopicsCallback handles its result.
        new HotSubjectTask(this)
                .setCallback(new AttentionTopicsCallback(this)).execute();

    }

    /**
     * Created on first use with base code 100 and kept for later results.
     */
    final ImagePickerHelper getResultHelper() {
        if (resultHelper == null) {
            resultHelper = new ImagePickerHelper(getActivity(),
                    REQUEST_CODE_IMAGE_PICKER_ACTIVITY, new AdminActionListener(this));
        }
        return resultHelper;
    }

    @Override
    public void initStatusBar() {

        // Devices that cannot darken the status bar text keep the default bar; the rest get a
        // white bar with dark text.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        immersionBar = ImmersionBar.with(this);

        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED).init();
    }


    /**
     * 显示发帖提示
     */
    private void showPostTip() {
        // A placeholder from the intent comes first and shows only a left icon. Otherwise the
        // clip's tip shows, with optional icons on both sides. With neither, the notice row is
        // hidden.
        if (postNoticeholder != null && StringUtils.hasContent(postNoticeholder.getText())) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(postNoticeholder.getText());
            if (StringUtils.hasContent(postNoticeholder.getFrontIcon())) {
                noticeLeftIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlRound(postNoticeholder.getFrontIcon(),
                        noticeLeftIcon);
            } else {
                noticeLeftIcon.setVisibility(View.GONE);
            }

            noticeRightIcon.setVisibility(View.GONE);
            return;
        }
        if (clipMeta != null && clipMeta.getPostTip() != null && StringUtils.hasContent(clipMeta.getPostTip().getText())) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(clipMeta.getPostTip().getText());
            if (StringUtils.hasContent(clipMeta.getPostTip().getFrontIcon())) {
                noticeLeftIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlRound(clipMeta.getPostTip().getFrontIcon(),
                        noticeLeftIcon);
            } else {
                noticeLeftIcon.setVisibility(View.GONE);
            }
            if (StringUtils.hasContent(clipMeta.getPostTip().getRearIcon())) {
                noticeRightIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlRound(clipMeta.getPostTip().getRearIcon(),
                        noticeRightIcon);
            } else {
                noticeRightIcon.setVisibility(View.GONE);
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument falls back to showPostTip. Any other placeholder is shown, even with empty
     * text.
     */
    void showPlaceholder(CommentPlaceholder postNoticeholder) {
        if (postNoticeholder == null) {
            showPostTip();
            return;
        }
        noticeLayout.setVisibility(View.VISIBLE);
        noticeText.setText(postNoticeholder.getText());
        if (StringUtils.hasContent(postNoticeholder.getFrontIcon())) {
            noticeLeftIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageUrlRound(postNoticeholder.getFrontIcon(),
                    noticeLeftIcon);
        } else {
            noticeLeftIcon.setVisibility(View.GONE);
        }

        noticeRightIcon.setVisibility(View.GONE);
    }

    /**
     * 填写电话
     */
    protected void showPhoneDialog() {
        // The dialog object is reused, but its view is inflated anew each time, so the listeners
        // and the timer are fresh on each opening.
        if (phoneDialog == null) {
            phoneDialog = new Dialog(getActivity(), R.style.normal_dialog);
        }
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_post_article_edit_phone, null);
        View cancelView = dialogView.findViewById(R.id.dpaep_tv_cancel);
        View confirmView = dialogView.findViewById(R.id.dpaep_tv_confirm);
        TextView authCodeText = (TextView) dialogView.findViewById(R.id.dpaep_tv_get_auth_code);
        View closeView = dialogView.findViewById(R.id.dpaep_iv_close);
        LinearLayout authCodeLayout = (LinearLayout) dialogView.findViewById(R.id.dpaep_ll_auth_code_lin);
        EditText authCodeEdit = (EditText) dialogView.findViewById(R.id.dpaep_ev_auth_code);
        EditText phoneEdit = (EditText) dialogView.findViewById(R.id.dpaep_ev_phone);
        SwitchView switchView = (SwitchView) dialogView.findViewById(R.id.dpaep_switch_phone);

        // Counts down 60 seconds in one-second ticks.
        SendCodeTimer timer = new SendCodeTimer(authCodeText, 60000, 1000);

        // With no saved number, the code row shows and sharing resets to off. A saved number fills
        // the field, hides the code row and sets the switch from phoneSharing.
        if (StringUtils.isBlank(tel)) {
            authCodeLayout.setVisibility(View.VISIBLE);
            switchView.setState(false);
            phoneSharing = 0;
        } else {
            phoneEdit.setText(tel);
            authCodeLayout.setVisibility(View.GONE);
            switchView.setState(phoneSharing == 1);
        }


        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this, phoneEdit, authCodeLayout, switchView));


        closeView.setOnClickListener(new ClearTextClickListener(this, phoneEdit));


        authCodeText.setOnClickListener(new SendCodeClickListener(this, phoneEdit, authCodeText, timer));
        switchView.setOnStateChangedListener(new SwitchStateListener(this, phoneEdit, switchView));

        cancelView.setOnClickListener(new DismissClickListener(this));

        confirmView.setOnClickListener(
                new VerifyClickListener(this, phoneEdit, authCodeEdit, confirmView, switchView));

        phoneDialog.setContentView(dialogView);
        phoneDialog.setCanceledOnTouchOutside(false);
        phoneDialog.show();
        // Sizes the dialog to the full screen minus the status bar height.
        phoneDialog.getWindow().setLayout(DisplayUtils.width, DisplayUtils.height - ImmersionBar.getStatusBarHeight(getActivity()));
    }


    /**
     * 校验电话号码
     *
     * @param phonenumber
     */
    final void verifyPhone(final String phonenumber) {

        // Sends only the phone number; ContactCallback handles the reply.
        new com.dormevio.zhiyue.android.view.task.LinkInfoLoader(zhiyueModel).load(null, null,
                phonenumber, new ContactCallback(this));
    }


    /**
     * 清除埋点数据
     */
    private void cleanData() {
        // Fresh event objects each time, so no field from an earlier event carries over.
        eiData = null;
        eiData = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();

        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    /**
     *点击发帖事件
     */
    final void trackPostClick() {
        // Builds the click event from the current clipId and subjectId with status "click",
        // serialises it with Gson and logs it.
        cleanData();

        eiSourceBean.setbType("10000");
        eiSourceBean.setCe("post");
        eventInfoBean.setS(eiSourceBean);

        eiData.setClipId(clipId);
        eiData.setSubjectId(subjectId);
        eiData.setStatus("click");
        eventInfoBean.setD(eiData);

        eventInfoBean.setT("900005");

        Gson gson = new Gson();
        String str = NBSGsonInstrumentation.toJson(gson, eventInfoBean);
        new com.dormevio.zhiyue.android.view.task.EventReporter().logTimedEvent("1", "10008",str);
    }

    /**
     * 发帖页面事件
     */
    private void trackPostPage() {
        // Builds the page-view event from the launch clipId and subjectId without a status, then
        // serialises and logs it.
        cleanData();
        eiSourceBean.setbType("10000");
        eiSourceBean.setCe("postPage");
        eventInfoBean.setS(eiSourceBean);

        eiData.setClipId(clipId);
        eiData.setSubjectId(subjectId);
        eventInfoBean.setD(eiData);

        eventInfoBean.setT("900005");
        Gson gson = new Gson();
        String str1 = NBSGsonInstrumentation.toJson(gson, eventInfoBean);
        new com.dormevio.zhiyue.android.view.task.EventReporter().logTimedEvent("2", "40011", str1);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The restart, start and stop overrides only report lifecycle changes to the tracing
     * instrumentation around the superclass calls.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Each tick greys the code button and shows the whole seconds left, e.g. 42500 ms shows 42.
     * When the countdown finishes, the label and colour are restored and the button becomes
     * clickable again.
     */
    class SendCodeTimer extends CountDownTimer {

        private TextView authCodeText;

        public SendCodeTimer(TextView authCodeText, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.authCodeText = authCodeText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (authCodeText != null) {
                authCodeText.setTextColor(Color.parseColor("#999999"));
                authCodeText.setText(millisUntilFinished / 1000 + "秒后重送");
            }
        }

        @Override
        public void onFinish() {
            if (authCodeText != null) {
                authCodeText.setText("重新获取");
                authCodeText.setTextColor(Color.parseColor("#333333"));
                authCodeText.setClickable(true);
            }
        }
    }

}
