/*
 * Drives the showcase editor under Robolectric against a local server that is started before each
 * test and answers the caseDetailList path with the JSON each test registers. The signed-in user
 * is set before the activity is built. tapWord lays the window out and checks an entry's label and
 * drawn size before tapping it where it sits. The assertions then follow the picker panel's
 * visibility and the slot views that it fills or empties. The goods test also passes existing
 * showcases in through the myShopList extra.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The home page's showcase editor: each slot's add, change and delete words, and the picker they open (showCase/caseDetailList). */
@RunWith(RobolectricTestRunner.class)
public class EditShowCaseInfoActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server. setUp
     * starts it and tearDown stops it.
     */
    final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Sets user u7 in the user manager before any activity is built, so the editor is created
        // with that user already present.
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Lin\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShopSlotOpensThePickerWithTheUsersShops() throws Exception {
        // Registers one shop, s1 "Tea House", with next set to -1. The row assertions below read
        // this title back.
        server.answer("/api/profile/showCase/caseDetailList", "{\"code\":0,\"data\":{\"next\":-1,\"items\":["
                + "{\"caseId\":\"s1\",\"title\":\"Tea House\",\"address\":\"1 Bridge St\"}]}}");
        // setup() takes the activity through create, start and resume. The picker's visibility can
        // therefore be checked at once.
        EditShowCaseInfoActivity editor = Robolectric.buildActivity(EditShowCaseInfoActivity.class,
                new Intent(ZhiyueApplication.getInstance(), EditShowCaseInfoActivity.class)).setup().get();
        View picker = editor.findViewById(R.id.ll_showcase_list);
        // the picker shows only once a slot is tapped
        assertEquals(View.GONE, picker.getVisibility());

        tapWord(editor, R.id.rela_to_add_shop, "添加店铺");
        ListView shops = ((LoadMoreListView) editor.findViewById(R.id.list_show_case)).getRefreshableView();
        // Polls until the list's adapter exists and holds more than one entry, which follows the
        // caseDetailList answer being bound. Asserting on rows before this would find nothing.
        assertTrue(LocalAppServer.await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 1));
        // the shops' type, the first offset and the page size
        assertTrue(server.request("showCase/caseDetailList"), server.request("showCase/caseDetailList").contains("type=0&offset=0&size=20"));
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Rows get a size only after layout, and the height check on the shop title below depends
        // on it.
        layOut(editor);
        TextView shop = shops.findViewById(R.id.text_shop_title);
        assertEquals("Tea House", shop.getText().toString());
        assertTrue(shop.getHeight() > 0);

        // the row is ticked, the picker's 确定 puts the shop in its slot, and 删除 empties the slot again
        LocalAppServer.tapAt(shops.findViewById(R.id.rela_select));
        tapWord(editor, R.id.text_confirm_shop, "确定");
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rela_shop_show).getVisibility());
        assertEquals("Tea House", ((TextView) editor.findViewById(R.id.text_shop_name)).getText().toString());
        tapWord(editor, R.id.rela_delete_shop, "删除");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rela_to_add_shop).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.rela_shop_show).getVisibility());
    }

    @Test
    public void aGoodsSlotIsChangedEmptiedAndFilledFromItsWords() throws Exception {
        server.answer("/api/profile/showCase/caseDetailList", "{\"code\":0,\"data\":{\"next\":-1,\"items\":[]}}");
        ArrayList<ShowCase> bound = new ArrayList<>();
        bound.add(JsonParser.parseObject("{\"caseId\":\"w1\",\"title\":\"Bread\",\"price\":\"5\",\"positionType\":2,\"position\":0}", ShowCase.class));
        // The ShowCase with positionType 2 and position 0 lands in the first goods slot, which is
        // why text_goods_title reads "Bread" straight after setup.
        EditShowCaseInfoActivity editor = Robolectric.buildActivity(EditShowCaseInfoActivity.class,
                new Intent(ZhiyueApplication.getInstance(), EditShowCaseInfoActivity.class).putExtra("myShopList", bound)).setup().get();
        View picker = editor.findViewById(R.id.ll_showcase_list);
        assertEquals("Bread", ((TextView) editor.findViewById(R.id.text_goods_title)).getText().toString());

        tapWord(editor, R.id.lin_update_goods_1, "修改商品");
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Opening the picker sends a caseDetailList request; the test waits for it so that the
        // confirm tap comes after the load. The answer registered above has an empty items list.
        assertTrue(LocalAppServer.await(() -> server.request("showCase/caseDetailList") != null));
        tapWord(editor, R.id.text_confirm, "确定");
        assertEquals(View.GONE, picker.getVisibility());

        // Deleting hides rela_goods_1, which leaves the add entry for the same slot as the next
        // tap target.
        tapWord(editor, R.id.rela_delete_goods_1, "删除");
        assertEquals(View.GONE, editor.findViewById(R.id.rela_goods_1).getVisibility());
        tapWord(editor, R.id.rela_add_goods_1, "添加商品");
        assertEquals(View.VISIBLE, picker.getVisibility());
    }

    /**
     * Measures the decor view at exactly 1080x1920 and lays it out at that size. Views then get
     * real widths, heights and positions, which the size assertions and LocalAppServer.tapAt
     * depend on.
     */
    static void layOut(EditShowCaseInfoActivity editor) {
        View root = editor.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps a slot's entry where it is drawn, once its word shows. */
    static void tapWord(EditShowCaseInfoActivity editor, int id, String word) {
        // Layout runs again on each tap, because an earlier tap may have shown or hidden views.
        // The entry has to be measured in its current state before its size is checked.
        layOut(editor);
        View entry = editor.findViewById(id);
        // the word is the entry itself or its last child (after the add picture)
        TextView text = entry instanceof TextView ? (TextView) entry
                : (TextView) ((ViewGroup) entry).getChildAt(((ViewGroup) entry).getChildCount() - 1);
        // If the label is wrong, the test fails before any tap, so a wrongly labelled entry is
        // never clicked.
        assertEquals(word, text.getText().toString());
        assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        LocalAppServer.tapAt(entry);
    }
}
