package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoTipBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;

import java.io.Serializable;
import java.util.List;

public class HomeBvo implements Serializable {
    private Corp corp;
    private int resume;
    private CorpStat corpStat;
    private RomeoTipBvo tip;
    private ArticleEditText myTip;
    private List links;
    private ResumeStat resumeStat;
    private String userSearchURL;
    private int defaultTab;
    private String hotTag;
    private String myURL;
    private List<HomeBvo.Tab> tabs;
    private String tagInfos;
    private String topMenu;

    public Corp getCorp() {
        return corp;
    }

    public int getResume() {
        return resume;
    }

    public CorpStat getCorpStat() {
        return corpStat;
    }

    public RomeoTipBvo getTip() {
        return tip;
    }

    public ArticleEditText getMyTip() {
        return myTip;
    }

    public List getLinks() {
        return links;
    }

    public ResumeStat getResumeStat() {
        return resumeStat;
    }

    public String getUserSearchURL() {
        return userSearchURL;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    public String getHotTag() {
        return hotTag;
    }

    public String getMyURL() {
        return myURL;
    }

    public List<HomeBvo.Tab> getTabs() {
        return tabs;
    }

    public String getTagInfos() {
        return tagInfos;
    }

    public String getTopMenu() {
        return topMenu;
    }

    public static class TopMenu implements Serializable {
        private String name;
        private int type;
        private String icon;
        private int index;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class Link implements Serializable {
        private String link;
        private String icon;
        private String label;
        private String value;
        private String banner;

        public String getLink() {
            return link;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getBanner() {
            return banner;
        }
    }

    public static class HotTag implements Serializable {
        private List children;
        private String icon;
        private String name;

        public List getChildren() {
            return children;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public static class Tab implements Serializable {
        private String sort;
        private String title;

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Corp implements Serializable {
        private String name;
        private String displayName;
        private String workTitle;
        private String avatar;
        private int corporateAuth;
        private String userName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCorporateAuth() {
            return corporateAuth;
        }

        public void setCorporateAuth(int corporateAuth) {
            this.corporateAuth = corporateAuth;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class CorpStat implements Serializable {
        private int posts;
        private String receive;
        private String contacts;
        private String calls;

        public int getPosts() {
            return posts;
        }

        public String getReceive() {
            return receive;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCalls() {
            return calls;
        }
    }

    public static class ResumeStat implements Serializable {
        private int posts;
        private String contacts;
        private String calls;

        public int getPosts() {
            return posts;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCalls() {
            return calls;
        }
    }
}
