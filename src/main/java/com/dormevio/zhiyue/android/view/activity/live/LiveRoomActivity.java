/*
 * Runs one live room for the anchor, mic users and viewers. onCreate reads the intent, builds the
 * player, three track windows and the chat list, creates the RTC engine and joins the IM chatroom,
 * then either plays the pull stream or adds a local window and posts an RTC room join. ChatroomKit
 * delivers chat and command messages to mHandler and so to handleMessage; commands aimed at this
 * user drive invitations, kicks and forced muting. Server requests go through ZhiyueApiClient with
 * one callback class each, and those callbacks and posted tasks read and write the package-private
 * fields here.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.utils.im.ChatroomKit;
import com.dormevio.zhiyue.android.utils.live.Config;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.activity.live.dialog.ChatroomInviteDialog;
import com.dormevio.zhiyue.android.view.activity.live.dialog.ChatroomUserInfoDialog;
import com.dormevio.zhiyue.android.view.activity.live.dialog.LiveRoomAudienceDialog;
import com.dormevio.zhiyue.android.view.activity.live.model.ChatroomCmdMsgBean;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.dormevio.zhiyue.android.view.widget.ChatRoomList;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

/**
 * The live room. The anchor (USER_ROLE[0]) and the users on the mic (USER_ROLE[1]) are in the RTC
 * room; viewers (USER_ROLE[2]) watch the merged stream in mVideoView. The room's chat runs in the
 * IM chatroom mRcroomID.
 */
public class LiveRoomActivity extends Activity implements OnCallLiveEvent, QNRTCEngineEventListener, Handler.Callback {
    private static final String TAG = "LiveRoomActivity";

    String mRoomId;
    String mRoomToken;
    /**
     * Compared against Config.USER_ROLE[0], [1] and [2]; the viewer tasks rewrite it to [2] after
     * a user leaves the mic.
     */
    String mRole;
    String mUserId;
    String mRcroomID;
    String mRtmpUrl;
    String mRoomName;
    String mShowRoomId;
    String mQnRoomName;
    EnterRoomModel.LiveUserInfo homeUser;
    /**
     * Users on or invited to the mic, keyed by userId: filled from the enter-room data and by
     * InviteMicCallback, emptied per user in onRemoteUserLeft, and checked in onRemoteUserJoined
     * to find uninvited joiners.
     */
    final Map<String, EnterRoomModel.LiveUserInfo> micUsers = new HashMap<>();

    QNRTCEngine mEngine;
    PLVideoView mVideoView;
    TrackWindowMgr mTrackWindowMgr;
    /**
     * Starts with one permit; CaptureVideoCallback resets it to one permit whenever capture stops.
     */
    final Semaphore mCaptureStoppedSem = new Semaphore(1);
    boolean mEnableAudioEncrypt;
    boolean mAddExtraAudioData;
    /**
     * Set by command operate 3 and cleared by operate 4; while it is set and the mic is off,
     * onToggleMic will not turn the mic back on.
     */
    boolean mMicForceDisEnabled;
    /**
     * The three toggle flags start on; each onToggle method flips its flag and passes the inverse
     * to the engine's mute call.
     */
    private boolean mMicEnabled = true;
    private boolean mVideoEnabled = true;
    private boolean mSpeakerEnabled = true;

    /**
     * Backs mChatRoomAdapter; handleMessage only appends, so the list grows for the life of the
     * activity.
     */
    final List<Message> chatroomData = new ArrayList<>();
    ChatRoomListAdapter mChatRoomAdapter;
    ChatRoomList mChatRoomList;
    /**
     * Built with this activity as its callback, so ChatroomKit messages land in handleMessage and
     * posted tasks run on the main thread's looper.
     */
    final Handler mHandler = new Handler(this);

    /**
     * Remote users who joined the RTC room; UserListAdapter reads it by position and size.
     */
    RoomUsersMergeOption mRoomUsersMergeOption = new RoomUsersMergeOption();
    MergeLayoutConfigView mMergeLayoutConfigView;
    /**
     * The row UserListAdapter highlights, matched by reference.
     */
    EnterRoomModel.LiveUserInfo mChooseUser;

