/*
 * Shows the user's amount detail records through the second detail adapter, as a pull-to-refresh
 * list paged 20 at a time and filtered by the IsType argument. initViews reads the filter and sets
 * up the adapter, refreshHandler and load-more listener. Loading starts in onResume rather than
 * initData, and each resume resets to page 1 and re-enables load-more. Every path changes the
 * shared pageIndex and then calls loadDetails, whose reply fills the details list that the adapter
 * reads.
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
import renvoria.lemihou.adapter.RecyleviewAdapterDetailed2;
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

public class DetailedFragment2 extends BaseFragment {
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyleviewAdapterDetailed2 adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * The adapter shares this list instance, so changes are made in place.
     */
    private List<ConsumptionDetailBean.ResultBean> details = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Value sent as IsType; initViews overwrites this default of "0" with the fragment argument.
     */
    private String isType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detaile;
    }

    @Override
    public void initViews() {
        // A missing arguments bundle or "IsType" value throws a NullPointerException here.
        isType = getArguments().getString("IsType").toString();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterDetailed2(getActivity(), details);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(refreshHandler);
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no network, load-more is completed with true and the page counter is not
                // raised.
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
     * Builds and signs the paged request, then enqueues it. The reply may come after detach, so
     * both callbacks test getActivity() first.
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
                            // A first-page reply clears the old records; any later page is
                            // appended.
                            if (pageIndex == 1) {
                                details.clear();
                            }
                            for (ConsumptionDetailBean.ResultBean be : bean.getResult()) {
                                details.add(be);
                            }
                            adapter.notifyDataSetChanged();
                            // Example: page 2 with 27 records in total gives 40 > 27, so the flag
                            // is false; a full 40 gives true.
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
                    if (getActivity() != null) {
                        // The page is stepped back only while attached, so a retried load-more
                        // asks for the page that failed; page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(details, true);
                    }
                }
            });

        } else {
            // No network: only the refresh indicator is stopped.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    /**
     * Each resume reloads page 1 and re-enables load-more, so the list is rebuilt whenever the
     * screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
            pageIndex = 1;
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            loadDetails();
    }

    /**
     * Pull-to-refresh restarts at page 1 with load-more enabled.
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
     * The null check guards calls made before the views are bound or after unbind.
     */
    public void setRefreshEnabled(boolean enabled){
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
