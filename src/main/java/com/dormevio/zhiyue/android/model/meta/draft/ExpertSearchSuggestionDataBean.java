/*
 * Holds suggestion keys in a raw List, so callers must cast each element themselves.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;
import java.util.List;

public class ExpertSearchSuggestionDataBean implements Serializable {
    private List keys;

    public List getKeys() {
        return keys;
    }
}
