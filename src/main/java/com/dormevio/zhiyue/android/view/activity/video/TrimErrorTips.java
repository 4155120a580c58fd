/*
 * Turns a short-video trim error code into a toast message on the given context.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * 根据裁剪的错误码弹出对应的 toast 提示文案。
 */
public class TrimErrorTips {

	/**
	 * Codes 0 to 18 each map to one fixed message, while any other code matches no case and shows
	 * nothing. For example, 2 shows the no-segment message, and -1 or 19 show nothing.
	 * TrimFailedRunnable retries a fast-mode code 18 instead of calling this.
	 */
	public static void showErrorTip(Context context, int errorCode) {
		switch (errorCode) {
		case 0:
			ToastUtils.showToast(context, "IO 错误");
			break;
		case 1:
			ToastUtils.showToast(context, "状态错误");
			break;
		case 2:
			ToastUtils.showToast(context, "无片段");
			break;
		case 3:
			ToastUtils.showToast(context, "MUXER 停止失败");
			break;
		case 4:
			ToastUtils.showToast(context, "设置摄像头失败");
			break;
		case 5:
			ToastUtils.showToast(context, "设置麦克风失败");
			break;
		case 6:
			ToastUtils.showToast(context, "设置视频编码器失败");
			break;
		case 7:
			ToastUtils.showToast(context, "设置音频编码器失败");
			break;
		case 8:
			ToastUtils.showToast(context, "鉴权失败");
			break;
		case 9:
			ToastUtils.showToast(context, "录屏不支持该设备的安卓版本");
			break;
		case 10:
			ToastUtils.showToast(context, "传入了错误的参数信息");
			break;
		case 11:
			ToastUtils.showToast(context, "音频参数不一致");
			break;
		case 12:
			ToastUtils.showToast(context, "缺少动态库文件");
			break;
		case 13:
			ToastUtils.showToast(context, "未发现视频信息");
			break;
		case 14:
			ToastUtils.showToast(context, "源文件路径和目标文件路径相同");
			break;
		case 15:
			ToastUtils.showToast(context, "内存不足");
			break;
		case 16:
			ToastUtils.showToast(context, "该设备不支持多例 MediaCodec");
			break;
		case 17:
			ToastUtils.showToast(context, "设置视频解码器失败");
			break;
		case 18:
			ToastUtils.showToast(context, "MUXER 启动失败");
			break;
		}
	}
}
