// Stand-in for Android-PullToRefresh (ILoadingLayout): the labels of the pull-to-refresh header.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Shows a second line under the header's state text, e.g. the time of the last update. */
    void setLastUpdatedLabel(CharSequence label);
}
