/*
 * Base fragment that, each time it is flagged visible to the user, makes the host activity's
 * header view visible again.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;

/**
 * 子页面切换到可见时重新显示header
 */
public abstract class HeaderAwareFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This step is skipped while the fragment has no activity.
        if (isVisibleToUser && getActivity() != null) {
            getActivity().findViewById(R.id.header).setVisibility(View.VISIBLE);
        }
    }
}
