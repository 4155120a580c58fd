/*
 * Reply callback for the remove request; it keeps the issuing callback and adds no overrides.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;

class RemoveAtomResponse extends com.okhttplib.callback.CallbackOk<VoActionResult> {

	final RemoveAtomCallback parent;

	RemoveAtomResponse(RemoveAtomCallback parent) {
		this.parent = parent;
	}

}
