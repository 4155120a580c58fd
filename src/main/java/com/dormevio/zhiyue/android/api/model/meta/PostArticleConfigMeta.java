/*
 * A Serializable configuration entry: a long clipId plus ten PostArticleConfigItmeMeta slots (tel,
 * topName, link, title, content, photo, position, anonymous, topic, identify).
 * PostArticleConfigResult keeps a list of these entries. Each slot is read and written on its own,
 * and a slot left unset is null, so callers must null-check a slot before reading its settings.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class PostArticleConfigMeta implements Serializable {

    PostArticleConfigItmeMeta tel;
    /**
     * clipId is a long that defaults to 0 when never set, unlike the String clipId kept by
     * EiSourceBean and CommitClip.
     */
    long clipId;


    public long getClipId() {
        return clipId;
    }

    public void setClipId(long clipId) {
        this.clipId = clipId;
    }

    public PostArticleConfigItmeMeta getTopName() {
        return topName;
    }

    public void setTopName(PostArticleConfigItmeMeta topName) {
        this.topName = topName;
    }

    /**
     * The slot fields are declared in scattered spots between the accessors, and their placement
     * has no effect. All ten share the PostArticleConfigItmeMeta type, so each slot offers the
     * same settings.
     */
    PostArticleConfigItmeMeta topName;


    public PostArticleConfigItmeMeta getLink() {
        return link;
    }

    public void setLink(PostArticleConfigItmeMeta link) {
        this.link = link;
    }

    PostArticleConfigItmeMeta link;

    public PostArticleConfigItmeMeta getTitle() {
        return title;
    }

    public void setTitle(PostArticleConfigItmeMeta title) {
        this.title = title;
    }

    PostArticleConfigItmeMeta title;


    public PostArticleConfigItmeMeta getContent() {
        return content;
    }

    public void setContent(PostArticleConfigItmeMeta content) {
        this.content = content;
    }

    public PostArticleConfigItmeMeta getPhoto() {
        return photo;
    }

    public void setPhoto(PostArticleConfigItmeMeta photo) {
        this.photo = photo;
    }

    public PostArticleConfigItmeMeta getPosition() {
        return position;
    }

    public void setPosition(PostArticleConfigItmeMeta position) {
        this.position = position;
    }

    public PostArticleConfigItmeMeta getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(PostArticleConfigItmeMeta anonymous) {
        this.anonymous = anonymous;
    }

    public PostArticleConfigItmeMeta getTel() {
        return tel;
    }

    public void setTel(PostArticleConfigItmeMeta tel) {
        this.tel = tel;
    }

    public PostArticleConfigItmeMeta getTopic() {
        return topic;
    }

    public void setTopic(PostArticleConfigItmeMeta topic) {
        this.topic = topic;
    }

    /**
     * These five slots are declared together after their accessors, while tel is declared at the
     * top and identify at the bottom.
     */
    PostArticleConfigItmeMeta content;
    PostArticleConfigItmeMeta photo;
    PostArticleConfigItmeMeta position;
    PostArticleConfigItmeMeta anonymous;
    PostArticleConfigItmeMeta topic;

    public PostArticleConfigItmeMeta getIdentify() {
        return identify;
    }

    public void setIdentify(PostArticleConfigItmeMeta identify) {
        this.identify = identify;
    }

    PostArticleConfigItmeMeta identify;
}
