/*
 * Handles a tap on one clip item. It resolves the clip at the position fixed at construction,
 * marks it as the current article for statistics, hands it to the navigator host and runs a
 * clip-view statistics task. When tracking is enabled, it then posts a click event. The event is
 * built from four beans that cleanData recreates on every report, together with index and pos,
 * which callers set through setters before clicks arrive.
 */
package com.dormevio.zhiyue.android.view.helper.clip.listener;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.navigation.adapter.ClipAdapterBase;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.navigation.controls.Navigator;
import com.dormevio.zhiyue.android.view.task.ClipViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ClipItemClickListener implements View.OnClickListener {

    private final ClipAdapterBase clipAdapter;
    private final int position;
    private final Context context;
    private final ZhiyueModel zhiyueModel;
    private final Navigator host;
    /**
     * Off by default: until setTracking(true) is called, reportClipClick returns at once and no
     * event is sent.
     */
    private boolean tracking = false;
    private String index;//栏目排序
    private String pos;//小图标位置
    /**
     * 公共参数
     */
    private final AppCountsManager appCountsManager;
    private EventInfoBean eventInfoBean;
    private EiDataBean eiDataBean;
    private EiSourceBean eiSourceBean;
    private EiSTBean eiStBean;

    public ClipItemClickListener(Navigator host, ClipAdapterBase clipAdapter, int position, Context context, AppCountsManager appCountsManager, ZhiyueModel model) {
        this.host = host;
        this.clipAdapter = clipAdapter;
        this.position = position;
        this.context = context;
        this.appCountsManager = appCountsManager;
        this.zhiyueModel =model;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A disabled view is ignored, and the instrumentation exit call is still made before
        // returning so the enter/exit pair stays balanced.
        if (!v.isEnabled()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ViewUtils.disableTemporarily(v);

        ClipMeta clipMeta = clipAdapter.getClipMeta(position);

        ZhiyueApplication.getInstance().getDataStatistic().setCurrentSq("sq_article", clipMeta.getItemId());
        // Only a ClipNavigator host gets these sort values; other Navigator implementations go
        // straight to onClipSelected.
        if (host instanceof ClipNavigator){
            ((ClipNavigator) host).setSortIndex(201);
            ((ClipNavigator) host).setSortCount(200);
        }

        host.onClipSelected(clipMeta, true);

        StatisticalUtil.runClipViewTask(new ClipViewTask.MetaClipInfo(ClipViewTask.ClipNavType.DISTRICT_MENU, clipMeta));

        // The modified flag is read from the model's counts manager and only feeds the badge value
        // of the report.
        boolean modified = zhiyueModel.getAppCountsManager().isCtimeClipModified(clipMeta.getId());
        //事件上报
        reportClipClick(clipMeta.getId(), StringUtils.hasContent(clipMeta.getHeadgearImageId()), modified);
        NBSActionInstrumentation.onClickEventExit();
    }
    private void reportClipClick(String clipId, boolean hasHeadgear, boolean modified){
        if (!tracking){
            return;
        }
        cleanData();
        eiSourceBean.setCe("clipIcon");
        eiSourceBean.setPage("home");
        eiSourceBean.setIndex(index);
        eiSourceBean.setPos(pos);
        eventInfoBean.setS(eiSourceBean);

        eiDataBean.setClipId(clipId);
        // The headgear image wins over the modified flag: a clip with both reports "2", one with
        // only a modification reports "1", otherwise "0".
        eiDataBean.setBadge(hasHeadgear?"2":modified?"1":"0");
        // Reports "1" only when the model's badge test value is exactly 2; any other value gives
        // "0".
        eiDataBean.setAb(zhiyueModel.isBadgeAbtest()==2?"1":"0");
        eventInfoBean.setD(eiDataBean);

        eiStBean.setClick("15");
        eventInfoBean.setSt(eiStBean);

        eventInfoBean.setTo("yd");
        Gson gson = new Gson();
        // The bean tree is serialized to JSON through the instrumented Gson call and passed with
        // the fixed event identifiers to a new EventReporter.
        new EventReporter().logTimedEvent("1", "10015", NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }
    /**
     * Replaces all four beans with new instances so that no field set during an earlier click
     * carries over into the next report.
     */
    private void cleanData(){
        eiDataBean = null;
        eiDataBean = new EiDataBean();

        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();

        eiStBean = null;
        eiStBean = new EiSTBean();

        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
