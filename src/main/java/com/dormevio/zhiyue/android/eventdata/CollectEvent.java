package com.dormevio.zhiyue.android.eventdata;

import java.io.Serializable;

public class CollectEvent implements Serializable {
    private boolean action;
    private boolean key;

    public boolean getAction() {
        return action;
    }

    public boolean getKey() {
        return key;
    }
}
