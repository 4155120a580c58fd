/*
 * Drives a comment input bar. It wires the bar's buttons and text field to small listener classes,
 * switches between the emoticon panel, the image panel and the keyboard, and hands the typed text
 * plus the chosen images and videos to a submit listener. Opening the input first checks login and
 * phone binding, then loads any draft saved in the last 48 hours; closing the input saves or
 * removes that draft. Media picked through the image picker comes back through onActivityResult,
 * which must be fed the host activity's results, and is then held by the image upload controller.
 * Many fields are package-private because the listeners in this package read and write them
 * directly.
 */
package com.dormevio.zhiyue.android.view.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.FinishState;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.dao.CommentDao;
import com.dormevio.zhiyue.android.store.CommentContentTable;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.ImageUploadController;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;
import com.imagepicker.ImagePicker;
import com.imagepicker.utils.VideoFileUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NativeInputViewController {
    /**
     * Back-key callback handed to the text field in bindListeners.
     */
    private EmoticonTextEdit.BackListener textEditCallback;
    NativeInputView inputView;
    ZhiyueModel zhiyueModel;
    Activity activity;
    /**
     * Created only when images are not disabled, so it stays null otherwise.
     */
    ImageUploadController imageUploadController;
    CommentSubmitListener submitListener;
    /**
     * Built once by initImagePicker; later calls leave it unchanged.
     */
    ImagePicker imagePicker;
    private String articleId;
    private String commentId;
    // 评论类型
    private String type;
    private String userId;

    /**
     * Request code passed to the login and phone-binding screens; the short constructor uses 600.
     */
    private int loginRequestCode;

    /**
     * Request code whose results onActivityResult passes on to the upload controller; the short
     * constructor uses 702.
     */
    private int uploadRequestCode;

    // 最大上传图片张数
    int imageLimit;
    /**
     * When true, the photo buttons are hidden, no upload controller is created, and the pick
     * listener does nothing.
     */
    boolean imageDisabled;
    /**
     * Cap on held items when the first one is a video, checked by the pick listener; images use
     * imageLimit instead.
     */
    int videoLimit;
    private boolean allowImage;
    private boolean allowVideo;
    private boolean emoticonEnabled;

    private InputMethodManager inputMethodManager;

    /**
     * Draft store queried by user, type, article id and comment id.
     */
    private CommentDao commentDraftStore;

    private DraftLoadListener draftListener;
    /**
     * Target of the current comment; it is replaced each time openCommentInput runs.
     */
    CommentTarget commentTarget;

    private CommentContentTable commentDraft;

    private ZhiyueApplication zhiyueApplication;

    /**
     * Set when a login prompt is raised and cleared by ResetLoginPromptTask about a second later.
     */
    boolean loginPromptShown = false;

    String areaId = "0";

    /**
     * Time of the latest login prompt in milliseconds, which ResetLoginPromptTask checks against
     * an 800 ms window.
     */
    long loginPromptTime = 0;

    /**
     * Last keyboard state seen by KeyboardLayoutListener, which writes it on every layout pass.
     */
    boolean keyboardShown = false;

    private String TAG = "NativeInputViewController";

    /**
     * Short form that uses a default target (empty hint and article id, comment id "0"), login
     * request code 600 and upload request code 702.
     */
    public NativeInputViewController(Activity activity,
                                     NativeInputView inputView,
                                     EmoticonTextEdit.BackListener textEditCallback,
                                     boolean emoticonEnabled,
                                     int imageLimit,
                                     int videoLimit,
                                     boolean imageDisabled,
                                     boolean allowVideo,
                                     boolean allowImage) {
        this(activity, inputView, textEditCallback, emoticonEnabled, 600, new CommentTarget("", "", null, "0", false), 702,
                imageLimit, videoLimit, imageDisabled, allowVideo, allowImage);
    }

    /**
     * Main constructor. It prepares the view, the picker and, unless images are disabled, an image
     * upload controller, then binds the listeners; initView runs before any of the view's buttons
     * are touched below.
     */
    public NativeInputViewController(Activity activity,
                                     NativeInputView inputView,
                                     EmoticonTextEdit.BackListener textEditCallback,
                                     boolean emoticonEnabled,
                                     int loginRequestCode,
                                     CommentTarget commentTarget,
                                     int uploadRequestCode,
                                     int imageLimit,
                                     int videoLimit,
                                     boolean imageDisabled,
                                     boolean allowVideo,
                                     boolean allowImage) {
        this.inputView = inputView;
        this.activity = activity;
        this.textEditCallback = textEditCallback;
        this.emoticonEnabled = emoticonEnabled;
        this.imageDisabled = imageDisabled;
        this.allowVideo = allowVideo;
        this.allowImage = allowImage;
        this.commentTarget = commentTarget;
        this.uploadRequestCode = uploadRequestCode;
        this.loginRequestCode = loginRequestCode;

        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();

        this.imageLimit = imageLimit;
        this.videoLimit = videoLimit;


        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputView.initView(activity);
        // Picker settings follow the flags: video is shown only when allowVideo is true, and GIFs
        // are shown in every case except when neither video nor images are allowed.
        if (allowVideo && allowImage) {
            initImagePicker(true, true, imageLimit);
        } else if (allowVideo && !allowImage) {
            initImagePicker(true, true, imageLimit);
        } else if (!allowVideo && !allowImage) {
            initImagePicker(false, false, imageLimit);
        } else {
            initImagePicker(false, true, imageLimit);
        }
        if (!imageDisabled) {
            inputView.selectPhotoButton.setVisibility(View.VISIBLE);
            inputView.takePhotoButton.setVisibility(View.VISIBLE);

            // The upload controller places thumbnails in imageHolder, is given 85 dp converted to
            // pixels as a size, is capped at imageLimit, and reports count changes and picks to
            // the two listeners that update the bar.
            imageUploadController = new ImageUploadController(
                    (ZhiyueActivity) activity, zhiyueApplication.getSystemManagers(),
                    zhiyueApplication.getImageTaskManager(), inputView.takePhotoButton, null,
                    inputView.imageHolder, DisplayUtils.dp2px(activity, 85f),
                    imageLimit, false, uploadRequestCode, 0, new CommentCountListener(this, inputView),
                    new ImagePanelListener(this, inputView, activity), inputView.morePanel);
        } else {
            inputView.selectPhotoButton.setVisibility(View.GONE);
            inputView.takePhotoButton.setVisibility(View.GONE);
        }

        // ViewUtils.hideOrShowKeyboard hides with true and shows with false, as used throughout
        // this class.
        ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);
        commentDraftStore = new CommentDao(activity);
        bindListeners();
    }

    public void setSubmitListener(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Closes the image panel if it is open, opens the emoticon panel if it is closed, and hides
     * the keyboard; calling it while the emoticon panel is open leaves that panel open.
     */
    final void showEmoticonPanel() {
        if (inputView.morePanel.getVisibility() == View.VISIBLE) {
            inputView.morePanel.setVisibility(View.GONE);
            inputView.albumIcon.setSelected(false);
        }
        if (inputView.emoticonPanel.getVisibility() == View.GONE) {
            inputView.emoticonPanel.setVisibility(View.VISIBLE);
            inputView.emojiIcon.setSelected(true);
        }
        ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);
    }

    /**
     * Mirror of showEmoticonPanel for the image panel, except that it leaves the keyboard as it is
     * and always clears the camera icon's selection.
     */
    final void showImagePanel() {
        if (inputView.emoticonPanel.getVisibility() == View.VISIBLE) {
            inputView.emoticonPanel.setVisibility(View.GONE);
            inputView.emojiIcon.setSelected(false);
        }
        if (inputView.morePanel.getVisibility() == View.GONE) {
            inputView.morePanel.setVisibility(View.VISIBLE);
            inputView.albumIcon.setSelected(true);
        }
        inputView.cameraIcon.setSelected(false);
    }

    /**
     * Closes whichever panels are open and clears their icons; the keyboard is left alone.
     */
    public void hidePanels() {
        if (inputView.emoticonPanel.getVisibility() == View.VISIBLE) {
            inputView.emoticonPanel.setVisibility(View.GONE);
            inputView.emojiIcon.setSelected(false);
        }
        if (inputView.morePanel.getVisibility() == View.VISIBLE) {
            inputView.morePanel.setVisibility(View.GONE);
            inputView.albumIcon.setSelected(false);
            inputView.cameraIcon.setSelected(false);
        }
    }

    public void setVisible(boolean b) {
        if (b) {
            inputView.setVisibility(View.VISIBLE);
        } else {
            inputView.setVisibility(View.GONE);
        }
    }

    /**
     * Each listener holds this controller and reads its package-private fields when it fires; the
     * post button gets a SendClickListener that setSendClickListener can replace later.
     */
    private void bindListeners() {
        inputView.emoticonButton
                .setOnClickListener(new EmoticonToggleListener(this));

        inputView.atButton.setOnClickListener(new AtClickListener(this));

        inputView.textEdit.setOnFocusChangeListener(new FocusChangeListener(this));

        inputView.textEdit.setCallBack(textEditCallback);

        inputView.selectPhotoButton
                .setOnClickListener(new ImagePickClickListener(this));

        inputView.textEdit.setOnTouchListener(new InputTouchListener(this));

        inputView.textEdit
                .setOnEditorActionListener(new CommentEditorActionListener(this));

        inputView.emoticonButton
                .setOnClickListener(new HostClickListener(this));

        setSendClickListener(new SendClickListener());
    }

    /**
     * Replaces the post button's click handler, including the default send handler set in
     * bindListeners.
     */
    public void setSendClickListener(View.OnClickListener listener) {
        inputView.postButton.setOnClickListener(listener);
    }

    /**
     * Returns true only for a signed-in, non-anonymous user with a bound phone. Otherwise it
     * starts the login or binding screen with loginRequestCode and returns false, so callers
     * should stop.
     */
    final boolean ensureLoggedIn() {
        // 先判断是否登录，再判断是否绑定手机号
        User user = zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
            loginPromptShown = true;
            loginPromptTime = System.currentTimeMillis();
            // Handler() with no arguments posts to the calling thread's looper, so this must run
            // on a looper thread such as the main one; the task clears loginPromptShown after the
            // one second delay.
            new Handler().postDelayed(new ResetLoginPromptTask(this), 1000);

            ToastUtils.showToast(activity, "必须先登录才能评论");

            // The refer value names what was being commented on: article "12" with comment "34"
            // gives "12,34", an empty comment id gives "12", and no target gives "0".
            String refer = "0";
            if (getCommentTarget() != null
                    && StringUtils.hasContent(getCommentTarget()
                    .getCommentId())) {
                refer = getCommentTarget().getArticleId() + ","
                        + getCommentTarget().getCommentId();
            } else if (getCommentTarget() != null) {
                refer = getCommentTarget().getArticleId();
            }
            VipLoginActivity.startWithEntry(activity, loginRequestCode,
                    AuthRequestFactory.AuthEntry.COMMENT, refer);
            return false;
        } else if (!user.isBinded()) {
            // A signed-in user without a bound phone is sent to the binding screen under the same
            // request code as login.
            VipBindPhoneActivity.startForResult(activity,
                    loginRequestCode, null, "bind");
            return false;
        }
        return true;
    }

    public CommentTarget getCommentTarget() {
        return this.commentTarget;
    }


    /**
     * 添加一个键盘显示隐藏侦听器
     */
    public void addKeyboardListener(
            final KeyboardVisibilityListener keyboardListener) {
        // Each call adds a new layout listener to the window's decor view; none is removed here.
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, rootView, keyboardListener));
    }

    /**
     * Called only when the open state changes, with the root height minus the visible frame height
     * and the visible height, both in pixels.
     */
    static public interface KeyboardVisibilityListener {

        /**
         * 当键盘状态发生改变时调用
         */
        public void onKeyboardVisibilityChanged(boolean opening,
                                                int softkeyboardHeight, int screenHeight);
    }

    /**
     * 打开评论对话框
     */
    public boolean openCommentInput(CommentTarget commentTarget) {
        this.commentTarget = commentTarget;

        // The input opens only when the login check passes and ShareDialogHelper does not report
        // the user as restricted; otherwise false is returned, with the target already replaced.
        if (ensureLoggedIn() && (!ensureLoggedIn() || !ShareDialogHelper.isUserRestricted(zhiyueModel.getUser(), activity))) {
            String hint = commentTarget.hint;
            if (StringUtils.hasContent(hint)) {
                inputView.textEdit.setHint(hint);
            }
            inputView.normalInput.setVisibility(View.VISIBLE);
            // The text is cleared before the draft load below, so old text does not remain when no
            // draft is found.
            inputView.textEdit.setText("");
            inputView.textEdit.setSelection(0);
            // 响应键盘
            inputView.textEdit.setEnabled(true);
            inputView.textEdit.setFocusable(true);
            inputView.textEdit.setFocusableInTouchMode(true);
            inputView.textEdit.findFocus();
            inputView.textEdit.requestFocus();

            // False asks for the keyboard to be shown; the panels are closed afterwards, so no
            // panel covers the keyboard area.
            ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, false);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            loadCachedDraft();
            setVisible(true);
            hidePanels();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the draft for the current ids and fills the text field if it was saved less than 48
     * hours ago; drafts that are older or have empty text are deleted. In a
     * VipMessageCenterActivity the ids come through the getters, elsewhere straight from the
     * fields.
     */
    public void loadCachedDraft() {

        if (activity instanceof VipMessageCenterActivity) {
            commentDraft = commentDraftStore.findComment(userId, type,
                    getArticleId(), getCommentId());
        } else {
            commentDraft = commentDraftStore.findComment(userId, type,
                    articleId, commentId);
        }

        if (commentDraft != null
                && StringUtils.hasContent(commentDraft.getTimeStamp())) {
            // 2 * 24 * 3600 * 1000 is 172,800,000 ms, which still fits in an int before widening
            // to long; a draft saved at time T is used while now < T + 172,800,000.
            long deleteDraftTimeOut = 2 * 24 * 3600 * 1000;
            long currentTime = System.currentTimeMillis();
            // 48小时
            long savedDraftTime = 0l;
            // A timestamp that does not parse as a long throws here; the catch only prints the
            // error, so the draft is neither loaded nor deleted.
            try {
                savedDraftTime = Long.parseLong(commentDraft.getTimeStamp());

                if (currentTime < savedDraftTime + deleteDraftTimeOut) {
                    final String draftText = commentDraft.getCommentText();
                    if (StringUtils.hasContent(draftText)) {

                        inputView.textEdit.setText(draftText);
                        // The cursor is placed at the end of the restored text.
                        inputView.textEdit.setSelection(draftText.length());

                        // Only drafts whose comment id is "0" are reported to draftListener, and
                        // only when a listener is set.
                        if (StringUtils.equals(commentDraft.getCommentId(), "0")) {
                            if (draftListener != null) {
                                draftListener.onDraftLoaded(draftText);
                            }
                        }

                    } else {
                        inputView.textEdit.setText("");
                        if (activity instanceof VipMessageCenterActivity) {
                            removeDraft(userId, getArticleId(), getCommentId());
                        } else {
                            removeDraft(userId, articleId, commentId);
                        }
                    }
                } else {
                    if (activity instanceof VipMessageCenterActivity) {
                        removeDraft(userId, getArticleId(), getCommentId());
                    } else {
                        removeDraft(userId, articleId, commentId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 保存并关闭评论对话框
     */
    public void closeAndSaveDraft() {
        // Saves whatever is typed as a draft, or deletes the draft when both the text and the
        // media list are empty, then hides the bar and the keyboard.
        String text = getText();
        List<ImageDraftImpl> imageInfos = null;
        if (imageUploadController != null) {
            imageInfos = imageUploadController.getImageInfos();
        }
        // 没有任何内容则清除草稿
        if (StringUtils.isBlank(text)
                && (imageInfos == null || imageInfos.size() == 0)) {
            // Clearing the hint and the thumbnails leaves the bar empty for the next open.
            inputView.textEdit.setHint("");
            if (inputView.imageHolder != null) {
                inputView.imageHolder.removeAllViews();
            }
            removeDraft(getUserId(), getArticleId(), getCommentId());
        } else {
            // Only the text is stored, not the picked media; the timestamp is the current time in
            // milliseconds as a string, which loadCachedDraft parses with Long.parseLong to apply
            // the 48 hour limit.
            saveCommentDraft(new CommentContentTable(getUserId(), getType(),
                    getArticleId(), getCommentId(), getText(), System
                    .currentTimeMillis() + ""));
        }
        setVisible(false);
        ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);
    }

    public void attachEmoticonCallback(Emoticon emoticon) {
        EmotionInputFragment.insertEmoticon(inputView.textEdit, emoticon);
    }

    public void resetEmotionInput() {
        EmotionInputFragment.resetInput(inputView.textEdit);
    }

    public String getText() {
        return inputView.textEdit.getText().toString();
    }

    public String getType() {
        return type;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * Deletes the draft only if one is found; the lookup always uses type "article", whatever the
     * controller's type is.
     */
    public void removeDraft(String userId, String articleId, String commentId) {
        if (commentDraftStore.findComment(userId, "article", articleId,
                commentId) != null) {
            commentDraftStore.deleteComment(userId, articleId, commentId);
        }
    }

    /**
     * Inserts a new draft, or replaces an existing one only when its text differs; with the same
     * text the stored timestamp is kept, so the 48 hour window counts from the last change of
     * text.
     */
    public void saveCommentDraft(CommentContentTable comment) {
        CommentContentTable oldComment = commentDraftStore.findComment(
                comment.getUserId(), comment.getType(),
                comment.getArticleId(), comment.getCommentId());
        if (oldComment != null) {
            if (!StringUtils.equals(oldComment.getCommentText(),
                    comment.getCommentText())) {
                commentDraftStore.replaceComment(comment);
            }
        } else {
            commentDraftStore.insertComment(comment);
        }
    }

    public View getRootView() {
        return inputView.getRootView();
    }

    /**
     * Hides the panels and the keyboard only when none of the emoji, album or camera icons is
     * selected.
     */
    public void hidePanelsIfIdle() {
        if (!inputView.emojiIcon.isSelected()
                && !inputView.albumIcon.isSelected() &&
                !inputView.cameraIcon.isSelected()) {
            hidePanelsAndKeyboard();
        }
    }

    public void hidePanelsAndKeyboard() {
        hidePanels();
        ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);
    }


    /**
     * Immutable description of what is being commented on, built through create; openCommentInput
     * applies hint to the text field when it is non-empty.
     */
    public static class CommentTarget {
        public final String hint;

        public final String commentId;
        public final String articleId;

        public final String articleItemId;
        public final boolean anonymous;

        private CommentTarget(String hint, String articleId,
                              String articleItemId, String commentId, boolean anonymous) {
            this.hint = hint;
            this.articleId = articleId;
            this.commentId = commentId;
            this.articleItemId = articleItemId;
            this.anonymous = anonymous;
        }

        public static CommentTarget create(String hint, String articleId,
                                           String articleItemId, String commentId, boolean anonymous) {
            return new CommentTarget(hint, articleId, articleItemId, commentId,
                    anonymous);
        }

        public String getCommentId() {
            return commentId;
        }

        public String getArticleId() {
            return articleId;
        }
    }

    /**
     * Receives the typed text and the held media split by type; either list may be empty.
     */
    public interface CommentSubmitListener {

        public void onCommentSubmit(String content,
                                    List<ImageDraftImpl> snapshotOfImageUploadInfo,
                                    List<ImageDraftImpl> videoPaths);

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 700) {
            // The picker's result lists paths under "selectItems"; each path becomes a local
            // draft, and videos also get width, height and rotation read from the file.
            if (resultCode == Activity.RESULT_OK) {
                List<ImageDraftImpl> imageDrafts = new ArrayList<>();
                ArrayList<String> list = data.getStringArrayListExtra("selectItems");
                Logger.debug(TAG, "ImagePicker list.size()=" + list.size());
                ImageDraftImpl draft;
                for (String path : list) {
                    draft = new ImageDraftImpl();
                    if (VideoFileUtils.isVideo(path)) {
                        draft.setPath(path);
                        draft.setVideoPath(path);
                        PLMediaFile plMediaFile = new PLMediaFile(path);
                        int width = plMediaFile.getVideoWidth();
                        int height = plMediaFile.getVideoHeight();
                        int rotate = plMediaFile.getVideoRotation();
                        // The media file is released right after its metadata is read.
                        plMediaFile.release();
                        draft.setWidth(width);
                        draft.setHeight(height);
                        draft.setRotate(rotate);
                        draft.setType(ImageDraftImpl.TYPE.VIDEO);
                    } else {
                        draft.setPath(path);
                        draft.setType(ImageDraftImpl.TYPE.IMAGE);
                    }
                    draft.setLocal(true);
                    imageDrafts.add(draft);
                }
                // The held list is cleared before the picked list is added, because the picker was
                // started with the current items preselected and returns the full selection.
                imageUploadController.removeImages(false);
                imageUploadController.addImageDrafts(imageDrafts);

                Logger.debug(TAG, "imageUploadController.getImageInfos().size()=" + imageUploadController.getImageInfos().size());
            }
        }

        // Results for uploadRequestCode are passed on unchanged to the upload controller.
        if (requestCode == uploadRequestCode) {
            imageUploadController.onActivityResult(requestCode, resultCode, data);
        }

        // After any result, the image panel follows the held items: it is shown when there are
        // some, shown otherwise only if a sticky FinishState event reports finished, and closed in
        // every other case.
        if (imageUploadController != null) {
            List<ImageDraftImpl> imageDrafts = imageUploadController.getImageInfos();
            Logger.debug(TAG, "imageUploadController.getImageInfos().size()22222=" + imageUploadController.getImageInfos().size());
            if (imageDrafts != null && imageDrafts.size() > 0) {
                showImagePanel();
            } else {
                FinishState finishState = EventBus.getDefault().getStickyEvent(FinishState.class);
                if (finishState != null && finishState.isFinished()) {
                    showImagePanel();
                } else {
                    hidePanels();
                }
            }
        }
    }

    //初始化
    private void initImagePicker(boolean isVideo, boolean allowShowGif, int limit) {
        // The picker is set up only once per controller, so the flags from the first call are the
        // ones kept.
        if (imagePicker != null) {
            return;
        }
        imagePicker = ImagePicker.getInstance()
                .setAllAlbumName("全部")
                .setShowCamera(false)
                .setShowVideo(isVideo)
                .setShowGif(allowShowGif)
                .setSelectLimit(limit);
    }

    // 发送按钮：将已选内容按图片和视频分开后提交
    @NBSInstrumented
    private class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Refuses empty input with a toast. Otherwise it splits the held items into images and
            // videos by type, passes the text and both lists to submitListener, and hides the
            // keyboard. Items of any other type are left out, and the bar is not closed or cleared
            // here.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            String text = getText();
            List<ImageDraftImpl> images = new ArrayList<>();
            List<ImageDraftImpl> videos = new ArrayList<>();
            List<ImageDraftImpl> imageInfos = new ArrayList<>();
            if (imageUploadController != null) {
                imageInfos = imageUploadController.getImageInfos();
            }
            if (StringUtils.isBlank(text)
                    && (imageInfos == null || imageInfos.size() == 0)) {
                ToastUtils.showToast(activity, "评论内容不能为空");
                // The exit call before the early return keeps the instrumentation's enter and exit
                // calls paired.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            for (int i = 0; i < imageInfos.size(); i++) {
                if (imageInfos.get(i).getType() == ImageDraftImpl.TYPE.IMAGE) {
                    images.add(imageInfos.get(i));
                } else if (imageInfos.get(i).getType() == ImageDraftImpl.TYPE.VIDEO) {
                    videos.add(imageInfos.get(i));
                }
            }
            if (submitListener != null) {
                submitListener.onCommentSubmit(text, images, videos);
            }
            ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Receives the text of a restored draft whose comment id is "0".
     */
    public interface DraftLoadListener {
        void onDraftLoaded(String draftText);
    }
}
