/*
 * Declares no fields or methods; instances carry no data.
 */
package com.dormevio.zhiyue.android.eventdata;

public class ReservedBeanP {
}
