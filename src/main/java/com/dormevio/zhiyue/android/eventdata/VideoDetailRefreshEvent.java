/*
 * Has no fields or methods; an instance holds no data.
 */
package com.dormevio.zhiyue.android.eventdata;

public class VideoDetailRefreshEvent {

}
