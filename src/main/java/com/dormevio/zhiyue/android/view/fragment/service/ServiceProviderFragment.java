/*
 * Builds a service provider header screen for the current user: an avatar, entry points for orders
 * and received orders, and a header row sized to the screen width. Views are looked up first and
 * then filled from the logged-in user, with click listeners attached and a provider query sent
 * through AddressApi. Each lifecycle method reports to the network performance agent around the
 * matching superclass call.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Fragment whose view fields are filled by initView and then used by initData, so they are null
 * until the view has been created.
 */
@NBSInstrumented
public class ServiceProviderFragment extends HeaderAwareFragment {
    RoundImageView avatarView;
    TextView ordersView;
    TextView inOrdersView;
    TextView productsView;
    TextView editProviderView;
    LinearLayout headerLayout;
    TextView collectionView;

    /**
     * Static factory with no arguments; the fragment takes no bundle.
     */
    public static ServiceProviderFragment newInstance() {
        return new ServiceProviderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The agent's begin and end calls bracket the inflation so the agent times view creation
        // under the fixed class-name label passed here.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment", container);
        // Inflates with a null parent, so layout parameters set on the layout's root element are
        // not applied from the container.
        View v = inflater.inflate(R.layout.fragment_layout_person_center, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment");
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up views before filling them with data; reversing these two calls would leave
        // initData working on null fields.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * Looks up every header view and sets the header height from the screen width.
     */
    private void initView(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_flpc_header);
        avatarView = (RoundImageView) view.findViewById(R.id.riv_flpc_avatar);
        ordersView = (TextView) view.findViewById(R.id.tv_flpc_orders);
        inOrdersView = (TextView) view.findViewById(R.id.tv_flpc_inOrders);
        productsView = (TextView) view.findViewById(R.id.tv_flpc_products);
        editProviderView = (TextView) view.findViewById(R.id.tv_flpc_edit_provider);
        DisplayMetrics metrics = ZhiyueApplication.getInstance().getDisplayMetrics();
        // The height is 0.1627 of the screen width, rounded by adding 0.5 before the cast; a
        // 1080-pixel-wide screen gives 175.716 plus 0.5, so 176 pixels.
        int height = (int) (metrics.widthPixels * 0.1627 + 0.5);
        // Changes the existing layout params in place; the height takes effect at the next layout
        // pass.
        headerLayout.getLayoutParams().height = height;
        collectionView = (TextView) view.findViewById(R.id.tv_flpc_collection);
    }

    /**
     * Fills the header from the logged-in user and wires its actions.
     */
    private void initData() {
        User user = ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().getUser();
        // With no user or an anonymous one it returns before any listener is set, so the avatar
        // and order views do nothing when tapped.
        if (user == null || user.isAnonymous()) {
            return;
        }
        // Loads the avatar only when its URL has content; otherwise the image view keeps its
        // layout default.
        if (StringUtils.hasContent(user.getAvatar())) {
            ImageLoader.getInstance().displayImageUrl(user.getAvatar(), avatarView);
        }
        avatarView.setOnClickListener(new ProviderInfoClickListener(this));
        ordersView.setOnClickListener(new MyOrderClickListener(this));
        inOrdersView.setOnClickListener(new ReceiveOrderClickListener(this));
        // The provider query goes out only for a logged-in user, and ProviderInfoHandler gets a
        // reference to this fragment for the response.
        new AddressApi(ZhiyueApplication.getInstance()).queryProvider(new ProviderInfoHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the agent times the
        // superclass setup.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }


    @Override
    public void onPause() {
        // Reports the pause, with the current visibility, before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls around super.onResume let the agent time the resume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment");
    }

    @Override
    public void onStart() {
        // The same begin and end pattern times onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.PersonCenterFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint to the agent before the superclass handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
