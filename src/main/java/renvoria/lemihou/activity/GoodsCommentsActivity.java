/*
 * Shows a product's comments in a RecyclerView, loaded 20 at a time from getShopEvalList. Pull to
 * refresh resets pageIndex to 1 and reloads; the load-more listener bumps pageIndex and fetches
 * the next page. Both go through loadComments. Results land in the shared comments list, which the
 * adapter wraps for load-more, and onLoadFailed rolls pageIndex back after any failure.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterGoodsComments;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.EvaluateGoodsBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;

public class GoodsCommentsActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.cptr)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    //<!--商品评价  -->
    private List<EvaluateGoodsBean.ResultBean> comments = new ArrayList<>();
    private RecyleviewAdapterGoodsComments commentAdapter;
    private WrapperAdapter loadMoreAdapter;
    /**
     * 1-based page number sent as PageIndex. It is advanced before a request and undone by
     * onLoadFailed if the request fails.
     */
    private int pageIndex = 1;
    private String productId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_comments;
    }

    @Override
    public void initViews() {
        // String concatenation turns a missing extra into the text "null" rather than a null
        // value.
        productId = getIntent().getStringExtra("ProductID") + "";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commentAdapter = new RecyleviewAdapterGoodsComments(this, comments);
        // The wrapper sits between the RecyclerView and commentAdapter, so changes to the data are
        // announced on loadMoreAdapter.
        loadMoreAdapter = new WrapperAdapter(commentAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                // Load more is switched back on for each refresh, so paging can start again from
                // page 1.
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadComments();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadComments();
            }
        });
    }

    @Override
    public void initData() {
        loadComments();
    }


    /**
     * A failed page 3 sets pageIndex back to 2, so the next load more asks for page 3 again; page
     * 1 is never lowered. Both the refresh indicator and the load-more indicator are stopped.
     */
    private void onLoadFailed() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(comments, true);
    }

    private void loadComments() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("ProductID", productId);
            requestParams.put("PageIndex", pageIndex + "");
            requestParams.put("PageSize", "20");
            apiService.getShopEvalList(RequestSigner.signParams(requestParams)).enqueue(
                    new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            // HTTP error statuses take the same path as a transport failure or a
                            // missing network.
                            if (!response.isSuccessful()) {
                               onLoadFailed();
                               return;
                            }
                            if (GoodsCommentsActivity.this.isFinishing()) {
                                return;
                            }
                            // The refresh indicator is stopped for any successful HTTP reply,
                            // before the body is parsed.
                            mPtrClassicFrameLayout.refreshComplete();
                            String decryptData = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), decryptData);
                            EvaluateGoodsBean result = JSON.parseObject(decryptData, EvaluateGoodsBean.class);
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                // Page 1 replaces the list, and later pages append to it.
                                if (pageIndex == 1){
                                    comments.clear();
                                }
                                for(EvaluateGoodsBean.ResultBean map:result.getResult()){
                                    comments.add(map);
                                }
                                // A short page ends paging. On page 2 with 35 comments held, 40 >
                                // 35 holds and false is passed; with 40 held the test fails and
                                // true keeps load more open.
                                if (pageIndex*20 > comments.size()){
                                    mPtrClassicFrameLayout.loadMoreComplete(comments, false);
                                }else {
                                    mPtrClassicFrameLayout.loadMoreComplete(comments, true);
                                }
                                loadMoreAdapter.notifyDataSetChanged();

                            } else if (result.getCode() == -98) {
                                // Code -98 shows the server message and hands over to
                                // SessionUtils.handleSessionExpired.
                                utilHelper.showToast(getApplicationContext(), result.getMsg());
                                SessionUtils.handleSessionExpired(GoodsCommentsActivity.this);
                            }

                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable throwable) {
                            onLoadFailed();
                        }
                    }
            );
        } else {
            // Without a network no request is sent and the failure path runs at once, undoing the
            // page increment.
            onLoadFailed();
        }
    }

}
