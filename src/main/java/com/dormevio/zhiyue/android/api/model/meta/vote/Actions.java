package com.dormevio.zhiyue.android.api.model.meta.vote;

import java.io.Serializable;
import java.util.List;

public class Actions implements Serializable {
    private List actions;

    public List getActions() {
        return actions;
    }

    public static class ActionsBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }
}
