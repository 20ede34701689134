/*
 * Shows a paged list of fans amounts for one user, with pull-to-refresh and load-more. The refresh
 * handler resets pageIndex to 1, load-more increments it, and both then call loadFansAmounts. That
 * method requests 20 rows for the current page and appends them to fansList, the list the inner
 * adapter displays. pageIndex is the shared state, and onLoadFailed rolls it back when a later
 * page fails so that the same page is requested again.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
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
import renvoria.lemihou.adapter.RecyleviewAdapterFansMoney;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.FansBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.adapter.WrapperAdapter;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

public class FansMoneyDetailedActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private RecyleviewAdapterFansMoney adapter;
    private WrapperAdapter loadMoreAdapter;
    /**
     * 1-based page number sent as PageIndex. It grows only through onLoadMore and goes down only
     * through a refresh or onLoadFailed.
     */
    private int pageIndex = 1;
    private List<FansBean.ResultBean> fansList = new ArrayList<>();

    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_money_detailed;
    }

    @Override
    public void initViews() {
        // A missing UserID extra becomes an empty string, so the request always carries a UserID
        // value.
        userId = getIntent().getStringExtra("UserID")==null?"":getIntent().getStringExtra("UserID");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterFansMoney(getApplicationContext(), fansList);
        // The WrapperAdapter wraps the list adapter and is the one set on the RecyclerView, but
        // data changes are still announced on the inner adapter.
        loadMoreAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                // A refresh turns load-more back on before it fetches page 1 again.
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadFansAmounts();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadFansAmounts();
            }
        });

    }

    @Override
    public void initData() {
        loadFansAmounts();
    }

    private void loadFansAmounts() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map map = new HashMap<>();
            map.put("Token", token);
            map.put("UserID", userId);
            map.put("PageIndex", pageIndex + "");
            map.put("PageSize", "20");
            apiService.getFansAmountList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                        onLoadFailed();
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    // For a successful response, the refresh indicator is ended after the finishing check.
                    mPtrClassicFrameLayout.refreshComplete();
                    String json = RequestSigner.decryptResponse(response);

                    dataStore.save(getApplicationContext(), json);

                    FansBean fansBean = JSON.parseObject(json, FansBean.class);
                    if (fansBean.getCode() == ApiCodes.SUCCESS) {

                        // Page 1 replaces the list and later pages append to it, so a refresh
                        // starts over instead of duplicating rows.
                        if (pageIndex == 1) {
                            fansList.clear();
                        }
                        for (FansBean.ResultBean result : fansBean.getResult()) {
                            fansList.add(result);
                        }

                        // A short page marks the end. On page 2 with 35 rows held, 2*20 = 40 > 35,
                        // so false is passed and there is no more to load. With 40 rows held the
                        // test fails, and true keeps load-more on.
                        if (pageIndex * 20 > fansList.size()) {
                            mPtrClassicFrameLayout.loadMoreComplete(fansList, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(fansList, true);
                        }


                        adapter.notifyDataSetChanged();
                    } else if (fansBean.getCode() == -98) {
                        // Code -98 clears the stored user, opens LoginActivity and leaves this
                        // screen.
                        prefHelper.put(getApplicationContext(), "user", null);
                        startActivity(new Intent(FansMoneyDetailedActivity.this, LoginActivity.class));
                        onBackPressed();
                    } else {
                        utilHelper.showToast(getApplicationContext(), fansBean.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable throwable) {
                    onLoadFailed();
                }
            });
        } else {
            onLoadFailed();
        }
    }

    /**
     * Ends the refresh indicator. For any page after the first, it undoes the increment and keeps
     * load-more on: if page 3 fails, pageIndex returns to 2 and the next load-more asks for page 3
     * again. A failed first page changes nothing else.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(fansList, true);
        }
    }
}
