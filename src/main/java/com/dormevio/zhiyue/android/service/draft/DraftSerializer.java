package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

/**
 * A draft as the JSON an upload service gets in its intent (read back with the draft's class name).
 */
public class DraftSerializer {

	/** null when the draft can't be written. */
	public static String serialize(Draft draft) {
		try {
			return JsonWriter.toJson(draft);
		} catch (Exception e) {
			Logger.errorWithThrowable("DraftSerializer", "serialize draft error", e);
			return null;
		}
	}
}
