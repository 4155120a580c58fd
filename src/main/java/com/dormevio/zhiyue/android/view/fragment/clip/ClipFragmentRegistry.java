package com.dormevio.zhiyue.android.view.fragment.clip;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

/**
 * 栏目能否在标签页里直接显示：按栏目的 columnType 给出显示它的 Fragment 类（与底部导航的标签页相同），
 * 不认识的栏目返回 null，由宿主改在网页标签里打开。
 */
public class ClipFragmentRegistry {

    public static Class<? extends BaseFragment> getFragmentClass(String clipId) {
        ClipMeta clip = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getClip(clipId);
        if (clip == null) {
            return null;
        }
        switch (clip.getColumnType()) {
            case 37:
                return TopicMainFragment.class;
            case 38:
                return MutualFragment.class;
            default:
                return MainFrameFragment.class;
        }
    }
}
