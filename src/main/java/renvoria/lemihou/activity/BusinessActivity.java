/*
 * Shows a paged, pull-to-refresh list of businesses filtered by category, area and sort order.
 * initViews reads starting filters from the launching intent and saved preferences, resolves the
 * current city's region id from the local greenDAO city table, and builds a three-tab filter bar
 * whose tabs open one shared PopupWindow filled with categories, nearby areas or sort options.
 * Picking an entry in the popup updates the filter fields and calls loadCompanies with pageIndex
 * reset to 1, while pull-to-refresh and load-more reuse the same request. loadCategories fills
 * allCategories asynchronously, and AMap location fixes overwrite the GPS fields only when the fix
 * is in the current city.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.ChangeImageTransform;
import android.transition.Transition;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterMerchantFilter;
import renvoria.lemihou.adapter.RecyleviewAdapterRecommendBusiness;
import renvoria.lemihou.adapter.RecyleviewAdapterSearch;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.base.MyApplication;
import renvoria.lemihou.bean.AllCategoriesBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MerchantFilterBean;
import renvoria.lemihou.bean.RecentCityBean;
import renvoria.lemihou.bean.RecommendedBusinessBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.PopupHelper;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.greendao.model.greendao.RecentCityBeanDao;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class BusinessActivity extends BaseActivity {
    @Bind(R.id.tv_x)
    TextView tvX;
    @Bind(R.id.edt_search_bar)
    TextView edtSearchBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//条件查询
    @Bind(R.id.mRecyclerViewBusiness)
    RecyclerView mRecyclerViewBusiness;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private WrapperAdapter wrapperAdapter;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption locationOption;
    /**
     * Backing list of recommendAdapter; loadCompanies clears it on page 1 and appends later pages,
     * so its size is the number of businesses loaded so far.
     */
    private List<RecommendedBusinessBean.ResultBean> businessList=new ArrayList<>();
    private RecyleviewAdapterRecommendBusiness recommendAdapter;
    /**
     * The three filter-bar tabs: index 0 is category, 1 is nearby area, 2 is sort; isClick 1 marks
     * the tab whose popup is open.
     */
    private List<MerchantFilterBean> filterItems=new ArrayList<>();
    /**
     * Each of these is sent by loadCompanies under its own key. initViews overrides the defaults from
     * the intent and saved preferences.
     */
    private String categoryId="",companyName="",province="",city="",area="",sortOrder="",gpsLat="",gpsLng="";
    /**
     * 1-based page number, incremented before a load-more and stepped back by failLoad when a
     * later page fails.
     */
    private int pageIndex=1;
    /**
     * Default tab labels, later replaced in filterItems by the name of the chosen entry.
     */
    private String[] filterTitles={"分类","附近","智能排序"};
    private RecyleviewAdapterSearch searchFilterAdapter;
    private View popupView;
    private RecyclerView popupRecyclerView;
    private TextView otherButton;
    private PopupWindow popupWindow;
    private RecyclerView subRecyclerView;
    private RecyleviewAdapterMerchantFilter primaryAdapter;
    private RecyleviewAdapterMerchantFilter secondaryAdapter;
    /**
     * A row's position in this array is sent as PX, so reordering it changes the request.
     */
    private String[] sortOptions={"智能排序","离我最近","好评优先","人气最佳"};
    /**
     * Number of unselected tabs, recomputed on each tab click.
     */
    private int checkedCount=0;
    /**
     * Left-hand popup list for whichever tab is open; secondaryItems holds the children of the
     * selected primary category.
     */
    private List<MerchantFilterBean> primaryItems=new ArrayList<>();
    private List<MerchantFilterBean> secondaryItems=new ArrayList<>();
    /**
     * Query result for the nearby tab; primaryItems is built from it in the same order, so a
     * clicked position indexes both lists.
     */
    private List<RecentCityBean> recentCities=new ArrayList<>();
    private String cityId;
    private RecentCityBeanDao recentCityDao;
    private List<AllCategoriesBean.ResultBean> allCategories=new ArrayList<>();
    /**
     * Index into allCategories of the primary category whose children are shown.
     */
    private int selectedCategoryIndex;
    private String parentCategoryId="";
    /**
     * Tab that last opened the popup, so a primaryAdapter click knows which kind of list
     * primaryItems holds.
     */
    private int selectedTab;
    private String categoryName="";

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if(requestCode==1){//定位权限
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setHttpTimeOut(3000);
            locationOption.setGpsFirst(true);
            locationOption.setInterval(2000);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(false);
            AMapLocationClientOption.AMapLocationProtocol requestedLocationMode = AMapLocationClientOption.AMapLocationProtocol.HTTP;
            // setLocationProtocol is called on the class, not on locationOption.
            AMapLocationClientOption.setLocationProtocol(requestedLocationMode);
            locationOption.setSensorEnable(true);
            locationOption.setWifiScan(true);
            locationOption.setLocationCacheEnable(true);
            //初始化locationClient类
            locationClient = new AMapLocationClient(this);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Fixes whose city name has fewer than two characters are ignored, and a fix
                    // in another city leaves the saved or area-picked coordinates in place.
                    if (null != location && location.getCity().length() > 1) {
                        if (location.getCity().equals(city)) {//定位到所在城市时记录经纬度
                            // Stored as strings because loadCompanies sends them as string parameters.
                            gpsLat = location.getLatitude()+"";
                            gpsLng = location.getLongitude()+"";
                        }
                    }
                }
            });
            locationClient.startLocation();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only once location permission was granted, hence the null check.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void initViews() {
        // Request code 1 is matched in onPermissionGranted.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        // Missing extras fall back to defaults: sort order "0", and empty strings for name,
        // category name, category id and parent category id.
        sortOrder=getIntent().getStringExtra("PX")==null?"0":getIntent().getStringExtra("PX");
        companyName=getIntent().getStringExtra("CompanyName")==null?"":getIntent().getStringExtra("CompanyName");
        categoryName=getIntent().getStringExtra("CategoryName")==null?"":getIntent().getStringExtra("CategoryName");
        categoryId=getIntent().getStringExtra("ID")==null?"":getIntent().getStringExtra("ID");
        parentCategoryId=getIntent().getStringExtra("ParentCategoryID")==null?"":getIntent().getStringExtra("ParentCategoryID");
        gpsLat=prefHelper.getString(getApplicationContext(),"GPSLat");
        gpsLng=prefHelper.getString(getApplicationContext(),"GPSLng");
        province=prefHelper.getString(getApplicationContext(),"Province");
        // City falls back to a fixed default name when none is saved; it drives both the location
        // check and the region lookup.
        city=prefHelper.getString(getApplicationContext(),"City")==null?"邵阳市":prefHelper.getString(getApplicationContext(),"City");
        edtSearchBar.setText(companyName);
        loadCategories();

        /**获取省份下地区**/
        recentCityDao=MyApplication.getInstance().getRecentCityBeanDao();
        // Takes the parent id of the first city-table row whose City equals city; if characters 2
        // to 5 of that id are "0000" (e.g. 120000), the row's own id is used instead.
        cityId=""+recentCityDao.queryBuilder().where(RecentCityBeanDao.Properties.City.eq(city),new WhereCondition[0]).list().get(0).getParentId();
        if(cityId.substring(2,6).equals("0000")){
            cityId=""+recentCityDao.queryBuilder().where(RecentCityBeanDao.Properties.City.eq(city),new WhereCondition[0]).list().get(0).getSelfId();
        }

        // One popup view serves all three tabs; its content changes by refilling primaryItems and
        // secondaryItems.
        popupView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_merchant_filter,null);
        popupRecyclerView=(RecyclerView) popupView.findViewById(R.id.mRecyclerView);
        otherButton=(TextView) popupView.findViewById(R.id.tv_other);
        // tv_other only dismisses; the dismiss listener then clears the tab highlight.
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));//分类级别
        primaryAdapter=new RecyleviewAdapterMerchantFilter(getApplicationContext(),primaryItems,0);
        popupRecyclerView.setAdapter(primaryAdapter);
        primaryAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setItemsClickState(primaryItems,0);
                primaryItems.get(position).setIsClick(1);
                primaryAdapter.notifyDataSetChanged();
            }
        });
        subRecyclerView=(RecyclerView) popupView.findViewById(R.id.mRecyclerView2);//二级分类下
        subRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        secondaryAdapter=new RecyleviewAdapterMerchantFilter(getApplicationContext(),secondaryItems,1);
        subRecyclerView.setAdapter(secondaryAdapter);

        // Full-screen size; PopupHelper.showBelow places it under the filter bar.
        popupWindow=new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Every dismissal, by an item pick or tv_other, clears all tab highlights so the next tab
        // click starts from the unselected state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setItemsClickState(filterItems,0);//重置显示
                searchFilterAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerViewBusiness.setLayoutManager(new LinearLayoutManager(getApplicationContext())); //设置布局管理器
        recommendAdapter=new RecyleviewAdapterRecommendBusiness(this,businessList);
        wrapperAdapter=new WrapperAdapter(recommendAdapter);
        mRecyclerViewBusiness.setAdapter(wrapperAdapter);
        // Pull-to-refresh restarts at page 1 and turns load-more back on, since loadMoreComplete
        // may have turned it off after a short page.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex=1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadCompanies();
            }

        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request because loadCompanies reads pageIndex.
                pageIndex++;
                loadCompanies();
            }
        });
        // Builds the three tabs from filterTitles, all unselected.
        for (int i = 0; i <3 ; i++) {
            MerchantFilterBean bean=new MerchantFilterBean();
            bean.setName(filterTitles[i]);
            bean.setIsClick(0);
            filterItems.add(bean);
        }
        // A category name from the intent labels the category tab.
        if(!categoryName.equals("")){
            filterItems.get(0).setName(categoryName);
        }
        categoryName.equals("全部");
        // Three columns put the three tabs in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        searchFilterAdapter=new RecyleviewAdapterSearch(getApplicationContext(),filterItems);
        mRecyclerView.setAdapter(searchFilterAdapter);
        searchFilterAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggle: clicking an unselected tab selects only it; clicking the selected one
                // clears all.
                if(filterItems.get(position).getIsClick()==0){
                    setItemsClickState(filterItems,0);
                    filterItems.get(position).setIsClick(1);//点击被选择
                }else {
                    setItemsClickState(filterItems,0);
                    filterItems.get(position).setIsClick(0);
                }
                searchFilterAdapter.notifyDataSetChanged();
                // Counts unselected tabs. Example: clicking tab 2 with no popup open leaves one
                // selected, so checkedCount is 2 and the popup opens; clicking tab 2 again clears
                // all, checkedCount is 3 and the popup closes.
                checkedCount=0;
                for (int i = 0; i <3 ; i++) {
                    if(filterItems.get(i).getIsClick()==0){
                        checkedCount++;
                    }
                }
                if(checkedCount==3){
                    popupWindow.dismiss();
                }else if(checkedCount==2){
                    // primaryItems is cleared for every tab, secondaryItems only for the category
                    // tab, the only one showing the child list.
                    primaryItems.clear();
                    selectedTab=position;
                    // The category tab opens only once loadCategories has filled allCategories; it
                    // lists every category on the left and the children of category 0, which
                    // becomes selectedCategoryIndex, on the right.
                    if(position==0&&allCategories.size()>0){//商家分类
                        subRecyclerView.setVisibility(View.VISIBLE);
                        selectedCategoryIndex=0;
                        secondaryItems.clear();
                        for (int i = 0; i <allCategories.size() ; i++) {
                            MerchantFilterBean bean=new MerchantFilterBean();
                            bean.setName(allCategories.get(i).getCategoryName());
                            bean.setIsClick(0);
                            primaryItems.add(bean);
                        }
                        for (int j = 0; j <allCategories.get(0).getChilds().size() ; j++) {
                            MerchantFilterBean bean=new MerchantFilterBean();
                            bean.setName(allCategories.get(0).getChilds().get(j).getCategoryName());
                            bean.setIsClick(0);
                            secondaryItems.add(bean);
                        }
                        primaryAdapter.notifyDataSetChanged();
                        secondaryAdapter.notifyDataSetChanged();
                        PopupHelper.showBelow(popupWindow,mRecyclerView,0,0);
                    }else if(position==1){//定位附近
                        subRecyclerView.setVisibility(View.GONE);
                        // The nearby query runs only when cityId is longer than four characters;
                        // otherwise no popup is shown.
                        if(cityId.length()>4){
                            recentCities.clear();
                            QueryBuilder queryBuilder = recentCityDao.queryBuilder();
                            // Matches rows whose parent is cityId plus the cityId row itself;
                            // recentCities is replaced by the result, and the primary listener
                            // treats position 0 as the whole city.
                            recentCities=queryBuilder.whereOr(RecentCityBeanDao.Properties.ParentId.eq(cityId),RecentCityBeanDao.Properties.SelfId.eq(cityId),new WhereCondition[0]).list();
                            for (int i = 0; i <recentCities.size() ; i++) {
                                MerchantFilterBean bean=new MerchantFilterBean();
                                bean.setName(recentCities.get(i).getCity());
                                bean.setIsClick(0);
                                primaryItems.add(bean);
                            }
                            primaryAdapter.notifyDataSetChanged();
                            PopupHelper.showBelow(popupWindow,mRecyclerView,0,10);
                        }
                    }else if(position==2){//智能排序
                        subRecyclerView.setVisibility(View.GONE);
                        // Listed in array order so a row's position equals its PX value.
                        for (int i = 0; i <sortOptions.length ; i++) {
                            MerchantFilterBean bean=new MerchantFilterBean();
                            bean.setName(sortOptions[i]);
                            bean.setIsClick(0);
                            primaryItems.add(bean);
                        }
                        primaryAdapter.notifyDataSetChanged();
                        PopupHelper.showBelow(popupWindow,mRecyclerView,0,50);
                    }
                }
            }
        });
        primaryAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectedTab was set when the popup opened and tells which list primaryItems
                // holds.
                if(selectedTab==0){
                    // A category click keeps the popup open: it marks the category and refills the
                    // child list; no request is sent until a child is picked.
                    selectedCategoryIndex=position;
                    secondaryItems.clear();
                    setItemsClickState(primaryItems,0);
                    primaryItems.get(position).setIsClick(1);
                    for (int i = 0; i <allCategories.get(position).getChilds().size() ; i++) {
                        MerchantFilterBean bean=new MerchantFilterBean();
                        bean.setName(allCategories.get(position).getChilds().get(i).getCategoryName());
                        bean.setIsClick(0);
                        secondaryItems.add(bean);
                    }
                    primaryAdapter.notifyDataSetChanged();
                    secondaryAdapter.notifyDataSetChanged();
                }else if(selectedTab==1){//定位
                    popupWindow.dismiss();
                    // Position 0 clears area; any other row sends its name as Area. Coordinates
                    // come from recentCities at the same position.
                    if(position==0){
                        area="";
                    }else {
                        area=primaryItems.get(position).getName();
                    }
                    gpsLat=recentCities.get(position).getGPSLat();
                    gpsLng=recentCities.get(position).getGPSLng();
                    primaryAdapter.notifyDataSetChanged();
                    // The tab label shows the chosen entry.
                    filterItems.get(selectedTab).setName(primaryItems.get(position).getName());
                    searchFilterAdapter.notifyDataSetChanged();
                    // Every filter change restarts at page 1 so loadCompanies replaces the list
                    // rather than appending.
                    pageIndex=1;
                    loadCompanies();
                }else if(selectedTab==2){//排序
                    popupWindow.dismiss();
                    filterItems.get(selectedTab).setName(primaryItems.get(position).getName());
                    primaryAdapter.notifyDataSetChanged();
                    // Example: picking the third sort row sends PX "2".
                    sortOrder=position+"";
                    pageIndex=1;
                    loadCompanies();
                }

            }
        });
        secondaryAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {//二级目录级别
            @Override
            public void onItemClick(View view, int position) {
                // Child position 0 stands for the whole parent: categoryId is emptied,
                // parentCategoryId is the parent's ID and the tab shows the parent name; any other
                // child sets both ids from that child.
                if(position==0){
                    filterItems.get(0).setName(allCategories.get(selectedCategoryIndex).getCategoryName());
                    categoryId="";
                    parentCategoryId=allCategories.get(selectedCategoryIndex).getID();
                }else {
                    filterItems.get(0).setName(allCategories.get(selectedCategoryIndex).getChilds().get(position).getCategoryName());
                    categoryId=allCategories.get(selectedCategoryIndex).getChilds().get(position).getID();
                    parentCategoryId=allCategories.get(selectedCategoryIndex).getChilds().get(position).getParentID();
                }
                searchFilterAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                pageIndex=1;
                loadCompanies();
            }
        });
    }
    /**设置单选状态**/
    private void setItemsClickState(List<MerchantFilterBean> tempItems,@IntRange(from=0L,to=1L)int resetState) {
        for (int i = 0; i <tempItems.size() ; i++) {
            tempItems.get(i).setIsClick(resetState);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }



    @Override
    public void initData() {
        loadCompanies();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Retries the category load while the list is still empty, for example after
        // loadCategories found no network or the request failed.
        if(allCategories.size()==0){
            loadCategories();
        }
    }

    /**加载列表数据**/
    private void loadCompanies() {
        // Sends every filter field plus the page number and a fixed page size of 20, signed by
        // RequestSigner.signParams; with no network it goes straight to failLoad, which rolls back
        // a load-more page.
        if(utilHelper.isNetworkAvailable(getApplicationContext())){
            Map<String, String> map = new HashMap<>();
            map.put("CompanyName",companyName);
            map.put("CompanyCategoryID",categoryId);
            map.put("ParentCategoryID",parentCategoryId);
            map.put("Province",province);
            map.put("City",city);
            map.put("Area",area);
            map.put("PX",sortOrder);
            map.put("GPSLat",gpsLat);
            map.put("GPSLng",gpsLng);
            map.put("PageIndex", pageIndex+"");
            map.put("pagesize","20");
            Call<ApiResult> call= apiService.getCompanyList(RequestSigner.signParams(map));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Responses that arrive while the activity is finishing are dropped so its
                    // views are not touched.
                    if (response.isSuccessful()&&!isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // The body is decrypted to JSON before parsing, and dataStore keeps that
                        // decrypted result.
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        RecommendedBusinessBean resps = JSON.parseObject(result, RecommendedBusinessBean.class);
                        if (resps.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list; later pages append.
                            if(pageIndex==1){//下拉刷新
                                businessList.clear();
                            }
                            for (RecommendedBusinessBean.ResultBean modes : resps.getResult()) {
                                businessList.add(modes);
                            }
                            // More pages are assumed only if every page so far was full. Example:
                            // on page 2 with 35 items, 40 > 35, so load-more is reported finished;
                            // with 40 items it stays on.
                            if(pageIndex*20>businessList.size()){//无更多数据
                                mPtrClassicFrameLayout.loadMoreComplete(businessList, false);
                            }else{//有更多数据
                                mPtrClassicFrameLayout.loadMoreComplete(businessList, true);
                            }
                            recommendAdapter.notifyDataSetChanged();
                        }else if(resps.getCode()==-98){
                            SessionUtils.handleSessionExpired(BusinessActivity.this);
                        }
                    }else if(!isFinishing()){
                        failLoad();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if(!isFinishing()){
                        failLoad();
                    }
                }
            });
        }else {
            failLoad();
        }
    }

    /**
     * Ends the refresh indicator and, for a failed later page, steps pageIndex back so the next
     * load-more asks for the same page; load-more stays enabled. A failed page 1 keeps the old
     * list.
     */
    private void failLoad() {
        mPtrClassicFrameLayout.refreshComplete();
        if(pageIndex>1){
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(businessList, true);
        }
    }

    /**
     * Fetches the full category tree with no parameters and replaces allCategories on success;
     * failures and no-network are silent, so onResume retries while the list is empty.
     */
    private void loadCategories() {
        if(utilHelper.isNetworkAvailable(getApplicationContext())){
            HashMap<String, String> map = new HashMap<>();
            Call<ApiResult> call= apiService.getAllCategories(RequestSigner.signParams(map));
            call.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if(response.isSuccessful()&&!isFinishing()) {
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        AllCategoriesBean resps = JSON.parseObject(result, AllCategoriesBean.class);
                        if (resps.getCode() == ApiCodes.SUCCESS) {
                            allCategories.clear();
                            for (AllCategoriesBean.ResultBean modes : resps.getResult()) {
                                allCategories.add(modes);
                            }
                            if(allCategories.size()>0) {
                                for (int i = 0; i < allCategories.size(); i++) {
                                    // With a search name set, the category tab is labelled with
                                    // the category at selectedCategoryIndex.
                                    if (!companyName.equals("")) {//搜索条件列表
                                        filterItems.get(0).setName(allCategories.get(selectedCategoryIndex).getCategoryName());
                                    }
                                }
                            }
                        }else if(resps.getCode()==-98){
                            SessionUtils.handleSessionExpired(BusinessActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }

    @OnClick({R.id.tv_x, R.id.edt_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_x:
                onBackPressed();
                break;
            case R.id.edt_search_bar:
                Intent intent=new Intent(BusinessActivity.this, SearchBusinessActivity.class);
                // On API 21 and later the search bar is shared under the name "search" in a scene
                // transition, with a 3000 ms ChangeImageTransform as this window's enter
                // transition; older versions start SearchBusinessActivity without one.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    Transition transition = new ChangeImageTransform();
                    transition.setDuration(3000);
                    getWindow().setEnterTransition(transition);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(edtSearchBar, "search")).toBundle());
                } else {
                    startActivity(intent);
                }
                break;
        }
    }
}
