/*
 * Shows a pull-to-refresh list stacked from four sections and fed by two Retrofit calls. loadIndex
 * fills the banner, record and room lists behind the first two sections. loadRecommended fills
 * goodsList, 20 items per page, for the last section. After each goods response a one-second timer
 * restarts, and on the main thread each tick counts down every item's TotalSeconds, formats its
 * time, drops items at zero and redraws. The timer is stopped on a new goods response, when
 * goodsList empties, and in onDestroyView.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.GoodsBean;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.vlayoutadapter.HomeHead02Adapter;
import renvoria.lemihou.vlayoutadapter.VLayoutHomeHead01;
import renvoria.lemihou.vlayoutadapter.VLayoutHomeHead03;
import renvoria.lemihou.vlayoutadapter.VLayoutHomeHead04;

/**
 * 描述: 首页 <br>
 **/

public class HomeFragment01 extends BaseFragment {
    @Bind(R.id.edt_search_bar)
    AppCompatTextView edtSearchBar;
    @Bind(R.id.img_code)
    AppCompatImageView imgCode;
    @Bind(R.id.tv_positioning_city)
    TextView tvPositioningCity;
    @Bind(R.id.lv_location)
    LinearLayout lvLocation;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private SingleLayoutHelper linearHelper;
    LinearLayoutHelper gridLayoutHelper;
    private HomeHead02Adapter gridAdapter;
    private VLayoutHomeHead01 homeHead01Adapter;
    private VLayoutHomeHead03 homeHead03Adapter;
    private VLayoutHomeHead04 homeHead04Adapter;
    private List<String> unusedStrings = new ArrayList<>();
    private WrapperAdapter ptrAdapter;
    private List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private List<GoodsBean.ResultBean> goodsList = new ArrayList<>();
    /**
     * These lists are passed to the section adapters in initViews. The fragment clears and refills
     * them in place and never assigns new lists to these fields.
     */
    private List<HomeIndexBean.ResultBean.ListRoomBean> roomList = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();
    private List<HomeIndexBean.ResultBean.ListRecordBean> recordList = new ArrayList<>();
    /**
     * The latest parsed index response. It is only read inside loadIndex's callback.
     */
    private HomeIndexBean homeIndex;
    /**
     * pageIndex drives the paging of the goods list. recordPageIndex is read once, as an int
     * argument to VLayoutHomeHead01, so a later change would not reach that adapter.
     */
    private int pageIndex = 1,recordPageIndex=1;
    /**
     * Scratch fields that the countdown loop rewrites for every item on the main thread.
     */
    String hoursText, minutesText, secondsText, countdownText;
    /**
     * Handle of the running countdown. It is replaced on each new subscription and disposed before
     * a new loop starts, once goodsList is empty, and in onDestroyView.
     */
    private Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home01;
    }

    /**
     * Builds the layout manager, the four section adapters and the pull-to-refresh handlers. It
     * must run before initData, because the responses notify these adapters.
     */
    @Override
    public void initViews() {
        layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        gridLayoutHelper=new LinearLayoutHelper();
        // VLayoutHomeHead01 gets the banner and record lists, VLayoutHomeHead04 the room list and
        // VLayoutHomeHead03 goodsList. The grid adapter gets no data list from this fragment.
        homeHead01Adapter = new VLayoutHomeHead01(getActivity(), gridLayoutHelper,recordPageIndex, bannerUrls, recordList);
        adapterList.add(homeHead01Adapter);
        homeHead04Adapter = new VLayoutHomeHead04(getActivity(), new LinearLayoutHelper(), 2, roomList);
        adapterList.add(homeHead04Adapter);
        linearHelper = new SingleLayoutHelper();
        gridAdapter = new HomeHead02Adapter(getActivity(), linearHelper, 3);
        adapterList.add(gridAdapter);
        homeHead03Adapter = new VLayoutHomeHead03(getActivity(), new LinearLayoutHelper(), goodsList);
        adapterList.add(homeHead03Adapter);
        // The order of adapterList is the order of the sections in the one recycler view: head01,
        // head04, the grid, then head03.
        delegateAdapter.setAdapters(adapterList);
        ptrAdapter = new WrapperAdapter(delegateAdapter);
        mRecyclerView.setAdapter(ptrAdapter);
        // Pull-to-refresh goes back to page 1 and reloads both the index sections and the first
        // goods page.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadIndex();
                loadRecommended();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more raises pageIndex before the request. onFailure steps it back if the
                // call fails.
                pageIndex++;
                loadRecommended();
            }
        });
    }

    @Override
    public void initData() {
        loadIndex();
        loadRecommended();
    }

    /**
     * Sends only the params from RequestSigner.buildEmptyParams. A failed call is ignored, so the
     * sections keep their old data, and this method does not end the refresh indicator then.
     */
    private void loadIndex() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            apiService.getAuctionIndex(RequestSigner.buildEmptyParams()).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && getActivity() != null) {
                        // Both loaders end the refresh indicator on a successful response, so the
                        // first response to arrive stops it.
                        mPtrClassicFrameLayout.refreshComplete();
                        String decryptResult = RequestSigner.decryptResponse(response);
                        homeIndex = JSON.parseObject(decryptResult, HomeIndexBean.class);
                        HomeIndexBean.ResultBean result = homeIndex.getResult();
                        if (homeIndex.getCode() == ApiCodes.SUCCESS) {
                            // Banners and records are cleared and then refilled from this
                            // response, so a refresh replaces them instead of appending.
                            bannerUrls.clear();
                            recordList.clear();
                            for (int i = 0; i < result.getListbananer().size(); i++) {
                                bannerUrls.add(result.getListbananer().get(i).getImgUrl());
                            }
                            for (HomeIndexBean.ResultBean.ListRecordBean record : result.getListRecord()) {
                                recordList.add(record);
                            }
                            homeHead01Adapter.notifyDataSetChanged();//轮播图和热门推荐的首页绑定数据
                            // Rooms are replaced in the same way. The room adapter is notified
                            // after each room is added.
                            roomList.clear();
                            for (HomeIndexBean.ResultBean.ListRoomBean room : result.getListRoom()) {
                                roomList.add(room);
                                homeHead04Adapter.notifyDataSetChanged();//热门房间的首页绑定数据
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }

    private void loadRecommended() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            // Asks for page pageIndex with 20 items. Each tick checks that 20 again to decide the
            // load-more state.
            params.put("PageIndex", pageIndex + "");
            params.put("pagesize", "20");
            apiService.getIndexTjList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String decryptResult = RequestSigner.decryptResponse(response);
                        // goodsBean is final, so every tick of this loop reads the page size of
                        // this response.
                        final GoodsBean goodsBean = JSON.parseObject(decryptResult, GoodsBean.class);
                        // Page 1 replaces goodsList; later pages are appended to it.
                        if (pageIndex == 1) {
                            goodsList.clear();
                        }
                        for (GoodsBean.ResultBean array : goodsBean.getResult()) {
                            goodsList.add(array);
                        }
                        // The timer runs on an io thread and each tick is handled on the main
                        // thread, where goodsList is counted down. A previous loop is disposed
                        // first, and the loop is disposed once goodsList is empty.
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                        }
                        Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                // Emits once a second until the subscription is disposed or the
                                // sleep is interrupted, then completes.
                                while (!emitter.isDisposed()) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        break;
                                    }
                                    // The emitted 0 carries no data. It only triggers a countdown
                                    // pass and a redraw on the main thread.
                                    emitter.onNext(0);
                                }
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Kept so that the next response, an empty list or
                                        // onDestroyView can stop this loop.
                                        countdownDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        onTick((Integer) o);
                                    }

                                    // Each tick runs on the main thread and rewrites every item's
                                    // TotalSeconds and display time in place.
                                    public void onTick(Integer integer) {
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            // TotalSeconds is kept as a decimal string.
                                            long countDownWz = Long.parseLong(goodsList.get(i).getTotalSeconds());
                                            // Only a positive count is lowered by one and
                                            // formatted. The new value is written back as a
                                            // string, so the next tick continues from it.
                                            if (countDownWz > 0) {
                                                long countDownW = countDownWz - 1;
                                                goodsList.get(i).setTotalSeconds(countDownW + "");
                                                // Example: 90061 becomes 90060. Hours are 25,
                                                // minutes (90060 - 90000) / 60 = 1 and seconds 0,
                                                // padded to 01 and 00. 25 hours is 1 day with 1 hour
                                                // left, padded to 01, so the text reads 1天 01:01:00.
                                                hoursText = countDownW / 3600 + "";//计算有多少小时
                                                minutesText = (countDownW - Integer.valueOf(hoursText) * 3600) / 60 + "";//计算有多少分钟
                                                secondsText = (countDownW - Integer.valueOf(hoursText) * 3600 - Integer.valueOf(minutesText) * 60) + "";//剩余的秒
                                                if (Integer.valueOf(minutesText) >= 0 && Integer.valueOf(minutesText) < 10) {
                                                    minutesText = "0" + minutesText;
                                                }
                                                if (Integer.valueOf(secondsText) >= 0 && Integer.valueOf(secondsText) < 10) {
                                                    secondsText = "0" + secondsText;
                                                }

                                                int daysHour = Integer.valueOf(hoursText) / 24;
                                                if (daysHour > 0) {
                                                    hoursText = Integer.valueOf(hoursText) - daysHour * 24 + "";
                                                    if (Integer.valueOf(hoursText) >= 0 && Integer.valueOf(hoursText) < 10) {
                                                        hoursText = "0" + hoursText;
                                                    }
                                                    goodsList.get(i).setTime(daysHour + "天 " + hoursText + ":" + minutesText + ":" + secondsText);
                                                } else {
                                                    // Under one day the hours are not padded: 3724
                                                    // seconds reads 1:02:04.
                                                    goodsList.get(i).setTime(hoursText + ":" + minutesText + ":" + secondsText);
                                                }
                                            } else {
                                                // An item at zero or below is removed instead of
                                                // being shown.
                                                goodsList.remove(i);
                                                // the next item has shifted into this index
                                                i--;
                                            }
                                        }
                                        // Whether more pages exist follows the size of the last
                                        // page loaded, so items that expire do not end load-more.
                                        if (goodsBean.getResult().size() < 20) {
                                            mPtrClassicFrameLayout.loadMoreComplete(goodsList, false);
                                        } else {
                                            mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                                        }
                                        homeHead03Adapter.notifyDataSetChanged();//限时抢购
                                        // When every item has expired the loop stops. A later
                                        // goods response starts a new one.
                                        if (goodsList.isEmpty()) {
                                            countdownDisposable.dispose();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // A final redraw if the timer stream completes.
                                        homeHead03Adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A failed call steps pageIndex back, never below 1, so the next load-more
                    // retries the same page. It then ends both the refresh and the load-more
                    // states.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view is torn down, so no tick touches goodsList, the
        // refresh frame or the adapter after that.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.img_code, R.id.lv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_code://二维码
                break;
            case R.id.lv_location://位置
                break;
        }
    }

}
