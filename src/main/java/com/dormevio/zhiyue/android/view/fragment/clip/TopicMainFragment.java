/*
 * Hosts a topic list controller and a comment input bar under a status-bar spacer. The layout is
 * inflated once and reused. onViewCreated creates the input bar and TopicMainNewActivityController
 * only once each, using the title and sort read from the inherited clipMeta. Emoticon, back and
 * keyboard callbacks from the input widgets drive the input bar. When the keyboard shows, the
 * list's autoplay is paused and the list is scrolled to keep content above the input box.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainNewActivityController;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TopicMainFragment extends BaseFragment implements
        EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener {

    /**
     * Built once in onViewCreated. Activity results, keyboard changes and lifecycle calls are
     * forwarded to it.
     */
    TopicMainNewActivityController topicController;
    View statusBar;
    private String sort;
    private String title;
    private View contentView;
    int pageIndex = 0;
    /**
     * Public so other code can reach the input bar. getInputBar returns the same object.
     */
    public InputBarController inputBar;
    int lastBottom;
    private int statusBarHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment", container);
        // Inflates only on the first call; the same view tree is reused afterwards.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_topic_main_new, container, false);
        }
        // Detaches a reused view from its old container, since the framework rejects adding a view
        // that already has a parent.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception during setup is logged and not rethrown.
        try {
            super.onViewCreated(view, savedInstanceState);

            statusBar = view.findViewById(R.id.v_state_bar);
            statusBar.setVisibility(View.VISIBLE);
            if (statusBarHeight > 0) {
                statusBar.getLayoutParams().height = statusBarHeight;
            }
            // Without clipMeta, title and sort stay null and are passed to the controller as null.
            if (null != clipMeta) {
                title = clipMeta.getName();
                sort = clipMeta.getSort();
            }

            // The input bar is bound to the CuttInputView with id footer and receives this
            // fragment as its third argument. The fragment is also registered for input actions,
            // and sent messages go to a TopicInputListener.
            if (null == inputBar) {
                inputBar = new InputBarController(getActivity(), (CuttInputView) view.findViewById(R.id.footer), this, false);
                inputBar.setOnInputActionListener(this);
                inputBar.setOnMessageSendListener(new TopicInputListener(this));
            }

            if (null == topicController) {
                // The controller works on the view subtree with id ll_atm_main. Its clip id, sort
                // and title reflect clipMeta at the first view creation only.
                topicController = new TopicMainNewActivityController(getActivity(), view.findViewById(R.id.ll_atm_main), true);
                topicController.setClipId(clipId);
                topicController.setSort(sort);
                topicController.setTitle(title);
                topicController.initialize(savedInstanceState, null);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("TopicMainFragment", "onViewCreated error ", e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (topicController != null) {
            topicController.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 501 and 502 are passed to the input bar. Every other code goes to
        // topicController.
        switch (requestCode) {
            case 501:
            case 502:
                inputBar.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                topicController.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
        if (topicController != null) {
            topicController.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment");
        super.onResume();
        if (topicController != null) {
            // Called on every resume with a null first argument and true.
            topicController.onUserChanged(null, true);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment");
    }

    @Override
    public void onDestroy() {
        if (topicController != null) {
            topicController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEmoticonSelected(Emoticon e) {
        inputBar.insertEmoticon(e);
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        inputBar.deleteBackward();
    }

    public InputBarController getInputBar() {
        return inputBar;
    }

    @Override
    public void onBack() {
        inputBar.closeInput();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean varStateArg, int top, int bottom) {
        if (varStateArg) {
            topicController.setAutoPlay(false);
            // The list scrolls only when the keyboard has moved the bottom edge up. For example,
            // lastBottom 1800 and bottom 1200 with a 150 px input box give a smooth scroll of 600
            // + 150 + 100 = 850 px over 100 ms.
            if (lastBottom > bottom) {
                int changevalue = lastBottom - bottom;
                int boxHeight = getInputBar().getInputView().getHeight();
                ListView views = topicController.getListView().getRefreshableView();
                views.smoothScrollBy(changevalue + boxHeight + 100, 100);
            }
            // Pins the input bar's root view to the bottom of its parent at wrap_content size
            // while the keyboard is visible.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputBar.getRootView().setLayoutParams(lp);
        } else {
            // The input bar restores its own layout when the keyboard hides.
            inputBar.onKeyboardHidden();
            topicController.setAutoPlay(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
