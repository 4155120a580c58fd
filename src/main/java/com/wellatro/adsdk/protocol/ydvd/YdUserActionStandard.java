/*
 * Adds three click action codes, 101 to 103, to those of YdUserAction.
 */
package com.wellatro.adsdk.protocol.ydvd;

public interface YdUserActionStandard extends YdUserAction {
    int ON_CLICK_START_THUMB = 101;
    int ON_CLICK_BLANK = 102;
    int ON_CLICK_START_WIFIDIALOG = 103;
}
