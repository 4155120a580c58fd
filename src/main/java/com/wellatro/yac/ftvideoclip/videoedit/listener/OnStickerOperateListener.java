/*
 * Callbacks that pass along the StickerTextView that was selected, or asked to be edited or
 * deleted.
 */
package com.wellatro.yac.ftvideoclip.videoedit.listener;

import com.wellatro.yac.ftvideoclip.videoedit.view.StickerTextView;

public interface OnStickerOperateListener {

    void onStickerSelected(StickerTextView stickerTextView);

    void onEditClicked(StickerTextView stickerTextView);

    void onDeleteClicked(StickerTextView stickerTextView);
}
