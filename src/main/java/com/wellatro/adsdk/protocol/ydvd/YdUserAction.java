package com.wellatro.adsdk.protocol.ydvd;

/**
 * User action codes of the player; YdUserActionStandard adds the click codes from 101 on.
 */
public interface YdUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_AUTO_COMPLETE = 6;
}
