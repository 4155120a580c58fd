/*
 * Runnable that replaces the manager's static watermark setting, releasing the previous one first.
 * A null setting only clears it; otherwise the setting is stored and its watermark rectangle is
 * computed from it.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;

class SetWatermarkSettingTask implements Runnable {
    private final VideoFilterManager manager;
    private final PLWatermarkSetting setting;

    SetWatermarkSettingTask(VideoFilterManager videoFilterManager, PLWatermarkSetting watermarkSetting) {
        this.manager = videoFilterManager;
        this.setting = watermarkSetting;
    }

    @Override
    public void run() {
        manager.releaseWatermarkSetting();

        if (setting != null) {
            manager.watermarkSetting = setting; //更新水印设置信息
            manager.watermarkRect = manager.computeWatermarkRect(setting); //调用计算水印的函数，计算水印的位置等信息
        }
    }
}
