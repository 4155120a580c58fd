/*
 * Runnable that replaces the manager's colour filter. The old filter is always released first.
 * Then, for a non-null name, a FilterProcessor is built from either a bundled asset or a
 * caller-given path, sized to the video and set up.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.texture.FilterProcessor;
import com.qiniu.droid.shortvideo.util.ShortVideoLog;

//设置滤镜
class SetFilterTask implements Runnable { //filter 滤镜，useAssetFilter 为 true 时使用 asset 里面的滤镜
    private final VideoFilterManager manager;
    private final String filterName;
    private final boolean useAssetFilter;

    SetFilterTask(VideoFilterManager videoFilterManager, String filterName, boolean useAssetFilter) {
        this.manager = videoFilterManager;
        this.filterName = filterName;
        this.useAssetFilter = useAssetFilter;
    }

    @Override
    public void run() {
        // Releasing before the null check means that a null name simply clears the current filter.
        manager.releaseFilter();

        if (filterName != null) {
            manager.filterName = filterName;
            manager.useAssetFilter = useAssetFilter;
            // In asset mode the name is wrapped into a path, so the name "warm" loads
            // filters/warm/filter.png.
            if (manager.useAssetFilter) {
                // 如果要使用asset里面的滤镜，那么就按名字拼出asset路径进行初始化
                manager.filterProcessor = new FilterProcessor(manager.context, "filters/" + filterName + "/filter.png", true);
            } else {
                manager.filterProcessor = new FilterProcessor(manager.context, filterName, false); //不然直接传一个本地的地址。
            }
            manager.filterProcessor.setSize(manager.videoWidth, manager.videoHeight); //设置滤镜的长和高
            // On setup failure the processor is set to null so no half-built filter is used, but
            // filterName and useAssetFilter already hold the new values.
            if (!manager.filterProcessor.setup()) {
                ShortVideoLog.filterLog.error("VideoFilterManager", "setFilter failed, filter processor setup failed!");
                manager.filterProcessor = null;
            }
        }
    }
}
