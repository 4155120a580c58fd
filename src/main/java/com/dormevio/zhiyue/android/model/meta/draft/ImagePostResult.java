/*
 * Carries the ActionMessage of an image post. The message is set once in the constructor and
 * exposed read-only.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.io.Serializable;

public class ImagePostResult implements Serializable {
    private ActionMessage actionMessage;

    public ImagePostResult(ActionMessage actionMessage) {
        this.actionMessage = actionMessage;
    }

    public ActionMessage getActionMessage() {
        return actionMessage;
    }
}
