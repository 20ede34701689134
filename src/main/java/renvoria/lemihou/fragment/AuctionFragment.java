/*
 * A paged list of a room's products, 20 per request. Resume and pull-to-refresh reset pageIndex to
 * 1 and reload, and load-more increments it first. loadData sends the signed request, then on a
 * "1" code either replaces the list (page 1) or appends to it, and works out from the total item
 * count whether more pages remain. On failure or with no network, onLoadFailed ends the refresh
 * and undoes the page increment. pageIndex and goodsList are shared between these callbacks.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterAuctionGoods;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;

/**
 * Use the {@link AuctionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AuctionFragment extends BaseFragment {



    private RecyleviewAdapterAuctionGoods goodsAdapter;
    private WrapperAdapter loadMoreAdapter;
    private static final String ROOM_ID = "roomid";

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Owned by this fragment and read by the adapter; it is changed in place and never replaced,
     * so the adapter always sees the current items.
     */
    private List<AreaGoodsBean.ResultBean> goodsList = new ArrayList<>();

    private String roomId;
    /**
     * A 1-based page number; it is raised before a load-more request and lowered again by
     * onLoadFailed, so it names the last page asked for.
     */
    private int pageIndex = 1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param roomId id of the auction room
     * @return A new instance of fragment AuctionFragment.
     */

    public static AuctionFragment newInstance(String roomId) {
        AuctionFragment fragment = new AuctionFragment();
        Bundle bundle = new Bundle();
        // The room id is stored under "param1"; initViews reads it back through the inherited
        // param1 field.
        bundle.putString("param1", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        roomId = param1;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new RecyleviewAdapterAuctionGoods(getActivity(), goodsList);
        // The wrapper is what the list displays, but changes are announced on goodsAdapter.
        loadMoreAdapter = new WrapperAdapter(goodsAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mPtrClassicFrameLayout.setPtrHandler(refreshHandler);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1, which clears the list and drops pages loaded earlier.
        pageIndex = 1;
        loadData();


    }

    private void loadData() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("roomid", roomId);
            params.put("rtype", "0");
            params.put("PageIndex", "" + pageIndex);
            params.put("pagesize", "20");
            // A null token is sent as an empty string so the signed map holds no null value.
            params.put("Token", token == null ? "" : token);

            apiService.getRoomProductList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && getActivity() != null) {
                        // Ends the refresh spinner before parsing, so it also stops when the code
                        // is not "1".
                        mPtrClassicFrameLayout.refreshComplete();
                        String body = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), body);
                        AreaGoodsBean bean = JSON.parseObject(body,
                                AreaGoodsBean.class);
                        if (bean.getCode().equals("1")) {
                            if (pageIndex == 1) {
                                // Only a first-page load clears the list; later pages are appended
                                // after the existing items.
                                goodsList.clear();
                            }
                            for (AreaGoodsBean.ResultBean resultBean : bean.getResult()) {
                                goodsList.add(resultBean);
                            }
                            // fewer items than a full page means there is nothing more to load
                            if ((pageIndex) * 20 > goodsList.size()) {
                                // e.g. page 2 returning 15 items gives 35 in total: 2*20=40 > 35,
                                // so load-more is reported as finished.
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, false);
                            } else {
                                // e.g. page 1 returning exactly 20 items: 20 is not > 20, so
                                // load-more stays on and the next page is requested.
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                            }

                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Skipped once the fragment is detached, since onLoadFailed touches its views.
                    if (getActivity() != null) {
                        onLoadFailed();
                    }
                }
            });
        } else {
            onLoadFailed();
        }
    }

    /**
     * Ends the refresh. If a later page failed, steps pageIndex back so the next load-more asks
     * for the same page again, e.g. a failed page 3 becomes 2 and the next onLoadMore raises it to
     * 3 again.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
        }
    }

    /**
     * The null check covers calls made before the views are bound, in which case the setting is
     * simply not applied.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction;
    }

    /**
     * Turns load-more back on before reloading page 1, so a list that had reached its end can page
     * again after a refresh.
     */
    private PtrHandler refreshHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadData();
        }
    };

    /**
     * The page number is raised before the request, and onLoadFailed undoes this if the request
     * fails.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageIndex++;
            loadData();
        }
    };


}
