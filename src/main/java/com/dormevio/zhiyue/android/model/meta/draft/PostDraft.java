/*
 * Extends Draft with targets, images and an id. The full constructor passes time, text and state
 * to Draft and keeps the rest here. No method in this class changes them afterwards.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.util.List;

/**
 * A community post with its targets and images, kept under its id.
 */
public class PostDraft extends Draft {
    /**
     * All targets are kept in one string; this class never parses it.
     */
    private String targets;
    private List<ImageDraftImpl> images;
    private String id;

    public PostDraft() {
    }

    public PostDraft(long post_time, String targets, String postText, List<ImageDraftImpl> images, int state, String id) {
        super(post_time, postText, state);
        this.targets = targets;
        this.images = images;
        this.id = id;
    }

    public String getTargets() {
        return targets;
    }

    public List<ImageDraftImpl> getImages() {
        return images;
    }

    public String getId() {
        return id;
    }
}
