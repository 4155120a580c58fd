package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;

import java.util.List;

public class PostDraft extends Draft {
    private List images;
    private String id;
    private String postText;
    private String post_time;
    private String targets;

    public List getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public String getPostText() {
        return postText;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getTargets() {
        return targets;
    }
}
