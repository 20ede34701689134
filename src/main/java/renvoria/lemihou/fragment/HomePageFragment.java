/*
 * Drives the home screen: a banner, a five-column zone grid, a flipping bulletin of winning
 * records, a horizontal promo strip, and a paged vertical list of auction goods inside a
 * pull-to-refresh layout. initViews wires the adapters and refresh handlers; initData then loads
 * the index, from DataCache when a cached body exists and otherwise through requestIndex, and
 * always fetches goods through loadMoreGoods. applyIndexData parses the index JSON into the shared
 * lists and rebinds the views, while loadMoreGoods replaces or appends goodsList according to
 * pageIndex. Scrolling to the bottom, pull-to-refresh and a city change seen in onResume all move
 * pageIndex. Clicks go through onViewClicked to other screens or to a camera permission request.
 */
package renvoria.lemihou.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import renvoria.lemihou.R;
import renvoria.lemihou.loader.BannerImageLoader2;
import renvoria.lemihou.activity.HomePageActivity;
import renvoria.lemihou.activity.LotteryResultActivity;
import renvoria.lemihou.activity.QRCodeActivity;
import renvoria.lemihou.activity.SearchBusinessActivity;
import renvoria.lemihou.activity.ShareOrderActivity;
import renvoria.lemihou.activity.WinnersActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterArea;
import renvoria.lemihou.adapter.RecyleviewAdapterAuctionGoods01;
import renvoria.lemihou.adapter.RecyleviewAdapterImgs;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.onclickback.FragmentInteraction;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.AppConstants;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.MyViewFlipper;
import renvoria.lemihou.widgt.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class HomePageFragment extends BaseFragment {
    @Bind(R.id.tv_positioning_city)
    TextView tvPositioningCity;
    @Bind(R.id.lv_location)
    LinearLayout lvLocation;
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
    @Bind(R.id.img_winners)
    ImageView imgWinners;
    @Bind(R.id.img_prize)
    ImageView imgPrize;
    @Bind(R.id.mRecyclerView2)
    MyRecyleView mRecyclerView2;
    @Bind(R.id.mRecyclerView3)
    MyRecyleView mRecyclerView3;
    @Bind(R.id.mObservableScrollView)
    ObservableScrollView mObservableScrollView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;      //刷新控件


    /**
     * Rebuilt from scratch on each successful applyIndexData and handed to the banner.
     */
    private List<String> bannerImages = new ArrayList<>();
    private String defaultArea = "兰因";
    private String defaultTimeLabel = "15分钟之前";

    // 专区竞拍数据源
    private List<HomeIndexBean.ResultBean.ListRoomBean> roomList = new ArrayList<>();
    // 专区分页 - 页码
    private int pageIndex = 1;
    // 专区分页 - 每页有多少条
    private int pageSize = 2;

    private int reserved = 0;
    // 公告栏中公告数据的集合
    private List<HomeIndexBean.ResultBean.ListRecordBean> winningRecords = new ArrayList<>();
    private int counter = 0;

    // 竞拍列表数据源
    private List<AreaGoodsBean.ResultBean> goodsList = new ArrayList<>();

    /**
     * Shared by reference with imgsAdapter; applyIndexData clears and refills it in place, so
     * notifying that adapter is enough.
     */
    private List<HomeIndexBean.ResultBean.ListhdBean> promoList = new ArrayList<>();
    /**
     * Last parsed index response, replaced on each applyIndexData call.
     */
    private HomeIndexBean homeIndex;
    private RecyleviewAdapterArea areaAdapter;
    private RecyleviewAdapterAuctionGoods01 auctionGoodsAdapter;
    private RecyleviewAdapterImgs imgsAdapter;
    /**
     * Assigned in setupAdapters; loadData and requestIndex both read it, so it must be set before
     * initData runs.
     */
    private DataCache dataCache;
    private LoadingProgressDialog loadingDialog;
    private List<String> unusedStrings = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initViews() {
        setupAdapters();
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        loadData();
        ((HomePageActivity) getActivity()).setInteraction(new FragmentInteraction() {
            // Called back by HomePageActivity; msg is ignored and the city name is re-read from
            // preferences each time.
            @Override
            public void process(String msg) {
                // 此处数据来自HomePageActivity返回的数据
                tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
            }
        });

        // 竞拍宝贝列表的滚动监听（分页功能）
        mRecyclerView3.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the direction of the most recent onScrolled call; dy > 0 means the content
            // moved up, i.e. the user scrolled toward the end.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast relies on the LinearLayoutManager set on this list in setupAdapters.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // 当‘最后一条数据已完全显示’时才做拦截
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == layoutManager.getItemCount() - 1 && isScrollingDown) {
                    // Example: with 4 items loaded, the next page is requested only when scrolling
                    // stops, item 3 is fully visible and the last movement was downward. pageIndex
                    // is raised before the request, and onFailure lowers it again, so the same
                    // page is retried on the next reach of the bottom.
                    pageIndex++;
                    loadMoreGoods();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 当手指滑动的方向是“向下”时
                if (dy > 0) {
                    isScrollingDown = true;

                } else {
                    isScrollingDown = false;
                }
            }
        });
    }


    private void setupAdapters() {
        mPtrClassicFrameLayout.setKeepHeaderWhenLoadMore(true);     //is to keep header view show when loading more

        // 首页数据缓存的工具类
        dataCache = DataCache.getInstance(getActivity());
        // setupRefresh registers a handler that calls requestIndex, which uses dataCache, so the
        // cache is assigned on the line above first.
        setupRefresh();

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 专区列表适配器
        mRecyclerViewArea.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Bound to the initial empty roomList; applyIndexData later replaces roomList with a new
        // list and installs a new adapter instead of notifying this one.
        areaAdapter = new RecyleviewAdapterArea(getActivity(), roomList);
        mRecyclerViewArea.setAdapter(areaAdapter);

        //竞拍宝贝列表
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // goodsList is only changed in place by loadMoreGoods, so notifyDataSetChanged on this
        // adapter keeps it current.
        auctionGoodsAdapter = new RecyleviewAdapterAuctionGoods01(getActivity(), goodsList);
        mRecyclerView3.setAdapter(auctionGoodsAdapter);

        // 底部专区陈列适配器
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // promoList is refilled in place by applyIndexData before this adapter is notified.
        imgsAdapter = new RecyleviewAdapterImgs(getActivity(), promoList);
        mRecyclerView2.setAdapter(imgsAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示选择的城市
        tvPositioningCity.setText(prefHelper.getString(getActivity(), "City"));
        // A static flag set outside this class; it is cleared before the request so a later resume
        // does not reload again. Setting pageIndex to 1 makes loadMoreGoods replace goodsList
        // instead of appending to it.
        if (AppConstants.homeCityChanged) {
            // 重置分页页码
            pageIndex = 1;
            AppConstants.homeCityChanged = false;
            loadMoreGoods();
        }
    }


    /**
     * Rebuilds the flipper's children from the current winningRecords field; removeAllViews runs
     * first so a refresh does not stack duplicate rows.
     */
    private void showWinningBulletin() {
        // 添加公告栏的中奖信息
        vfWinningBulletinBoard.removeAllViews();
        for (int i = 0; i < winningRecords.size(); i++) {
            View viewRoot = View.inflate(getActivity(), R.layout.viewflipper_textview, null);
            TextView tvMessage = (TextView) viewRoot.findViewById(R.id.tv_winning_bulletin_board);
            // Each row shows the record's nickname, draw date and product name as colored HTML
            // text.
            tvMessage.setText(Html.fromHtml("<font color='#333333'>恭喜</font>  <font color='#2ab9fb'>" + winningRecords.get(i).getNickName() + "</font>   <font color='#999999'>" + winningRecords.get(i).getKjDate() + "</font>  <font color='#333333'>" + winningRecords.get(i).getProductName() + "</font>"));
            // A final copy of the loop index is captured, so each row opens its own record's
            // ProSetID.
            final int index = i;
            tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads winningRecords when clicked, which may be a newer list by
                    // then; an index that no longer exists ends in the catch and only prints a
                    // stack trace.
                    if (winningRecords.size() > 0) {
                        try {
                            Intent intent = new Intent(getActivity(), LotteryResultActivity.class);
                            intent.putExtra("ProSetID", winningRecords.get(index).getProSetID());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            vfWinningBulletinBoard.addView(viewRoot);
        }
        // With no records the bulletin is hidden rather than shown empty.
        if (winningRecords.size() == 0) {
            vfWinningBulletinBoard.setVisibility(View.GONE);
        } else {
            vfWinningBulletinBoard.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fetches the index over the network. When offline it still calls refreshComplete, so a
     * pull-to-refresh header is dismissed either way.
     */
    private void requestIndex() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = RequestSigner.buildEmptyParams();
            apiService.getAuctionIndex(params)
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            // A null activity means the fragment is detached, so the callback
                            // returns before touching any view.
                            if (!response.isSuccessful() || getActivity() == null) {
                                return;
                            }
                            mPtrClassicFrameLayout.refreshComplete();
                            String body = RequestSigner.decryptResponse(response);
                            // Stores the decrypted body under "GetindexUrl" with a lifetime
                            // argument of 60 * 24 * 60 = 86400 in DataCache's units. While
                            // DataCache still returns it, loadData uses this body and skips the
                            // network request.
                            dataCache.put("GetindexUrl", body, 60 * 24 * 60);
                            dataStore.save(getActivity(), body);
                            // An empty body is cached but not parsed.
                            if (!TextUtils.isEmpty(body)) {
                                applyIndexData(body);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // refreshComplete touches a view, so it runs only while the fragment
                            // is attached.
                            if (getActivity() != null) {
                                mPtrClassicFrameLayout.refreshComplete();
                            }
                        }
                    });
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Serves both cached and freshly downloaded bodies. It changes lists and views only when the
     * response code equals ApiCodes.SUCCESS; otherwise the screen keeps its previous data.
     */
    private void applyIndexData(String body) {
        dataStore.save(getActivity(), body);
        homeIndex = JSON.parseObject(body, HomeIndexBean.class);
        // getResult is read before the code check, so it is fetched even for a non-success
        // response.
        HomeIndexBean.ResultBean resultBean = homeIndex.getResult();

        if (homeIndex.getCode() == ApiCodes.SUCCESS) {
            // The banner count drives both the copy loop and the fallback below.
            int size = resultBean.getListbananer().size();
            bannerImages.clear();
            roomList.clear();
            promoList.clear();
            // Each banner entry is added as its toString() value.
            for (int m = 0; m < size; m++) {
                bannerImages.add(homeIndex.getResult().getListbananer().get(m).toString());
            }
            // When the response has no banner entries, a single fixed fallback image is used so
            // the banner is never empty.
            if (size == 0) {
                bannerImages.add("http://www.fuhaodq.com/d/file/201705/01/llczpr4ksr3ud2706.jpg");
            }
            // After the fallback this always holds, so the banner is restarted on every successful
            // apply, changing slides every 3000 ms.
            if (bannerImages.size() > 0) {
                // 1、轮播图添加
                mBanner.setImageLoader(new BannerImageLoader2())
                        .setImages(bannerImages)
                        .setDelayTime(3000)
                        .start();
            }
            // 底部的专区陈列列表
            List<HomeIndexBean.ResultBean.ListhdBean> listhdAll = resultBean.getListHd();
            // Entries are appended to the list imgsAdapter already holds, which was cleared above.
            for (HomeIndexBean.ResultBean.ListhdBean listhdBean : listhdAll) {
                promoList.add(listhdBean);
            }
            // roomList now points at the response's own list, so the old areaAdapter no longer
            // sees it.
            roomList = resultBean.getListRoom();

            // 更新走马灯公告板的数据源
            winningRecords = resultBean.getListRecord();

            // 添加专区的列表
            areaAdapter = new RecyleviewAdapterArea(getActivity(), roomList);
            // A new adapter is installed because roomList was replaced rather than refilled.
            mRecyclerViewArea.setAdapter(areaAdapter);

            // 底部的专区陈列列表更新
            imgsAdapter.notifyDataSetChanged();

            // 添加滚动公告栏信息（有数据的情况下才做添加显示）
            showWinningBulletin();
        }
    }

    /**
     * 竞拍商品数据源的分页数据
     */
    private void loadMoreGoods() {
        // Requests page pageIndex of pageSize goods. Nothing happens when offline.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageIndex", "" + pageIndex);
            params.put("pagesize", "" + pageSize);
            // The plain page parameters are signed before the call; the server receives enParams,
            // not params.
            Map<String, String> enParams = RequestSigner.signParams(params);
            apiService.getIndexAuctionList(enParams)
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (!response.isSuccessful() || getActivity() == null) {
                                return;
                            }
                            // refreshComplete is also called here, because pull-to-refresh starts
                            // this request alongside requestIndex.
                            mPtrClassicFrameLayout.refreshComplete();
                            String body = RequestSigner.decryptResponse(response);
                            // Page 1 replaces the list and later pages append. With pageSize 2,
                            // page 1 leaves 2 items and page 2 brings the total to 4.
                            if (pageIndex == 1) {
                                goodsList.clear();
                            }
                            // Each goods item from the parsed response is copied into goodsList,
                            // keeping the adapter's list reference unchanged.
                            List<AreaGoodsBean.ResultBean> result = JSON.parseObject(body, AreaGoodsBean.class).getResult();
                            for (AreaGoodsBean.ResultBean resultBean : result) {
                                goodsList.add(resultBean);
                            }
                            auctionGoodsAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            // Undoes the increment made before a scroll-triggered request, so the
                            // same page is asked for again next time; page 1 is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    });
        }
    }

    /**
     * Prefers the cached index body and falls back to the network only when the cache returns
     * nothing.
     */
    private void loadData() {
        String GetindexUrl = dataCache.getString("GetindexUrl");
        if (!TextUtils.isEmpty(GetindexUrl)) {
            applyIndexData(GetindexUrl);
        } else {
            requestIndex();
        }
        // Goods are not cached, so they are fetched on every load regardless of the index source.
        loadMoreGoods();
    }


    /**
     * 滚动条下拉刷新的相关设置
     */
    private void setupRefresh() {
        // 添加下拉刷新的控制
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the scroll view can no longer scroll up, i.e. it
                // sits at its top, rather than checking the content view passed in.
                return PtrHandler.checkContentCanBePulledDown(frame, mObservableScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // pageIndex is reset after requestIndex, which does not use it, and before
                // loadMoreGoods, which does, so the goods list is replaced rather than extended.
                requestIndex();
                pageIndex = 1;
                loadMoreGoods();
            }
        });

        // 上拉加载更多的相关配置
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                utilHelper.showToast(getActivity(), "more");
            }
        });

    }


    /**
     * 首页点击事件的集合
     */
    @OnClick({R.id.lv_location, R.id.edt_search_bar, R.id.img_code, R.id.img_winners, R.id.img_prize})
    public void onViewClicked(View view) {
        Intent intent;
        // Views without a case here, such as lv_location, produce no action on click.
        switch (view.getId()) {
            // 搜索商家
            case R.id.edt_search_bar:
                intent = new Intent(getActivity(), SearchBusinessActivity.class);
                startActivity(intent);
                break;

            // 扫一扫
            case R.id.img_code:
                // 调用底层相机的权限（Android6.0动态权限问题）
                requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
                // Request code 1 is the same code onRequestPermissionsResult checks for.
                break;

            // 获奖名单 & 晒单界面跳转
            case R.id.img_winners:
                intent = new Intent(getActivity(), WinnersActivity.class);
                startActivity(intent);
                break;

            case R.id.img_prize:
                intent = new Intent(getActivity(), ShareOrderActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 授权回调成功
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Opens the scanner screen once camera access is granted.
        Intent intent = new Intent(getActivity(), QRCodeActivity.class);
        startActivity(intent);
    }

    /**
     * 同上，授权失败
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        utilHelper.showToast(getActivity(), "获取相机权限失败，请打开相机权限！");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request made from onViewClicked.
        if (1 == requestCode) {
            Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
        }
    }

}
