/*
 * Stores a parsed contribution list through cacheContrib and reads it back with a LOCAL-policy
 * load that uses the same keys.
 */
package com.dormevio.zhiyue.android.api.css;

import static org.junit.Assert.assertEquals;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contribution list cached for a user is what the next local load for that user reads. */
@RunWith(RobolectricTestRunner.class)
public class ContribProviderTest {

    @Test
    public void aCachedListIsFoundByTheUsersLocalLoad() throws Exception {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        ZhiyueApiClient api = app.getZhiyueApiClient();
        ContribProvider provider = new ContribProvider(app.getSystemManagers(), api);
        // Built with the app's parser from JSON, as a server answer would be.
        ContribWithUserBvo list = api.getJsonParser().parseContribWithUserBvo(
                "{\"contribs\":[{\"title\":\"Bridge closed\",\"text\":\"Until Friday\"}]}");

        // Stored under "20", the MYPOST filter and user "42"; the load below passes the same three
        // values.
        provider.cacheContrib("20", list, ContribFilter.MYPOST, "42");

        ContribWithUserBvo cached = provider.getContribWithUser("42", CachedLoader.LoadPolicy.LOCAL, null, "42",
                ContribFilter.MYPOST, null, "20");
        // The title shows that the first contribution came back from the cache intact.
        assertEquals("Bridge closed", cached.getContribs().get(0).getTitle());
    }
}
