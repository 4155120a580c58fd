/*
 * Read-only serializable payload for a home screen that combines a company card, a resume, two
 * stat blocks, tips, links, tabs, a tag tree, a top menu and several URL strings. Every top-level
 * field is getter-only, so each one stays null or 0 until filled from outside. The only setter in
 * the whole type graph is TopMenu.setIndex. Consumers read each part separately and must
 * null-check each one, since any part may be absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoTipBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;

import java.io.Serializable;
import java.util.List;

public class HomeBvo implements Serializable {
    private CorpBvo corp;
    private ResumeBvo resume;
    private CorpStat corpStat;
    private RomeoTipBvo tip;
    private ArticleEditText myTip;
    private List<Link> links;
    private ResumeStat resumeStat;
    private String userSearchURL;
    /**
     * Primitive int, so an absent value reads as 0. Nothing here checks it against the size of
     * tabs.
     */
    private int defaultTab;
    private HotTag hotTag;
    private String myURL;
    private List<Tab> tabs;
    /**
     * tagInfos has the same type as each HotTag child, so code that renders one can also render
     * the other.
     */
    private ClipTagFilterMeta tagInfos;
    private List<TopMenu> topMenu;
    private String addResumeUrl;
    private String exposureCard;

    public CorpBvo getCorp() {
        return corp;
    }

    public ResumeBvo getResume() {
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

    public List<Link> getLinks() {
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

    public HotTag getHotTag() {
        return hotTag;
    }

    public String getMyURL() {
        return myURL;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public ClipTagFilterMeta getTagInfos() {
        return tagInfos;
    }

    public List<TopMenu> getTopMenu() {
        return topMenu;
    }

    public String getAddResumeUrl() {
        return addResumeUrl;
    }

    public String getExposureCard() {
        return exposureCard;
    }

    /**
     * A top menu entry with a name, string type, icon and int index. index is the only field in
     * this file that callers can change after reading, so code can renumber entries in place, for
     * example after reordering the topMenu list.
     */
    public static class TopMenu implements Serializable {
        private String name;
        private String type;
        private String icon;
        private int index;

        public String getName() {
            return name;
        }

        public String getType() {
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

    /**
     * A link row held as five independent strings. Any of them may be null, and nothing here
     * requires link and label to come together.
     */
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

    /**
     * A hot tag group with its own name and icon plus a child list of ClipTagFilterMeta. The list
     * is null when absent.
     */
    public static class HotTag implements Serializable {
        private List<ClipTagFilterMeta> children;
        private String icon;
        private String name;

        public List<ClipTagFilterMeta> getChildren() {
            return children;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A tab held as two strings, sort and title. sort is kept as text and is not parsed here.
     */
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

    /**
     * Company-side counters, all ints that default to 0. ResumeStat below mirrors posts, contacts
     * and calls but has no receive counter, so code shared between the two cannot rely on receive.
     */
    public static class CorpStat implements Serializable {
        private int posts;
        private int receive;
        private int contacts;
        private int calls;

        public int getPosts() {
            return posts;
        }

        public int getReceive() {
            return receive;
        }

        public int getContacts() {
            return contacts;
        }

        public int getCalls() {
            return calls;
        }
    }

    /**
     * Resume-side counters, all ints that default to 0.
     */
    public static class ResumeStat implements Serializable {
        private int posts;
        private int contacts;
        private int calls;

        public int getPosts() {
            return posts;
        }

        public int getContacts() {
            return contacts;
        }

        public int getCalls() {
            return calls;
        }
    }
}
