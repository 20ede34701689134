/*
 * Shows a paged list of a room's upcoming goods in a pull-to-refresh RecyclerView. A pull,
 * onResume and the load-more callback all call loadRounds. loadRounds uses the shared pageIndex to
 * request 20 items for roomId, replacing the list for page 1 and appending for later pages. The
 * adapter holds goodsList itself, so changes followed by notifyDataSetChanged update the screen.
 * Failures roll pageIndex back through finishFailedLoad, so the next load-more asks for the same
 * page again.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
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
import renvoria.lemihou.adapter.RecyleviewAdapterOpenSoon;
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
 * @describe 即将开启
 */
public class OpenSoonFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private WrapperAdapter adapterWrapper;
    private RecyleviewAdapterOpenSoon adapter;
    /**
     * Shared with the adapter and never reassigned, only cleared and appended, so the adapter
     * always sees the current items.
     */
    private List<AreaGoodsBean.ResultBean> goodsList = new ArrayList<>();
    /**
     * Filled from param1 in initViews; empty until then.
     */
    private String roomId = "";
    /**
     * 1-based page number; set to 1 by refresh and resume, and increased before each load-more
     * request.
     */
    private int pageIndex = 1;

    public static OpenSoonFragment newInstance() {
        return new OpenSoonFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction;
    }

    @Override
    public void initViews() {
        roomId = param1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecyleviewAdapterOpenSoon(getActivity(), goodsList);
        adapterWrapper = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(adapterWrapper);
        mPtrClassicFrameLayout.setPtrHandler(refreshHandler);
        // Load-more starts enabled; each loadMoreComplete call afterwards decides whether it stays
        // on.
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(loadMoreListener);
        adapterWrapper.setOnItemClickListener(new WrapperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder vh, int position) {
            }
        });
    }

    private PtrHandler refreshHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // 刷新
            pageIndex = 1;
            // Re-enabled because the last page of the previous pass may have turned load-more off.
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadRounds();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 加载更多
            pageIndex++;
            loadRounds();
        }
    };

    @Override
    public void initData() {

    }

    /**
     * The list is reloaded from page 1 every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        loadRounds();
    }

    private void loadRounds() {
        // Offline, no request is made, but finishFailedLoad still completes the refresh and
        // load-more indicators.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("roomid", roomId);
            params.put("rtype", "1");
            params.put("PageIndex", "" + pageIndex);
            params.put("pagesize", "20");
            apiService.getRoomProductList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> apiResponse) {
                    if (apiResponse.isSuccessful() && getActivity() != null) {
                        String response = RequestSigner.decryptResponse(apiResponse);
                        dataStore.save(getActivity(), response);
                        AreaGoodsBean areaGoodsBean = JSON.parseObject(response, AreaGoodsBean.class);
                        // Success here is the string code "1". On any other code the list is left
                        // untouched, yet the adapter is still notified and the refresh completed.
                        if (areaGoodsBean.getCode().equals("1")) {
                            // The list is cleared only once page 1 data has arrived, so the old
                            // items stay visible until then.
                            if (pageIndex == 1) {
                                goodsList.clear();
                            }
                            for (AreaGoodsBean.ResultBean food : areaGoodsBean.getResult()) {
                                goodsList.add(food);
                            }
                            // With 20 per page: page 1 returning 20 gives 20 > 20 false, so more
                            // pages stay enabled. Page 2 returning 7 gives 40 > 27, so load-more
                            // ends. A first page of 15 gives 20 > 15 and ends at once.
                            if ((pageIndex) * 20 > goodsList.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                    } else if (getActivity() != null) {
                        // A non-2xx reply is handled like a network failure.
                        finishFailedLoad();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    if (getActivity() != null) {
                        finishFailedLoad();
                    }
                }
            });
        } else {
            finishFailedLoad();
        }
    }

    private void finishFailedLoad() {
        // Only pages above 1 roll back; a failed first page stays at 1. Example: a failed page 3
        // sets pageIndex to 2, so the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Load-more is left enabled so the user can retry, and refreshComplete stops the pull
        // indicator.
        mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
        mPtrClassicFrameLayout.refreshComplete();
    }

    public void setRefreshEnabled(boolean enabled) {
        // The null check makes calls before binding or after unbind do nothing.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
