/*
 * Declares two int constants, TEMPLATE_275 and TEMPLATE_276, and nothing else.
 */
package com.wellatro.adsdk.core.rewardvideo;

public class RewardVideoAdHelper {
    public static final int TEMPLATE_275 = 275;
    public static final int TEMPLATE_276 = 276;

}
