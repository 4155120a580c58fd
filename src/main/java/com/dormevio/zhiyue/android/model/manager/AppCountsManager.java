package com.dormevio.zhiyue.android.model.manager;

import android.content.Context;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.MyFeedback;
import com.dormevio.zhiyue.android.api.model.meta.UserExtMeta;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

import org.apache.http.HttpException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Counts of new things per user (messages, contributions, likes, visitors) and the clips whose
 * content changed since the user last opened them.
 */
public class AppCountsManager {

	/**
	 * Told the type of a clip's new message ("11" to "14").
	 */
	public interface NewMsgCallback {
		void msgType(String type);
	}

	final ZhiyueApiClient zhiyueApi;
	final UserPreferences userSettings;

	final Map<String, AppCounts> appCounts = new HashMap<String, AppCounts>();
	final Map<String, Long> clipCTimes = new HashMap<String, Long>();
	final Map<String, Long> clipUpdateTimes = new HashMap<String, Long>();
	/** Clips with content the user has not seen yet. */
	final Set<String> modifiedClips = new HashSet<String>();
	final Map<String, NewMsgCallback> callbacks = new HashMap<String, NewMsgCallback>();
	/** The type of the latest new message of each clip. */
	final Map<String, String> newMsgTypes = new HashMap<String, String>();
	String userId;
	long viewMeTime;

	public AppCountsManager(ZhiyueApiClient zhiyueApi, UserPreferences userSettings) {
		this.zhiyueApi = zhiyueApi;
		this.userSettings = userSettings;
	}

	public AppCounts getAppCounts(String userId) {
		this.userId = userId;
		return appCounts.get(userId);
	}

	void putAppCounts(String userId, AppCounts counts) {
		this.userId = userId;
		appCounts.put(userId, counts);
	}

	/**
	 * Asks the server for the user's counts (contributions, messages, likes); the badges read them
	 * through getAppCounts. Blocks: call it off the main thread.
	 */
	public AppCounts loadAppCounts(String userId) throws HttpException, ApiException {
		AppCounts counts = zhiyueApi.getAppCounts(null);
		putAppCounts(userId, counts);
		return counts;
	}

	/**
	 * Replaces the contribution counts of the user.
	 */
	public void resetNewAppCounts(String userId, MyFeedback counts) {
		AppCounts current = getAppCounts(userId);
		if (current == null) {
			current = new AppCounts();
			putAppCounts(userId, current);
		}
		current.setContrib(counts);
	}

	public boolean isCtimeClipModified(String clipId) {
		return modifiedClips.contains(clipId);
	}

	public long getOldClipCTime(String clipId) {
		Long time = clipCTimes.get(clipId);
		return time == null ? 0 : time;
	}

	public long getOldClipUpdateTime(String clipId) {
		Long time = clipUpdateTimes.get(clipId);
		return time == null ? 0 : time;
	}

	/**
	 * A new creation time marks the clip modified until the user opens it.
	 */
	public void updateClipCTime(String userId, String clipId, String ctime) {
		this.userId = userId;
		long time = parseTime(ctime);
		if (time > getOldClipCTime(clipId) && getOldClipCTime(clipId) > 0) {
			modifiedClips.add(clipId);
		}
		clipCTimes.put(clipId, time);
	}

	public void updateClipTime(String userId, String clipId, String updateTime) {
		this.userId = userId;
		clipUpdateTimes.put(clipId, parseTime(updateTime));
	}

	/**
	 * The user opened the question clip: its changes are seen.
	 */
	public void updateClipCTimeQuestionFromCModify(String userId, Context context, String clipId) {
		this.userId = userId;
		modifiedClips.remove(clipId);
	}

	public void addCallback(String clipId, NewMsgCallback callback) {
		callbacks.put(clipId, callback);
	}

	public void destory(String clipId) {
		callbacks.remove(clipId);
	}

	/**
	 * Tells the clip's callback of a new message that is waiting.
	 */
	public void initPop(String clipId) {
		NewMsgCallback callback = callbacks.get(clipId);
		String type = newMsgTypes.get(clipId);
		if (callback != null && type != null) {
			callback.msgType(type);
		}
	}

	public void clearNewMsgFlag(String userId, String clipId) {
		this.userId = userId;
		newMsgTypes.remove(clipId);
	}

	public void clearUserExtLikeMe(String userId) {
		UserExtMeta ext = getUserExt(userId);
		if (ext != null) {
			ext.setDatingLikeMeNum(0);
		}
	}

	public void clearUserExtEachLike(String userId) {
		UserExtMeta ext = getUserExt(userId);
		if (ext != null) {
			ext.setDatingLikeEachNum(0);
		}
	}

	public int getUserExtLikeMe() {
		UserExtMeta ext = getUserExt(userId);
		return ext == null ? 0 : ext.getDatingLikeMeNum();
	}

	public int getUserExtLikeEach() {
		UserExtMeta ext = getUserExt(userId);
		return ext == null ? 0 : ext.getDatingLikeEachNum();
	}

	/**
	 * True once per new visitor time: the time seen is kept.
	 */
	public boolean isViewMeLastChanged() {
		UserExtMeta ext = getUserExt(userId);
		if (ext == null || ext.getViewMeTime() <= viewMeTime) {
			return false;
		}
		viewMeTime = ext.getViewMeTime();
		return true;
	}

	UserExtMeta getUserExt(String userId) {
		AppCounts counts = userId == null ? null : appCounts.get(userId);
		return counts == null ? null : counts.getUserExt();
	}

	static long parseTime(String time) {
		if (!StringUtils.hasContent(time)) {
			return 0;
		}
		try {
			return Long.parseLong(time.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
