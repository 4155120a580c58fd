/*
 * Glide listener for the thumbnail bitmap of a WeChat share. When the bitmap is ready, it sets it
 * on the WXMediaMessage through owner.setThumbWithLimit and sends the message with
 * owner.sendWxMessage, to the timeline or not as chosen at construction. A null bitmap falls back
 * to the app launcher icon. A failed load shows a toast and logs the error without sending
 * anything.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

class WxImageListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    final ShareAction owner;
    final WXMediaMessage shareMessage;
    /**
     * Chosen by the caller and passed unchanged to sendWxMessage.
     */
    final boolean fromTimeline;

    WxImageListener(ShareAction shareAction, final WXMediaMessage message, final boolean toTimeline) {
        owner = shareAction;
        shareMessage = message;
        fromTimeline = toTimeline;
    }

    @Override
    public boolean onResourceReady(Bitmap object, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Returning false from both callbacks leaves Glide free to also deliver the result to the
        // request's target.
        return handleBitmap(object, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // No message is sent on this path, so the share does not go out unless the user starts it
        // again.
        ToastUtils.showToast(owner.context, "获取分享信息失败，请稍后再试");
        Logger.errorWithThrowable("ShareToSNSAction", "WXImgListener  onException ", e);
        return false;
    }

    public boolean handleBitmap(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The launcher drawable is cast to BitmapDrawable to get a Bitmap, so the share still goes
        // out with the app icon as its thumbnail.
        if (resource == null) {
            Drawable defaultIcon = owner.context.getResources().getDrawable(R.drawable.ic_launcher);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) defaultIcon;
            owner.setThumbWithLimit(shareMessage, bitmapDrawable.getBitmap(), true);
            owner.sendWxMessage(shareMessage, fromTimeline);
        } else {
            owner.setThumbWithLimit(shareMessage, resource, true);
            owner.sendWxMessage(shareMessage, fromTimeline);
        }
        return false;
    }
}
