package com.wellatro.yac.ftdevicefinger.core.utils

/**
 * LOG utils: the same object LogUtil.getINSTANCE() returns, fetched once when this file's class
 * loads.
 */
val ftLog: LogUtil = LogUtil.getINSTANCE()