    /**
     * Null for a viewer until a window is added; onToggleMic and onLocalPublished check it before
     * use.
     */
    private UserTrackView mLocalWindow;
    private TextView mMicButton;
    private EditText mChatInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
        // getSerializableExtra accepts ROOM_ID as a number or a string; a missing extra turns into
        // the text "null".
        mRoomId = String.valueOf(getIntent().getSerializableExtra("ROOM_ID"));
        mRoomToken = getIntent().getStringExtra("ROOM_TOKEN");
        mRole = getIntent().getStringExtra("ROLE");
        mUserId = getIntent().getStringExtra("USER_ID");
        mRcroomID = getIntent().getStringExtra("RCROOM_ID");
        mQnRoomName = getIntent().getStringExtra("EXTRA_QNROOM_NAME");
        mRoomName = getIntent().getStringExtra("ENTER_ROOM_NAME");
        mShowRoomId = getIntent().getStringExtra("EXTRA_SHOW_ROOM_ID");
        homeUser = (EnterRoomModel.LiveUserInfo) getIntent().getSerializableExtra("ENTER_HOME_USER");
        EnterRoomModel enterRoomModel = (EnterRoomModel) getIntent().getSerializableExtra("ENTER_ROOM_INFO");
        // When ENTER_ROOM_INFO has data, its home user, chatroom id and pull url replace the
        // values read above, even when they are null. mRtmpUrl is set only here, so without room
        // info it stays null.
        if (enterRoomModel != null && enterRoomModel.data != null) {
            homeUser = enterRoomModel.data.homeUser;
            mRcroomID = enterRoomModel.data.rcRoomId;
            mRtmpUrl = enterRoomModel.data.pullFlow;
            if (enterRoomModel.data.micUsers != null) {
                for (EnterRoomModel.LiveUserInfo user : enterRoomModel.data.micUsers) {
                    micUsers.put(user.userId, user);
                }
            }
        }
        // Falls back to the chat account's user id when no USER_ID extra was passed.
        if (mUserId == null && ChatroomKit.getCurrentUser() != null) {
            mUserId = ChatroomKit.getCurrentUser().userId;
        }

        ((TextView) findViewById(R.id.live_room_name)).setText(mRoomName);
        mVideoView = findViewById(R.id.live_video_view);
        mVideoView.setOnErrorListener(new LivePlayerErrorListener(this));
        mVideoView.setOnInfoListener(new LivePlayerInfoListener(this));
        mMergeLayoutConfigView = findViewById(R.id.live_merge_config);

        LinearLayout trackContainer = findViewById(R.id.live_track_container);
        List<UserTrackView> windows = new ArrayList<>();
        // Three equal-width windows (width 0, weight 1), hidden until a track uses one. The click
        // listener is picked once from the role at this point, so a viewer who later takes the mic
        // keeps MicUserTrackClickListener.
        for (int i = 0; i < 3; i++) {
            UserTrackView window = new UserTrackView(this);
            window.setVisibility(View.GONE);
            window.setOnTrackViewClick(isAnchor() ? new AnchorTrackClickListener(this) : new MicUserTrackClickListener(this));
            trackContainer.addView(window, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            windows.add(window);
        }
        mTrackWindowMgr = new TrackWindowMgr(windows);

        mChatRoomList = findViewById(R.id.live_chat_list);
        mChatRoomList.setLayoutManager(new LinearLayoutManager(this));
        mChatRoomAdapter = new ChatRoomListAdapter(chatroomData);
        mChatRoomList.setAdapter(mChatRoomAdapter);
        // a tap on a sender shows the user's card; the rows write their text only with a listener
        mChatRoomAdapter.setCommonTextClickListener(user -> new ChatroomUserInfoDialog.Builder(this)
                .setImg(user.headImg).setName(user.nickname).setDesc(user.profession).build().show());
        mChatInput = findViewById(R.id.live_chat_input);
        findViewById(R.id.live_chat_send).setOnClickListener(v -> sendChatMessage());

        mMicButton = findViewById(R.id.live_btn_mic);
        mMicButton.setOnClickListener(v -> onToggleMic());
        findViewById(R.id.live_btn_camera).setOnClickListener(v -> onCameraSwitch());
        findViewById(R.id.live_btn_close).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.live_btn_audience).setOnClickListener(v -> showAudience());

