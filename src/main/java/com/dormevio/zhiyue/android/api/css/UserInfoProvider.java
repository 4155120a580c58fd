/*
 * Serves user profiles, the signed-in user, organization profiles and address books. Each get
 * method builds a loader bound to this provider and returns its load result cast to the expected
 * type. The caller's policy passes through unchanged, since none of these reads take an offset.
 * Every loader and save method shares the one UserInfoStorage created here, which also gets the
 * user settings and context from SystemManagers.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.UserInfoStorage;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 用户信息提供者
 */
public class UserInfoProvider {

    ZhiyueApiClient remoteApi;
    final UserInfoStorage store;
    private SystemManagers systemManagers;

    public UserInfoProvider(final SystemManagers systemManagers,
                            final ZhiyueApiClient remoteApi) {
        this.systemManagers = systemManagers;
        this.remoteApi = remoteApi;

        // systemManagers is dereferenced here, so the constructor needs a non-null instance.
        store = new UserInfoStorage(new UserInfoCacheConfig(this,
                systemManagers), systemManagers.getUserSettings(),
                systemManagers.getContext());

    }

    /**
     * Writes the slot that CurrentUserLoader reads, so a later cache read of the current user
     * returns this text.
     */
    public void saveCurrentUserJson(String userJson) {
        store.saveUserInfoMsg(userJson);
    }

    public void saveCurrentUser(VoUserMe user) throws ApiFormatException {
        // toJson may throw ApiFormatException, which reaches the caller. A result without content
        // is skipped rather than stored.
        String userJson = JsonWriter.toJson(user);
        if (StringUtils.hasContent(userJson)) {
            this.saveCurrentUserJson(userJson);
        }
    }

    public VoUserMe getUser(String uId, LoadPolicy loadPolicy) throws ApiException, HttpException,
            ApiResponseException, IOException {
        // Cached per uId through saveUserInfoJson, unlike the single slot that getCurrentUser
        // uses.
        CachedLoader localTask = new UserLoader(this, systemManagers,uId);
        return (VoUserMe) localTask.load(loadPolicy);
    }

    public VoCorporateProfile getCorporateProfile(String uid, String orgId, LoadPolicy loadPolicy) throws ApiException, HttpException,
            ApiResponseException, IOException {
        // CorporateProfileLoader keeps nothing in the store, and its cache read returns an empty
        // string.
        CachedLoader localTask = new CorporateProfileLoader(this, systemManagers,uid, orgId);
        return (VoCorporateProfile) localTask.load(loadPolicy);
    }

    public VoUserMe getCurrentUser(LoadPolicy loadPolicy) throws ApiException, HttpException,
            ApiResponseException, IOException {
        CachedLoader localTask = new CurrentUserLoader(this, systemManagers);
        // Shares its storage slot with saveCurrentUserJson and saveCurrentUser.
        return (VoUserMe) localTask.load(loadPolicy);
    }

    /**
     * 设置通讯录数据
     */
    public void saveContact(Contact contact) throws ApiFormatException {
        String userJson = JsonWriter.toJson(contact);
        if (StringUtils.hasContent(userJson)) {
            // Keyed by the contact's own user id, the same key that ContactLoader uses when
            // getContact is called with that uid.
            store.writeSetting(userJson, contact.getUserId());
        }
    }

    /**
     * 取得通讯录数据
     */
    public Contact getContact(String uid, LoadPolicy loadPolicy) throws ApiException,
            HttpException, ApiResponseException, IOException {
        CachedLoader localTask = new ContactLoader(this, systemManagers,uid);
        return (Contact) localTask.load(loadPolicy);
    }

}
