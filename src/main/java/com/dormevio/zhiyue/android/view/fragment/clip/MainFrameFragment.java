/*
 * Shows a clip's card feed under a status-bar spacer. For clips of type 48 it also shows a bottom
 * tip bar filled by a user-info query. onCreateView inflates the layout once and reuses it, and
 * onViewCreated builds a CardHolder from the inherited clipMeta and clipId and hands it to a
 * single MainFrameController. The other lifecycle callbacks forward to that controller whenever it
 * exists. Every onResume runs checkBottomPost, which starts UserInfoQuery with a
 * MainFrameUserInfoCallback; that callback fills the bar and attaches BottomTipClickListener,
 * which calls back into reportBottomEvent.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameController;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class MainFrameFragment extends BaseFragment {

    View statusBar;
    /**
     * Created at most once per fragment instance and reused when the view is created again, since
     * onCreateView hands back the same cached view.
     */
    MainFrameController controller;
    /**
     * Measured in onCreateView and applied in onViewCreated. A value of zero or less leaves the
     * spacer at its layout height.
     */
    private int statusBarHeight;
    /**
     * Inflated once and returned on every later onCreateView.
     */
    private View contentView;
    /**
     * The tip bar views are package-visible so MainFrameUserInfoCallback can set them. They stay
     * null until onViewCreated binds them.
     */
    RelativeLayout bottomPostLayout;
    TextView bottomTitle;
    TextView bottomButton;
    /**
     * Read by UserInfoQuery for the request and by BottomTipClickListener to check for an
     * anonymous user.
     */
    ZhiyueModel zhiyueModel;
    /**
     * The three event beans are replaced with fresh instances by cleanData before each report.
     */
    private EventInfoBean eventInfoBean;
    private EiSourceBean eiSourceBean;
    private EiDataBean eiData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The begin and end tracing hooks bracket the method body, so the traced span covers
        // inflation and setup.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment", container);
        // Inflates only on the first call. Later calls reuse the same view, so its state and the
        // controller bound to it survive.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.main_frame, container, false);
        }
        // A reused view may still be attached to the container from an earlier pass. It is
        // detached here because the framework rejects adding a view that already has a parent.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        // The model and the status bar height are read again on every call, so both are set before
        // onViewCreated uses them.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception during setup is logged rather than thrown. The fragment stays on screen
        // with whatever was built before the failure.
        try {
            super.onViewCreated(view, savedInstanceState);

            statusBar = view.findViewById(R.id.v_state_bar);
            statusBar.setVisibility(View.VISIBLE);
            bottomPostLayout = (RelativeLayout) view.findViewById(R.id.mf_rl_bottom_post);
            bottomTitle = (TextView) view.findViewById(R.id.mf_tv_bottom_title);
            bottomButton = (TextView) view.findViewById(R.id.mf_tv_bottom_btn);
            // Only a positive measured height overrides the spacer height from the layout.
            if (statusBarHeight > 0) {
                statusBar.getLayoutParams().height = statusBarHeight;
            }
            // Guards against building a second controller when the view is created again for the
            // same fragment.
            if (null == controller) {
                ZhiyueApplication application = ZhiyueApplication.getInstance();
                String title = clipMeta.getName();
                int columnType = clipMeta.getColumnType();
                // The show type comes from CardLink.getType applied to the clip template and the
                // application's default card type. isColumn is true only when columnType is 11,
                // isVoice is always true, and no card user id is passed.
                CardHolder holder = createController(CardLink.getType(clipMeta.getTemplate(), application.getDefaultCardType()), title,
                        MainFeed.FeedType.CLIP_FEED, clipId, clipMeta.getSub(),
                        clipMeta.isLbs(), columnType == 11, true, clipMeta.getTags(), null);
                holder.setShowBack(false);
                holder.setTag(clipMeta.getFirstTag());
                holder.setParams(clipMeta.getParams());
                holder.setSort(clipMeta.getSort());
                holder.setShowHeaderMenu(false);
                controller = new MainFrameController(getActivity(), view, true);
                // A false return is only logged; the controller is kept and still receives later
                // lifecycle calls.
                if (!controller.onCreate(savedInstanceState, holder)) {
                    Logger.error("MainFrameFragment", "controller onCreate return false");
                }
            }
            // Runs after the controller has set up the header, so the status bar picks up the
            // header's colour.
            statusBar.setBackgroundResource(getHeaderColorResource(view));
        } catch (Exception e) {
            Logger.errorWithThrowable("MainFrameFragment", "onViewCreated error ", e);
        }
    }

    /**
     * Runs on each resume so the tip reflects the latest user info. It needs clipMeta, a clip type
     * of exactly 48 and a bound bottomPostLayout; otherwise nothing is queried and the bar keeps
     * its current visibility.
     */
    private void checkBottomPost() {
        if (null == clipMeta) {
            return;
        }
        if (clipMeta.getType() == 48) {
            if (bottomPostLayout != null) {
                loadUserInfo();
            }
        }
    }

    private void loadUserInfo() {
        Logger.debug("MainFrameFragment", "loadUserInfo ");
        // The query runs asynchronously. The callback, not this method, shows or hides the bar
        // when the result arrives.
        final UserInfoQuery query = new UserInfoQuery(this);
        query.setCallback(new MainFrameUserInfoCallback(this)).execute();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The controller writes its state into the bundle before the base class saves its own.
        if (controller != null) {
            controller.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ClipNavigator.ALT_CODE results are handled by LinkRouter. Every other request code goes
        // to the controller, if one was built.
        if (ClipNavigator.ALT_CODE == requestCode) {
            LinkRouter.handleResult(getActivity(), requestCode, resultCode);
        } else if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment");
        super.onResume();
        if (controller != null) {
            // Refreshes the feed data on every resume, not only the first one.
            controller.onResumeData(null, true);
        }
        checkBottomPost();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment");
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Returns a colour resource id, not a colour value. It is iOS7_d__district only when the
     * header's ColorDrawable colour exactly equals that resource. Any other colour, a background
     * that is not a ColorDrawable, or a missing header all give bg_white, the last two through the
     * catch.
     */
    public int getHeaderColorResource(View v) {
        int headerColor;
        try {
            ColorDrawable layoutBackgroundColor = ((ColorDrawable) v.findViewById(R.id.header).getBackground());
            headerColor = layoutBackgroundColor.getColor();
            if (headerColor == getResources().getColor(R.color.bg_white)) {
                return R.color.bg_white;
            } else if (headerColor == getResources().getColor(R.color.iOS7_d__district)) {
                return R.color.iOS7_d__district;
            } else {
                return R.color.bg_white;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MainFrameFragment", "getHeaderColor  error ", e);
        }
        return R.color.bg_white;
    }

    /**
     * Builds and returns only the CardHolder. The controller itself is created in onViewCreated,
     * which then adds tag, params and sort to the holder.
     */
    private CardHolder createController(int showType, String title, MainFeed.FeedType feedType, String clipId, int sub, boolean lbs, boolean isColumn, boolean isVoice, List<ClipMeta.Tag> tags, String cardUserId) {
        CardHolder holder = new CardHolder();
        holder.setTitle(title);
        holder.setFeedType(feedType);
        holder.setShowType(showType);
        holder.setClipId(clipId);
        holder.setSub(sub);
        holder.setLbs(lbs);
        holder.setShowBack(false);
        holder.setColumn(isColumn);
        holder.setTags(tags);
        holder.setUserId(cardUserId);
        holder.setVoice(isVoice);
        return holder;
    }

    /**
     * [埋点]灰色条点击区域
     */
    final void reportBottomEvent(String data) {
        // Starts every report from new beans, so no field from an earlier click carries over.
        cleanData();
        eventInfoBean.setT("900013");
        eiSourceBean.setCe("fillBt");
        eiSourceBean.setPage("dating_home");
        eventInfoBean.setS(eiSourceBean);
        // The event records this fragment's clip id together with the bottom link that was
        // clicked.
        eiData.setClipId(clipId);
        eiData.setUrl(data);
        eventInfoBean.setD(eiData);
        Gson gson = new Gson();
        EventReporter bpUtil = new EventReporter();
        // The bean tree is turned into JSON and passed to EventReporter.logTimedEvent together
        // with the two fixed leading arguments shown.
        bpUtil.logTimedEvent("1", "10013", !(gson instanceof Gson) ? gson.toJson(eventInfoBean) : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }


    /**
     * Drops the old beans and creates new ones, so the three fields are never null once a report
     * has begun.
     */
    private void cleanData() {
        this.eiData = null;
        eiData = new EiDataBean();
        this.eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
