package com.wellatro.adsdk.admodule.ui.splash;

/**
 * <Fragment中backpress的处理机制>
 *
 */
public interface IFragmentBackHandler {
    /**
     * fragment back 健事件处理
     * @return 是否已处理，如果已处理则不需要宿主activity再处理，如果没处理则由宿主activity
     * finish掉欢迎页
     */
    boolean onFragmentBackPressed();
}
