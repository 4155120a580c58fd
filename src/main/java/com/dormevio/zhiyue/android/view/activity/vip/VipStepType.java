package com.dormevio.zhiyue.android.view.activity.vip;

/**
 * The phone-and-code steps that VipStepsActivity runs; a screen keeps the ordinal in stepType.
 */
public enum VipStepType {
    REGISTER,
    BIND,
    CHANGEBIND
}
