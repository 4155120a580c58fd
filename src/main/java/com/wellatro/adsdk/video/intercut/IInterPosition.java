package com.wellatro.adsdk.video.intercut;

import com.wellatro.adsdk.video.INullable;

/**
 * Description : 插播插入的位置.
 */

public interface IInterPosition extends INullable {

    /**
     * 设置插播的类型，参考{@link InterCutType}
     *
     * @param type see {@link InterCutType }
     */
    void setType(@InterCutType int type);

    /**
     * 设置插播的时间
     *
     * @param time time
     */
    void setTime(long time);

    /**
     * 获取插播的类型
     *
     * @return see {@link InterCutType }
     */
    @InterCutType
    int getType();

    /**
     * 获取插播的时间
     *
     * @return time
     */
    long getTime();

    /**
     * 广告点过期，只能消费一次
     */
    void setExpire();

    /**
     * @return true 过期
     */
    boolean isExpire();

}
