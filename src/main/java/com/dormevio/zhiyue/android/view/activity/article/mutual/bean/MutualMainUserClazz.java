/*
 * Holds one labelled group of users: sortName is the label and sorts is the list of users under
 * it, both null until set. The class is Serializable, so each VoUserMe in the list must be
 * serializable as well.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import java.io.Serializable;
import java.util.List;

/**
 * One sort tab of the mutual help users with its users.
 */
public class MutualMainUserClazz implements Serializable {

    String sortName;
    List<VoUserMe> sorts;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public List<VoUserMe> getSorts() {
        return sorts;
    }

    public void setSorts(List<VoUserMe> sorts) {
        this.sorts = sorts;
    }
}
