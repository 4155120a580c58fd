/*
 * Maps a clip id to the fragment class that shows it, choosing by the clip's columnType.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

/**
 * 栏目能否在标签页里直接显示：按栏目的 columnType 给出显示它的 Fragment 类（信息流、话题、互助；相亲栏目的首页是它的信息流），
 * 其余栏目返回 null：宿主放一个网页标签，点标签时经 ClipNavigator 打开栏目自己的页面。
 */
public class ClipFragmentRegistry {

    public static Class<? extends BaseFragment> getFragmentClass(String clipId) {
        ClipMeta clip = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getClip(clipId);
        // An id not in the app's clip list returns null, just like an unknown column type.
        if (clip == null) {
            return null;
        }
        switch (clip.getColumnType()) {
            case 37:
                return TopicMainFragment.class;
            case 38:
                return MutualFragment.class;
            case 0:
            case 11:
            case 45:
            case 48:
                return MainFrameFragment.class;
            default:
                return null;
        }
    }
}
