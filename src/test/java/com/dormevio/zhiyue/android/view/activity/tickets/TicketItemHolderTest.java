/*
 * Covers the seller's own shop home on its tickets tab. The first test loads the shop profile and
 * its ticket list, builds the ticket's row through the adapter and checks the status, title and
 * sold count shown. It then scrolls the real list to that row and taps its edit button at its
 * drawn position, which must open the manage screen. The second test taps the home's photo button,
 * returns a picked image file as the result, and expects one picture in the input bar's holder.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** My tickets: the seller's own shop home, tickets tab, lists the tickets; a ticket's edit button opens its manage screen; its input bar takes a picked picture. */
@RunWith(RobolectricTestRunner.class)
public class TicketItemHolderTest {

    LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"7\",\"name\":\"Ann\"}", User.class));
    }

    @After
    public void tearDown() {
        server.stop();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().setUser(null);
    }

    @Test
    public void ownTicketsListedAndManaged() throws Exception {
        // The profile's uid matches the signed-in user's id, so the home is the seller's own; the
        // ticket has status 0, audit 1 and two sold.
        server.answer("/api/corporate/profile", "{\"uid\":\"7\",\"corporate\":{\"name\":\"Leaf tea\"}}")
                .answer("/api/corporate/tickets", "{\"items\":[{\"ticketId\":42,\"userId\":7,\"title\":\"Tea\",\"price\":9,"
                        + "\"status\":0,\"audit\":1,\"sellOutCnt\":2}],\"longNext\":0}");
        // showTab 0 opens the home on its tickets tab.
        Intent intent = new Intent(ZhiyueApplication.getInstance(), CorporateHomeActivity.class)
                .putExtra("userId", "7").putExtra("showTab", 0);
        CorporateHomeActivity home = Robolectric.buildActivity(CorporateHomeActivity.class, intent).setup().get();
        ListView list = ((LoadMoreListView) home.findViewById(R.id.corporate_home_list)).getRefreshableView();
        // The ticket row is read at the second position after the headers, so the adapter must
        // hold at least two rows besides headers and footers.
        assertTrue(LocalAppServer.await(() -> server.request("/api/corporate/tickets") != null && list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= 2));

        ListAdapter adapter = list.getAdapter();
        // A fresh row is built with no view to recycle and a throwaway parent, apart from what the
        // list itself shows.
        View row = adapter.getView(list.getHeaderViewsCount() + 1, null, new FrameLayout(home));
        assertEquals("Tea", ((TextView) row.findViewById(R.id.mtli_tv_juan_name)).getText().toString());
        // Status 0 is shown as "已关闭" (closed), and sellOutCnt 2 as "2人已买" (2 people bought).
        assertEquals("已关闭", ((TextView) row.findViewById(R.id.mtli_tv_juan_isclosed)).getText().toString());
        assertEquals("2人已买", ((TextView) row.findViewById(R.id.mtli_tv_juan_buyNum)).getText().toString());
        // On the seller's own ticket the buy button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.mtli_jun_btn_buy).getVisibility());

        // 编辑, tapped where the list draws it once scrolled to the row
        list.setSelection(list.getHeaderViewsCount() + 1);
        assertTrue(LocalAppServer.await(() -> list.findViewById(R.id.mtli_jun_btn_edit) != null
                && list.findViewById(R.id.mtli_jun_btn_edit).getHeight() > 0));
        TextView edit = list.findViewById(R.id.mtli_jun_btn_edit);
        assertEquals("编辑", edit.getText().toString());
        assertTrue(edit.getWidth() > 0);
        // tapAt taps at the view's drawn position, so the button must have a non-zero size first.
        LocalAppServer.tapAt(edit);
        Intent manage = shadowOf(home).getNextStartedActivity();
        assertEquals(MyTicketManagerActivity.class.getName(), manage.getComponent().getClassName());
    }

    @Test
    public void aPicturePickedFromTheShopHomesInputBarReachesTheBar() throws Exception {
        server.answer("/api/corporate/profile", "{\"uid\":\"7\",\"corporate\":{\"name\":\"Leaf tea\"}}");
        // Without showTab the home opens on its default tab; only the profile answer is needed.
        Intent intent = new Intent(ZhiyueApplication.getInstance(), CorporateHomeActivity.class).putExtra("userId", "7");
        CorporateHomeActivity home = Robolectric.buildActivity(CorporateHomeActivity.class, intent).setup().get();
        View album = home.findViewById(R.id.btn_select_photo);
        // The photo button is tapped only once it is shown and has a size, since a tap lands on
        // drawn coordinates.
        assertTrue(LocalAppServer.await(() -> album.isShown() && album.getWidth() > 0 && album.getHeight() > 0));
        LocalAppServer.tapAt(album);
        Intent pick = shadowOf(home).getNextStartedActivity();
        // The picked image is returned as a file URI in the cache directory, answering the intent
        // the home started.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(home.getCacheDir(), "tea.png"))));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.post_img_holder)).getChildCount());
    }
}
