package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's showcase editor: the shop slot opens the picker with the user's shops from showCase/caseDetailList. */
@RunWith(RobolectricTestRunner.class)
public class EditShowCaseInfoActivityTest {

    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShopSlotOpensThePickerWithTheUsersShops() throws Exception {
        server.answer("/api/profile/showCase/caseDetailList", "{\"code\":0,\"data\":{\"next\":-1,\"items\":["
                + "{\"caseId\":\"s1\",\"title\":\"Tea House\",\"address\":\"1 Bridge St\"}]}}");
        EditShowCaseInfoActivity editor = Robolectric.buildActivity(EditShowCaseInfoActivity.class,
                new Intent(ZhiyueApplication.getInstance(), EditShowCaseInfoActivity.class)).setup().get();
        View picker = editor.findViewById(R.id.ll_showcase_list);
        // the picker shows only once a slot is tapped
        assertEquals(View.GONE, picker.getVisibility());

        editor.findViewById(R.id.rela_to_add_shop).performClick();
        ListView shops = ((LoadMoreListView) editor.findViewById(R.id.list_show_case)).getRefreshableView();
        assertTrue(LocalAppServer.await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 1));
        assertTrue(server.request("showCase/caseDetailList").contains("type=0"));
        assertEquals(View.VISIBLE, picker.getVisibility());
        View root = editor.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TextView shop = shops.findViewById(R.id.text_shop_title);
        assertEquals("Tea House", shop.getText().toString());
        assertTrue(shop.getHeight() > 0);
    }
}
