/*
 * Shows a store landing screen with a banner, a category grid, a flipper of nearby stores, a
 * hot-store row and a paged business list. initViews creates adapters over list fields that are
 * later cleared and refilled in place. initData starts loadStore and loadBusinessList, which both
 * read the GPS coordinates from preferences and the shared pageNum. loadStore's decrypted response
 * is cached and passed to renderStore, which rebuilds every section. loadBusinessList replaces the
 * business list and dismisses the loading dialog. Pull-to-refresh resets the page and reruns both
 * loads, tv_next_group pages the business list, and img_code asks for camera permission before
 * opening the QR screen.
 */
package renvoria.lemihou.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.loader.BannerImageLoader2;
import renvoria.lemihou.activity.GoodsDetailsActivity;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.QRCodeActivity;
import renvoria.lemihou.activity.SearchBusinessActivity;
import renvoria.lemihou.activity.WebviewActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterStoreBusiness;
import renvoria.lemihou.adapter.RecyleviewAdapterStoreHot;
import renvoria.lemihou.adapter.RecyleviewAdapterStoreKinds;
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
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.onclickback.FragmentInteraction;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.MyViewFlipper;
import renvoria.lemihou.widgt.ObservableScrollView;

public class StoreKeeperFragment extends BaseFragment {

