/*
 * Switches the home screen's tab pages by hiding the current fragment and showing the chosen
 * clip's fragment, creating it on first use. Fragments are found again by the tag "fix_nav_" plus
 * the tab index, so each tab reuses one fragment. createFragment maps column types to fragment
 * classes and returns null for any other type, and FixNavActivity uses that null to decide whether
 * a clip gets a tab page.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.fragment.clip.BaseFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.MainFrameFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.MutualFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.TopicMainFragment;

/**
 * 切换首页各标签的页面：信息流栏目（0、11、45）、话题栏目（37）、互助栏目（38），其余栏目没有标签页
 */
public class FixNavDelegate {

    final FragmentManager fragmentManager;
    final int containerId;
    /**
     * The fragment shown last; null until the first showClip.
     */
    Fragment current;
    // 由控制器驱动的标签页的控制器，栏目页面自己持有控制器时为空
    ActivityController controller;

    public FixNavDelegate(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void showClip(int index, ClipMeta clip) {
        // The tag depends only on the index, e.g. tab 2 is always "fix_nav_2", so a fragment
        // already held by the manager is shown again rather than added twice.
        String tag = "fix_nav_" + index;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment == null) {
            // Callers must first check that createFragment is non-null for this clip, as
            // FixNavActivity.selectTab does, because setArguments is called on the result.
            fragment = createFragment(clip);
            fragment.setArguments(BaseFragment.newArguments(clip));
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss lets a tab switch go through even after state was saved; that switch
        // may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    static BaseFragment createFragment(ClipMeta clip) {
        switch (clip.getColumnType()) {
            case 0:
            case 11:
            case 45:
                return new MainFrameFragment();
            case 37:
                return new TopicMainFragment();
            case 38:
                return new MutualFragment();
            default:
                return null;
        }
    }

    public Fragment getCurrent() {
        return current;
    }

    public ActivityController getController() {
        return controller;
    }
}
