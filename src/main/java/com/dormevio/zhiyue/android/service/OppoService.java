/*
 * Relies on the inherited heytap PushService behaviour; the subclass adds only a log tag.
 */
package com.dormevio.zhiyue.android.service;

import com.heytap.mcssdk.PushService;

//Oppo 推送
public class OppoService extends PushService {
    private String TAG = "OppoService";
}
