/*
 * Shared null-object insertion point, created lazily with double-checked locking on the volatile
 * instance field; its setters do nothing and isNullable reports true.
 */
package com.wellatro.adsdk.video.intercut;

/**
 * Description : 空插播点.
 */

public final class NullInterPosition implements IInterPosition {
    private static volatile NullInterPosition instance;

    private NullInterPosition() {

    }

    public static NullInterPosition getInstance() {
        if (instance == null) {
            synchronized (NullInterPosition.class) {
                if (instance == null) {
                    instance = new NullInterPosition();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setTime(long time) {
    }

    @Override
    public int getType() {
        // 0 matches none of the InterCutType constants.
        return 0;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public void setExpire() {

    }

    @Override
    public boolean isExpire() {
        // Reports expired so callers treat it as already consumed.
        return true;
    }
}
