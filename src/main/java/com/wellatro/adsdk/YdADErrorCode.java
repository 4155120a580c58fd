/*
 * Integer ad error codes as named constants; the values are sparse, and 999 covers failures
 * outside the listed kinds.
 */
package com.wellatro.adsdk;

public interface YdADErrorCode {
    int AD_ERROR_COUNT = 1;
    int AD_ERROR_JSON = 20;
    int AD_ERROR_LOAD = 21;
    int AD_ERROR_REWARD_VIDEO_LOAD = 101;
    int AD_ERROR_REWARD_VIDEO_PLAY = 102;
    int AD_ERROR_NETWORK = 103;
    int AD_ERROR_WRONG_DATA = 104;

    int AD_ERROR_TASK_EXPIRE = 204;

    int AD_ERROR_OTHER = 999;
}
