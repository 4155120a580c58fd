/*
 * Drives ExactPushActivity, the screen that picks wished job categories, under Robolectric. setUp
 * answers /api/job/category with one group, Food, whose Kitchen branch holds Cook (31) and Baker
 * (32). open starts the screen through ExactPushActivity.start and waits for the recommendCategory
 * and category requests and for the category list to have rows. choose then clicks a cell in the
 * first row's grid: index 0 is Cook and index 1 is Baker. The tests check the count of chosen
 * wishes in push.adapter and the categoryIds and userType sent to itemCategory.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Precise job push: the wished jobs the server recommends, changed in the category lists and saved. */
@RunWith(RobolectricTestRunner.class)
public class ExactPushActivityTest {

    final LocalAppServer server = new LocalAppServer();
    /**
     * Assigned in open, so every test must call open before it uses this field.
     */
    ExactPushActivity push;

    @Before
    public void setUp() throws Exception {
        server.start();
        ZhiyueApplication.getInstance().getZhiyueModel().getUserManager()
                .setUser(JsonParser.parseObject("{\"id\":\"u7\",\"name\":\"Ann\"}", User.class));
        server.answer("/api/job/category", "{\"code\":0,\"data\":[{\"name\":\"Food\",\"children\":[{\"name\":\"Kitchen\",\"children\":"
                + "[{\"categoryId\":\"31\",\"name\":\"Cook\"},{\"categoryId\":\"32\",\"name\":\"Baker\"}]}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // as the job push card's "change wishes" button opens it
        ExactPushActivity.start(home, null);
        push = Robolectric.buildActivity(ExactPushActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Both requests must have gone out before the screen is used. Tests that do not answer
        // recommendCategory still wait for the request itself.
        assertTrue(LocalAppServer.await(() -> server.request("job/recommendCategory") != null && server.request("job/category") != null));
        // the categories' answer is in once their grid is laid out (choose taps it)
        assertTrue(LocalAppServer.await(() -> ((ListView) push.findViewById(R.id.lv_flst)).getChildCount() > 0));
    }

    void choose(int index) {
        ListView groups = push.findViewById(R.id.lv_flst);
        ((GridView) ((ViewGroup) groups.getChildAt(0)).findViewById(R.id.ilsp_gv)).getChildAt(index).performClick();
    }

    @Test
    public void theRecommendedWishesAndAChosenOneAreSaved() throws Exception {
        // answer returns something that can itself be answered, so both paths are registered in
        // one chain. Driver (40) is the single recommended wish.
        server.answer("/api/job/recommendCategory", "{\"code\":0,\"data\":[{\"categoryId\":\"40\",\"name\":\"Driver\"}]}")
                .answer("/api/job/itemCategory", "{\"code\":0}");
        open();
        assertTrue(LocalAppServer.await(() -> push.adapter.getItemCount() == 1));
        // an unchosen category's words read on its fill
        TextView item = ((GridView) ((ViewGroup) ((ListView) push.findViewById(R.id.lv_flst)).getChildAt(0)).findViewById(R.id.ilsp_gv)).getChildAt(1).findViewById(R.id.tv);
        // The unchosen cell's text colour must reach a contrast ratio of at least 3 against its
        // GradientDrawable fill.
        assertTrue(ColorUtils.calculateContrast(item.getCurrentTextColor(), ((GradientDrawable) item.getBackground()).getColor().getDefaultColor()) >= 3);
        choose(1);
        // One recommended wish plus Baker gives 2.
        assertEquals(2, push.adapter.getItemCount());
        // Picking the interviewer radio makes the save send userType=2. Without it the save sends
        // userType=1, as the second test shows.
        push.findViewById(R.id.rb_aep_interviewer).performClick();
        push.findViewById(R.id.btn_ok).performClick();
        assertTrue(LocalAppServer.await(push::isFinishing));
        String save = server.request("job/itemCategory");
        // %2C is the URL-encoded comma. Each id is followed by a comma, with the recommended 40
        // before the chosen 32.
        assertTrue(save, save.contains("categoryIds=40%2C32%2C") && save.contains("userType=2"));
    }

    @Test
    public void noWishIsRefusedAndARefusedSaveKeepsTheScreen() throws Exception {
        // A save answered with code 5 is refused, and its message "too many" is what the toast
        // must show.
        server.answer("/api/job/itemCategory", "{\"code\":5,\"message\":\"too many\"}");
        open();
        push.findViewById(R.id.btn_ok).performClick();
        // With no wish chosen, the save is stopped on the screen with a toast and no itemCategory
        // request is sent.
        assertEquals("请在下方选择期望职位", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("job/itemCategory"));
        choose(0);
        push.findViewById(R.id.btn_ok).performClick();
        assertTrue(LocalAppServer.await(() -> "too many".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.request("job/itemCategory").contains("categoryIds=31%2C&userType=1"));
        // After the refused save the submit button can be clicked again and the screen stays open.
        assertTrue(push.submitButton.isClickable());
        assertTrue(!push.isFinishing());
        // the back picture closes the screen
        View window = push.getWindow().getDecorView();
        // The window has to be laid out before the back picture has a size and can be tapped where
        // it is drawn.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        ImageView back = push.findViewById(R.id.btn_back);
        assertTrue(back.getWidth() > 0 && back.getDrawable() != null);
        LocalAppServer.tapAt(back);
        assertTrue(push.isFinishing());
    }
}
