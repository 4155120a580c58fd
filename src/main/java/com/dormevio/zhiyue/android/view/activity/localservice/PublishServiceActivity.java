/*
 * Builds the screen where a user creates a new local service listing or edits an existing one,
 * with photos, a title, a description, priced service items, linked shops and a phone-contact
 * switch. The static starters put extras in the intent; onCreateContent reads them and either
 * loads the existing service or loads the user's shop list. Button taps go through onClick:
 * preview and post both run checkData and then buildReleaseMeta, which reads the form and the
 * fields set from loaded data or returned results (shopIds, selectedShops, serviceArea, qaStatus).
 * Preview saves the model as JSON in local H5 storage and opens a web page, while post hands it to
 * a background task. Photo picking and shop selection come back through onActivityResult, which
 * updates the same fields before the next preview or post.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ReleaseServiceMeta;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceProjectsMeta;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ShopInfoBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.order.OrderAreaBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.dao.H5LocalDataDao;
import com.dormevio.zhiyue.android.store.H5LocalData;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.HorizontalImageUploadController;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 发布本地服务
@NBSInstrumented
public class PublishServiceActivity extends ZhiyueSlideActivity implements View.OnClickListener{
    /**
     * View references found once in initView. Every later method assumes they are set and uses
     * them without null checks.
     */
    FrameLayout btnBack;
    TextView previewButton;
    TextView postButton;
    LinearLayout addImagesButton;
    HorizontalScrollView imageScroll;
    GridViewForEmbed imageGrid;
    HorizontalImageUploadController imageAdapter;
    EditText titleInput;
    EditText descInput;
    LinearLayout projectContainer;
    LinearLayout addProjectButton;
    LinearLayout shopButton;
    TextView shopSelectedText;
    SwitchView phoneSwitch;
    ZhiyueModel zhiyueModel;

    /**
     * The three values below come from startForClip's extras and are copied into the service info
     * on every build; they stay null and 0 when the screen is opened through startForService.
     */
    private String clipId;
    private long topTagId;
    private long secTagId;

    private final String previewKey = "localServicePreviewKey";
    /**
     * Starts as the application id and is replaced by the loaded service's partner id when
     * editing; it is parsed with Long.valueOf only if it has content.
     */
    private String partnerId;
    /**
     * Sent as-is in the release model, and fillFromService overwrites it from the loaded service.
     */
    int qaStatus = 1; // 电话开关状态，1为开启
    /**
     * A value greater than 0 means edit mode: it picks loadServiceInfo over loadShopList, lets the
     * shop button skip the create-shop check, and is set as the id of the built model.
     */
    long serviceId; // 编辑服务 的 ID
    /**
     * Keyed by the projectIndex in force when the row was added. Because that index only grows,
     * keys stay unique after rows are removed and new ones are added.
     */
    HashMap<Integer,View> projectViews = new HashMap<>(); // 服务项目视图
    private int projectIndex = 0; // 服务项目 序号
    /**
     * Comma-separated shop item ids, later split with split(","). Java drops trailing empty
     * strings there, so "12,34," from fillFromService still yields ["12","34"].
     */
    String shopIds = ""; // 店铺id可能多个
    List<ShopInfoBvo> selectedShops; // 已选定的店铺
    boolean needCreateShop = false; // 需要先创建店铺
    /**
     * Area names of the selected shops joined by commas, and only sent in preview builds.
     */
    String serviceArea = ""; // 提供服务的区域

    /**
     * Opens the form in create mode for a given clip and tag pair; the extra keys must match the
     * ones read in onCreateContent.
     */
    public static void startForClip(Activity from, int requestCode, String clipId, long topTagId, long secTagId) {
        Intent intent = new Intent(from, PublishServiceActivity.class);

        intent.putExtra("param_clipid", clipId);
        intent.putExtra("param_topTagId", topTagId);
        intent.putExtra("param_secTagId", secTagId);

        from.startActivityForResult(intent, requestCode);

    }

    /**
     * Opens the form in edit mode; a serviceId of 0 or less makes onCreateContent treat it as a
     * new service.
     */
    public static void startForService(Activity from, int requestCode, long serviceId) {
        Intent intent = new Intent(from, PublishServiceActivity.class);

        intent.putExtra("param_service_id", serviceId);

        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_publish_service);
        initSlidingMenu();

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        partnerId = ZhiyueApplication.getInstance().getAppId();

        clipId = getIntent().getStringExtra("param_clipid");
        topTagId = getIntent().getLongExtra("param_topTagId", 0L);
        secTagId = getIntent().getLongExtra("param_secTagId", 0L);
        initView();
        initImageGrid();
        resetProjectList();
        serviceId = getIntent().getLongExtra("param_service_id", 0L);
        if(serviceId>0){ // 数据编辑
            loadServiceInfo(serviceId);
        }
        else { // 需要加载用户已开通 的店铺
            loadShopList();
        }
    }

    /**
     * Wires every clickable view to this activity's onClick and sets the switch from qaStatus,
     * which is 1 here so the switch starts on; any exception is logged and the rest of the wiring
     * is skipped.
     */
    private void initView() {
        try{
            btnBack = (FrameLayout) findViewById(R.id.btn_back);
            btnBack.setOnClickListener(this);
            this.previewButton = (TextView) findViewById(R.id.aps_tv_preview);
            this.previewButton.setOnClickListener(this);
            this.postButton = (TextView) findViewById(R.id.aps_tv_post);
            this.postButton.setOnClickListener(this);
            this.addImagesButton = (LinearLayout) findViewById(R.id.aps_ll_imgs_add);
            this.addImagesButton.setOnClickListener(this);
            this.imageScroll = (HorizontalScrollView) findViewById(R.id.aps_hsv_imgs);
            this.imageGrid = (GridViewForEmbed) findViewById(R.id.aps_grid_post_img);
            this.titleInput = (EditText) findViewById(R.id.aps_et_title);
            this.descInput = (EditText) findViewById(R.id.aps_et_des);
            this.projectContainer = (LinearLayout) findViewById(R.id.aps_ll_service_project_container);
            this.addProjectButton = (LinearLayout) findViewById(R.id.aps_ll_service_project_add);
            this.addProjectButton.setOnClickListener(this);
            this.shopButton = (LinearLayout) findViewById(R.id.aps_ll_shop);
            this.shopButton.setOnClickListener(this);
            this.shopSelectedText = (TextView) findViewById(R.id.aps_tv_shop_selected);
            this.phoneSwitch = (SwitchView) findViewById(R.id.aps_sv_telephone_switch);
            this.phoneSwitch.setOnStateChangedListener(new PublishSwitchListener(this));
            phoneSwitch.setEnabled(true);
            phoneSwitch.setState(qaStatus==1);
        }
        catch(Exception e){
            Logger.errorWithThrowable("PublishServiceActivity","initView error : ",e);
        }
    }

    /**
     * The controller is limited to 9 images of 80dp squares with 4dp spacing; the 10 and 11 passed
     * in are the request codes that onActivityResult checks to route image results back to it.
     */
    private void initImageGrid() {
        imageAdapter = new HorizontalImageUploadController(getActivity(), imageGrid, 9, DisplayUtils.dp2px(getActivity(), 80.0F), DisplayUtils
                .dp2px(getActivity(), 80.0F), false, 10, 11, DisplayUtils.dp2px(getActivity(), 4.0F));

        imageAdapter.setCallback(new ImageListChangedListener(this));
        imageAdapter.setCallback(new ImageSelectCompleteListener(this));
    }

    /**
     * Fills the form from a loaded service. It is package-visible, so it can be called from
     * outside this class. Images arrive as one comma-separated string and are shown in the scroll
     * strip in place of the add button.
     */
    void fillFromService(ServiceInfoBvo info){
        if(info!=null){
            try{
                titleInput.setText(info.getTitle());
                serviceId = info.getServiceId();
                partnerId = info.getPartnerId()+"";
                descInput.setText(info.getMemo());
                String imagesStr = info.getImages();
                if(StringUtils.hasContent(imagesStr)){
                    String[] aryImg = imagesStr.split(",");
                    List<String> images = Arrays.asList(aryImg);
                    if(imageAdapter!=null && images!=null){
                        imageAdapter.setList(images);
                        imageAdapter.refreshLayout();
                        addImagesButton.setVisibility(View.GONE);
                        imageScroll.setVisibility(View.VISIBLE);
                    }
                }
                // Projects are replaced only when the service has some, and then the empty row
                // from resetProjectList is cleared first; with none, that empty row stays. Prices
                // become text through string concatenation, so a price of 120 shows as "120".
                if(info.getServiceProjects()!=null && info.getServiceProjects().size()>0){
                    projectViews.clear();
                    projectContainer.removeAllViews();
                    for(ServiceProjectsMeta project : info.getServiceProjects()){
                        addServiceProject(project.getName(),project.getPrice()+"");
                    }
                }
                qaStatus = info.getQaStatus();
                boolean checked = false;
                checked = qaStatus==1?true:false;
                // The switch is changed only when its current state differs from the loaded
                // qaStatus. Only the value 1 counts as on.
                if (phoneSwitch.getState() != SwitchView.STATE_SWITCH_ON && checked) {
                    phoneSwitch.setState(true);
                }else if (phoneSwitch.getState() == SwitchView.STATE_SWITCH_ON && !checked) {
                    phoneSwitch.setState(false);
                }
                // Ids are appended onto the current shopIds with a trailing comma. The label shows
                // the shop name for exactly one shop and "已选N个" otherwise, so an empty list shows
                // "已选0个".
                if(info.getShopInfoList()!=null){
                    for(ShopInfoBvo shops:info.getShopInfoList()){
                        shopIds += shops.getItemId()+",";
                    }
                    if(info.getShopInfoList().size()==1){
                        shopSelectedText.setText(info.getShopInfoList().get(0).getName());
                    }
                    else {
                        shopSelectedText.setText("已选"+ info.getShopInfoList().size() +"个");
                    }
                    selectedShops = info.getShopInfoList();
                }
                if(StringUtils.hasContent(info.getServiceArea())){
                    serviceArea = info.getServiceArea();
                }
            }
            catch(Exception e){
                Logger.errorWithThrowable("PublishServiceActivity","initOriginalService error ",e);
            }
        }
    }

    /**
     * Clears the container and adds one blank row, but only when no project rows are tracked;
     * otherwise nothing is changed.
     */
    private void resetProjectList(){
        if(projectViews.size()==0){ // 为空 主动添加项目
            projectContainer.removeAllViews();
            addEmptyProject();
        }
    }

    private void addEmptyProject(){
        addServiceProject("","");
    }

    // 添加
    private void addServiceProject(String name,String price){
        View pView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_publish_service_project_item,null);
        	EditText titleText = (EditText) pView.findViewById(R.id.aps_et_sp_name);
            EditText priceText =(EditText) pView.findViewById(R.id.aps_et_sp_price);
            ImageView clearButton =(ImageView) pView.findViewById(R.id.aps_iv_sp_clear);
            if(StringUtils.hasContent(name)){
                titleText.setText(name);
            }
            if(StringUtils.hasContent(price)){
                priceText.setText(price);
            }
            clearButton.setTag(projectIndex);
            clearButton.setOnClickListener(new RemoveItemClickListener(this,pView,projectIndex,titleText,priceText));
            projectViews.put(projectIndex,pView);
            projectContainer.addView(pView);
            projectIndex++;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        try{
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.aps_tv_preview: // 预览
                    if (checkData(true)) {
                        showPreview(buildReleaseMeta(true));
                    }
                    break;
                case R.id.aps_tv_post: // 提交
                    if (checkData(false)) {
                        submitService(buildReleaseMeta(false));
                    }
                    break;
                case R.id.aps_ll_imgs_add: // 添加图片
                    imageAdapter.addImage();
                    break;
                case R.id.aps_ll_shop: // 关联店铺
                    // In edit mode the shop picker always opens with the current ids. For a new
                    // service, the picker opens unless needCreateShop is set, in which case the
                    // create-shop screen opens instead. Both return through onActivityResult under
                    // their own request codes.
                    if(serviceId>0){ // 编辑
                        SelectShopListActivity.start(getActivity(),REQUEST_CODE_SELECT_SHOP,shopIds);
                    }
                    else { // 新增时判断是否需要先创建店铺
                        if(!needCreateShop){
                            SelectShopListActivity.start(getActivity(),REQUEST_CODE_SELECT_SHOP,shopIds);
                        }
                        else { // 需要创建
                            CreateShopActivity.start(getActivity(),REQUEST_CODE_CREATE_SHOP);
                        }
                    }
                    break;
                case R.id.aps_ll_service_project_add: // 添加服务项目
                    addEmptyProject();
                    break;
            }
        }
        catch(Exception e){
            Logger.errorWithThrowable("PublishServiceActivity","onClick error : ",e);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 检查数据的完整性 prewiew true 表示需要预览
    private boolean checkData(boolean prewiew){
        boolean result = true;
        try{
            // 检查图片
            if (!prewiew){
                if(imageAdapter != null){
                    List<ImageDraftImpl> imageInfos = imageAdapter.getImageInfos();
                    if(imageInfos==null || imageInfos.size()==0){ // 最少添加一张图片
                        ToastUtils.showToast(getActivity(),"请选择照片");
                        return false;
                    }
                }
            if(StringUtils.isBlank(titleInput.getText().toString())){// 最少添加一个标题
                ToastUtils.showToast(getActivity(),"请输入标题");
                return false;
            }
            else {
                // Length counts UTF-16 chars, so a five-character Chinese title fails and a
                // six-character one passes; the description needs at least 10.
                if(titleInput.getText().toString().length()<6){ // 最短6个字
                    ToastUtils.showToast(getActivity(),"请输入标题，最少6个字");
                    return false;
                }
            }
            if(StringUtils.isBlank(descInput.getText().toString())){ // 填写介绍
                ToastUtils.showToast(getActivity(),"请输入服务介绍");
                return false;
            }
            else {
                if(descInput.getText().toString().length()<10){ // 至少10个字
                    ToastUtils.showToast(getActivity(),"请输入服务介绍，最少10个字");
                    return false;
                }
            }
            // The shop rule is tested through the label text, which is set only when shops are
            // loaded or returned from the picker.
            if(StringUtils.isBlank(shopSelectedText.getText().toString())){ // 需要选择店铺
                ToastUtils.showToast(getActivity(),"请选择店铺");
                return false;
            }
            }
            // 检查项目列表 至少填一个
            if(projectViews == null || projectViews.size()==0){
                ToastUtils.showToast(getActivity(),"请至少添加一个服务显目");
                return false;
            }
            else {
                // A row counts only if both its name and price are non-empty; whether the price is
                // a whole number is checked later in buildReleaseMeta.
                boolean valid = false;
                Iterator iter = projectViews.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    EditText titleText = (EditText)((View)entry.getValue()).findViewById(R.id.aps_et_sp_name);
                    EditText priceText =(EditText)((View)entry.getValue()).findViewById(R.id.aps_et_sp_price);
                    if(StringUtils.hasContent(titleText.getText().toString())&& StringUtils.hasContent(priceText.getText().toString())){
                        valid = true;
                        break;
                    }
                }
                if(!valid){// 最少填写一个项目
                    ToastUtils.showToast(getActivity(),"请至少添加一个服务显目");
                    return false;
                }
                result = true;
            }
        }
       catch(Exception e){
           Logger.errorWithThrowable("PublishServiceActivity","checkData error ",e);
           result = false;
       }
        return  result;
    }

    // 构建MODEL
    private ReleaseServiceMeta buildReleaseMeta(boolean forPreview){
        ReleaseServiceMeta releaseServiceMetanew = null;
        try{
            releaseServiceMetanew = new ReleaseServiceMeta();
            String images = ""; // 将图片以，隔开的拼串
            if(imageAdapter != null && forPreview){
                List<ImageDraftImpl> imageInfos = imageAdapter.getImageInfos();
                if(imageInfos!=null && imageInfos.size()>0){
                    for(ImageDraftImpl im : imageInfos){
                        if(im.isLocal()){
                            images +="http://android_local_img_key"+ im.getPath()+",";
                        }
                        else {
                            if(im.getPath().startsWith("http")){
                                images += im.getPath()+",";
                            }
                            else {
                                images +=ApiUrls.originalImageUrl(im.getPath())+",";
                            }
                        }
                    }
                    images = StringUtils.removeTrailingSuffix(images,",");
                }
            }
            String title = titleInput.getText().toString();
            String memo = descInput.getText().toString();
            // 商品项目
            List<ServiceProjectsMeta> projects = new ArrayList<>();
            // Rows with an empty name or price are skipped silently. HashMap iteration has no
            // guaranteed order, so the projects list need not follow the on-screen order.
            if(projectViews!=null && projectViews.size()>0){
                Iterator iter = projectViews.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    EditText titleText = (EditText)((View)entry.getValue()).findViewById(R.id.aps_et_sp_name);
                    EditText priceText =(EditText)((View)entry.getValue()).findViewById(R.id.aps_et_sp_price);
                    ServiceProjectsMeta info = new ServiceProjectsMeta();
                    if(StringUtils.hasContent(titleText.getText().toString())&& StringUtils.hasContent(priceText.getText().toString())){
                        info.setName(titleText.getText().toString());
                        // A price that is not a whole number makes Long.valueOf throw; the user is
                        // told and the build returns null, so the preview or submit stops.
                        try{
                            info.setPrice(Long.valueOf(priceText.getText().toString()));
                        }
                        catch(NumberFormatException e){
                            ToastUtils.showToast(getActivity(),"价格请输入整数");
                            return null;
                        }
                        projects.add(info);
                    }
                }
            }
            releaseServiceMetanew.setQaStatus(qaStatus);
            // 商品店铺 id 逗号隔开
            if(StringUtils.hasContent(shopIds)){
                releaseServiceMetanew.setShopIds(shopIds.split(","));
            }
            // 店铺信息，预览使用
            if(selectedShops!=null && forPreview){
                releaseServiceMetanew.setShopInfoList(selectedShops);
            }
            // 服务地区
            if(StringUtils.hasContent(serviceArea)&& forPreview){
                releaseServiceMetanew.setServiceArea(serviceArea);
            }
            ReleaseServiceMeta.ServiceInfoMeta info = new  ReleaseServiceMeta.ServiceInfoMeta();
            // zhiyueModel.getUserId() is parsed with Long.valueOf; a value that is not numeric
            // throws and ends up in the outer catch, giving a null model.
            info.setUserId(Long.valueOf(zhiyueModel.getUserId()));
            info.setTitle(title);
            if(StringUtils.hasContent(images)){
                info.setImages(images);
            }
            if(StringUtils.hasContent(partnerId)){
                info.setPartnerId(Long.valueOf(partnerId));
            }
            if(StringUtils.hasContent(clipId)){
                info.setClipId(Long.valueOf(clipId));
            }

            info.setTopTagId(topTagId);
            info.setSecTagId(secTagId);


            // Type is 3 for a corporate-authenticated user, else 1 for a corporate user, else 2.
            int type = 2;
            if(zhiyueModel.getUser().getCorporateAuth()){
                type = 3;
            }
            else if(zhiyueModel.getUser().getIsCorporate()){
                type = 1;
            }

            info.setType(type);

            releaseServiceMetanew.setServiceInfo(info);
            ReleaseServiceMeta.ServiceInfoExtMeta extMeta = new  ReleaseServiceMeta.ServiceInfoExtMeta();
            extMeta.setMemo(memo);
            releaseServiceMetanew.setServiceInfoExt(extMeta);
            releaseServiceMetanew.setServiceProjects(projects);

            // Setting the id only when editing lets one model shape serve both create and update.
            if(serviceId>0){
                releaseServiceMetanew.getServiceInfo().setId(serviceId);
            }
        }
        catch(Exception e){
            Logger.errorWithThrowable("PublishServiceActivity","buildData error ",e);
            releaseServiceMetanew = null;
        }
        return releaseServiceMetanew;
    }

    /**
     * Serializes the model, stores it under previewKey in local H5 storage, and then opens the
     * preview page, so the data is saved before the page loads. A null model is logged and nothing
     * opens.
     */
    private void showPreview(ReleaseServiceMeta releaseServiceMetanew) {
        try{
            if (releaseServiceMetanew == null) {
                Logger.error("PublishServiceActivity", "toPreview releaseServiceMetanew is null");
                return;
            }

            Gson gson = new Gson();
            // A non-null Gson always passes the instanceof test, so serialization goes through the
            // instrumentation wrapper.
            String json = !(gson instanceof Gson) ? gson.toJson(releaseServiceMetanew) : NBSGsonInstrumentation.toJson(gson, releaseServiceMetanew);
            json = StringUtils.escapeJson(json);
            Logger.debug("PublishServiceActivity", "toPreview  json: " + json);

            new H5LocalDataDao(getActivity()).saveLocalData(new H5LocalData(previewKey, json));

            String url = "";
            // Release builds use the API domain; debug builds use a fixed preview host with the
            // same path and query.
            if (!AppConfig.DEBUG) {
                url = ApiUrls.domain() + "localService/detail.html?flag=2&view=1P";
            } else {
                url = "http://preview.example/localService/detail.html?flag=2&" + "view=1P";
            }
            Logger.debug("PublishServiceActivity", "toPreview  url: " + url);
            SimpleBorwser.openUrlWithFlag(getActivity(), "", url, true);
        }
        catch(Exception e){
           Logger.errorWithThrowable("PublishServiceActivity","toPreview error ",e);
        }
    }

    // 提交数据
    private void submitService(ReleaseServiceMeta releaseServiceMetanew){
        Logger.debug("PublishServiceActivity","doPost");
        if(releaseServiceMetanew==null){
            Logger.error("PublishServiceActivity","doPost releaseServiceMetanew is null");
            return;
        }
        postButton.setEnabled(false);
        new PublishServiceTask(this,releaseServiceMetanew)
                .setCallback(new PublishServiceCallback(this)).execute();
    }

    // 装载服务数据
    private void loadServiceInfo(long serviceId){
        Logger.debug("PublishServiceActivity","loadServiceInfo");
        if(serviceId==0){
            Logger.error("PublishServiceActivity","loadServiceInfo serviceId is 0");
            return;
        }
        new LoadServiceInfoTask(this,serviceId)
                .setCallback(new LoadServiceInfoCallback(this)).execute();
    }

    /**
     * Create mode only. It starts the task that loads the user's shops.
     */
    private void loadShopList(){
        Logger.debug("PublishServiceActivity","loadShopList");
        new LoadOrderItemsTask(this).setCallback(new LoadShopListCallback(this)).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageAdapter != null)
            imageAdapter.onDataChanged(false);
    }

    /**
     * Kept apart from the image controller's 10 and 11 so onActivityResult can route each result
     * by request code alone.
     */
    private static final int REQUEST_CODE_SELECT_SHOP = 10973;
    private static final int REQUEST_CODE_CREATE_SHOP = 10974;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Image results: code 11 with RESULT_OK first marks the controller's data as changed,
            // then both codes are forwarded. The add button shows again when no images remain and
            // the strip shows otherwise.
            if (requestCode == 11
                    || requestCode == 10) {
                if (imageAdapter == null)
                    return;
                if (requestCode == 11
                        && resultCode == Activity.RESULT_OK) {
                    imageAdapter.onDataChanged(false);
                }
                // 上传图片回调
                imageAdapter.onActivityResult(requestCode, resultCode, data);
                if(imageAdapter.getImageInfos().size()==0){
                    addImagesButton.setVisibility(View.VISIBLE);
                    imageScroll.setVisibility(View.GONE);
                }
                else {
                    addImagesButton.setVisibility(View.GONE);
                    imageScroll.setVisibility(View.VISIBLE);
                }
                imageAdapter.refreshLayout();
            }
            else if(requestCode==REQUEST_CODE_SELECT_SHOP || requestCode==REQUEST_CODE_CREATE_SHOP){ // 店铺信息
                if (resultCode == RESULT_OK) {
                    String shopStr = data.getStringExtra("shopIds");
                    if (StringUtils.hasContent(shopStr)) {
                        List<OrderItemMeta> shoplist= JsonParser.parseArray(shopStr, OrderItemMeta.class);
                        if (shoplist!= null && shoplist.size()>0) {
                            // An empty or unparsable result returns before this point, so the
                            // earlier selection is kept.
                            shopIds = "";
                            serviceArea = "";
                            if(selectedShops==null){
                                selectedShops = new ArrayList<ShopInfoBvo>();
                            }
                            else {
                                selectedShops.clear();
                            }
                            for(OrderItemMeta orderItemMeta : shoplist){
                                 shopIds += orderItemMeta.getItemId()+",";
                                 selectedShops.add(new ShopInfoBvo(orderItemMeta));
                                 if(orderItemMeta.getSellAreaBvoList()!=null){
                                     for(OrderAreaBvo orderAreaBvo: orderItemMeta.getSellAreaBvoList()){
                                         serviceArea += orderAreaBvo.getAreaName()+",";
                                     }
                                 }
                            }
                            shopIds = StringUtils.removeTrailingSuffix(shopIds,",");
                            serviceArea = StringUtils.removeTrailingSuffix(serviceArea,",");
                            if(shoplist.size()==1){
                                shopSelectedText.setText(shoplist.get(0).getTitle());
                            }
                            else {
                                shopSelectedText.setText("已选"+ shoplist.size() +"个");
                            }
                            needCreateShop = false; // 已选到店铺，不再需要创建
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PublishServiceActivity","onActivityResult error : ",e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation, including the content
        // setup, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume, start and stop overrides only add performance-monitor calls around
        // the superclass lifecycle methods.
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
}
