/*
 * Lazily created process-wide singleton that maps one int id to another int. Callers install the
 * whole map with setSmallVResMap and read single entries with getSmallVRes.
 */
package com.wellatro.adsdk.video;

import java.util.HashMap;
import java.util.Map;

public class ViewUIUtils {

    private Map<Integer, Integer> smallVResMap = new HashMap<>();

    private ViewUIUtils() {
    }

    private static volatile ViewUIUtils INSTANCE;

    public static ViewUIUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewUIUtils();
                }
            }
        }
        return INSTANCE;
    }

    public void setSmallVResMap(Map<Integer, Integer> map) {
        // The caller's map is kept by reference, so later changes the caller makes to it show up
        // in lookups.
        smallVResMap = map;
    }

    /**
     * Returns -1 when id has no entry.
     */
    public int getSmallVRes(int id){
        if (smallVResMap.containsKey(id)){
            return smallVResMap.get(id);
        }
        return -1;
    }
}
