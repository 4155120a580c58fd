package com.dormevio.zhiyue.android.api.client.storage.config;

import java.io.File;

/**
 * 根目录提供接口
 */
public interface RootDirProvider {

	/**
	 * 获得文件保存根目录
	 */
	File getRootDir();

	/**
	 * 获得最大缓存数
	 */
	int getMaxItems();
}
