/*
 * Base of the bottom-navigation clip pages: onCreate turns the arguments into clipMeta and clipId,
 * which subclasses read.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

/**
 * 首页底部导航中一个栏目的页面。栏目由 newArguments 放入参数，频道页的标签只放栏目 id（fragment_clipid）。
 */
public class BaseFragment extends Fragment {

    static final String ARG_CLIP_META = "clipMeta";

    protected ClipMeta clipMeta;
    protected String clipId;
    protected int statusBarHeight;

    /**
     * The ClipMeta is stored as Serializable, so it must be Serializable to go into the Bundle.
     */
    public static Bundle newArguments(ClipMeta clipMeta) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CLIP_META, clipMeta);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clipMeta = (ClipMeta) getArguments().getSerializable(ARG_CLIP_META);
            // 频道页（交友、招聘）的标签只带栏目 id
            if (clipMeta == null && getArguments().getString("fragment_clipid") != null) {
                // Looks up the id in the app's clip list; an unknown id leaves clipMeta null.
                clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getClip(getArguments().getString("fragment_clipid"));
            }
            // clipId stays null when no clip was found.
            clipId = clipMeta == null ? null : clipMeta.getId();
        }
    }
}
