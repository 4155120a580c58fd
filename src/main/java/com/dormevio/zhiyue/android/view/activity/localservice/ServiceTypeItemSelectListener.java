/*
 * Turns a click on a child type mark into a launch of the publish screen. It passes the clip id,
 * the parent tag id and the clicked child's tag id, then closes this activity.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;

/**
 * Child type item select listener
 */
class ServiceTypeItemSelectListener implements WrapLayout.OnMarkClickListener {
    final ServiceTypeActivity activity;

    ServiceTypeItemSelectListener(ServiceTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMarkClick(int index, String name) {
        // A click is ignored, and the activity stays open, when there is no parent, the parent has
        // no children, or the index is past the end of the list.
        if (activity.parentMeta != null && activity.parentMeta.getChildren() != null && index < activity.parentMeta.getChildren().size()) {
            ServiceTypeMeta selectedType = activity.parentMeta.getChildren().get(index);
            PublishServiceActivity.startForClip(activity.getActivity(), 10972,
                    activity.clipId, activity.parentMeta.getTagId(), selectedType.getTagId());
            activity.finish();
        }
    }
}
