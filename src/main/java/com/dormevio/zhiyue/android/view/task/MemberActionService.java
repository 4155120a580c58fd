/*
 * Front end for member account operations: each public method builds a new task around the shared
 * ZhiyueModel and starts it at once, so no task object is reused. The top-level tasks take this
 * service as owner and report through AsyncQueryTask.LoadCallback; the private inner tasks read
 * zhiyueModel directly and report through ActionCallback, and the two check methods use
 * ActionTask's own callback type. For the inner tasks onBegin fires before the background work,
 * then handle or onStartupResult receives the outcome depending on the task's base class.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessageWithToken;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

public class MemberActionService {

    /**
     * Package-visible so the top-level task classes can call the model through their owner
     * reference.
     */
    final ZhiyueModel zhiyueModel;

    public MemberActionService(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /**
     * ticket goes into SendSmsTask's countryCode slot and clientRandom into its password slot.
     */
    public void sendSms(int type, String ticket, String phone, String clientRandom, AsyncQueryTask.LoadCallback callback) {
        new SendSmsTask(this, type, ticket, phone, clientRandom).setCallback(callback).execute();
    }

    /**
     * mergeBySMS becomes the task's forceFlag and noBindWechat its notifyFlag.
     */
    public void changePhone(String phone, String smsCode, boolean mergeBySMS, boolean noBindWechat, AsyncQueryTask.LoadCallback callback) {
        new ChangePhoneTask(this, phone, smsCode, mergeBySMS, noBindWechat).setCallback(callback).execute();
    }

    /**
     * Sends empty strings for source, both channel values and mobile; loginWithCodeExtra is the
     * variant that supplies them.
     */
    public void loginWithCode(String phone, String code, boolean autoLogin, boolean hasNoCode, AsyncQueryTask.LoadCallback callback) {
        new CodeLoginTask(this, phone, code, autoLogin, hasNoCode).setCallback(callback).execute();
    }

    public void loginWithCodeExtra(String phone, String code, boolean autoLogin, boolean hasNoCode, String source, String initUserChannel, String initUserChannelExtra, String mobile, AsyncQueryTask.LoadCallback callback) {
        new CodeLoginExtTask(this, phone, code, autoLogin, hasNoCode, source, initUserChannel, initUserChannelExtra, mobile).setCallback(callback).execute();
    }

    /**
     * ticket is sent as the code argument of memberVerify.
     */
    public void verifyMember(String phone, String ticket, AsyncQueryTask.LoadCallback<MemberVerifyMeta> callback) {
        new VerifyMemberTask(this, phone, ticket).setCallback(callback).execute();
    }

    public void verifyMemberWithTarget(String phone, String ticket, String targetId, AsyncQueryTask.LoadCallback<MemberVerifyMeta> callback) {
        new VerifyMemberTargetTask(this, phone, ticket, targetId).setCallback(callback).execute();
    }

    /**
     * The result arrives through handle; onStartupResult is not called for this task.
     */
    public void setPassword(String phone, String code, String password, final ActionCallback callback) {
        new SetPasswordTask(phone, code, password).setCallback(callback).execute();
    }

    public void changePassword(String phone, String password, final ActionCallback callback) {
        new ChangePasswordTask(phone, password).setCallback(callback).execute();
    }

    /**
     * Unlike the other ActionCallback methods, this one delivers an AppStartup through
     * onStartupResult, and handle is not called.
     */
    public void createMember(String phone, String name, String password, String code, String avatar, boolean noBindWechat, boolean signupSource, ActionCallback callback) {
        new CreateMemberTask(phone, name, password, code, avatar, noBindWechat, signupSource).setCallback(callback).execute();
    }

    /**
     * The result reaches handle typed as ActionMessage, though the model returns an
     * ActionMessageWithToken.
     */
    public void bindMember(String phone, String name, String password, String code, String targetId, boolean noBindWechat, boolean signupSource, ActionCallback callback) {
        new BindMemberTask(phone, name, password, code, targetId, noBindWechat, signupSource).setCallback(callback).execute();
    }

    public void confirmMember(String uid, String smsCode, String password, String phone, boolean autoLogin, boolean hasNoCode, AsyncQueryTask.LoadCallback callback) {
        new ConfirmMemberTask(this, uid, smsCode, password, phone, autoLogin, hasNoCode).setCallback(callback).execute();
    }

    /**
     * Takes ActionTask.ActionCallback, not this class's ActionCallback, and registers it through
     * ActionTask.setCallback.
     */
    public void checkMember(String phone, ActionTask.ActionCallback callback) {
        new CheckMemberTask(this, phone).setCallback(callback).execute();
    }

    /**
     * Same callback type as checkMember but runs CheckPhoneTask instead of CheckMemberTask.
     */
    public void checkMemberAlt(String phone, ActionTask.ActionCallback callback) {
        new CheckPhoneTask(this, phone).setCallback(callback).execute();
    }

    /**
     * Callback for the inner tasks: onBegin runs in onPreExecute before the background work, then
     * handle or onStartupResult receives the outcome, with a null error on success.
     */
    public static interface ActionCallback {
        void onBegin();

        void handle(Exception error, ActionMessage actionMessage);

        void onStartupResult(Exception error, AppStartup startup);
    }

    /**
     * Produces an AppStartup instead of an ActionMessage and overrides deliverResult so the
     * callback's onStartupResult is called in place of handle.
     */
    private abstract class StartupActionTask extends BaseActionTask {

        @Override
        protected ActionResult doInBackground(Void... params) throws HttpException, ApiException {
            return fetchStartup();
        }

        protected abstract AppStartup requestStartup() throws Exception;

        @Override
        protected void onPostExecute(ActionResult result) {
            deliverResult(result);
        }

        /**
         * Any exception is printed and kept in result.e, leaving startup null; none escapes
         * doInBackground.
         */
        protected ActionResult fetchStartup() {
            ActionResult result = new ActionResult();
            try {
                result.startup = requestStartup();
            } catch (Exception e) {
                e.printStackTrace();
                result.e = e;
            }
            return result;
        }

        @Override
        protected void deliverResult(ActionResult result) {
            if (callback != null) {
                callback.onStartupResult(result.e, result.startup);
            }
        }
    }

    /**
     * Base for tasks whose model call returns an ActionMessage; the outcome goes to handle through
     * BaseActionTask.deliverResult.
     */
    private abstract class SimpleActionTask extends BaseActionTask {

        @Override
        protected ActionResult doInBackground(Void... params) throws HttpException, ApiException {
            return fetchAction();
        }

        /**
         * Same capture rule as fetchStartup: an exception leaves actionMessage null and is stored
         * in e.
         */
        protected ActionResult fetchAction() {
            ActionResult result = new ActionResult();
            try {
                result.actionMessage = requestAction();
            } catch (Exception e) {
                e.printStackTrace();
                result.e = e;
            }
            return result;
        }

        protected abstract ActionMessage requestAction() throws Exception;
    }

    /**
     * Shared callback wiring for the inner tasks; setCallback has to be called before execute for
     * onBegin to fire. It returns this so creation, setCallback and execute chain in one
     * statement.
     */
    private abstract class BaseActionTask extends BaseAsyncTask<Void, Void, ActionResult> {

        ActionCallback callback;

        public BaseActionTask setCallback(ActionCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        protected void onPostExecute(ActionResult result) {
            deliverResult(result);
        }

        /**
         * With no callback the result is dropped.
         */
        protected void deliverResult(ActionResult result) {
            if (callback != null)
                callback.handle(result.e, result.actionMessage);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * One holder for both task kinds: a SimpleActionTask fills actionMessage, a StartupActionTask
     * fills startup, and e is set instead when the model call throws.
     */
    public static class ActionResult {
        public ActionMessage actionMessage;
        public AppStartup startup;
        public Exception e;
    }

    /**
     * An inner class, so it reaches zhiyueModel through the enclosing service instance.
     */
    private class CreateMemberTask extends StartupActionTask {
        final String phone;
        final String name;
        final String password;
        final String code;
        final String avatar;
        final boolean noBindWechat;
        final boolean signupSource;

        private CreateMemberTask(String phone, String name, String password, String code, String avatar, boolean noBindWechat, boolean signupSource) {
            this.phone = phone;
            this.name = name;
            this.password = password;
            this.code = code;
            this.avatar = avatar;
            this.noBindWechat = noBindWechat;
            this.signupSource = signupSource;
        }

        @Override
        protected AppStartup requestStartup() throws Exception {
            return zhiyueModel.memberCreate(phone, name, password, code, avatar, noBindWechat, signupSource);
        }
    }

    private class BindMemberTask extends SimpleActionTask {
        final String phone;
        final String name;
        final String password;
        final String code;
        final boolean noBindWechat;
        final boolean signupSource;
        final String targetId;

        private BindMemberTask(String phone, String name, String password, String code, String targetId, boolean noBindWechat, boolean signupSource) {
            this.phone = phone;
            this.name = name;
            this.password = password;
            this.code = code;
            this.noBindWechat = noBindWechat;
            this.signupSource = signupSource;
            this.targetId = targetId;
        }

        @Override
        protected ActionMessage requestAction() throws Exception {
            return requestBind();
        }

        /**
         * Keeps the narrower return type; requestAction widens it to ActionMessage.
         */
        protected ActionMessageWithToken requestBind() throws Exception {
            return zhiyueModel.memberBind(phone, name, password, code, targetId, noBindWechat, signupSource);
        }
    }

    private class SetPasswordTask extends SimpleActionTask {
        final String phone;
        final String code;
        final String password;

        private SetPasswordTask(String phone, String code, String password) {
            this.phone = phone;
            this.code = code;
            this.password = password;
        }

        @Override
        protected ActionMessage requestAction() throws Exception {
            return zhiyueModel.memberSetPwd(phone, code, password);
        }
    }

    private class ChangePasswordTask extends SimpleActionTask {
        final String phone;
        final String password;

        private ChangePasswordTask(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        @Override
        protected ActionMessage requestAction() throws Exception {
            return zhiyueModel.memberChgPwd(phone, password);
        }
    }
}
