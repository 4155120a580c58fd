/*
 * Callback contract for theme list pages delivered as raw strings, or a load failure.
 */
package com.wellatro.yac.ftvideoclip.listener;

public interface TemplateAction {

    //下载回来的数据
    void setThemeData(String result);

    //更多下载回来的数据
    void addThemeData(String result);

    //下载回来的失败
    void laodThemefail(boolean isRefresh);
}
