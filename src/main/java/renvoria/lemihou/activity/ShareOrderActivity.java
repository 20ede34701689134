/*
 * Shows a paged list of share orders from the server, with pull-to-refresh and load-more driven by
 * a PtrClassicFrameLayout. initViews connects the RecyclerView to a RecyleviewAdapterShares inside
 * a WrapperAdapter, and initData fetches the first page. Refresh resets mPageIndex to 1 and
 * load-more increments it before loadShares runs. The response replaces the shared mShareOrders
 * list on page 1 or appends to it, and onLoadFailed steps the page back after a failed load-more.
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
import renvoria.lemihou.adapter.RecyleviewAdapterShares;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ShareOrderBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

public class ShareOrderActivity extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView mTopBarView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.rotate_header)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterShares mAdapter;
    private WrapperAdapter mWrapperAdapter;
    /**
     * The adapter is given this same list instance, so it is changed in place and the adapter sees
     * updates after notifyDataSetChanged.
     */
    private List<ShareOrderBean.ResultBean> mShareOrders = new ArrayList<>();
    /**
     * One-based page number sent as PageIndex; load-more raises it before the request and
     * onLoadFailed lowers it again on failure.
     */
    private int mPageIndex = 1;

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAdapter = new RecyleviewAdapterShares(this, mShareOrders);
        mWrapperAdapter = new WrapperAdapter(mAdapter);
        mRecyclerView.setAdapter(mWrapperAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts over from page 1 and turns load-more back on so paging can
                // continue after the end was reached.
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                mPageIndex = 1;
                loadShares();
            }
        });

        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setLoadingMinTime(5);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPageIndex++;
                loadShares();
            }
        });
    }

    /**
     * Requests page mPageIndex at 20 items per page with signed parameters, or goes straight to
     * onLoadFailed without a network. A successful reply is decrypted, stored, parsed and merged
     * into mShareOrders.
     */
    private void loadShares() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("PageIndex", "" + mPageIndex);
            map.put("PageSize", "20");
            apiService.getAuctionShare(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Replies arriving while the activity is finishing are ignored; a
                    // non-successful HTTP reply on a live activity is treated as a failure.
                    if (response.isSuccessful() && !isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String cString = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), cString);
                        ShareOrderBean shareGoodsBean = JSON.parseObject(cString, ShareOrderBean.class);
                        // Clearing only on page 1 makes a refresh replace the list while later
                        // pages append.
                        if (mPageIndex == 1) {
                            mShareOrders.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // When the code is not SUCCESS or the result is null, only the refresh
                        // indicator stops and the load-more state stays as it was.
                        if (shareGoodsBean.getCode() == ApiCodes.SUCCESS) {
                            if (shareGoodsBean.getResult() != null) {
                                for (ShareOrderBean.ResultBean resultBean : shareGoodsBean.getResult()) {
                                    mShareOrders.add(resultBean);
                                }
                                mAdapter.notifyDataSetChanged();
                                // a page shorter than 20 items means there is nothing more to load
                                if (mShareOrders.size() < mPageIndex * 20) {
                                    // Example: on page 2, a full first page plus 7 new items gives
                                    // size 27, below 2 * 20 = 40, so no more pages are reported.
                                    mPtrClassicFrameLayout.loadMoreComplete(mShareOrders, false);
                                } else {
                                    mPtrClassicFrameLayout.loadMoreComplete(mShareOrders, true);
                                }
                            }

                        }
                    } else if (!isFinishing()) {
                        onLoadFailed();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (!isFinishing()) {
                        onLoadFailed();
                    }
                }
            });
        } else {
            onLoadFailed();
        }
    }

    /**
     * Stops the refresh indicator on every failure path; for a failed load-more it moves
     * mPageIndex back, e.g. from 3 to 2, so the next load-more asks for the same page again.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (mPageIndex > 1) {
            mPageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(mShareOrders, true);
        }
    }

    @Override
    public void initData() {
        loadShares();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_order;
    }
}
