/*
 * Extends the messaging library's conversation screen to gate what the user may send in a private
 * chat. Each input action first goes through intercept. That method redirects anonymous sessions
 * to login, blocks blacklisted users, sends users without a bound phone to binding, and caps
 * messages sent before the other side replies. For the cap, sendMessageCount is bumped on text and
 * image sends and recomputed from recent history by interceptMaxNum, which runs on
 * setMaxSendMessageNoReply and on each onResume. canSendMessage becomes 1 once history or an
 * incoming message shows the target has written. The remaining overrides wrap lifecycle calls in
 * tracing hooks.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.LinkedHashMap;
import java.util.List;

@NBSInstrumented
public class CuttConversationFragment extends ConversationFragment {


    /**
     * Limit on messages sent without a reply; 0 or less turns the limit off in intercept.
     */
    int maxSendMessageNoReply = 0;

    /**
     * Messages this side has sent, as counted here; the history callback replaces it with its own
     * count.
     */
    int sendMessageCount = 0;

    /**
     * 1 once the target has sent anything, which lifts the limit. The starting 0 and the -1 set
     * from history both keep the limit in force, because intercept only checks for 1.
     */
    int canSendMessage = 0;
    /**
     * Marks a history request as in flight; both callbacks of that request clear it.
     */
    boolean isGetHistoryMessagesIng = false;

    public void setMaxSendMessageNoReply(int maxSendMessageNoReply) {
        this.maxSendMessageNoReply = maxSendMessageNoReply;

        Logger.debug("ConversationFragment", "setMaxSendMessageNoReply  maxSendMessageNoReply: " + this.maxSendMessageNoReply + "   sendMessageCount: " + sendMessageCount + "    canSendMessage: " + canSendMessage + "   isGetHistoryMessagesIng: " + isGetHistoryMessagesIng);

        // Recounts from history so the new limit also covers messages already in the conversation.
        interceptMaxNum();

    }

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {

        return new CuttMessageListAdapter(context);
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The count rises only after intercept lets the send through, so blocked attempts do not
        // use up the limit.
        if (!intercept()) {
            sendMessageCount++;
            super.onSendToggleClick(v, text);
        }
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extra) {
        // Emoticon, voice and panel-switch toggles are gated too but not counted. Only text and
        // image sends raise sendMessageCount.
        if (!intercept())
            super.onEmoticonToggleClick(v, extra);
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent secondEvent) {
        if (!intercept())
            super.onVoiceInputToggleTouch(v, secondEvent);
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup extra) {
        if (!intercept())
            super.onSwitchToggleClick(v, extra);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> selectedImages, boolean origin) {
        if (!intercept()) {
            sendMessageCount++;
            super.onImageResult(selectedImages, origin);
        }
    }

    private boolean intercept() {
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Checks run in order and stop at the first match: anonymous session, blacklist, unbound
        // phone, anonymous user, then the limit. Each match returns true and blocks the action.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(getActivity());
            return true;
        }
        User user = zhiyueModel.getUser();

        if (user.getCodeBlackList()) {
            ToastUtils.showToast(getActivity(), "你已被系统拉黑, 不能给对方发送消息!");
            return true;
        } else if (!user.isBinded()) {
            VipBindPhoneActivity.startForResult(getActivity(), 0, null, "bind");
            return true;
        } else if (user.isAnonymous()) {
            // Blocked without any toast or redirect.
            return true;
        }

        Logger.debug("ConversationFragment", "intercept  maxSendMessageNoReply: " + maxSendMessageNoReply + "   sendMessageCount: " + sendMessageCount + "   canSendMessage: " + canSendMessage);

        // With a limit of 3 and no reply seen, the fourth attempt finds 3 >= 3 and is refused with
        // a toast.
        if (canSendMessage != 1//对方给自己发过
                && maxSendMessageNoReply > 0) {
            if (sendMessageCount >= maxSendMessageNoReply) {
                ToastUtils.showToast(getActivity(), "发送条数已达上限，等等对方回复吧～");

                return true;
            }
        }
        return false;
    }


    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        // super runs first, so the library handles the message before the reply flag is set. A
        // message from the target unlocks sending at once, without waiting for a history reload.
        super.onEventMainThread(event);

        Message message = event.getMessage();

        Logger.debug("ConversationFragment", "onEventMainThread this getTargetId():" + getTargetId() + "  SenderUserId: " + message.getSenderUserId() + " TargetId: " + message.getTargetId());

        if (StringUtils.hasContent(message.getSenderUserId()) && message.getSenderUserId().equals(this.getTargetId())) {
            canSendMessage = 1;//标记对方曾给自己发过

        }
    }

    private void interceptMaxNum() {
        Logger.debug("CuttConversationFragment", "interceptMaxNum   targetId: " + getTargetId() + "    isGetHistoryMessagesIng: " + isGetHistoryMessagesIng + "    maxSendMessageNoReply: " + maxSendMessageNoReply);

        // With a positive limit, a request is sent even while another is running. With no limit, a
        // request is skipped while one is in flight.
        if (maxSendMessageNoReply > 0 || !isGetHistoryMessagesIng) {
            isGetHistoryMessagesIng = true;


            // Asks for up to 20 private messages with the target, passing -1 as the starting
            // message id.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, getTargetId(), -1, 20, new RongIMClient.ResultCallback<List<Message>>() {

                @Override
                public void onSuccess(List<Message> messages) {


                    if (null == messages) {
                        return;
                    }

                    int replyCount = 0;//对方给自己发过
                    int count = 0;

                    // Reset first so the history replaces the local count instead of adding to it.
                    // Any message not sent by the target, including one with an empty sender id,
                    // counts as sent by this side.
                    sendMessageCount = 0;
                    for (Message message : messages) {
                        if (StringUtils.hasContent(message.getSenderUserId()) && message.getSenderUserId().equals(CuttConversationFragment.this.getTargetId())) {
                            replyCount++;
                        } else {
                            sendMessageCount++;
                        }

                        count++;
                    }

                    Logger.debug("ConversationFragment", "getHistoryMessages  replyCount: " + replyCount + " sendMessageCount: " + sendMessageCount);
                    // A single reply in the fetched page lifts the limit. A page with no reply
                    // never resets an earlier 1.
                    if (replyCount > 0) {
                        canSendMessage = 1;//对方给自己发过
                    } else {
                        if (sendMessageCount >= maxSendMessageNoReply) {
                            // For example, with a limit of 3 and 7 own messages and no reply, 7 >=
                            // 3 and 7 > 6, so canSendMessage becomes -1. With 5 messages it stays
                            // 0, and either way sending is blocked.
                            if (count > maxSendMessageNoReply + 3) {//数据可能越过了最大发送数，而没回复过
                                canSendMessage = -1;
                            }

                        }
                    }

                    isGetHistoryMessagesIng = false;

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Logger.error("CuttConversationFragment", "getHistoryMessages  onError:  " + e);
                    // On error the earlier counts are kept and only the in-flight flag is cleared.
                    isGetHistoryMessagesIng = false;

                }

            });
        }
    }



    public NBSTraceUnit _nbs_trace;

    /**
     * These lifecycle overrides call the tracing hooks around super, with the begin hook before it
     * and the end hook after it.
     */
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment", container);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment");
        return view;
    }

    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment");
        super.onResume();
        // History is recounted on every resume, so messages sent or received while the screen was
        // away are reflected in the limit.
        interceptMaxNum();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.utils.im.CuttConversationFragment");
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


}
