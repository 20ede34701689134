/*
 * Shop home screen: one RecyclerView lays out a banner and block section, a "热门推荐" header and a
 * two-column staggered grid of hot goods through vlayout's DelegateAdapter. Loading goes through a
 * Handler: message 1 fetches the shop index into banners and blocks, and message 2 fetches one
 * page of hot goods into hotGoods. Both messages are posted on first load and on pull-to-refresh.
 * Load-more posts message 2 again after advancing pageIndex. The lists are filled in place and the
 * matching adapter is notified, while pageIndex, shared by the refresh, load-more and response
 * code, decides whether a page replaces or extends hotGoods.
 */
package renvoria.lemihou.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.DelegateTextAdapter;
import renvoria.lemihou.adapter.VLayoutAdapterSingle;
import renvoria.lemihou.adapter.VLayoutAdapterStaggered;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.HotGoodsBean;
import renvoria.lemihou.bean.ShopBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class GoShopFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.img_top)
    ImageView imgTop;
    private List<String> tabNames = new ArrayList<>();
    private List<HotGoodsBean.ResultBean> hotGoods = new ArrayList<>();

    /**
     * 1-based page number sent as PageIndex; pages hold 10 items, matching the PageSize sent in
     * loadHotGoods.
     */
    private int pageIndex = 1;
    private VLayoutAdapterStaggered staggeredAdapter;


    private LinearLayoutHelper titleLayoutHelper;
    private StaggeredGridLayoutHelper gridLayoutHelper;
    private SingleLayoutHelper singleLayoutHelper;
    private com.alibaba.android.vlayout.DelegateAdapter delegateAdapter;
    private DelegateTextAdapter shopAdapter;
    private List<ShopBean.ResultBean.LstbananerBean> banners = new ArrayList<>();
    private List<ShopBean.ResultBean.LstBkBean> blocks = new ArrayList<>();
    private List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private WrapperAdapter wrapperAdapter;


    @Override
    public void initViews() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps at most three recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 3);
        delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager);
        titleLayoutHelper = new LinearLayoutHelper();
        titleLayoutHelper.setPaddingBottom(5);

        // hotGoods is still empty at this point, so the count passed is 0.
        gridLayoutHelper = new StaggeredGridLayoutHelper(2, hotGoods.size());
        gridLayoutHelper.setGap(8);
        gridLayoutHelper.setHGap(16);
        singleLayoutHelper = new SingleLayoutHelper();

        // These list objects are the ones loadShopData and loadHotGoods clear and refill, so the
        // adapters are built once here and only notified afterwards.
        shopAdapter = new DelegateTextAdapter(getActivity(), titleLayoutHelper, "爆款推荐", banners, blocks);
        staggeredAdapter = new VLayoutAdapterStaggered(getActivity(), gridLayoutHelper, hotGoods);

        // DelegateAdapter stacks its adapters in list order: shop section first, then the single
        // header, then the goods grid.
        adapters.add(shopAdapter);

        adapters.add(new VLayoutAdapterSingle(getActivity(), singleLayoutHelper, "热门推荐"));
        adapters.add(staggeredAdapter);

        delegateAdapter.setAdapters(adapters);
        // The RecyclerView gets the wrapper, not the DelegateAdapter directly.
        wrapperAdapter = new WrapperAdapter(delegateAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts over at page 1 and re-enables load-more, since an earlier short
                // page may have ended paging.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessage(2);
            }
        });

        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Offline, the load-more state is closed without changing pageIndex, so no page is
                // skipped.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.loadMoreComplete(hotGoods, true);
                    return;
                }
                // Advanced before the request; onFailure moves it back if the request fails.
                pageIndex++;
                handler.sendEmptyMessage(2);
            }
        });
        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void initData() {
        // Posts both loads; each runs later on the handler's looper rather than inside initData.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
    }

    private void loadHotGoods() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> map = new HashMap<>();
            // The page request carries the page number, the token from the base fragment and a
            // fixed page size of 10.
            map.put("PageIndex", pageIndex + "");
            map.put("Token", token);
            map.put("PageSize", "10");
            apiService.getHostList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (getActivity() == null) return;
                        // Ends the pull-to-refresh for any successful HTTP reply, even when the
                        // parsed code is an error.
                        mPtrClassicFrameLayout.refreshComplete();
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        HotGoodsBean bean = com.alibaba.fastjson.JSON.parseObject(result, HotGoodsBean.class);

                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list, for both the first load and a refresh;
                            // later pages append.
                            if (pageIndex == 1)
                                hotGoods.clear();
                            for (HotGoodsBean.ResultBean goods : bean.getResult()) {
                                hotGoods.add(goods);
                            }
                            // Compares the expected total with what has arrived: on page 2 with 17
                            // goods, 20 > 17 and false is passed; with 20 goods, 20 is not greater
                            // and true is passed. True therefore means every page so far came back
                            // full.
                            if (pageIndex * 10 > hotGoods.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(hotGoods, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(hotGoods, true);
                            }
                            // Only the grid adapter is notified; the shop section and header do
                            // not change here.
                            staggeredAdapter.notifyDataSetChanged();
                        } else {
                            utilHelper.showToast(getActivity(), bean.getMsg());
                        }
                    } else if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Only a failed load-more (pageIndex above 1) is rolled back, so retrying asks
                    // for the same page again; a failed page-1 load just ends the refresh.
                    if (getActivity() == null) return;
                    mPtrClassicFrameLayout.refreshComplete();
                    if (pageIndex > 1) {
                        pageIndex--;
                        mPtrClassicFrameLayout.loadMoreComplete(hotGoods, true);
                    }
                }
            });

        } else {
            // Offline, the refresh indicator is still ended so it does not keep spinning.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    private void loadShopData() {
        if (utilHelper.isNetworkAvailable(getActivity())) {

            // The shop index request takes no parameters of its own, only the signed empty set.
            apiService.getShopIndex(RequestSigner.buildEmptyParams()).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (getActivity() == null) return;
                        mPtrClassicFrameLayout.refreshComplete();
                        String result = RequestSigner.decryptResponse(response);

                        dataStore.save(getActivity(), result);
                        ShopBean bean = com.alibaba.fastjson.JSON.parseObject(result, ShopBean.class);

                        if (bean.getCode() == ApiCodes.SUCCESS) {

                            // Both lists are emptied before refilling, so a refresh replaces the
                            // section instead of appending to it.
                            banners.clear();
                            blocks.clear();

                            for (ShopBean.ResultBean.LstbananerBean banner : bean.getResult().getLstbananer()) {
                                banners.add(banner);
                            }
                            for (ShopBean.ResultBean.LstBkBean block : bean.getResult().getLstBk()) {
                                blocks.add(block);
                            }
                            shopAdapter.notifyDataSetChanged();
                        } else {
                            utilHelper.showToast(getActivity(), bean.getMsg());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A failed shop request only prints the call; refreshComplete is left to the
                    // hot-goods request.
                    System.err.print(call);
                }
            });

        }
    }

    /**
     * Handler created with no Looper argument, so messages run on the looper of the thread that
     * created the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 loads the shop section and 2 loads the current hot-goods page; any other
            // code is ignored.
            switch (msg.what) {
                case 1:
                    loadShopData();
                    break;
                case 2:
                    loadHotGoods();
                    break;

            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goshop;
    }
}
