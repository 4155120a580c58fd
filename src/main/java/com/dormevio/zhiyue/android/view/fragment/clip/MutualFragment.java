/*
 * Hosts a MutualController under a status-bar spacer and hands it the inherited clipMeta. The
 * content view is inflated once, reused, and detached from any old parent on each onCreateView
 * call. The controller is created once in onViewCreated; save, activity-result, pause, resume and
 * destroy calls are passed on to it while it exists. Exceptions thrown in onViewCreated propagate
 * to the caller.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualController;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MutualFragment extends BaseFragment {

    /**
     * Built on the first onViewCreated and kept for the life of the fragment. Callbacks that run
     * before it exists skip it.
     */
    MutualController controller;
    View statusBar;
    /**
     * Taken in onCreateView and applied to the spacer only when positive.
     */
    private int statusBarHeight;
    /**
     * Cached so that a view created again for this fragment returns the same inflated layout.
     */
    private View contentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment", container);
        // Inflation happens only on the first call. Later calls reuse the same view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_mutual_main, container, false);
        }
        // A reused view can still be attached to its previous container. It must be removed before
        // being returned, or adding it to the new container fails.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }

        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment");
        return contentView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The spacer is always made visible. Its height is replaced only when a positive status
        // bar height was measured.
        statusBar = view.findViewById(R.id.v_state_bar);
        statusBar.setVisibility(View.VISIBLE);
        if (statusBarHeight > 0) {
            statusBar.getLayoutParams().height = statusBarHeight;
        }

        // Creating the controller only once keeps it bound to the cached view across view
        // recreation.
        if (null == controller) {
            controller = new MutualController(getActivity(), view, 0);
            // clipMeta is handed over before initialize, which receives the saved state and a null
            // second argument.
            controller.setClipMeta(clipMeta);
            // A false result is only logged, and the controller is kept.
            if (!controller.initialize(savedInstanceState, null)) {
                Logger.error("MutualFragment", "controller onCreate return false");
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The controller's state goes into the bundle before the base class saves its own.
        if (controller != null) {
            controller.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ClipNavigator.ALT_CODE results are routed through LinkRouter. Every other request code
        // goes to the controller, if one exists.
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
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment");
        super.onResume();
        if (controller != null) {
            // Called on every resume with a null first argument and true.
            controller.onUserChanged(null, true);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment");
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            // The controller is torn down before the base class destroys the fragment.
            controller.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing hooks bracket super.onCreate so the traced span covers it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