    @Bind(R.id.lv_location)
    LinearLayout lvLocation;
    @Bind(R.id.tv_positioning_city)
    TextView tvPositioningCity;
    @Bind(R.id.edt_search_bar)
    AppCompatTextView edtSearchBar;
    @Bind(R.id.img_code)
    AppCompatImageView imgCode;
    @Bind(R.id.mBanner)
    Banner mBanner;
    @Bind(R.id.mRecyclerViewArea)
    MyRecyleView mRecyclerViewArea;
    @Bind(R.id.vf_winning_bulletin_board)
    MyViewFlipper vfWinningBulletinBoard;
    @Bind(R.id.mRecyclerViewHot)
    MyRecyleView mRecyclerViewHot;
    @Bind(R.id.tv_next_group)
    TextView tvNextGroup;
    @Bind(R.id.mRecyclerView3)
    MyRecyleView mRecyclerView3;
    @Bind(R.id.mObservableScrollView)
    ObservableScrollView mObservableScrollView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.LvOne)
    LinearLayout LvOne;
    @Bind(R.id.LvTwo)
    LinearLayout LvTwo;
    @Bind(R.id.RlOne)
    RelativeLayout RlOne;
    @Bind(R.id.img_top)
    AppCompatImageView imgTop;
    /**
     * The next five fields are reassigned for each inflated flipper item, so after
     * showStoreFlipper they refer only to the last item's views.
     */
    private TextView tvSubtitle;
    private TextView tvAddress;
    private TextView tvName;
    private ImageView imgGoods;
    private TextView tvTitle;
    private WrapperAdapter ptrHeaderView;
    /**
     * bannerImageUrls and bannerBeans are filled together in renderStore, so index i of the URLs
     * matches index i of the beans used on banner click.
     */
    private List<String> bannerImageUrls = new ArrayList<>();
    private List<StoreBean.ResultBean.LstImgsBean> bannerBeans = new ArrayList<>();
    private List<StoreBean.ResultBean.LstCategoryBean> lstCategories = new ArrayList<>();
    private RecyleviewAdapterStoreKinds recyclerAdapterStoreKinds;
    /**
     * Both coordinates are re-read from preferences at the start of every load, so each request
     * uses the latest stored location.
     */
    private String gpsLat;
    private String gpsLng;
    private RecyleviewAdapterStoreBusiness recycleviewAdapterStoreBusiness;
    /**
     * The business adapter holds this exact list, so it is only cleared and refilled, never
     * reassigned. Its size also decides the next page in tv_next_group.
     */
    private List<StoreHotBean.ResultBean> recylviewDatas = new ArrayList<>();
    private List<StoreBean.ResultBean.LstFjCompanyBean> storeBeans = new ArrayList<>();
    private DataCache dataCache;
    /**
     * Sent as PageIndex by both requests. It is changed by pull-to-refresh and by tv_next_group.
     */
    private int pageNum = 1;
    private int lastposition = 0;
    private RecyleviewAdapterStoreHot recyclerAdapterStoreHot;
    /**
     * This list is shared with the hot-store adapter and is also handed to loadMoreComplete.
     */
    private List<StoreBean.ResultBean.LsthotCompanyBean> lsthotCompanyBeans = new ArrayList<>();
    /**
     * The dialog is shown by tv_next_group. loadBusinessList dismisses it on every outcome where
     * the fragment is still attached.
     */
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_keeper;
    }

    /**
     * Must run before any load, because the loaders use loadingDialog, dataCache and these
     * adapters. Each adapter wraps a list field that renderStore or loadBusinessList refills in
     * place.
     */
    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        dataCache = DataCache.getInstance(getActivity());
        initRefresh();
        // The category grid has five columns, so ten categories lay out as two rows.
        mRecyclerViewArea.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        recyclerAdapterStoreKinds = new RecyleviewAdapterStoreKinds(getActivity(), lstCategories);
        mRecyclerViewArea.setAdapter(recyclerAdapterStoreKinds);

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The hot stores scroll sideways, while mRecyclerView3 above scrolls vertically.
        mRecyclerViewHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerAdapterStoreHot = new RecyleviewAdapterStoreHot(getActivity(), lsthotCompanyBeans);
        mRecyclerViewHot.setAdapter(recyclerAdapterStoreHot);
        recycleviewAdapterStoreBusiness = new RecyleviewAdapterStoreBusiness(getActivity(), recylviewDatas);
        mRecyclerView3.setAdapter(recycleviewAdapterStoreBusiness);

    }

    @Override
    public void initData() {
        //获取定位城市
        ((HomePageActivity) getActivity()).setInteraction(new FragmentInteraction() {
            @Override
            public void process(String result) {
                tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
                loadStore(true);
            }
        });
        // Both first loads run concurrently with pageNum 1, and each request completes on its own.
        loadStore(false);
        loadBusinessList();
        //轮播图
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The guard uses bannerImageUrls but reads bannerBeans. Both are filled in the
                // same loop, so a non-empty URL list means a bean exists at each banner position.
                if (bannerImageUrls.size() > 0) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", bannerBeans.get(position).getLinkUrl());
                    intent.putExtra("title", bannerBeans.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is rewritten on every resume, whether or not the city changed.
        tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
        // AppConstants.storeCityChanged is a static flag that is consumed here. It is reset right
        // after the request is queued, so a later resume does not reload again unless the flag is
        // set anew.
        if (AppConstants.storeCityChanged) {
            loadStore(true);
            AppConstants.storeCityChanged = false;
        }
    }

    /**
     * Rebuilds the flipper from storeBeans: all old pages are removed, and one page is inflated
     * per store in list order.
     */
    private void showStoreFlipper() {
        vfWinningBulletinBoard.removeAllViews();
        for (int i = 0;i<storeBeans.size();i++){
            View view = View.inflate(getActivity(), R.layout.view_flipper_item4, null);
            imgGoods = (ImageView) view.findViewById(R.id.img_goods);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            // The listener reads storeBeans at click time using this copied index. renderStore
            // clears, refills and rebuilds in one step, so each page's index matches the current
            // list.
            int finalI = i;
            view.findViewById(R.id.mRe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeBeans.size() > 0 && storeBeans.get(finalI).getID() != null) {
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("CompanyID", storeBeans.get(finalI).getID());
                        startActivity(intent);
                    }
                }
            });
            tvTitle.setText(storeBeans.get(i).getCompanyName());
            // An empty or null URL loads the local icon directly. Otherwise the same icon is shown
            // as a placeholder while Picasso fetches the image.
            if (TextUtils.isEmpty(storeBeans.get(i).getImgUrl())) {
                Picasso.with(getActivity()).load(R.mipmap.icon_miok).into(imgGoods);
            } else {
                Picasso.with(getActivity()).load(storeBeans.get(i).getImgUrl()).placeholder(R.mipmap.icon_miok).into(imgGoods);
            }
            tvAddress.setText(storeBeans.get(i).getDistance());
            tvName.setText(storeBeans.get(i).getMarkBuilding());
            vfWinningBulletinBoard.addView(view);
        }

    }

    private void initRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses mObservableScrollView rather than the content argument, so a pull
                // starts a refresh only when that scroll view is at its top.
                return PtrHandler.checkContentCanBePulledDown(frame, mObservableScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both loaders read pageNum, so it is reset before either request is built. A
                // refresh therefore always shows the first business page.
                pageNum = 1;
                loadStore(true);
                loadBusinessList();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests nothing. It completes at once with the current hot-store
                // list.
                mPtrClassicFrameLayout.loadMoreComplete(lsthotCompanyBeans, false);
            }
        });
    }

    private void loadStore(final boolean isRefresh) {
        gpsLat = prefHelper.getString(getActivity(), "GPSLat");
        gpsLng = prefHelper.getString(getActivity(), "GPSLng");
        // With no network, only the pull-to-refresh state is ended. The lists keep their current
        // content.
        if (!utilHelper.isNetworkAvailable((Context) getActivity())) {
            mPtrClassicFrameLayout.refreshComplete();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("GPSLat", gpsLat);
        params.put("GPSLng", gpsLng);
        params.put("PageIndex", "" + pageNum);
        params.put("pagesize", "10");
        // The parameter map, with page size 10 and the shared pageNum, is signed by RequestSigner
        // before it is passed to the service call.
        Call<ApiResult> call = apiService.getCompanyIndex(RequestSigner.signParams(params));
        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // A response that arrives after the fragment has left its activity is dropped, and
                // none of its views are touched.
                if (getActivity() == null)
                    return;
                // Refresh is completed before the success check, so the pull spinner also stops on
                // an HTTP error response.
                mPtrClassicFrameLayout.refreshComplete();
                if (!response.isSuccessful())
                    return;
                String decryptResponse = RequestSigner.decryptResponse(response);
                // The decrypted text is stored under the key store in dataCache before it is
                // rendered.
                dataCache.put("store", decryptResponse, 86400);
                dataStore.save(getActivity(), decryptResponse);
                renderStore(decryptResponse);
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                if (getActivity() != null)
                    mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Sends the same coordinates and page parameters as loadStore to a different endpoint. It ends
     * the loading dialog instead of the pull-to-refresh state, which only loadStore completes.
     */
    private void loadBusinessList() {
        gpsLat = prefHelper.getString(getActivity(), "GPSLat");
        gpsLng = prefHelper.getString(getActivity(), "GPSLng");
        if (!utilHelper.isNetworkAvailable((Context) getActivity())) {
            utilHelper.dismissDialog(loadingDialog);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("GPSLat", gpsLat);
        params.put("GPSLng", gpsLng);
        params.put("PageIndex", "" + pageNum);
        params.put("pagesize", "10");
        Call<ApiResult> call = apiService.getCompanyList(RequestSigner.signParams(params));
        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (getActivity() == null)
                    return;
                if (!response.isSuccessful()) {
                    utilHelper.dismissDialog(loadingDialog);
                    return;
                }
                //网络返回后数据
                String decryptResponse = RequestSigner.decryptResponse(response);
                dataStore.save(getActivity(), decryptResponse);
                utilHelper.dismissDialog(loadingDialog);
                // On a success code the list is replaced, not appended. For example, page 2
                // returning 10 entries leaves exactly those 10, and any other code keeps the old
                // entries.
                StoreHotBean storeHotBean = JSON.parseObject(decryptResponse, StoreHotBean.class);
                if (storeHotBean.getCode() == ApiCodes.SUCCESS) {
                    recylviewDatas.clear();
                    for (StoreHotBean.ResultBean resultBean : storeHotBean.getResult()) {
                        recylviewDatas.add(resultBean);
                    }
                    recycleviewAdapterStoreBusiness.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                if (getActivity() != null)
                    utilHelper.dismissDialog(loadingDialog);
            }
        });
    }

    /**
     * Parses the response and, on success, clears all five section lists before refilling them, so
     * sections with no data in the new response become empty.
     */
    private void renderStore(String decryptResponse) {
        StoreBean storeBean = JSON.parseObject(decryptResponse, StoreBean.class);
        if (storeBean.getCode() == ApiCodes.SUCCESS) {
            storeBeans.clear();
            lstCategories.clear();
            bannerImageUrls.clear();
            bannerBeans.clear();
            lsthotCompanyBeans.clear();
            for (StoreBean.ResultBean.LstFjCompanyBean localInfoListBean : storeBean.getResult().getLstFjCompany()) {
                storeBeans.add(localInfoListBean);
            }
            // The flipper is rebuilt as soon as storeBeans is filled, before the other lists are
            // loaded.
            showStoreFlipper();
            for (StoreBean.ResultBean.LstCategoryBean LstCategoryBean : storeBean.getResult().getLstCategory()) {
                lstCategories.add(LstCategoryBean);
            }
            for (StoreBean.ResultBean.LsthotCompanyBean companyBean : storeBean.getResult().getLsthotCompany()) {
                lsthotCompanyBeans.add(companyBean);
            }
            storeBean.getResult().getLstImgs().size();
            for (StoreBean.ResultBean.LstImgsBean lstImgsBean : storeBean.getResult().getLstImgs()) {
                bannerBeans.add(lstImgsBean);
                bannerImageUrls.add(lstImgsBean.getImgUrl());
            }
            // The banner is restarted only when there are images, rotating every 3000 ms. If a
            // response has none, the old images stay on screen, but the empty URL list makes
            // banner clicks do nothing.
            if (bannerImageUrls.size() > 0) {
                //设置banner样式
                mBanner.setImageLoader(new BannerImageLoader2())
                        //设置图片网址或地址的集合
                        .setImages(bannerImageUrls)
                        .setDelayTime(3000)
                        //启动轮播图。
                        .start();
            }
            // The nearby-store and hot-store sections are hidden when their lists are empty and
            // shown otherwise.
            if (storeBeans.size() == 0) {
                LvOne.setVisibility(View.GONE);
            } else {
                LvOne.setVisibility(View.VISIBLE);
            }
            if (lsthotCompanyBeans.size() == 0) {
                LvTwo.setVisibility(View.GONE);
            } else {
                LvTwo.setVisibility(View.VISIBLE);
            }
            // The category and hot adapters share these lists, so notifying them is enough to
            // redraw. The flipper was already rebuilt above.
            recyclerAdapterStoreKinds.notifyDataSetChanged();
            recyclerAdapterStoreHot.notifyDataSetChanged();
        } else if (storeBean.getCode() == -98) {
            utilHelper.showToast(getActivity(), storeBean.getMsg());
        }
    }


    /**
     * Only five ids reach this method. lv_location has no case and falls through to default.
     */
    @OnClick({R.id.lv_location, R.id.edt_search_bar, R.id.img_code, R.id.img_top, R.id.tv_next_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_search_bar:
                Intent intent = new Intent(getActivity(), SearchBusinessActivity.class);
                // From API 21 the search bar is shared with SearchBusinessActivity under the name
                // search, and a 3000 ms ChangeBounds is set as this window's enter transition.
                if (Build.VERSION.SDK_INT >= 21) {
                    Transition transition = new ChangeBounds();
                    transition.setDuration(3000);
                    getActivity().getWindow().setEnterTransition(transition);
                    startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(getActivity(),
                                    Pair.create(edtSearchBar, "search")
                            ).toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.img_code:
                // Request code 1 is the same code that onRequestPermissionsResult checks. The QR
                // screen opens only from onPermissionGranted.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                break;
            case R.id.img_top:
                mObservableScrollView.scrollTo(0, 0);
                break;
            case R.id.tv_next_group:
                // Moves to the next page, or back to the first after a short (last) page, and shows
                // the dialog until the response arrives.
                pageNum = recylviewDatas.size() < 10 ? 1 : pageNum + 1;
                // For example, 10 entries on page 2 lead to page 3, and 7 entries lead back to
                // page 1. pageNum is shared, so a later loadStore also sends the advanced page.
                loadingDialog.show();
                loadBusinessList();
                break;
            default:
                break;
        }
    }

    /**
     * Opens QRCodeActivity whatever requestCode was granted, after the base handling has run.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        //授权成功后自动跳转到拍照照页面
         startActivity(new Intent(getActivity(), QRCodeActivity.class));
    }

    /**
     * Shows the same camera-permission toast for any denied requestCode.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        //权限未获取到提示暂时定义为摄像机权限
        utilHelper.showToast(getActivity(), "获取相机权限失败，请打开相机权限！");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 1 this toast appears whenever a result arrives, without looking at
        // grantResults.
        if (1 == requestCode) {
            Toast.makeText(getActivity(), "授权成功",Toast.LENGTH_SHORT).show();
        }

    }

}
