/*
 * Lets a host set up and name a live room, lets a viewer join one, and then opens LiveRoomActivity
 * with the matching role. For start and co-host join, handleRoomInfo first checks the name and
 * stores it in mRoomName. Then requestPermissions asks for camera, microphone and storage, and
 * only a full grant routes its request code to startConference (host token) or guanzhonglianmai
 * (co-host token). Each network callback checks the server code and data before it saves values
 * and builds the intent extras. The static entry points share the static zhiyueModel and an
 * isLoading flag that blocks repeated intWithRoomName requests, and their viewer path opens the
 * room even when permissions are refused.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.im.ChatroomKit;
import com.dormevio.zhiyue.android.utils.live.Config;
import com.dormevio.zhiyue.android.utils.live.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.activity.live.dialog.LiveRoomSettingUserNumDialog;
import com.dormevio.zhiyue.android.view.activity.live.model.Data;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.dormevio.zhiyue.android.view.activity.live.model.LiveRoomInfo;
import com.dormevio.zhiyue.android.view.activity.live.model.RoomToken;
import com.hjq.permissions.OnPermission;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class LiveRoomSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes passed into requestPermissions and switched on in hasPermission. Their values
     * only need to differ so a full grant picks the right token request.
     */
    private static final int CODE_JOIN_ROOM = 201;
    private static final int CODE_START_ROOM = 202;
    private static final String TAG = "LiveRoomSettingActivity";

    public NBSTraceUnit _nbs_trace;
    /**
     * Set only by handleRoomInfo after the name passes every check. startConference and
     * guanzhonglianmai read it, so they must run after that check succeeds.
     */
    String mRoomName;
    private ImageView mBack;
    private RelativeLayout mConfirmBeginLive;
    private EditText mRoomNameEditText;
    TextView mRoomPeopleNumTextView;
    private boolean mIsScreenCaptureEnabled;
    private RelativeLayout mSettingRoomPeopleNum;
    /**
     * Number of on-mic users. It starts at 3, is mirrored in mRoomPeopleNumTextView, and is
     * replaced by the tag of the dialog's confirm view. It is sent to the server as a string, for
     * example 3 becomes "3".
     */
    volatile int mUserNum = 3;
    private String mUserName;
    private int mCaptureMode = 0;
    /**
     * onCreate always overwrites this initial value before any request can read it.
     */
    private String clipID = "109912084";
    /**
     * Shared by the instance and static methods. It is resolved once when the class loads, so
     * ZhiyueApplication.getInstance() must already return a ready application.
     */
    static ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

    @Override
    protected void onCreate(Bundle _bundle) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        // activityCreateEndIns at the end closes it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(_bundle);
        setContentView(R.layout.live_activity_liveroom_setting);
        // The translucent status bar flag is only applied on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A missing or empty extra falls back to the literal "clipID". Otherwise the value passed
        // by initWithClipID is used.
        if (TextUtils.isEmpty(getIntent().getStringExtra("clipID"))) {
            clipID = "clipID";
        } else {
            clipID = getIntent().getStringExtra("clipID");
        }
        mBack = findViewById(R.id.setting_back);
        mBack.setOnClickListener(this);
        mRoomNameEditText = findViewById(R.id.setting_name);
        mRoomPeopleNumTextView = findViewById(R.id.live_room_people_num);

        mConfirmBeginLive = findViewById(R.id.confirm_begin_live);
        mSettingRoomPeopleNum = findViewById(R.id.setting_room_people_num);
        // Shows the default count of 3 before the user opens the count dialog.
        mRoomPeopleNumTextView.setText(mUserNum + "");

        mConfirmBeginLive.setOnClickListener(this);
        mSettingRoomPeopleNum.setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Closes the screen, with the same effect as the setting_back case in onClick.
     */
    public void onClickBack(View view) {
        finish();
    }


    /**
     * Checks in a fixed order: empty name, then name format, then a zero user count. Each failure
     * shows a toast and returns false without touching mRoomName. For example, "  abc12  " is
     * trimmed to "abc12", passes all checks and is stored.
     */
    private boolean handleRoomInfo() {
        String roomname = mRoomNameEditText.getText().toString().trim();
        if (roomname.equals("")) {
            ToastUtils.showShort(LiveRoomSettingActivity.this, getString(R.string.null_room_name_toast));
            return false;
        }
        if (!isRoomNameOk(roomname)) {
            ToastUtils.showShort(LiveRoomSettingActivity.this, getString(R.string.wrong_room_name_toast));
            return false;
        }
        if (mUserNum == 0) {
            ToastUtils.showShort(LiveRoomSettingActivity.this, "请选择上麦人数");
            return false;
        }
        mRoomName = roomname;
        return true;
    }


    /**
     * 调用服务端接口获取会议房间token，使用该token进入直播房间
     */
    final void startConference(String roomName) {
        // Sends clipID, the room name and the user count as a string. The callback runs only after
        // the server answers.
        zhiyueModel.getLiveRoomToken(this, clipID, roomName, String.valueOf(mUserNum), new CallbackOk() {
            @Override
            public void onResponse(HttpInfo response) throws IOException {
                super.onResponse(response);
                // A response that is not successful falls through with no toast and no navigation.
                if (response.isSuccessful()) {
                    LiveRoomInfo mLiveRoomInfo = (LiveRoomInfo) response.getData();
                    Logger.error(TAG, "LiveRoomInfo：" + JsonUtils.toJson(mLiveRoomInfo));
                    // Only a server code of 0 together with non-null data counts as success.
                    if (mLiveRoomInfo.getCode() != 0 || mLiveRoomInfo.getData() == null) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, "获取RoomToken失败");
                        return;
                    }
                    Data mData = mLiveRoomInfo.getData();
                    String roomToken = mData.getRoomToken();
                    if (roomToken == null) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, getString(R.string.null_room_token_toast));
                        return;
                    }
                    // Saves the push URL in the preferences file named after the app_name string.
                    // apply() writes it asynchronously, so the value is in memory before
                    // LiveRoomActivity starts.
                    SharedPreferences.Editor editor = LiveRoomSettingActivity.this.getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit();
                    editor.putString("publish_url", mData.getPushFlow());
                    editor.apply();
                    // The chat room user is set before startActivity, so it is already in place
                    // when the room screen starts.
                    ChatroomKit.setCurrentUser(mData.getHomeUser());
                    Intent intent = new Intent(LiveRoomSettingActivity.this, LiveRoomActivity.class);
                    intent.putExtra("ROOM_ID", mData.getId());
                    intent.putExtra("ROOM_TOKEN", roomToken);
                    // Index 0 marks the host path. guanzhonglianmai uses index 1 and both viewer
                    // paths use index 2, so the room screen can tell the three entries apart.
                    intent.putExtra("ROLE", Config.USER_ROLE[0]);
                    intent.putExtra("EXTRA_QNROOM_NAME", mData.getQnRoomName());
                    intent.putExtra("USER_ID", zhiyueModel.getUserId());
                    intent.putExtra("RCROOM_ID", mData.getRcRoomId());
                    intent.putExtra("ENTER_HOME_USER", mData.getHomeUser());
                    intent.putExtra("ENTER_ROOM_NAME", roomName);
                    intent.putExtra("EXTRA_SHOW_ROOM_ID", mData.getRoomId());
                    startActivity(intent);
                }
            }

            // Tells the HTTP callback which class to parse the body into. The cast in onResponse
            // depends on this matching LiveRoomInfo.
            @Override
            public Class parserResultBean() {
                return LiveRoomInfo.class;
            }
        });
    }

    /**
     * 观众连麦获取roomToken
     */
    final void guanzhonglianmai() {
        // Requests a token using only mRoomName. Unlike the host path, it sends no clipID and no
        // user count.
        zhiyueModel.getLiveRoomTokenById(this, mRoomName, new CallbackOk() {
            @Override
            public void onResponse(HttpInfo response) throws IOException {
                super.onResponse(response);
                if (response.isSuccessful()) {
                    RoomToken mRoomToken = (RoomToken) response.getData();
                    Logger.error(TAG, "RoomToken：" + JsonUtils.toJson(mRoomToken));
                    if (mRoomToken.getCode() != 0 || mRoomToken.getData() == null) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, "获取RoomToken失败");
                        return;
                    }
                    // In this response the data field is the token string itself, not a nested
                    // object.
                    String roomToken = mRoomToken.getData();
                    if (roomToken == null) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, getString(R.string.null_room_token_toast));
                        return;
                    }
                    Intent intent = new Intent(LiveRoomSettingActivity.this, LiveRoomActivity.class);
                    // ROOM_ID carries the typed room name here, whereas the host path sends the
                    // server's id.
                    intent.putExtra("ROOM_ID", mRoomName);
                    intent.putExtra("ROOM_TOKEN", roomToken);
                    intent.putExtra("ROLE", Config.USER_ROLE[1]);
                    intent.putExtra("USER_ID", zhiyueModel.getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public Class parserResultBean() {
                return RoomToken.class;
            }
        });
    }


    /**
     * Accepts 1 to 10 characters that are ASCII letters, digits or CJK ideographs in
     * U+4E00–U+9FA5. For example, "直播间1" matches, "my room" fails because of the space, and an
     * 11-character name fails on length.
     */
    public static boolean isRoomNameOk(String str) {
        //只能有字母数字中文组成,最长10个字；
        String regEx = "^[a-zA-Z0-9\u4E00-\u9FA5]{1,10}$";
        // The pattern is compiled again on every call.
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(str);
        return mat.matches();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Dispatches on the clicked view id. Every return path calls onClickEventExit so it stays
        // paired with onClickEventEnter.
        switch (v.getId()) {
            case R.id.sub_begin_live://点击加入
                // On a validation failure the exit hook is called before the early return. The
                // break at the end of the switch would otherwise be skipped.
                if (!handleRoomInfo()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                requestPermissions(CODE_JOIN_ROOM);
                break;
            case R.id.sub1_begin_live://点击加入
                // The viewer join skips handleRoomInfo and the permission request. The trimmed
                // text, even an empty one, goes straight to userEnterRoom.
                String roomname = mRoomNameEditText.getText().toString().trim();
                userEnterRoom(roomname);
                break;
            case R.id.confirm_begin_live://点击开始
                if (!handleRoomInfo()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                requestPermissions(CODE_START_ROOM);
                break;
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_room_people_num:
                showChoosePeopleNumDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 看播  观众
     */
    public void userEnterRoom(final String roomName) {
        // Looks the room up by its name. On success it opens the room as a viewer using the
        // server's copy of the room data.
        zhiyueModel.enterRoom(this, roomName, new CallbackOk() {
            @Override
            public void onResponse(HttpInfo response) throws IOException {
                super.onResponse(response);
                if (response.isSuccessful()) {
                    EnterRoomModel mEnterRoomModel = (EnterRoomModel) response.getData();
                    Logger.error(TAG, "EnterRoomModel：" + JsonUtils.toJson(mEnterRoomModel));
                    // A non-zero code or missing data shows a toast and stays on this screen.
                    if (mEnterRoomModel.code != 0 || mEnterRoomModel.data == null) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, "获取房间信息失败");
                        return;
                    }
                    ChatroomKit.setCurrentUser(mEnterRoomModel.data.selfUser);
                    Intent intent = new Intent(LiveRoomSettingActivity.this, LiveRoomActivity.class);
                    intent.putExtra("ROLE", Config.USER_ROLE[2]);
                    // The whole model is passed as one extra, so EnterRoomModel must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("ENTER_ROOM_INFO", mEnterRoomModel);
                    // The room name comes from the server response here. The static path uses the
                    // name its caller passed instead.
                    intent.putExtra("ENTER_ROOM_NAME", mEnterRoomModel.data.roomName);
                    intent.putExtra("ROOM_ID", mEnterRoomModel.data.id);
                    intent.putExtra("EXTRA_SHOW_ROOM_ID", mEnterRoomModel.data.roomId);
                    startActivity(intent);
                }
            }

            @Override
            public Class parserResultBean() {
                return EnterRoomModel.class;
            }
        });
    }


    private void showChoosePeopleNumDialog() {
        // Opens the count dialog. Only its confirm listener changes mUserNum.
        new LiveRoomSettingUserNumDialog.Builder(LiveRoomSettingActivity.this).setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // The confirm view's tag must be an Integer. Any other type throws a
                // ClassCastException, and a null tag throws a NullPointerException when unboxed.
                mUserNum = (int) v.getTag();
                mRoomPeopleNumTextView.setText(mUserNum + "");


                NBSActionInstrumentation.onClickEventExit();
            }
        })
                .build().show();
    }


    /**
     * Asks for camera, microphone and storage access together. The code argument is captured so
     * the callback knows which token request to make.
     */
    private void requestPermissions(final int code) {
        com.hjq.permissions.XXPermissions.with(LiveRoomSettingActivity.this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // When isAll is false this callback does nothing, so a partial grant
                        // neither requests a token nor shows a toast.
                        if (isAll) {
                            switch (code) {
                                case CODE_JOIN_ROOM:
                                    guanzhonglianmai();
                                    break;
                                case CODE_START_ROOM:
                                    // Uses the mRoomName that handleRoomInfo stored before the
                                    // permission request was made.
                                    startConference(mRoomName);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.showShort(LiveRoomSettingActivity.this, "权限被拒绝");
                    }
                });
    }


    /**
     * Static starter for the host screen. A null or empty clipID makes onCreate use its fallback.
     */
    public static void initWithClipID(Context context, String clipID) {
        Intent intent = new Intent();
        intent.setClass(context, LiveRoomSettingActivity.class);
        intent.putExtra("clipID", clipID);
        context.startActivity(intent);
    }


    /**
     * Static flag shared by every call to intWithRoomName. It stops a second enterRoom request
     * while one is in flight.
     */
    static boolean isLoading = false;

    public static void intWithRoomName(final Context context, final String name, String liveroomid) {
        // While a request is pending, extra calls return at once and are dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Looks the room up by liveroomid. name is used only as the displayed room name.
        zhiyueModel.enterRoom(context, liveroomid, new CallbackOk() {
            @Override
            public void onResponse(HttpInfo response) throws IOException {
                super.onResponse(response);
                if (response.isSuccessful()) {
                    EnterRoomModel mEnterRoomModel = (EnterRoomModel) response.getData();
                    Logger.error(TAG, "EnterRoomModel：" + JsonUtils.toJson(mEnterRoomModel));
                    if (mEnterRoomModel.code != 0 || mEnterRoomModel.data == null) {
                        ToastUtils.showShort(context, "获取房间信息失败");
                    } else {
                        // Runs only on a server code of 0 with data present. Permissions are then
                        // requested before the room screen is opened.
                        requestPermissions(context, mEnterRoomModel, name);
                    }
                }
                // Reset whether or not the response succeeded, which lets the next call through.
                isLoading = false;
            }

            @Override
            public Class parserResultBean() {
                return EnterRoomModel.class;
            }
        });

    }


    public static void requestPermissions(final Context context, final EnterRoomModel enterRoomModel, final String name) {
        // The context is cast to Activity, so callers must pass an Activity or the cast throws.
        com.hjq.permissions.XXPermissions.with((Activity) context)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant only shows a warning toast. The launch below still runs.
                        if (!isAll) {
                            ToastUtils.showShort(context, "权限未开启，将会影响到您的连麦体验。");
                        }

                        // Same launch as userEnterRoom with viewer role 2, but ENTER_ROOM_NAME
                        // takes the caller's name rather than data.roomName.
                        ChatroomKit.setCurrentUser(enterRoomModel.data.selfUser);
                        Intent intent = new Intent(context, LiveRoomActivity.class);
                        intent.putExtra("ROLE", Config.USER_ROLE[2]);
                        intent.putExtra("ENTER_ROOM_INFO", enterRoomModel);
                        intent.putExtra("ENTER_ROOM_NAME", name);
                        intent.putExtra("ROOM_ID", enterRoomModel.data.id);
                        intent.putExtra("EXTRA_SHOW_ROOM_ID", enterRoomModel.data.roomId);
                        context.startActivity(intent);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Denial also continues into the room after the warning, so a viewer is
                        // never blocked by missing permissions.
                        ToastUtils.showShort(context, "权限未开启，将会影响到您的连麦体验。");

                        ChatroomKit.setCurrentUser(enterRoomModel.data.selfUser);
                        Intent intent = new Intent(context, LiveRoomActivity.class);
                        intent.putExtra("ROLE", Config.USER_ROLE[2]);
                        intent.putExtra("ENTER_ROOM_INFO", enterRoomModel);
                        intent.putExtra("ENTER_ROOM_NAME", name);
                        intent.putExtra("ROOM_ID", enterRoomModel.data.id);
                        intent.putExtra("EXTRA_SHOW_ROOM_ID", enterRoomModel.data.roomId);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * Passes every key straight to the superclass, so back-key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @lifecycle onRestart
     */
    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call with tracing begin and end calls. onStop
        // records only the stop event.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * @lifecycle onResume
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * @lifecycle onStart
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * @lifecycle onStop
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
