/*
 * Shows the user's income detail records as a pull-to-refresh list paged 20 at a time. The
 * "IsType" fragment argument is sent to the server as FxType. initViews reads that argument and
 * wires the adapter, refreshHandler and load-more listener. The first load comes from onResume,
 * which resets to page 1 and re-enables load-more on every resume. All paths share pageIndex and
 * the fanDetails list that the adapter reads, and they fetch through loadIncomeDetails.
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
import renvoria.lemihou.adapter.RecyleviewAdapterFanDetailed;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.FanDetailBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class FanDetailedFragment extends BaseFragment{
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyleviewAdapterFanDetailed adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * The adapter holds this same list, so it is cleared and appended in place.
     */
    private List<FanDetailBean.ResultBean> fanDetails = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Sent as FxType. It is filled from the "IsType" argument, not an "FxType" one.
     */
    private String fxType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detaile;
    }

    @Override
    public void initViews() {
        // Throws a NullPointerException if the arguments bundle or its "IsType" value is missing.
        fxType = getArguments().getString("IsType").toString();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterFanDetailed(getActivity(), fanDetails);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(refreshHandler);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no network, load-more is completed with true and pageIndex stays unchanged.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.loadMoreComplete(fanDetails, true);
                    return;
                }
                pageIndex ++;
                loadIncomeDetails();
            }
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Signs the page parameters and enqueues the income list call. The callbacks may run after
     * detach, so they check getActivity() before touching views.
     */
    private void loadIncomeDetails() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageSize", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("Token", token);
            params.put("FxType", fxType);
            Call<ApiResult> c = apiService.getMyIncomeDetailList(RequestSigner.signParams(params));
            c.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()&&getActivity()!=null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        FanDetailBean bean = JSON.parseObject(result, FanDetailBean.class);
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the records; later pages add to them.
                            if (pageIndex == 1) {
                                fanDetails.clear();
                            }
                            for (FanDetailBean.ResultBean be : bean.getResult()) {
                                fanDetails.add(be);
                            }
                            adapter.notifyDataSetChanged();
                            // Example: page 4 with 71 records in total gives 80 > 71, so load-more
                            // completes with false; with 80 records it completes with true.
                            if (pageIndex * 20 > fanDetails.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(fanDetails, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(fanDetails, true);
                            }
                        } else {
                            utilHelper.showToast(getActivity(), bean.getMsg());
                        }

                    } else if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // Records whether the failed request was a load-more (page above 1) before
                    // pageIndex is stepped back, because the check after the rollback needs the
                    // original value.
                    boolean wasLoadMore = pageIndex > 1;
                    if (wasLoadMore) {
                        pageIndex--;
                    }
                    if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // Only a failed load-more completes load-more; a failed page-1 load just
                        // stops the refresh indicator.
                        if (wasLoadMore) {
                            mPtrClassicFrameLayout.loadMoreComplete(fanDetails, true);
                        }
                    }
                }
            });

        } else {
            // No network: the refresh indicator is stopped and pageIndex is kept.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    /**
     * Every resume reloads from page 1 with load-more on, replacing the list with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        loadIncomeDetails();
    }

    /**
     * Pull-to-refresh resets to page 1 and re-enables load-more before fetching.
     */
    private PtrHandler refreshHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadIncomeDetails();
        }
    };

    /**
     * The null check covers calls made before binding or after unbind.
     */
    public void setRefreshEnabled(boolean enabled){
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
