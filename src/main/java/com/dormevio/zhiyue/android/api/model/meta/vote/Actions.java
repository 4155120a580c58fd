/*
 * Read-only serializable list of action entries. Each ActionsBean carries display text, an int
 * type and a callback string that the type selects how to use.
 */
package com.dormevio.zhiyue.android.api.model.meta.vote;

import java.io.Serializable;
import java.util.List;

public class Actions implements Serializable {
    private List<ActionsBean> actions;

    public List<ActionsBean> getActions() {
        return actions;
    }

    public static class ActionsBean implements Serializable {
        private String text;
        /** 1: run callback as the page's JS function; 2: open callback as a link. */
        private int type;
        /**
         * The same string is either run or opened depending on type. type defaults to 0 when
         * absent, and the type comment gives meaning only to 1 and 2.
         */
        private String callback;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public String getCallback() {
            return callback;
        }
    }
}
