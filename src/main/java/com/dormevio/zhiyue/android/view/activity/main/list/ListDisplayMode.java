/*
 * Names the three image placements a list row can use: left, right or a wide topic picture.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

/**
 * 列表中文章的配图位置：左图、右图、专题大图
 */
public enum ListDisplayMode {
    PIC_LEFT, PIC_RIGHT, PIC_TOPIC
}
