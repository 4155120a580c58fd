/*
 * Runs the home screen with a fixed bottom tab bar. onCreateContent restores the main metadata,
 * builds the shared comment input bar and builds a Navigation from the fixed clips. Tab taps go
 * through selectTab to FixNavDelegate, which shows one fragment per clip; clips without a fragment
 * type open through ClipNavigator and leave the tab unchanged. Activity results and the back key
 * reach the input bar first and the current tab fragment otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.AdFacade;
import com.dormevio.zhiyue.android.ad.wellatro.WellaTroAdMixer;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.jump.DraftJumper;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.update.UpdateController;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定底部导航的首页：每个固定栏目一个标签，标签页为栏目的页面（信息流、话题、互助）。
 * 文章列表中的评论使用本页的输入栏。
 */
public class FixNavActivity extends FrameActivityBase implements InputBarController.OnInputActionListener {

    /**
     * Request codes other than the input bar's 501 and 502 are passed by onActivityResult to the
     * current tab fragment.
     */
    public static final int REQUEST_CODE = 100;
    public static final int LOGIN_REQUEST_CODE = 101;
    public static final int REQUEST_MESSAGE_CENTER = 102;
    public static final int REQUEST_SERVICE = 103;

    /**
     * Tab index to select; startAtTab sets it, and onNewIntent reads it again when the running
     * instance is reused.
     */
    static final String EXTRA_TAB = "tab";
    // 没有固定栏目时，取前几个栏目作为标签
    static final int MAX_TABS = 4;

    /**
     * One input bar shared by the article lists in all tabs for writing comments.
     */
    public InputBarController inputBar;
    CardHolder mainMeta;
    Navigation navigation;
    FixNavDelegate delegate;
    /**
     * Set by updateBottomOffset to the given offset plus the input view's height.
     */
    int scrollOffset;

    /**
     * 重新进入首页（例如用户身份变化后）
     */
    public static void restart(Activity activity) {
        // Resets the activity stack before starting the home screen again through
        // MainActivityFactory with empty push values.
        ActivityStack.getInstance().reset();
        MainActivityFactory.startFromPush(activity, ZhiyueApplication.getInstance(), null, "", "", null);
    }

    public static void startAtTab(Activity activity, int tab) {
        Intent intent = new Intent(activity, FixNavActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance: the screens above it close and the
        // intent arrives in onNewIntent instead of a new onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_fix_nav);
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        // mainMeta carries the draft flag and push data that are checked at the end of this
        // method, and it is saved again in onSaveInstanceState.
        mainMeta = MainActivityFactory.restoreMainMeta(this, savedInstanceState, application);

        inputBar = new InputBarController(this, (CuttInputView) findViewById(R.id.footer), this, false);
        inputBar.setOnInputActionListener(this);

        // The delegate has to exist before the first selectTab below, which calls
        // delegate.showClip.
        delegate = new FixNavDelegate(getSupportFragmentManager(), R.id.fix_nav_content);
        navigation = new Navigation((LinearLayout) findViewById(R.id.fix_nav_tabs),
                loadFixClips(application.getZhiyueModel().getAppClips()), new Navigation.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                selectTab(index);
            }
        });
        // Shows the tab from the intent, tab 0 by default; because selectedIndex starts at -1,
        // this first call is never skipped as a repeat.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
        new UpdateController(application, application.getChannel()).checkUpdate(application.getUserSettings(), false, this);
        // 广告已在同意隐私政策后初始化：首页打开时预加载信息流广告，信息流的第一页就能混入（易点广告由本页加载）
        WellaTroAdMixer.setActivity(this);
        AdFacade.init();
        // 点开上传失败的通知启动时带着草稿标记：打开草稿箱
        if (savedInstanceState == null && "draft".equals(mainMeta.getDraft())) {
            // The savedInstanceState check keeps a recreated activity from opening the draft box a
            // second time.
            DraftJumper.start(this);
        }
        // 从推送进入时打开推送的文章
        if (savedInstanceState == null && mainMeta.getPush() != null && mainMeta.getPush().getAid() > 0) {
            // The pushed aid is passed as a string, and only when it is positive and the activity
            // is not being restored.
            new ArticleOpener(this).gotoArticleIdWithFlags(String.valueOf(mainMeta.getPush().getAid()), false, 1);
        }
    }

    /**
     * 固定栏目；没有时取前几个可见栏目（跳过类型 49 和 7）
     */
    static List<ClipMeta> loadFixClips(ClipMetaList clips) {
        // A new list is returned in every case, empty when clips is null, so Navigation never gets
        // null; fixed clips win outright and the scan below runs only without them.
        List<ClipMeta> tabs = new ArrayList<ClipMeta>();
        if (clips == null) {
            return tabs;
        }
        if (clips.getFixClip() != null && clips.getFixClip().size() > 0) {
            tabs.addAll(clips.getFixClip());
            return tabs;
        }
        // E.g. with no fixed clips and column types 0, 49, 37, 7, 38, 11, the tabs are 0, 37, 38,
        // 11, and the loop stops once four are taken.
        for (ClipMeta clip : clips) {
            if (clip.getColumnType() == 49 || clip.getColumnType() == 7) {
                continue;
            }
            tabs.add(clip);
            if (tabs.size() == MAX_TABS) {
                break;
            }
        }
        return tabs;
    }

    void selectTab(int index) {
        List<ClipMeta> clips = navigation.getFixClip();
        // Out-of-range indices and the already selected tab are ignored, so re-tapping does not
        // rebuild the page; with no tabs every index is ignored.
        if (index < 0 || index >= clips.size() || index == navigation.getSelectedIndex()) {
            return;
        }
        // 没有标签页的栏目（招聘、交友等）经 ClipNavigator 打开栏目自己的页面，标签不切换
        if (FixNavDelegate.createFragment(clips.get(index)) == null) {
            new ClipNavigator(this, new ClipNavigationCallback(this)).onClipSelected(clips.get(index), true);
            return;
        }
        // The highlighted tab and the shown fragment change together, and only after a fragment
        // type was found for the clip.
        navigation.setSelected(index);
        delegate.showClip(index, clips.get(index));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without a tab extra the current index is passed, which selectTab ignores, so a plain
        // relaunch keeps the current tab.
        selectTab(intent.getIntExtra(EXTRA_TAB, navigation.getSelectedIndex()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity restore mainMeta in onCreateContent instead of losing the
        // launch data.
        MainActivityFactory.saveMainMeta(mainMeta, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 501、502 为输入栏的选图和录音，其余交给当前标签页
        if (requestCode == 501 || requestCode == 502) {
            // The early return keeps these picker and recording results away from the tab
            // fragment.
            inputBar.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Fragment current = delegate.getCurrent();
        if (current != null) {
            // Only the visible tab fragment receives results; hidden tabs never see them.
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open input box instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputBar.isInputShowing()) {
            inputBar.hideInput();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        // Called by the input bar through OnInputActionListener.
        inputBar.closeInput();
    }

    public InputBarController getInputBar() {
        return inputBar;
    }

    /**
     * 记录列表中点击位置，输入栏弹出时据此滚动
     */
    public void updateBottomOffset(int offset) {
        // E.g. an offset of 300 with a 120-pixel input view stores 420.
        scrollOffset = offset + getInputBar().getInputView().getHeight();
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public FixNavDelegate getDelegate() {
        return delegate;
    }
}
