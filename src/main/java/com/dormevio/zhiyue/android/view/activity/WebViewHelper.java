/*
 * Builds and owns the table of JavaScript bridge handlers for one WebView and routes commands and
 * results into them. The constructor derives a block of activity request codes from
 * requestCodeBase and registers each handler under its API name. runJsApiUrl looks up a command's
 * first path segment, initialises that handler with the command and runs it. Activity results are
 * sent by request code to the handler that owns the code. onResume and onDestroy are passed on to
 * every registered handler, and checkNeedLogin asks a command's handler whether it needs a
 * logged-in user.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateAuthJsApi;
import com.dormevio.zhiyue.android.view.activity.tickets.MyTicketsEntry;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketBuyJsApi;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;
import java.util.Iterator;

public class WebViewHelper {

    /**
     * Name-to-handler table filled by the constructor; every lookup, lifecycle call and login
     * check goes through it.
     */
    private JsApiMap apiMap;
    /**
     * Offsets from this base give each handler its own request codes, and the base itself is one
     * of the share codes. With base 1000 the share codes are 1000 to 1002, pay is 1003 and the
     * last, corpForm, is 1020.
     */
    private int requestCodeBase;
    private int shareRequestCode1;
    private int shareRequestCode2;
    private int payRequestCode;
    private int imagePickerRequestCode1;
    private int imagePickerRequestCode2;
    private int registerRequestCode;
    private int loginRequestCode;
    private int imageUploadRequestCode1;
    private int imageUploadRequestCode2;
    private int shareToRequestCode1;
    private int shareToRequestCode2;
    private int shareToRequestCode3;
    private int loginToRequestCode;
    private int qrscanRequestCode;
    private int uploadSquareRequestCode1;
    private int uploadSquareRequestCode2;
    private int uploadSquareRequestCode3;
    private int searchCompanyRequestCode;
    private int jobCategoryRequestCode;
    private int corpFormRequestCode;
    // ---------------------------------------------------
    // handler define AND ref
    // ---------------------------------------------------
    ShareJsApi shareHandler;
    /**
     * Handlers kept in fields can be reached after registration without a map lookup;
     * onActivityResult and handleView use several of them. Handlers created inline in the
     * constructor can be reached only through apiMap by name.
     */
    ShareToJsApi shareToHandler;
    ShareImgToJsApi shareImgToHandler;

    RegisterJsApi registerHandler;
    LoginJsApi loginHandler;
    LoginToJsApi loginToHandler;
    PayJsApi payHandler;

    /**
     * Each final handler field is assigned once with new in the constructor, so it is non-null
     * once construction finishes.
     */
    private final WebImagePicker imagePickerHandler;
    private final ImageUploadJsApi imageUploadHandler;

    private NewPageJsApi newPageHandler;
    private HeaderMenuAction headerMenuHandler;

    private ClosePageJsApi closePageHandler;
    ToIndexJsApi toIndexHandler;

    private final ShareImgJsApi shareImgHandler;

    private final TicketBuyJsApi ticketApi;
    private final SelectAddrJsApi selectAddrHandler;
    private final PayOrderJsApi payOrderHandler;
    private final CommentJsApi commentHandler;
    private final PostServiceJsApi postServiceHandler;

    private final CmtDialogJsApi cmtDialogHandler;
    private final QrscanJsApi qrscanHandler;

    UploadSquareImgJsApi uploadSquareHandler;

    private final SearchCompanyJsApi searchCompanyHandler;

    private final JobCategoryJsApi jobCategoryHandler;

    private final CorpFormJsApi corpFormHandler;

    /**
     * Every handler is built with the same activity and, where it takes one, the same WebView.
     * Handlers that receive activity results also get their request codes here. If two handlers
     * report the same API name, the one registered later replaces the earlier one in apiMap.
     */
    public WebViewHelper(Activity activity, WebView webview, ImageTaskManager imageTaskManager,
            ZhiyueModel model, ArticleContentTransform trans, LayoutInflater inflater,
            int requestCodeBase) {
        // The base is stored before any derived code, since every offset below and the share
        // handler's first code read it.
        this.requestCodeBase = requestCodeBase;
        // Codes are consecutive offsets 1 to 20. The range from requestCodeBase to requestCodeBase
        // + 20 must stay clear of codes the host activity uses for its own results, or those
        // results would be routed here.
        shareRequestCode1 = this.requestCodeBase + 1;
        shareRequestCode2 = this.requestCodeBase + 2;
        payRequestCode = this.requestCodeBase + 3;
        imagePickerRequestCode1 = this.requestCodeBase + 4;
        imagePickerRequestCode2 = this.requestCodeBase + 5;
        registerRequestCode = this.requestCodeBase + 6;
        loginRequestCode = this.requestCodeBase + 7;
        imageUploadRequestCode1 = this.requestCodeBase + 8;
        imageUploadRequestCode2 = this.requestCodeBase + 9;
        shareToRequestCode1 = this.requestCodeBase + 10;
        shareToRequestCode2 = this.requestCodeBase + 11;
        shareToRequestCode3 = this.requestCodeBase + 12;
        loginToRequestCode = this.requestCodeBase + 13;
        qrscanRequestCode = this.requestCodeBase + 14;
        uploadSquareRequestCode1 = this.requestCodeBase + 15;
        uploadSquareRequestCode2 = this.requestCodeBase + 16;
        uploadSquareRequestCode3 = this.requestCodeBase + 17;
        searchCompanyRequestCode = this.requestCodeBase + 18;
        jobCategoryRequestCode = this.requestCodeBase + 19;
        corpFormRequestCode = this.requestCodeBase + 20;
        // The map is created before any handler, so each register call below has a table to write
        // into.
        apiMap = new JsApiMap();

        // The share handler gets the base code plus two more, which are the three codes its branch
        // in onActivityResult checks.
        shareHandler = new ShareJsApi(activity,
                imageTaskManager, model, trans, inflater,
                this.requestCodeBase, shareRequestCode1, shareRequestCode2);
        // A handler is stored under the name it reports, so a handler with a null or empty name is
        // left out and can never be reached by runJsApiUrl.
        apiMap.register(shareHandler);
        shareToHandler = new ShareToJsApi(activity, webview, imageTaskManager, model, trans,
                inflater, shareToRequestCode1, shareToRequestCode2, shareToRequestCode3);
        apiMap.register(shareToHandler);
        shareImgToHandler = new ShareImgToJsApi(activity, webview, imageTaskManager, model, trans);
        apiMap.register(shareImgToHandler);
        apiMap.register(new SpDetailItem(activity));
        apiMap.register(new ArticleDetailJsApi(activity));
        apiMap.register(new ArticleDetail4SearchJsApi(activity));
        apiMap.register(new OrderDetailJsApi(activity));
        apiMap.register(new ProductDetailJsApi(activity));
        apiMap.register(new CouponDetailJsApi(activity));
        apiMap.register(new GetGisInfoJsApi(activity, webview));
        apiMap.register(new ServiceDetailItem(activity));
        apiMap.register(new MyAccountJsApi(activity));
        apiMap.register(new ProfileJsApi(activity));
        registerHandler = new RegisterJsApi(activity, registerRequestCode, webview);
        apiMap.register(registerHandler);
        loginHandler = new LoginJsApi(activity, loginRequestCode, webview);
        apiMap.register(loginHandler);

        loginToHandler = new LoginToJsApi(activity, loginToRequestCode, webview);
        apiMap.register(loginToHandler);


        payHandler = new PayJsApi(activity, webview, payRequestCode);
        apiMap.register(payHandler);
        apiMap.register(new CopyClipboardJsApi(activity));
        imagePickerHandler = new WebImagePicker(activity, webview, imagePickerRequestCode1, imagePickerRequestCode2);
        apiMap.register(imagePickerHandler);
        // Note the argument order: upload code 2 is passed before code 1.
        imageUploadHandler = new ImageUploadJsApi(activity, webview, imageUploadRequestCode2, imageUploadRequestCode1);
        apiMap.register(imageUploadHandler);
        apiMap.register(new H5ArticleJsApi(activity));
        apiMap.register(new H5ProfileAction(activity));
        apiMap.register(new SpDetailJsApi(activity));
        apiMap.register(new ServiceDetailJsApi(activity));
        apiMap.register(new ForHelpAction(activity));
        apiMap.register(new HelperUserAction(activity));
        apiMap.register(new UserMsgJsApi(activity));
        apiMap.register(new GoBackJsApi(activity));
        apiMap.register(new MyShopJsApi(activity));
        apiMap.register(new MyLocalServiceJsApi(activity));
        apiMap.register(new MyTicketJsApi(activity));
        apiMap.register(new TalentHomeAction(activity));
        apiMap.register(new TalentRankAction(activity));

        apiMap.register(new OpenGpsJsApi(activity));

        newPageHandler = new NewPageJsApi(activity);
        apiMap.register(newPageHandler);
        // The header menu handler also gets this helper, and handleView later gives it the content
        // view.
        headerMenuHandler = new HeaderMenuAction(activity, this);
        apiMap.register(headerMenuHandler);

        closePageHandler = new ClosePageJsApi(activity);
        apiMap.register(closePageHandler);

        toIndexHandler = new ToIndexJsApi(activity);
        apiMap.register(toIndexHandler);
        apiMap.register(new ShowVideoJsApi(activity));
        apiMap.register(new SkillDetailItem(activity));

        shareImgHandler = new ShareImgJsApi(activity);
        apiMap.register(shareImgHandler);

        apiMap.register(new JumpJsApi(activity));
        apiMap.register(new KeywordJsApi(activity));
        apiMap.register(new DatingJsApi(activity));
        apiMap.register(new DatingEditJsApi(activity));
        apiMap.register(new ProfileEditJsApi(activity));
        apiMap.register(new ChooseCityJsApi(activity));
        apiMap.register(new ChooseAreaJsApi(activity));
        apiMap.register(new BeHelperItem(activity));

        apiMap.register(new MyHelperWaitingReplyJsApi(activity));
        apiMap.register(new MyHelperRepliedJsApi(activity));
        apiMap.register(new HelperTotalListAction(activity));
        apiMap.register(new HelperWeekListAction(activity));

        apiMap.register(new SkillDescItem(activity));
        apiMap.register(new JobHelperJsApi(activity));

        apiMap.register(new CarpoolJsApi(activity));

        apiMap.register(new BodyFloatWinItem(activity));

        apiMap.register(new ClipPostJsApi(activity));
        apiMap.register(new PostCache(activity, webview));

        apiMap.register(new MyColumnJsApi(activity));
        apiMap.register(new ToastJsApi(activity));
        apiMap.register(new MsgBoxJsApi(activity));
        apiMap.register(new TaskMsgBoxJsApi(activity));
        apiMap.register(new UrlBoxJsApi(activity));
        apiMap.register(new SignDetailJsApi(activity));
        apiMap.register(new MyTicketsEntry(activity));

        apiMap.register(new GoMapJsApi(activity));
        apiMap.register(new CorporateAuthJsApi(activity));
        apiMap.register(new DoPhoneJsApi(activity));

        ticketApi = new TicketBuyJsApi(activity, webview);
        apiMap.register(ticketApi);

        selectAddrHandler = new SelectAddrJsApi(activity, webview);
        apiMap.register(selectAddrHandler);

        apiMap.register(new LogoutJsApi(activity));
        apiMap.register(new UnlockJsApi(activity, webview));

        apiMap.register(new StateJsApi(activity, webview));
        apiMap.register(new OnScrollJsApi(activity, webview));

        apiMap.register(new SetDebugJsApi(activity));
        apiMap.register(new DoJsApiUploadLog(activity, webview));

        apiMap.register(new CallJsApi(activity, webview));
        apiMap.register(new PrivacyCallJsApi(activity, webview));
        apiMap.register(new MyRedPacketJsApi(activity, webview));

        apiMap.register(new PostJobJsApi(activity, webview));
        apiMap.register(new PostResumeJsApi(activity, webview));

        apiMap.register(new ActionSheetJsApi(activity, webview));

        apiMap.register(new VoteUpdateJsApi(activity));
        apiMap.register(new VoteLoginJsApi(activity, webview));
        apiMap.register(new VoteRemoveJsApi(activity, webview));


        payOrderHandler = new PayOrderJsApi(activity, webview);
        apiMap.register(payOrderHandler);
        apiMap.register(new ApplyJobJsApi(activity, webview));
        apiMap.register(new SearchClipJsApi(activity));
        apiMap.register(new SwitchZhipinRoleJsApi(activity));
        apiMap.register(new GetAppInfoJsApi(activity, webview));
        apiMap.register(new ReloadMpMenuJsApi(activity, webview));
        apiMap.register(new UnreadJsApi(activity, webview));

        commentHandler = new CommentJsApi(activity, webview);
        apiMap.register(commentHandler);
        apiMap.register(new SeckillDetailJsApi(activity));
        apiMap.register(new LocalDataJsApi(activity, webview));
        postServiceHandler = new PostServiceJsApi(activity, webview);
        apiMap.register(postServiceHandler);
        apiMap.register(new DsLogJsApi(activity, webview));
        apiMap.register(new ShowTestPopupJsApi(activity, webview));
        apiMap.register(new AddVisibleListenerJsApi(activity, webview));
        apiMap.register(new ZhipinJsApi(activity, webview));
        apiMap.register(new ThirdPartyVideoAdJsApi(activity, webview));
        apiMap.register(new SubjectJsApi(activity, webview));
        apiMap.register(new QuitAppJsApi(activity, webview));
        apiMap.register(new SaveImageJsApi(activity, webview));
        apiMap.register(new GetUserInfoJsApi(activity, webview));
        cmtDialogHandler = new CmtDialogJsApi(activity, webview);
        apiMap.register(cmtDialogHandler);


        apiMap.register(new ZhipinAlertJsApi(activity));

        qrscanHandler = new QrscanJsApi(activity, webview, qrscanRequestCode);
        apiMap.register(qrscanHandler);
        apiMap.register(new ReadPasteJsApi(activity, webview));
        apiMap.register(new RemovePageJsApi(activity));

        // Upload-square codes are passed in the order 2, 1, 3.
        uploadSquareHandler = new UploadSquareImgJsApi(activity, webview, uploadSquareRequestCode2, uploadSquareRequestCode1, uploadSquareRequestCode3);
        apiMap.register(uploadSquareHandler);

        apiMap.register(new DismissJsApi(activity));
        apiMap.register(new EventObserverJsApi(webview));
        apiMap.register(new EmitEventJsApi());
        apiMap.register(new RefreshZhipinStatusJsApi(activity));

        searchCompanyHandler = new SearchCompanyJsApi(activity, webview, searchCompanyRequestCode);
        apiMap.register(searchCompanyHandler);

        jobCategoryHandler = new JobCategoryJsApi(activity, webview, jobCategoryRequestCode);
        apiMap.register(jobCategoryHandler);

        corpFormHandler = new CorpFormJsApi(activity, webview, corpFormRequestCode);
        apiMap.register(corpFormHandler);

        // corporate
        apiMap.register(new GotoCorporateHomeJsApi(activity));

        // my home
        apiMap.register(new GotoPersonalHomeJsApi(activity));

        // live room
        apiMap.register(new OpenLiveRoomJsApi(activity));
        apiMap.register(new EnterLiveRoomJsApi(activity));

        apiMap.register(new MyCollectionJsApi(activity));
        apiMap.register(new PopupJsApi(activity, webview));
    }

    /**
     * Splits a bridge command into its API name and parameters, runs the matching handler and
     * returns it, or returns null when nothing ran. Text from the first "?" on, including the "?",
     * becomes the parameter string, and the part before it is split on "/". For example,
     * "jump/article/42?from=h5" gives paramStr "?from=h5", and the handler is looked up by its
     * first segment, "jump".
     */
    public JsApi runJsApiUrl(String urlCmd) {
        Logger.debug("JsApiController", "runJsApiUrl : " + urlCmd);
        String[] urlParams;
        String paramStr = "";
        if (urlCmd.contains("?")) {
            // indexOf finds the first "?", so any later "?" stays inside paramStr.
            paramStr = urlCmd.substring(urlCmd.indexOf("?"));
            urlCmd = urlCmd.substring(0, urlCmd.indexOf("?"));
            urlParams = StringUtils.split(urlCmd, "/");
        } else {
            urlParams = StringUtils.split(urlCmd, "/");
        }
        if ((urlParams == null) || (apiMap == null)) {
            return null;
        }
        Logger.debug("JsApiController", "urlParams[0]: " + urlParams[0]);
        // The lookup is by exact name, so any difference in case or characters in the first
        // segment gives no match.
        JsApi jsApi = apiMap.get(urlParams[0]);
        if (jsApi != null) {
            Logger.debug("JsApiController urlParams:", "" + urlParams);
            // initParams decides whether the command is usable. Only then are the trace check and
            // doJsApi run, so doJsApi runs only after initParams has returned true.
            if (jsApi.initParams(urlParams, paramStr)) {
                jsApi.checkAndLogTrace();
                jsApi.doJsApi();
                return jsApi;
            } else {
                Logger.debug("JsApiController", "runJsApiUrl checkAndInitJsApi is false");
            }
        }
        // A failed initParams also reaches this log and returns null, so the caller cannot tell an
        // unknown name from rejected parameters.
        Logger.debug("JsApiController", "runJsApiUrl jsApi == null");
        return null;
    }

    /**
     * Passes the page's content view to the header menu handler, which was built with this helper.
     */
    public void handleView(View contentView) {
        if (headerMenuHandler != null) {
            headerMenuHandler.setHeaderView(contentView);
        }
    }

    /**
     * Routes an activity result to handlers by request code, in three stages. Some handlers are
     * given every result, then the payment code is checked, then one else-if chain picks at most
     * one owner. Any exception is logged and stops the handlers not yet called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            Logger.debug("JsApiController", "onActivityResult  requestCode: "+requestCode +
                    "    resultCode:" + resultCode);
            // ticketApi, selectAddrHandler, commentHandler and cmtDialogHandler receive every
            // result, whatever its request code, before any code-specific check.
            if (ticketApi != null) {
                ticketApi.onActivityResult(requestCode, resultCode, intent);
            }
            if (selectAddrHandler != null) {
                selectAddrHandler.onActivityResult(requestCode, resultCode, intent);
            }

            if (commentHandler != null) {
                commentHandler.onActivityResult(requestCode, resultCode, intent);
            }

            if (cmtDialogHandler != null) {
                cmtDialogHandler.onActivityResult(requestCode, resultCode, intent);
            }

            // 支付返回
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                // This check is separate from the chain below, so a result with the payment code
                // is still tested against the chain as well.
                payOrderHandler.onActivityResult(requestCode, resultCode, intent);
            }

            // 分享
            if ((requestCode == requestCodeBase || requestCode == shareRequestCode1 || requestCode == shareRequestCode2)
                    && shareHandler.isInited()) {
                // If the share handler is not initialised, its codes fall through to the later
                // tests instead of reaching it; the shareTo branch behaves the same way.
                shareHandler.onActivityResult(requestCode, resultCode, intent);
            } else if ((requestCode == shareToRequestCode1 || requestCode == shareToRequestCode2 || requestCode == shareToRequestCode3)
                    && shareToHandler.isInited()) {
                shareToHandler.onActivityResult(requestCode, resultCode, intent);

            } else if (requestCode == payRequestCode) {
                // Each remaining branch forwards the result unchanged to the one handler that owns
                // that code.
                payHandler.onActivityResult(requestCode, resultCode, intent);

                // 图片上传
            } else if (requestCode == imagePickerRequestCode1
                    || requestCode == imagePickerRequestCode2) {
                imagePickerHandler.onActivityResult(requestCode, resultCode,
                        intent);

            } else if (requestCode == registerRequestCode) {
                registerHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == loginRequestCode) {
                loginHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode >= 10100 && requestCode <= 10107) {
                // 分享自定义图片
                shareImgHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == imageUploadRequestCode1
                    || requestCode == imageUploadRequestCode2) {
                imageUploadHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == 286
                    || requestCode == 287) {
                // The range 10100 to 10107 above and the values 286 and 287 here are fixed, not
                // derived from requestCodeBase. Derived codes tested in earlier branches win if a
                // derived code ever equals one of them.
                postServiceHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == loginToRequestCode) {
                loginToHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == qrscanRequestCode) {
                qrscanHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == uploadSquareRequestCode1 || requestCode == uploadSquareRequestCode2
                    || requestCode == uploadSquareRequestCode3) {
                uploadSquareHandler.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == searchCompanyRequestCode) {
                searchCompanyHandler.onActivityResult(requestCode,resultCode,intent);
            } else if (requestCode == jobCategoryRequestCode) {
                jobCategoryHandler.onActivityResult(requestCode,resultCode,intent);
            } else if (requestCode == corpFormRequestCode) {
                corpFormHandler.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApiController", "onActivityResult error ", e);
        }
    }

    /**
     * Calls onDestroy on every registered handler. Unlike onResume, this loop is not inside a try,
     * so an exception from one handler stops the rest and reaches the caller.
     */
    public void onDestroy() {
        if (apiMap != null) {
            Iterator<String> it = apiMap.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                JsApi api = apiMap.get(key);
                if (api != null) {
                    api.onDestroy();
                }
            }
        }
    }

    /**
     * Calls onResume on every registered handler in map iteration order, which HashMap leaves
     * unspecified. The first exception is logged, and the handlers not yet reached are skipped.
     */
    public void onResume() {
        try {
            if (apiMap != null) {
                Iterator<String> it = apiMap.keySet().iterator();
                String key;
                while (it.hasNext()) {
                    key = it.next();
                    JsApi api = apiMap.get(key);
                    if (api != null) {
                        api.onResume();
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JsApiController", "onResume error ", e);
        }
    }

    /**
     * Reports whether the handler named by the first "/" segment of cmd needs a logged-in user. A
     * null split, a missing map or an unknown name gives false. Unlike runJsApiUrl, the "?" part
     * is not cut off before splitting.
     */
    public boolean checkNeedLogin(String cmd) {
        String[] urlParams = StringUtils.split(cmd, "/");
        if ((urlParams == null) || (apiMap == null)) {
            return false;
        }
        // Uses the same exact-name lookup as runJsApiUrl, but neither initialises nor runs the
        // handler.
        JsApi jsApi = apiMap.get(urlParams[0]);
        if (jsApi != null) {
            return jsApi.needLoginIn();
        }
        return false;
    }

    /**
     * HashMap keyed by each handler's getApiName. register skips null handlers and null or empty
     * names, and a repeated name replaces the earlier handler.
     */
    class JsApiMap extends HashMap<String, JsApi> {
        public void register(JsApi api) {
            if (api != null) {
                String key = api.getApiName();
                if (!TextUtils.isEmpty(key)) {
                    put(key, api);
                }
            }
        }
    }

}
