/*
 * Callbacks for text editing: confirm, show colors, show the text editor.
 */
package com.wellatro.yac.ftvideoclip.videoedit.listener;

public interface OnTextBottomOperateListener {

    void onOK();

    void onColorListShow();

    void onTextEditShow();
}
