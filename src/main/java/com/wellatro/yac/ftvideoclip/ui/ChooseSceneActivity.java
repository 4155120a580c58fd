/*
 * Shows a pull-to-refresh, paged list of video templates and fills it from JSON that the host
 * pushes in through a TemplateAction callback registered on the shared CameraContext. Refresh and
 * load-more gestures on the SwipeLayout ask the host's VideoClipListener for data. The host
 * answers through setThemeData or addThemeData, which parse the JSON into Template objects via
 * formatResource and store them in both the TemplateManager singleton and the adapter. A "NONE"
 * template, appended when a load-more returns no data, marks the end of the list and stops further
 * load-more requests. Cancellation, by a back press or by a cancel flag seen after a child
 * activity returns, is reported to the listener.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.yac.ftvideoclip.CameraContext;
import com.wellatro.yac.ftvideoclip.R;
import com.wellatro.yac.ftvideoclip.adapter.TemplateAdapter;
import com.wellatro.yac.ftvideoclip.listener.TemplateAction;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.template.FragmentBean;
import com.wellatro.yac.ftvideoclip.template.Scene;
import com.wellatro.yac.ftvideoclip.template.SceneConfig;
import com.wellatro.yac.ftvideoclip.template.Template;
import com.wellatro.yac.ftvideoclip.template.TemplateManager;
import com.wellatro.yac.ftvideoclip.template.TemplateResource;
import com.wellatro.yac.ftvideoclip.template.TemplateResourceItem;
import com.wellatro.yac.ftvideoclip.utils.GsonUtils;
import com.wellatro.yac.ftvideoclip.widget.SwipeLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

@NBSInstrumented
public final class ChooseSceneActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Created on the first getAdapter call, so the RecyclerView and addData share one adapter
     * instance.
     */
    private final Lazy adapter = LazyKt.lazy(new Function0<TemplateAdapter>() {

        @Override
        public TemplateAdapter invoke() {
            return new TemplateAdapter();
        }
    });

    /**
     * Matched in onActivityResult; the static initializer at the end assigns the same value again
     * (0x1001 is 4097).
     */
    public static int REQUEST_CODE = 0x1001;
    private static int RESULT_CODE = 0x1002;
    /**
     * Exposes both codes through getters for Kotlin-style callers.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The layout must be set before initView, which looks up views by id and ends by starting the
     * first refresh.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_scene);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Merges one JSON page into the list. If data is null or empty on a refresh, nothing changes.
     * If data is null or empty on a load-more, a single "NONE" end marker is appended. If the JSON
     * parses to null, nothing changes either.
     */
    final void addData(String data, boolean isRefresh) {
        if (data == null || data.isEmpty()) {
            if (!isRefresh) {
                Template lastTemplate = TemplateManager.Companion.getInstance().getLastTemplate();
                // A null last template (an empty list) compares unequal to "NONE", so the marker
                // is added then too; an existing marker prevents a duplicate.
                if (!Intrinsics.areEqual(lastTemplate != null ? lastTemplate.getType() : null, "NONE")) {
                    ((SwipeLayout) findViewById(R.id.swipeLayout)).setFooterViewEnable(false);
                    // The end marker has only a type, so onLoadMore and this check can recognise
                    // it.
                    Template template = new Template.Builder()
                            .templateType("NONE")
                            .build();
                    TemplateManager.Companion.getInstance().addTemplate(template);
                    getAdapter().addData(template);
                }
            }
        } else {
            TemplateResource  resource = GsonUtils.Companion.getINSTANCE().fromJson(data, (Type) TemplateResource.class);
            if (resource != null) {
                ArrayList<Template> templateArrayList = formatResource(resource);
                // On a refresh the manager's list is cleared before adding, so it mirrors
                // adapter.setData. Re-enabling the footer undoes an earlier end marker, which the
                // clear also removes.
                if (isRefresh) {
                    ((SwipeLayout) findViewById(R.id.swipeLayout)).setFooterViewEnable(true);
                    TemplateManager.Companion.getInstance().getTemplates().clear();
                    TemplateManager.Companion.getInstance().addTemplates(templateArrayList);
                    getAdapter().setData(templateArrayList);
                } else {
                    TemplateManager.Companion.getInstance().addTemplates(templateArrayList);
                    getAdapter().addData(templateArrayList);
                }
            }
        }
    }

    /**
     * Wires the list, the host callbacks, the gesture listener and the back button, then triggers
     * the first refresh.
     */
    private final void initView() {
        ((SwipeLayout) findViewById(R.id.swipeLayout)).getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        ((SwipeLayout) findViewById(R.id.swipeLayout)).getRecyclerView().setAdapter(getAdapter());
        // This callback is the only path by which data reaches the list. Each method stops the
        // loading indicator first; a failed load keeps the current data unchanged. The callback is
        // cleared in onDestroy.
        CameraContext.INSTANCE.setTemplateAction(new TemplateAction() {

            @Override
            public void setThemeData(String string) {
                ((SwipeLayout) findViewById(R.id.swipeLayout)).stopLoading();
                addData(string, true);
            }

            @Override
            public void addThemeData(String string) {
                ((SwipeLayout) findViewById(R.id.swipeLayout)).stopLoading();
                addData(string, false);
            }

            @Override
            public void laodThemefail(boolean isRefresh) {
                ((SwipeLayout) findViewById(R.id.swipeLayout)).stopLoading();
            }
        });
        ((SwipeLayout) findViewById(R.id.swipeLayout)).setActionListener(new SwipeLayout.ActionListener() {

            @Override
            public void onRefresh() {
                // The host is asked for data only while a TemplateAction is registered, which is
                // while this activity's callback is still set.
                if (CameraContext.INSTANCE.getTemplateAction() != null) {
                    VideoClipListener listener = CameraContext.INSTANCE.getVideoClipListener();
                    if (listener != null) {
                        listener.onThemeDataRefresh();
                    }
                }
            }

            @Override
            public void onLoadMore() {
                // Once the end marker is the last template, load-more requests are not sent to the
                // host.
                Template lastTemplate = TemplateManager.Companion.getInstance().getLastTemplate();
                if (!Intrinsics.areEqual(lastTemplate != null ? lastTemplate.getType() : null, "NONE")) {
                    if (CameraContext.INSTANCE.getTemplateAction() != null) {
                        VideoClipListener listener = CameraContext.INSTANCE.getVideoClipListener();
                        if (listener != null) {
                            listener.onThemeDataLoadMore();
                        }
                    }
                }
            }
        });
        // Routed through onBackPressed, so the on-screen back button also reports cancellation.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((SwipeLayout) findViewById(R.id.swipeLayout)).startRefresh();
    }

    /**
     * Acts only on results from requests started with REQUEST_CODE, and only when CameraContext's
     * cancel flag is set and this activity is not already finishing.
     */
    @Override
    protected void onActivityResult(int  requestCode, int  resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && !isFinishing() && CameraContext.INSTANCE.isCancel()) {
            if (CameraContext.INSTANCE.getVideoClipListener() != null) {
                VideoClipListener listener = CameraContext.INSTANCE.getVideoClipListener();
                if (listener != null) {
                    listener.onCancel();
                }
            }
            // Reset so that a later result does not report the cancel a second time.
            CameraContext.INSTANCE.setCancel(false);
            finish();
        }
    }

    /**
     * Converts each parsed item into one Template, with one Scene per fragment in fragment order.
     * For example, an item with three fragments gives a Template whose SceneConfig holds three
     * Scenes. The type comes from template_id, so an item whose id is "NONE" is treated like the
     * end marker.
     */
    private final ArrayList<Template> formatResource(TemplateResource resource) {
        ArrayList<Template> arrayList = new ArrayList<>();
        Iterator<TemplateResourceItem> iter = resource.iterator();
        while (iter.hasNext()) {
            TemplateResourceItem templateResourceItem = iter.next();
            Template.Builder builder = new Template.Builder().templateName(templateResourceItem.getTemplate_data().getTitle()).templateVerticalImage(templateResourceItem.getTemplate_data().getVertical_image()).templateHorizontalImage(templateResourceItem.getTemplate_data().getHorizontal_image()).templateType(templateResourceItem.getTemplate_id());
            ArrayList<Scene> scenes = new ArrayList<>();
            Iterator<FragmentBean> fragmentIterator = templateResourceItem.getTemplate_data().getFragments().iterator();
            while (fragmentIterator.hasNext()) {
                FragmentBean fragment = fragmentIterator.next();
                scenes.add(new Scene(fragment.getDuration(), fragment.getTitle(), fragment.getSub_title(), fragment.getMask_image()));
            }
            // The other SceneConfig arguments are fixed and do not depend on the item.
            builder.sceneConfig(new SceneConfig(scenes, 0, 0, 6, null));
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    /**
     * The superclass handles closing the screen first; the listener is then told the user
     * cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        VideoClipListener listener = CameraContext.INSTANCE.getVideoClipListener();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Clears the shared callback so later pushes from the host no longer reach this destroyed
     * activity, and the null checks in onRefresh and onLoadMore then stop requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraContext.INSTANCE.setTemplateAction(null);
    }

    /**
     * Triggers the lazy creation on its first call.
     */
    private final TemplateAdapter getAdapter() {
        return (TemplateAdapter) adapter.getValue();
    }

    /**
     * Adds no behaviour beyond the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass call with NBS
     * instrumentation hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Delegates to the private constructor; the static Companion field is built through this
         * overload.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getREQUEST_CODE() {
            return ChooseSceneActivity.REQUEST_CODE;
        }

        public final int getRESULT_CODE() {
            return ChooseSceneActivity.RESULT_CODE;
        }
    }

    static {
        // Reassigns the same values the field initializers already set (4097 is 0x1001, 4098 is
        // 0x1002).
        REQUEST_CODE = 4097;
        RESULT_CODE = 4098;
    }
}