        QNRTCSetting setting = new QNRTCSetting();
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), setting, this);
        // Asks for height 480 and width 640; CaptureVideoCallback picks the matching camera size
        // index from these.
        mEngine.setCaptureVideoCallBack(new CaptureVideoCallback(this, 480, 640));
        mEngine.setLocalAudioPacketCallBack(new LocalAudioEncryptCallback(this));
        mEngine.setRemoteAudioPacketCallBack(new RemoteAudioDecryptCallback(this));

        ChatroomKit.addEventHandler(mHandler);
        // Without a chatroom id no join is made, so no chat arrives; mHandler is registered either
        // way and removed in onDestroy.
        if (!TextUtils.isEmpty(mRcroomID)) {
            ChatroomKit.joinChatRoom(mRcroomID, 20, new JoinChatRoomCallback(this));
        }

        updateRoleUI();
        if (isViewer()) {
            mVideoView.setVideoPath(mRtmpUrl);
            mVideoView.start();
        } else {
            // The local window is added before the posted join so onLocalPublished finds a
            // surface; its label is homeUser's nickname, or the user id when there is no home
            // user.
            mLocalWindow = mTrackWindowMgr.addTrack(mUserId, homeUser == null ? mUserId : homeUser.nickname, false);
            mHandler.post(new JoinRoomTask(this));
        }
    }

    private boolean isAnchor() {
        return TextUtils.equals(mRole, Config.USER_ROLE[0]);
    }

    private boolean isViewer() {
        return TextUtils.equals(mRole, Config.USER_ROLE[2]);
    }

    /**
     * Anyone not a viewer gets the mic, camera and track controls; only the anchor sees the merge
     * configuration. The viewer tasks call this again after changing mRole.
     */
    void updateRoleUI() {
        boolean inRtc = !isViewer();
        mMicButton.setVisibility(inRtc ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_btn_camera).setVisibility(inRtc ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_track_container).setVisibility(inRtc ? View.VISIBLE : View.GONE);
        mMergeLayoutConfigView.setVisibility(isAnchor() ? View.VISIBLE : View.GONE);
    }

    void onJoinChatRoom() {
        // Called when JoinChatRoomCallback succeeds; the notice task is posted to mHandler rather
        // than run inline.
        mHandler.post(new SafetyNoticeTask(this));
    }

    void logAndToast(String message) {
        Log.d(TAG, message);
        ToastUtils.showShort(this, message);
    }

    private ZhiyueApiClient api() {
        return ZhiyueApplication.getInstance().getZhiyueApiClient();
    }

    /** Anchor: asks a viewer to come on the mic. */
    public void liveInviteMic(EnterRoomModel.LiveUserInfo user, String roomId) {
        // The user is added to micUsers only when InviteMicCallback gets code 0.
        api().liveInviteMic(this, user.userId, roomId, new InviteMicCallback(this, user));
    }

    /** Anchor: takes a user off the mic. */
    void liveKickUser(String userId, String roomId) {
        api().liveKickUser(this, userId, roomId, new KickUserCallback(this));
    }

    /** Anchor: mutes ("1") or unmutes ("2") a user on the mic. */
    void liveMuteUser(String roomId, String userId, String status) {
        api().liveMuteUser(this, roomId, userId, status, new MuteUserCallback(this));
    }

    /** Viewer: answers the anchor's invitation, "1" takes the mic and "2" declines. */
    void liveUserOnMic(String targetUserId, String roomId, String status) {
        // targetUserId goes only to the callback; the request itself carries the room id and
        // status.
        api().liveUserOnMic(this, roomId, status, new UserOnMicCallback(this, status, targetUserId));
    }

    /** Viewer: leaves the RTC room back to the player once the mic is given up. */
    void ViewerToMicUserReJoinRoom(String userId, String roomToken) {
        // Expects ChatroomKit.getCurrentUser() to be non-null here for the label. The window is
        // keyed by mUserId, the windows are made visible, and the RTC join with roomToken is
        // posted to mHandler.
        mLocalWindow = mTrackWindowMgr.addTrack(mUserId, ChatroomKit.getCurrentUser().nickname, false);
        mTrackWindowMgr.setTrackUserWindowsVisibility(View.VISIBLE);
        mHandler.post(new MicUserJoinRoomTask(this, roomToken));
    }

    private void liveUserDownMic() {
        // Reached only from the mic user's back-press dialog.
        api().liveUserDownMic(this, mRoomId, new UserDownMicCallback(this));
    }

    private void sendChatMessage() {
        String text = mChatInput.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text sends nothing and the field keeps its
        // content.
        if (text.isEmpty()) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        EnterRoomModel.LiveUserInfo user = ChatroomKit.getCurrentUser();
        // The sender's profile rides in the message extra as JSON and is left out when no chat
        // user is known.
        if (user != null) {
            content.setExtra(JsonUtils.toJson(user));
        }
        ChatroomKit.sendMessage(content);
        // The field clears as soon as the send is requested; the message enters the list when
        // ChatroomKit reports MESSAGE_SENT to handleMessage.
        mChatInput.setText("");
    }

    private void showAudience() {
        // The dialog gets a new empty list and micUsers.keySet(), a view backed by the map rather
        // than a copy.
        new LiveRoomAudienceDialog.Builder(this, mRoomId, isAnchor(), new ArrayList<>(), micUsers.keySet()).build().show();
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Only IM Message objects are handled. Text messages are listed on arrival and on this
        // client's own send; commands act only on arrival. Every path returns false.
        if (!(msg.obj instanceof Message)) {
            return false;
        }
        Message message = (Message) msg.obj;
        MessageContent content = message.getContent();
        if (content instanceof TextMessage && (msg.what == ChatroomKit.MESSAGE_ARRIVED || msg.what == ChatroomKit.MESSAGE_SENT)) {
            chatroomData.add(message);
            mChatRoomAdapter.notifyItemInserted(chatroomData.size() - 1);
            // Each new message is added at the end and scrolled to, so the newest sits at the
            // bottom.
            mChatRoomList.smoothScrollToPosition(chatroomData.size() - 1);
        } else if (content instanceof CommandMessage && msg.what == ChatroomKit.MESSAGE_ARRIVED) {
            handleCommandMessage((CommandMessage) content);
        }
        return false;
    }

    private void handleCommandMessage(CommandMessage commandMessage) {
        ChatroomCmdMsgBean bean = JsonUtils.fromJson(commandMessage.getData(), ChatroomCmdMsgBean.class);
        // A command must parse, have type "liveCmd" and target this user's id; for example an
        // operate 2 command for user B is ignored on user A's device.
        if (bean == null || !"liveCmd".equals(bean.type) || bean.targetUser == null || !TextUtils.equals(bean.targetUser.userId, mUserId)) {
            return;
        }
        switch (bean.operate) {
            // Invitation: the dialog's buttons answer through liveUserOnMic with "1" or "2".
            case 1:
                new ChatroomInviteDialog.Builder(this).setInviterName(bean.sendUser == null ? "" : bean.sendUser.nickname)
                        .setConfirmClickListener(new InviteAcceptClickListener(this, bean))
                        .setCancelClickListener(new InviteDeclineClickListener(this, bean)).build().show();
                break;
            // Kicked: leaves the RTC room, then the posted task switches back to the player.
            case 2:
                ToastUtils.showShort(this, "被主播强制下麦");
                mEngine.leaveRoom();
                mHandler.post(new KickedBackToViewerTask(this));
                break;
            // Forced mute: mutes the engine and marks the mic off and locked.
            case 3:
                mMicForceDisEnabled = true;
                mMicEnabled = false;
                mEngine.muteLocalAudio(true);
                break;
            // Lifts only the lock; the mic stays muted until the user toggles it back on.
            case 4:
                mMicForceDisEnabled = false;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onToggleMic() {
        // After operate 3 (locked, mic off) a tap returns false and changes nothing; after operate
        // 4 the next tap turns the mic on. With the lock set and the mic on, a tap can still turn
        // it off.
        if (mMicForceDisEnabled && !mMicEnabled) {
            return mMicEnabled;
        }
        mMicEnabled = !mMicEnabled;
        mEngine.muteLocalAudio(!mMicEnabled);
        // Selected marks the button as muted.
        mMicButton.setSelected(!mMicEnabled);
        if (mLocalWindow != null) {
            mLocalWindow.setMicrophoneEnabled(mMicEnabled);
        }
        return mMicEnabled;
    }

    @Override
    public boolean onToggleVideo() {
        mVideoEnabled = !mVideoEnabled;
        mEngine.muteLocalVideo(!mVideoEnabled);
        return mVideoEnabled;
    }

    @Override
    public boolean onToggleSpeaker() {
        // AnchorTrackClickListener calls this after each mute request on another user's track, so
        // each such tap flips this flag too.
        mSpeakerEnabled = !mSpeakerEnabled;
        mEngine.muteRemoteAudio(!mSpeakerEnabled);
        return mSpeakerEnabled;
    }

    @Override
    public void onCameraSwitch() {
        // CameraSwitchCallback ignores both outcomes, so nothing here changes with the result.
        mEngine.switchCamera(new CameraSwitchCallback(this));
    }

    @Override
    public void onCallStreamingConfig() {
    }

    @Override
    public void onCallHangUp() {
        // CloseRoomCallback calls this after every close-room reply; onDestroy later leaves the
        // room again and destroys the engine.
        mEngine.leaveRoom();
        mVideoView.stopPlayback();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Every role gets a confirmation first: the anchor closes the room on the server and hangs
        // up via CloseRoomCallback, a mic user can go down the mic or exit, and a viewer can exit.
        if (isAnchor()) {
            new AlertDialog.Builder(this).setMessage("确定结束直播吗？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.cancel();
                        api().liveCloseRoom(this, mRoomId, new CloseRoomCallback(this));
                    })
                    .setNegativeButton("取消", null).show();
        } else if (TextUtils.equals(mRole, Config.USER_ROLE[1])) {
            new AlertDialog.Builder(this).setMessage("确定下麦吗？")
                    .setPositiveButton("下麦", (dialog, which) -> liveUserDownMic())
                    .setNegativeButton("退出", new ExitDialogClickListener(this)).show();
        } else {
            new AlertDialog.Builder(this).setMessage("确定退出直播间吗？")
                    .setPositiveButton("确定", new ExitDialogClickListener(this))
                    .setNegativeButton("取消", null).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is removed before quitting the chatroom. mEngine is nulled after destroy and
        // is checked here before use.
        ChatroomKit.removeEventHandler(mHandler);
        ChatroomKit.quitChatRoom(null);
        mVideoView.stopPlayback();
        if (mEngine != null) {
            mEngine.leaveRoom();
            mEngine.destroy();
            mEngine = null;
        }
    }

    // QNRTCEngineEventListener

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        // Publishing waits until the room reports CONNECTED.
        if (state == QNRoomState.CONNECTED) {
            mEngine.publish();
        }
    }

    @Override
    public void onRemoteUserJoined(String userId, String userData) {
        EnterRoomModel.LiveUserInfo user = micUsers.get(userId);
        // A joiner not in micUsers gets a placeholder profile whose nickname is its user id.
        if (user == null) {
            user = new EnterRoomModel.LiveUserInfo();
            user.userId = userId;
            user.nickname = userId;
        }
        mRoomUsersMergeOption.addRoomUser(user);
        mTrackWindowMgr.addTrack(userId, user.nickname, isAnchor());
        // Only invited users take the mic: the anchor may put anyone else out of the RTC room.
        if (isAnchor() && !micUsers.containsKey(userId)) {
            new AlertDialog.Builder(this).setMessage(user.nickname + " 未受邀请加入连麦，是否踢出？")
                    .setPositiveButton("踢出", new KickUserDialogClickListener(this, userId))
                    .setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void onRemoteUserLeft(String userId) {
        // Besides undoing onRemoteUserJoined, the user leaves micUsers, so a rejoin without a new
        // invite brings the anchor's kick prompt back.
        micUsers.remove(userId);
        mRoomUsersMergeOption.removeRoomUser(userId);
        mTrackWindowMgr.removeTrack(userId);
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> trackInfoList) {
        // Only video tracks are given the local surface, and only when a local window exists.
        for (QNTrackInfo trackInfo : trackInfoList) {
            if (trackInfo.isVideo() && mLocalWindow != null) {
                mEngine.setRenderWindow(trackInfo, mLocalWindow.getSurfaceView());
            }
        }
    }

    @Override
    public void onRemotePublished(String userId, List<QNTrackInfo> trackInfoList) {
        // The window comes from onRemoteUserJoined; without it the remote video is not rendered.
        UserTrackView window = mTrackWindowMgr.findTrack(userId);
        for (QNTrackInfo trackInfo : trackInfoList) {
            if (trackInfo.isVideo() && window != null) {
                mEngine.setRenderWindow(trackInfo, window.getSurfaceView());
            }
        }
    }

    @Override
    public void onKickedOut(String userId) {
        // Posts the same switch back to the player as command operate 2.
        ToastUtils.showShort(this, "被主播强制下麦");
        mHandler.post(new KickedBackToViewerTask(this));
    }

    @Override
    public void onError(int errorCode, String description) {
        // Every engine error is logged and shown as a toast with its code and description.
        logAndToast("errorCode:" + errorCode + " description:" + description);
    }

    /** The anchor's list of users in the merged stream; a tap picks the user to configure. */
    class UserListAdapter extends RecyclerView.Adapter<ViewHolder> {
        final LiveRoomActivity activity = LiveRoomActivity.this;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which this cast relies on.
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            EnterRoomModel.LiveUserInfo user = mRoomUsersMergeOption.getRoomUserByPosition(position);
            holder.name.setText(user.nickname);
            // Selection is by reference, so an equal copy of mChooseUser is not highlighted.
            holder.name.setSelected(user == mChooseUser);
            // A new listener holding this adapter and the holder is bound each time a row is
            // bound.
            holder.itemView.setOnClickListener(new UserListItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return mRoomUsersMergeOption.size();
        }
    }

    /**
     * The row view is the TextView itself, so name and itemView are the same object.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
