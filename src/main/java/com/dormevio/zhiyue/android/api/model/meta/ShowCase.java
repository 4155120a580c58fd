/*
 * Describes one listed case: title, image, address, prices, URL, tags, title tags, an auth flag
 * and an id. Most values can only be read once deserialized. checked, position and positionType
 * have setters, so callers can mark an entry selected or reposition it in place. Both prices are
 * strings, so any formatting comes with the data rather than being computed here.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class ShowCase implements Serializable {
    private String title;
    private String image;
    /**
     * Defaults to false and is the only boolean state callers can flip through setChecked.
     */
    private boolean checked;
    private List<ArticleBvo.TitleTag> titleTags;
    private String address;
    /**
     * position and positionType are ints that default to 0 and, unlike the other fields, can be
     * changed after deserialization.
     */
    private int position;
    private String price;
    private String rawPrice;
    private String url;
    private int positionType;
    private List<String> tags;
    /**
     * An int rather than a boolean, so it can carry more than two states; it defaults to 0.
     */
    private int corporateAuth;
    private String caseId;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ArticleBvo.TitleTag> getTitleTags() {
        return titleTags;
    }

    public String getAddress() {
        return address;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public String getRawPrice() {
        return rawPrice;
    }

    public String getUrl() {
        return url;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getCorporateAuth() {
        return corporateAuth;
    }

    public String getCaseId() {
        return caseId;
    }
}
