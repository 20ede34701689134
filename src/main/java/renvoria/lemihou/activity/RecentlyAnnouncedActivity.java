/*
 * Shows a paged list of past rounds for one product ID, loaded from the history-win endpoint into
 * a RecyclerView inside a pull-to-refresh layout. initViews wires the list, the adapter and the
 * refresh and load-more listeners, and onResume triggers a refresh on every return to the screen.
 * Both listeners set pageIndex and then call loadPastRounds. Its callback appends results to
 * resultList, the same list the adapter renders, and closes the refresh and load-more states. The
 * callback reads pageIndex when the answer arrives, not when the request was sent.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import renvoria.lemihou.adapter.RecyleviewAdapterRecentlyAnnounced;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.RecentlyAnnounceBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.TopBarView;

public class RecentlyAnnouncedActivity extends BaseActivity {

    @Bind(R.id.topBarView)
    TopBarView mTopBarView;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.pcy_recyclerview)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private RecyleviewAdapterRecentlyAnnounced adapter;

    private WrapperAdapter wrapperAdapter;

    /**
     * This list is filled and cleared in place rather than replaced, so the adapter built with
     * this instance sees every change after notifyDataSetChanged.
     */
    private List<RecentlyAnnounceBean.ResultBean> resultList = new ArrayList<>();

    /**
     * A 1-based page number sent as PageIndex: refresh resets it to 1 and each load-more adds 1.
     */
    private int pageIndex = 1;

    private String productId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recently_announced;
    }

    @Override
    public void initViews() {
        // A missing ProductID extra becomes an empty string, so the request map never holds null
        // for it.
        productId = getIntent().getStringExtra("ProductID") == null ? "" : getIntent().getStringExtra("ProductID");

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterRecentlyAnnounced(getApplicationContext(), resultList);
        // The RecyclerView holds the wrapper, while data changes are notified on the inner
        // adapter.
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from page 1 and turns load-more back on, because an earlier
                // loadMoreComplete with false may have ended paging.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadPastRounds();
            }
        });

        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is advanced before the call, so loadPastRounds asks for the next page.
                pageIndex = pageIndex + 1;
                loadPastRounds();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh starts on every resume, so the list reloads from page 1 whenever the screen
        // comes back.
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    private void loadPastRounds() {
        // With no network nothing is requested; refresh and load-more close as on a failed request.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("ProductID", productId);
            paramMap.put("PageIndex", pageIndex + "");
            // This page size of 20 must match the 20 used in the has-more check in the callback.
            paramMap.put("PageSize", "20");
            paramMap.put("Token", "");
            apiService.getHistoryWinList(RequestSigner.signParams(paramMap)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Work is done only while the activity is still alive, and refreshComplete
                    // runs for every successful HTTP response, whatever code the server returns.
                    if (response.isSuccessful() && !isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), result);
                        RecentlyAnnounceBean bean = JSON.parseObject(result, RecentlyAnnounceBean.class);
                        // Page 1 clears the old rows before the code is checked, so a refresh
                        // answered with an error code leaves the list empty.
                        if (pageIndex == 1) {
                            resultList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            for (RecentlyAnnounceBean.ResultBean beanTemp : bean.getResult()) {
                                resultList.add(beanTemp);
                            }

                            adapter.notifyDataSetChanged();
                            // Fewer rows than full pages requested means the last page was short.
                            // For page 2 with 35 rows, 40 > 35 passes false and paging stops. With
                            // 40 rows, 40 > 40 is false, so true is passed and load-more stays
                            // open.
                            if (pageIndex * 20 > resultList.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(resultList, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(resultList, true);
                            }
                        } else if (bean.getCode() == -98) {
                            // Code -98 shows the server message and hands the activity to
                            // SessionUtils.handleSessionExpired, while other codes only show the
                            // message; neither branch calls loadMoreComplete.
                            utilHelper.showToast(getApplicationContext(), bean.getMsg());
                            SessionUtils.handleSessionExpired(RecentlyAnnouncedActivity.this);
                        }else {
                            utilHelper.showToast(getApplicationContext(), bean.getMsg());
                        }

                    } else if (!isFinishing()) {
                        // An unsuccessful HTTP status closes both states the same way as the
                        // no-network case.
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(resultList, false);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A failed request closes the refresh and closes load-more with no further pages.
                    mPtrClassicFrameLayout.refreshComplete();
                    mPtrClassicFrameLayout.loadMoreComplete(resultList, false);
                }
            });
        } else {
            mPtrClassicFrameLayout.refreshComplete();
            mPtrClassicFrameLayout.loadMoreComplete(resultList, false);
        }
    }
}
