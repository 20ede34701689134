/*
 * Builds a store home screen: one recycler view shows three sections from delegate adapters,
 * backed by list fields that are filled by two signed requests. One request fetches the index data
 * (banner images, categories, nearby stores and side hot stores). The other fetches a paged list
 * of hot stores that grows with load-more. Both requests send the same coordinates and pageIndex.
 * Pull-to-refresh restarts location, reloads the index and resets paging through a handler
 * message. A failed load-more undoes its page increment, and the header views open search, scroll
 * to the top or ask for camera permission before opening a QR scanner.
 */
package renvoria.lemihou.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.QRCodeActivity;
import renvoria.lemihou.activity.SearchBusinessActivity;
import renvoria.lemihou.adapter.VlayoutStoreBanner;
import renvoria.lemihou.adapter.VlayoutStoreOne;
import renvoria.lemihou.adapter.VlayoutStoreThree;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.StoreBean;
import renvoria.lemihou.bean.StoreHotBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.FragmentInteraction;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class StoreFrament02 extends BaseFragment {

    @Bind(R.id.edt_search_bar)AppCompatTextView edtSearchBar;

    /**
     * Both coordinates start from saved preferences and change only when a location fix reports
     * the default city.
     */
    private String gpsLat = "";
    private String gpsLng = "";
    public AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;


    /**
     * One-based page number shared by both requests. Load-more raises it, a refresh resets it, and
     * a failure rolls it back.
     */
    private int pageIndex = 1;

    @Bind(R.id.ptr_recycler_view)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private WrapperAdapter wrapperAdapter;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Accumulates hot stores across pages and is cleared only when page 1 arrives.
     */
    private List<StoreHotBean.ResultBean> hotStores = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private VlayoutStoreBanner bannerAdapter;
    private VlayoutStoreOne storeOneAdapter;
    private VlayoutStoreThree storeThreeAdapter;
    /**
     * The adapters' order in this list sets the section order from top to bottom: banner, then
     * store one, then store three.
     */
    private List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();

    /**
     * These lists are passed to the adapters at construction and are later cleared and refilled in
     * place, never replaced.
     */
    private List<String> liveImages = new ArrayList<>();
    private List<StoreBean.ResultBean.LstImgsBean> storeImages = new ArrayList<>();
    private List<StoreBean.ResultBean.LstCategoryBean> typeImages = new ArrayList<>();
    private List<StoreBean.ResultBean.LstFjCompanyBean> nearByStores = new ArrayList<>();
    private List<StoreBean.ResultBean.LsthotCompanyBean> sidesHotStore = new ArrayList<>();

    private StaggeredGridLayoutHelper gridHelper;
    private SingleLayoutHelper scrollHelper;
    private LinearLayoutHelper sharedViewPool;
    @Bind(R.id.img_code)AppCompatImageView imgCode;
    @Bind(R.id.img_top)ImageView imgTop;
    @Bind(R.id.tv_positioning_city)TextView tvPositioningCity;
    @Bind(R.id.lv_location)LinearLayout lvLocation;

    // coordinates from the location fix are only used when it reports this city
    private String defaultCity = "邵阳市";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initViews() {

        // Without this, the first requests would go out before any location fix has arrived.
        gpsLat = prefHelper.getString(getActivity(), "GPSLat");
        gpsLng = prefHelper.getString(getActivity(), "GPSLng");

        ((HomePageActivity)getActivity()).setInteraction(new FragmentInteraction() {
            @Override
            public void process(String msg) {
                tvPositioningCity.setText(prefHelper.getString(getActivity(),"City"));
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to five recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(viewPool);


        delegateAdapter = new DelegateAdapter(layoutManager);

        sharedViewPool = new LinearLayoutHelper();
        scrollHelper = new SingleLayoutHelper();

        gridHelper = new StaggeredGridLayoutHelper(5, typeImages.size());

        bannerAdapter = new VlayoutStoreBanner(getActivity(), sharedViewPool, storeImages, liveImages);
        storeOneAdapter = new VlayoutStoreOne(getActivity(), sharedViewPool, storeImages, typeImages, sidesHotStore, nearByStores);
        storeThreeAdapter = new VlayoutStoreThree(getActivity(), sharedViewPool, hotStores);

        delegateAdapters.add(bannerAdapter);
        delegateAdapters.add(storeOneAdapter);
        delegateAdapters.add(storeThreeAdapter);

        delegateAdapter.setAdapters(delegateAdapters);
        // The recycler receives the wrapper around the delegate adapter, not the delegate adapter
        // itself.
        wrapperAdapter = new WrapperAdapter(delegateAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);


        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Location, index reload and list reset all start together. The list reset goes
                // through the handler, so it runs on a later pass of the message loop.
                startLocation();
                loadBanner(true);
                refreshHandler.sendEmptyMessage(0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler view can't scroll further up.
                return PtrHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so loadCompanies asks for the next
                // page.
                pageIndex++;
                loadCompanies();
            }
        });

        // The first load uses page 1, so the hot list starts empty and fills with the first page.
        loadBanner(true);
        loadCompanies();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-reads the city, so a change saved elsewhere appears when the screen returns.
        tvPositioningCity.setText(prefHelper.getString(getActivity(),"City"));
    }

    @Override
    public void onDestroy() {
        // Releases the location client if a refresh created one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    // restarts the hot store list from the first page after a pull to refresh
    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Page 1 makes loadCompanies clear the hot list before adding, instead of appending.
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadCompanies();
        }
    };

    @Override
    public void initData() {

    }

    /**
     * Sets up continuous, high-accuracy location at two-second intervals with GPS preferred and
     * addresses included, then starts it. The listener stops it after the first usable fix.
     */
    private void startLocation() {
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        locationOption.setHttpTimeOut(3000L);
        locationOption.setGpsFirst(true);

        locationOption.setInterval(2000L);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);

        locationOption.setSensorEnable(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        if (locationClient != null) {
            // A new client is made on every refresh, so the old one is destroyed first to stop
            // several clients from reporting at once.
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationOption(locationOption);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A fix counts as usable only when it has a city name longer than one character.
                if (aMapLocation != null  && aMapLocation.getCity().length()>1) {
                    if (aMapLocation.getCity().equals(defaultCity)) {
                        gpsLat = aMapLocation.getLatitude()+"";
                        gpsLng = aMapLocation.getLongitude() + "";
                    }
                    // Locating stops after the first usable fix even when the city differs. A fix
                    // in another city leaves gpsLat and gpsLng at their previous values.
                    locationClient.stopLocation();
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Does nothing when no network is available. Otherwise it sends the coordinates, pageIndex and
     * page size, then saves and parses the reply.
     */
    private void loadBanner(boolean loadFromCache) {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String,String> params = new HashMap<>();
            params.put("GPSLat", gpsLat);
            params.put("GPSLng", gpsLng);
            params.put("PageIndex", "" + pageIndex);
            // Page size 10 must match the 10 in the paging check of loadCompanies.
            params.put("pagesize","10");

            apiService.getCompanyIndex(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A null activity means the fragment was detached while the request was
                    // running, so the reply is dropped.
                    if (response.isSuccessful() && getActivity() != null) {
                        String json = RequestSigner.decryptResponse(response);

                        dataStore.save(getActivity(), json);

                        parseBanner(json);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                }
            });
        }
    }

    /**
     * On a success code, all five lists are cleared and then refilled from the reply, so a refresh
     * replaces the data instead of adding to it. Any other code shows the server message as a
     * toast.
     */
    private void parseBanner(String json) {
        StoreBean bean = JSON.parseObject(json, StoreBean.class);

        if (bean.getCode() == ApiCodes.SUCCESS) {
            nearByStores.clear();
            typeImages.clear();
            liveImages.clear();
            sidesHotStore.clear();
            storeImages.clear();
            for (StoreBean.ResultBean.LstFjCompanyBean fjCompanyBean : bean.getResult().getLstFjCompany()) {
                nearByStores.add(fjCompanyBean);
            }
            for (StoreBean.ResultBean.LstCategoryBean lstCategoryBean : bean.getResult().getLstCategory()) {
                typeImages.add(lstCategoryBean);
            }
            for (StoreBean.ResultBean.LsthotCompanyBean hotCompanyBean : bean.getResult().getLsthotCompany()) {
                sidesHotStore.add(hotCompanyBean);
            }

            int length0 = bean.getResult().getLstImgs().size();

            for (StoreBean.ResultBean.LstImgsBean lstImgsBean : bean.getResult().getLstImgs()) {
                storeImages.add(lstImgsBean);
                // Each image record adds both the record and its URL, so storeImages and
                // liveImages keep the same length and order.
                liveImages.add(lstImgsBean.getImgUrl());
            }
            // storeOneAdapter is told its data changed once all the lists are filled.
            storeOneAdapter.notifyDataSetChanged();
        }
        else {
            utilHelper.showToast(getActivity(), bean.getMsg());
        }
    }

    /**
     * Fetches one page of hot stores for the current pageIndex and appends it to hotStores.
     * Without a network it goes straight to the failure path.
     */
    private void loadCompanies() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String,String> params = new HashMap<>();
            params.put("GPSLat", gpsLat);
            params.put("GPSLng", gpsLng);
            params.put("PageIndex","" + pageIndex);
            params.put("pagesize","10");

            apiService.getCompanyList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && getActivity() != null) {
                        String json = RequestSigner.decryptResponse(response);

                        // Any successful HTTP reply ends the pull indicator before parsing. A
                        // reply with a non-success code then leaves the list and pageIndex
                        // unchanged.
                        mPtrClassicFrameLayout.refreshComplete();
                        dataStore.save(getActivity(), json);

                        StoreHotBean bean = JSON.parseObject(json, StoreHotBean.class);

                        if (bean.getCode() == ApiCodes.SUCCESS) {

                            if (pageIndex == 1) {
                                hotStores.clear();
                            }

                            for (StoreHotBean.ResultBean resultBean : bean.getResult()) {
                                hotStores.add(resultBean);
                            }
                            // Checks whether every requested page came back full. On page 2 with
                            // 17 items in total, 20 > 17 passes false. With 20 items, 20 > 20 is
                            // false, so true is passed and load-more stays available.
                            if (pageIndex * 10 > hotStores.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(hotStores, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(hotStores, true);
                            }
                            storeThreeAdapter.notifyDataSetChanged();
                        }
                    } else if (getActivity() != null) {
                        finishFailedLoad();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (getActivity() != null) {
                        finishFailedLoad();
                    }
                }
            });


        } else {
            // Offline, the failure path runs at once, so a pending refresh or load-more still
            // ends.
            finishFailedLoad();
        }
    }

    /**
     * Ends the refresh indicator. After a failed load-more it undoes the increment, so pageIndex 3
     * returns to 2 and the next attempt asks for page 3 again. On page 1 there is nothing to undo.
     */
    private void finishFailedLoad() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(hotStores, true);
        }
    }


    /**
     * Chooses the action from the clicked view's id.
     */
    @OnClick({R.id.img_top, R.id.img_code, R.id.lv_location, R.id.edt_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_location:
                break;
            case R.id.edt_search_bar:
                Intent searchIntent = new Intent(getActivity(), SearchBusinessActivity.class);
                // The search bar is shared with the new screen under the transition name "search".
                startActivity(searchIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), edtSearchBar, "search").toBundle());
                break;
            case R.id.img_top:
                // Jumps straight to the first item without scrolling through the rows between.
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.img_code:
                // Asks for the camera with request code 1. The outcome arrives in
                // onPermissionGranted or onPermissionDenied.
                requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        // Opens the QR scanner for any granted request code, since only the camera is requested
        // here.
        Intent intent = new Intent(getActivity(), QRCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);

        utilHelper.showToast(getActivity(), "获取相机权限失败，请打开相机权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1 == requestCode) {
            Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
        }
    }
}
