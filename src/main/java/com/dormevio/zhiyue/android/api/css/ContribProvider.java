/*
 * Front end for contribution lists, blocked users and contribution messages. It owns a
 * ContribCache rooted in ContribCacheDirProvider and hands itself, the client and SystemManagers
 * to per-call task objects whose load runs the request. Before a load it may override the caller's
 * policy, forcing REMOTE_ONLY for certain filters and for ids other than null or "0", so those
 * results take the network-only path. Lists are cached through cacheContrib, which strips feedback
 * counts before serializing when there are any.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.ContribCache;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.BlockedUserList;
import com.dormevio.zhiyue.android.api.model.meta.ContribBvo;
import com.dormevio.zhiyue.android.api.model.meta.ContribMessageListBvo;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.api.model.meta.MyFeedback;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

public class ContribProvider {
    ZhiyueApiClient apiClient;
    final ContribCache contribCache;
    private final SystemManagers systemManagers;

    /**
     * Ordinals double as cache scope keys through toScopeKey, so reordering the constants changes
     * the keys of stored lists.
     */
    public enum ContribFilter {
        ALL,
        NOTICE,
        ESSENCE,
        CHNAGED,
        MYPOST,
        MYLIKE,
        ACTIVE,
        MYPARTAKE,
        ALL_MESSAGE,
        BLACK_LIST,
        CONTRIB_BY_USER
    }

    public ContribProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
        this.systemManagers = systemManagers;
        this.apiClient = apiClient;
        this.contribCache = new ContribCache(new ContribCacheDirProvider(this, systemManagers));
    }

    /**
     * The stripped form is used when counts are present. A null from it, meaning no counts or a
     * failed serialization, falls back to serializing the object as it is, which can throw
     * ApiFormatException.
     */
    public void cacheContrib(String listType, ContribWithUserBvo contribs, ContribFilter filter, String userId) throws ApiFormatException, IOException {
        String cacheString = serializeWithoutCounts(contribs);
        if (cacheString == null) {
            cacheString = JsonWriter.toJson(contribs);
        }
        this.contribCache.saveList(cacheString, userId, filter, listType);
    }

    /**
     * Drops the stored contribution lists of the user, so the next load fetches them again.
     */
    public void removeContribByUser(String userId) {
        contribCache.removeUserLists(userId);
    }

    public ActionMessage markContribRead(String contribId) throws HttpException, ApiException {
        return this.apiClient.markContribRead(contribId);
    }

    public BlockedUserList getBlockedUsers(CachedLoader.LoadPolicy policy, String uid, String token) throws ApiResponseException, IOException, HttpException, ApiException {
        // Only a null or "0" uid keeps the caller's policy; any other uid forces a network-only
        // load, e.g. uid "17" with LOCAL_FIRST still fetches.
        if (uid != null && !uid.equals("0")) {
            policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
        }
        return (BlockedUserList) new BlockedUserTask(this, this.systemManagers, uid, token).load(policy);
    }

    public ContribMessageListBvo getContribMessages(CachedLoader.LoadPolicy policy, String blockedUid, String uid, String source, String token) throws ApiResponseException, IOException, HttpException, ApiException {
        // Same rule keyed on blockedUid: any value other than null or "0" replaces the caller's
        // policy with REMOTE_ONLY.
        if (blockedUid != null && !blockedUid.equals("0")) {
            policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
        }
        return (ContribMessageListBvo) new ContribActivityTask(this, this.systemManagers, blockedUid, uid, source, token).load(policy);
    }

    /**
     * ACTIVE and MYPARTAKE share ALL's key, so they read and write the same scope; e.g. ACTIVE
     * gives "0", while MYPOST gives "4".
     */
    private String toScopeKey(ContribFilter filter) {
        if (filter == ContribFilter.ACTIVE || filter == ContribFilter.MYPARTAKE) {
            return "" + ContribFilter.ALL.ordinal();
        }
        return "" + filter.ordinal();
    }

    public ContribWithUserBvo getContribWithUser(String who, CachedLoader.LoadPolicy policy, String grp, String userId, ContribFilter filter, String token, String count) throws ApiException, HttpException, ApiResponseException, IOException {
        // CHNAGED lists are always network-only, whatever policy came in.
        if (filter == ContribFilter.CHNAGED) {
            policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
        }
        String scopeKey = toScopeKey(filter);
        // A group other than null or "0" also forces network-only loading; the scope key computed
        // above is still passed on to the task.
        if (grp != null && !grp.equals("0")) {
            policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
        }
        return (ContribWithUserBvo) new ContribTask(this, this.systemManagers, filter, grp, userId, scopeKey, token, count, who).load(policy);
    }

    /**
     * Sets the like flag to 1 on each contribution in place; a null wrapper or null list is
     * ignored.
     */
    static void markContribsLiked(ContribWithUserBvo cwu) {
        if (cwu != null) {
            List<ContribBvo> contribs = cwu.getContribs();
            if (contribs != null) {
                for (ContribBvo contrib : contribs) {
                    contrib.setLike(1);
                }
            }
        }
    }

    // Serializes with zeroed counts, restoring them afterwards; null when there are no counts to strip.
    static String serializeWithoutCounts(ContribWithUserBvo cwu) {
        String str = null;
        if (cwu != null) {
            MyFeedback counts = cwu.getCounts();
            // Counts are treated as present when comment or star is non-zero. E.g. comment 0 and
            // star 3 are zeroed for the JSON, while comment 0 and star 0 return null without
            // serializing.
            if (!(counts == null || (counts.getComment() == 0 && counts.getStar() == 0))) {
                cwu.setCounts(new MyFeedback(0, 0, 0));
                try {
                    str = JsonWriter.toJson(cwu);
                } catch (ApiFormatException e) {
                    e.printStackTrace();
                } finally {
                    // Restored in finally so the caller's object keeps its counts even when
                    // serialization fails; in that case null is returned.
                    cwu.setCounts(counts);
                }
            }
        }
        return str;
    }
}
