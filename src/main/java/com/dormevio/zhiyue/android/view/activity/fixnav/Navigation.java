/*
 * Builds the bottom tab bar from a list of clips, one equally wide text tab per clip, and reports
 * taps by index to a listener. The highlighted tab changes only through setSelected, so a tap the
 * listener rejects leaves the highlight where it was.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

import java.util.List;

/**
 * 首页底部的固定导航：每个固定栏目一个标签
 */
public class Navigation {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    final LinearLayout tabBar;
    final List<ClipMeta> fixClips;
    /**
     * -1 means nothing is selected yet, so the first selection of index 0 is not taken as a
     * repeat.
     */
    int selectedIndex = -1;

    public Navigation(LinearLayout tabBar, List<ClipMeta> fixClips, final OnTabSelectedListener listener) {
        this.tabBar = tabBar;
        this.fixClips = fixClips;
        // Clearing first keeps each child's position equal to its clip index, which setSelected
        // relies on.
        tabBar.removeAllViews();
        for (int i = 0; i < fixClips.size(); i++) {
            TextView tab = new TextView(tabBar.getContext());
            tab.setText(fixClips.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(tabBar.getResources().getColorStateList(R.color.fix_nav_tab_text));
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTabSelected(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly, e.g. four tabs each take a quarter.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public List<ClipMeta> getFixClip() {
        return fixClips;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelected(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }
}
