package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;
import java.util.List;

/**
 * Bundles one ResumeBean with a list of CategoryItemBean trees; both getters return the stored
 * references, null when unset.
 */
public class JobResumeData implements Serializable {
    private ResumeBean resume;
    private List<CategoryItemBean> category;

    public ResumeBean getResume() {
        return resume;
    }

    public List<CategoryItemBean> getCategory() {
        return category;
    }
}
