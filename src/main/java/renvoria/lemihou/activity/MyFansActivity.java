/*
 * Shows the user's fans twenty per page. Pull-to-refresh resets to page 1, and load-more advances
 * pageIndex before each call to loadFans. Successful pages rebuild or extend the fans list that
 * the adapter reads, and clicking a row opens FansMoneyDetailedActivity with that fan's ID.
 * Unsuccessful responses, error codes other than -98 and transport failures all go through
 * onLoadFailed, which rolls back the page and ends both the refresh and load-more states.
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
import renvoria.lemihou.adapter.RecyleviewAdapterFans;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.FansBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

public class MyFansActivity extends BaseActivity {
    @Bind(R.id.topbarview)
    TopBarView mTopBarView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.pull_refresh_failure)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterFans adapter;
    private WrapperAdapter wrapperAdapter;
    private int pageIndex=1;
    /**
     * The same instance is given to the adapter and to loadMoreComplete, and it is changed in
     * place.
     */
    private List<FansBean.ResultBean> fans=new ArrayList<>();
    @Override
    public void initViews() {
        mTopBarView.setTitleContent("我的粉丝");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter receives the application context rather than the activity.
        adapter = new RecyleviewAdapterFans(getApplicationContext(), fans);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadFans();
            }
        });
        //加载
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before loading; onLoadFailed lowers it again if the request fails.
                pageIndex++;
                loadFans();
            }
        });
        // Clicks are taken from the wrapper adapter, and the position is used directly as an index
        // into fans.
        wrapperAdapter.setOnItemClickListener(new WrapperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(MyFansActivity.this,FansMoneyDetailedActivity.class);
                intent.putExtra("UserID",fans.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The first page loads only here, not on each resume.
        loadFans();
    }

    private void loadFans() {
        // When offline, no request is sent and no view state changes.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String,String> params=new HashMap<>();
            params.put("PageIndex",pageIndex+"");
            params.put("Token",token);
            params.put("PageSize", 20+"");
            apiService.getMyFansList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // Views are not touched for a successful response once the activity is
                        // finishing.
                        if (isFinishing())
                            return;
                        mPtrClassicFrameLayout.refreshComplete();
                        String decryptString = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), decryptString);
                        FansBean result = JSON.parseObject(decryptString, FansBean.class);
                        if (result.getCode() == ApiCodes.SUCCESS) {
                            if (pageIndex == 1) {
                                fans.clear();
                            }
                            for (FansBean.ResultBean bean : result.getResult()) {
                                fans.add(bean);
                            }
                            // a page shorter than 20 items means there is nothing more to load
                            if (pageIndex * 20 > fans.size()) {
                                // Example: page 2 with 28 fans in all gives 40 > 28, so there are
                                // no further pages. With 40 fans, load-more stays available.
                                mPtrClassicFrameLayout.loadMoreComplete(fans, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(fans, true);
                            }
                            // The adapter is notified after loadMoreComplete has been given the
                            // updated list.
                            adapter.notifyDataSetChanged();
                        }else if (result.getCode() == -98) {
                            // session no longer valid: forget the user and ask for a new login
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(MyFansActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            // Any other error code counts as a failure: the page is rolled back,
                            // then the server message is shown.
                            onLoadFailed();
                            utilHelper.showToast(getApplicationContext(),result.getMsg());
                        }
                    } else {
                        onLoadFailed();
                    }

                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    onLoadFailed();
                    // Transport failures also show a fixed toast after the shared failure
                    // handling.
                    utilHelper.showToast(getApplicationContext(), "网络请求失败");
                }
            });
        }
    }

    /**
     * Shared failure path. Only load-more pages are rolled back, because page 1 has nothing before
     * it. Example: page 3 fails, pageIndex becomes 2, and the next load-more asks for page 3
     * again. Both indicators are then ended and load-more stays allowed.
     */
    private void onLoadFailed() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(fans, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }
}
