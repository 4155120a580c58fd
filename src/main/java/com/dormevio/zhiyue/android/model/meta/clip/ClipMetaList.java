package com.dormevio.zhiyue.android.model.meta.clip;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's clips in menu order, with the list options they were loaded with.
 */
public class ClipMetaList extends ArrayList<ClipMeta> {
    private boolean config;
    private boolean extra;
    private ClipMeta expertClipMeta;
    private ClipMeta jobClipMeta;
    private ClipMeta mutualClip;
    private ClipMeta jiaoYouClip;
    private List<ClipMeta> fixClip;
    private String chattingTitle;

    public ClipMetaList(List<ClipMeta> clips, boolean config, boolean extra) {
        super(clips);
        this.config = config;
        this.extra = extra;
        // the expert, job, mutual-help and dating clips, by the column types ClipNavigator opens those screens for
        for (ClipMeta clip : clips) {
            switch (clip.getColumnType()) {
                case 41: expertClipMeta = clip; break;
                case 46: jobClipMeta = clip; break;
                case 38: mutualClip = clip; break;
                case 39: jiaoYouClip = clip; break;
            }
        }
    }

    /**
     * The clip with the given id, or null.
     */
    public ClipMeta getClip(String clipId) {
        if (clipId == null) {
            return null;
        }
        for (ClipMeta clip : this) {
            if (clipId.equals(clip.getId())) {
                return clip;
            }
        }
        return null;
    }

    public ClipMeta getExpertClipMeta() {
        return expertClipMeta;
    }

    public ClipMeta getJobClipMeta() {
        return jobClipMeta;
    }

    public ClipMeta getMutualClip() {
        return mutualClip;
    }

    public ClipMeta getJiaoYouClip() {
        return jiaoYouClip;
    }

    public List<ClipMeta> getFixClip() {
        return fixClip;
    }

    public String getChattingTitle() {
        return chattingTitle;
    }
}
