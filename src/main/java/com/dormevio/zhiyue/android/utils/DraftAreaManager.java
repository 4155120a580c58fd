package com.dormevio.zhiyue.android.utils;

/**
 * Installed on ZhiyueModel before a draft upload starts (one per upload).
 */
public class DraftAreaManager {
}
