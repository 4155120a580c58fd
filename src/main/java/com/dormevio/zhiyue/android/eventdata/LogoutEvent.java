/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dormevio.zhiyue.android.eventdata;

public class LogoutEvent {

}
