/*
 * Shows the user's amount detail records as a paged pull-to-refresh list, fetched 20 at a time and
 * filtered by the IsType fragment argument. initViews reads the filter and wires the adapter,
 * refreshHandler and a load-more listener. initData is empty; the first fetch comes from onResume,
 * which resets to page 1 on every resume. Refresh, load-more and resume all share pageIndex and
 * the details list that the adapter reads, and all of them fetch through loadDetails.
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
import renvoria.lemihou.adapter.RecyleviewAdapterDetailed;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ConsumptionDetailBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class DetailedFragment extends BaseFragment {
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyleviewAdapterDetailed adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * The adapter holds this same list instance, so it is updated in place.
     */
    private List<ConsumptionDetailBean.ResultBean> details = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Sent as IsType. It stays "0" until initViews replaces it with the fragment argument.
     */
    private String isType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detaile;
    }

    @Override
    public void initViews() {
        // Needs an "IsType" string in the arguments; a missing bundle or value throws a
        // NullPointerException here.
        isType = getArguments().getString("IsType").toString();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterDetailed(getActivity(), details);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(refreshHandler);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without network the page is not raised, and load-more is completed with true,
                // the same flag used when more pages remain.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.loadMoreComplete(details, true);
                    return;
                }
                pageIndex ++;
                loadDetails();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Signs the page request and enqueues it. The callback checks getActivity() because it may
     * arrive after the fragment has detached.
     */
    private void loadDetails() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageSize", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("Token", token);
            params.put("IsType", isType);
            Call<ApiResult> c = apiService.getUserAmountDetail(RequestSigner.signParams(params));
            c.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()&&getActivity()!=null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        ConsumptionDetailBean bean = JSON.parseObject(result, ConsumptionDetailBean.class);
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list, so a refresh or resume shows no
                            // duplicates; later pages append.
                            if (pageIndex == 1) {
                                details.clear();
                            }
                            for (ConsumptionDetailBean.ResultBean be : bean.getResult()) {
                                details.add(be);
                            }
                            adapter.notifyDataSetChanged();
                            // Example: page 3 with 52 records in total gives 60 > 52, so the flag
                            // is false; with 60 records it is true.
                            if (pageIndex * 20 > details.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(details, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(details, true);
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
                    // Undoes the load-more advance, so the next attempt asks for the same page;
                    // page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(details, true);
                    }
                }
            });

        } else {
            // With no network the refresh indicator is stopped and pageIndex is left as it is.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    /**
     * Each resume reloads from page 1, so coming back to the screen replaces the list with fresh
     * data.
     */
    @Override
    public void onResume() {
        super.onResume();
            pageIndex = 1;
            loadDetails();
    }

    /**
     * Pull-to-refresh resets to page 1 and turns load-more back on before reloading.
     */
    private PtrHandler refreshHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadDetails();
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
