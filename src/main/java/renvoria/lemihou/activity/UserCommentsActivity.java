/*
 * Shows one company's comments as a paged list with pull-to-refresh and load-more. Refresh resets
 * pageIndex to 1 and load-more raises it; both then call loadComments, which requests that page of
 * 20 and clears the list on page 1 or appends otherwise. It then shows the average score and count
 * from the first item and tells the frame layout whether another page may follow. Request
 * failures, unsuccessful responses and offline cases go through onLoadFailed, which steps
 * pageIndex back.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import renvoria.lemihou.adapter.RecyleviewAdapterTwoComments;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.EvaluateBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 商家的用户评论列表
 */
public class UserCommentsActivity extends BaseActivity {
    @Bind(R.id.tvCommentsNo)
    TextView tvCommentsNo;
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.tvBarMark)
    TextView tvBarMark;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;


    private RecyleviewAdapterTwoComments adapter;
    /**
     * This is the same list instance the adapter was built with; it is only cleared and appended
     * to, never replaced, so the adapter keeps seeing it.
     */
    private  List<EvaluateBean.ResultBean> comments = new ArrayList<>();
    /**
     * One-based page number, raised before each load-more request and lowered again by
     * onLoadFailed.
     */
    private int pageIndex = 1;

    private WrapperAdapter loadMoreAdapter;

    private String companyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_comments;
    }

    @Override
    public void initViews() {
        companyId =getIntent().getStringExtra("CompanyID");

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The star bar only displays the average score; taps do not change it.
        starBar.setOnClickable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter =new RecyleviewAdapterTwoComments(this, comments);
        loadMoreAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                pageIndex = 1;
                // Every refresh turns load-more back on, since paging starts again from the first
                // page.
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadComments();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request is sent; if the load fails, onLoadFailed lowers it so
                // the same page is asked for next time.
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
     * Fetches one page of comments for companyId. Without a network connection no request is sent,
     * and any load-more increment of pageIndex is undone.
     */
    private void loadComments(){
        if(utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map=new HashMap<>();
            map.put("CompanyID",companyId);
            // The page size 20 here matches the 20 in the has-more check below; change both
            // together.
            map.put("PageIndex", ""+pageIndex);
            map.put("PageSize","20");
            apiService.getCompanyEvalList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (!response.isSuccessful()) {
                        if (!isFinishing()) {
                            onLoadFailed();
                        }
                        return;
                    }
                    if (!isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String json = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), json);
                        EvaluateBean evaluateBean = JSON.parseObject(json, EvaluateBean.class);
                        if (evaluateBean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list, so a refresh drops old items; later pages
                            // are appended.
                            if(pageIndex == 1) comments.clear();
                            for (EvaluateBean.ResultBean evaluateBeans:evaluateBean.getResult()) {
                                comments.add(evaluateBeans);
                            }
                            if(comments.size()>0){
                                // The average score and total count are read from the first item
                                // only.
                                starBar.setStarMark(Float.parseFloat(comments.get(0).getAvgEvalPoint()));
                                tvBarMark.setText(comments.get(0).getAvgEvalPoint());
                                tvCommentsNo.setText(comments.get(0).getTotal()+"人评论");
                            }
                            //当数据加载完判断是否还有更多
                            if(pageIndex * 20 > comments.size()){
                                // The last page came back short when pageIndex*20 exceeds the
                                // items held: on page 2 holding 20+15=35 items, 40 > 35 so no
                                // further page is offered; holding 40, the test is false and
                                // load-more stays open.
                                mPtrClassicFrameLayout.loadMoreComplete(comments, false);
                            }else{
                                mPtrClassicFrameLayout.loadMoreComplete(comments, true);
                            }
                            // Notify the wrapping adapter, the one set on the RecyclerView, not
                            // the inner one.
                            loadMoreAdapter.notifyDataSetChanged();
                        }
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
            // Without a network the failure path runs at once and no request is sent.
            onLoadFailed();
        }
    }

    /**
     * Stops the refresh indicator; for a load-more page it undoes the increment and reports that
     * more may follow so the user can retry. On page 1 there is nothing to undo, and a failed
     * refresh keeps the current list.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(comments, true);
        }
    }

}
