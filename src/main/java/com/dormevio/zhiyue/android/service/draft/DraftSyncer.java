package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.css.DraftProvider;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The drafts of the draft box while they upload: a draft is saved before it is sent, marked 2 once the
 * server took it (then it leaves the box) or 3 when the upload failed; flush writes the box back to the
 * device, one list per draft type (as DraftActivity reads it), except a type whose stored list
 * could not be read.
 */
public class DraftSyncer {

	private static final String TAG = "DraftSyncer";
	static final int STATE_UPLOADED = 2;
	static final int STATE_FAILED = 3;

	private final DraftProvider draftProvider;
	private final MetaParser metaParser = new MetaParser(new JsonParser());
	private List<Draft> drafts;
	private final List<DraftType> unloadedTypes = new ArrayList<DraftType>();

	public DraftSyncer(SystemManagers systemManagers) {
		this.draftProvider = new DraftProvider(systemManagers);
	}

	private List<Draft> drafts() {
		if (drafts == null) {
			drafts = new ArrayList<Draft>();
			for (DraftType type : DraftType.values()) {
				try {
					String json = draftProvider.loadDraft(type);
					if (json != null && json.length() > 0) {
						drafts.addAll(metaParser.parseDraftList(json, type));
					}
				} catch (Exception e) {
					// A type never saved has no file yet (FileNotFoundException): nothing stored to keep.
					if (!(e instanceof FileNotFoundException)) {
						unloadedTypes.add(type);
					}
					Logger.errorWithThrowable(TAG, "load drafts error", e);
				}
			}
		}
		return drafts;
	}

	/** Keeps the draft in the box, in place of the one of the same class and time. */
	public synchronized void save(Draft draft) {
		Iterator<Draft> it = drafts().iterator();
		while (it.hasNext()) {
			Draft d = it.next();
			if (d == draft || (d.getClass() == draft.getClass() && d.getPost_time() == draft.getPost_time())) {
				it.remove();
			}
		}
		drafts.add(draft);
	}

	/** save, then written to the device at once. */
	public synchronized void saveDraft(Draft draft) {
		save(draft);
		flush();
	}

	/** The upload state of a draft of the box; an uploaded draft leaves the box. */
	public synchronized void setState(Draft draft, int state) {
		draft.setState(state);
		if (state == STATE_UPLOADED) {
			drafts().remove(draft);
		} else {
			save(draft);
		}
		flush();
	}

	public synchronized int getFailedCount() {
		int count = 0;
		for (Draft draft : drafts()) {
			if (draft.getState() == STATE_FAILED) {
				count++;
			}
		}
		return count;
	}

	/** Writes the box to the device. */
	public synchronized void flush() {
		for (DraftType type : DraftType.values()) {
			Class<?> clazz = DraftClassResolver.getDraftClass(type);
			List<Draft> ofType = new ArrayList<Draft>();
			for (Draft draft : drafts()) {
				if (clazz != null && draft.getClass() == clazz) {
					ofType.add(draft);
				}
			}
			if (unloadedTypes.contains(type)) {
				continue;
			}
			try {
				draftProvider.saveDraft(JsonWriter.toJson(ofType), type);
			} catch (Exception e) {
				Logger.errorWithThrowable(TAG, "save drafts error", e);
			}
		}
	}
}
