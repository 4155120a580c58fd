/*
 * Serializable holder with only getters and setters and no logic. canContribute and mustHaveImage
 * are ints that read 0 if never set, while the two CommentPlaceholder fields and socialShare stay
 * null until set.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import java.io.Serializable;

/**
 * The head of a topic page: its title, posting rules and share data.
 */
public class TopicListHeadMainBean implements Serializable {

    /**
     * This is the text that TopicHeadBinder.bind puts into the header's title view.
     */
    String title;
    String clipId;
    /**
     * Kept as an int, not a boolean; this class only stores the value and gives it no meaning.
     */
    int canContribute;
    int mustHaveImage;
    /**
     * Java serialization of this bean also serializes these objects. If their classes are not
     * Serializable, it fails with NotSerializableException.
     */
    CommentPlaceholder postPlaceholder;
    CommentPlaceholder postNoticeholder;
    SocialShare socialShare;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public int getCanContribute() {
        return canContribute;
    }

    public void setCanContribute(int canContribute) {
        this.canContribute = canContribute;
    }

    public int getMustHaveImage() {
        return mustHaveImage;
    }

    public void setMustHaveImage(int mustHaveImage) {
        this.mustHaveImage = mustHaveImage;
    }

    public CommentPlaceholder getPostPlaceholder() {
        return postPlaceholder;
    }

    public void setPostPlaceholder(CommentPlaceholder postPlaceholder) {
        this.postPlaceholder = postPlaceholder;
    }

    public CommentPlaceholder getPostNoticeholder() {
        return postNoticeholder;
    }

    public void setPostNoticeholder(CommentPlaceholder postNoticeholder) {
        this.postNoticeholder = postNoticeholder;
    }

    public SocialShare getSocialShare() {
        return socialShare;
    }

    public void setSocialShare(SocialShare socialShare) {
        this.socialShare = socialShare;
    }
}
