/*
 * Lists assessment entries fetched with the session token, twenty per page, from one request
 * method that both pull-to-refresh and load-more drive. pageIndex is the shared state: refresh and
 * every onResume reset it to 1, load-more raises it, and a failed load-more lowers it again. Each
 * successful response is decrypted, stored through dataStore and parsed. The parsed page either
 * replaces the assessments list or is appended to it, and the adapter reads that same list.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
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
import renvoria.lemihou.adapter.RecyleviewAdapterMyAssess;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.AssessmentBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class MyAssessmentActivity extends BaseActivity {
    @Bind(R.id.topbarview)
    TopBarView mTopBarView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.pull_refresh_failure)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * The same instance is given to the adapter and to loadMoreComplete. Responses change it in
     * place and then notify the adapter.
     */
    private List<AssessmentBean.ResultBean> assessments=new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex. It stays in step with the number of entries already
     * held, so the size check after each page holds.
     */
    private int pageIndex = 1;
    private RecyleviewAdapterMyAssess adapter;
    private WrapperAdapter wrapperAdapter;
    private LoadingProgressDialog loadingDialog;

    @Override
    public void initViews() {
        // Shown once here and dismissed when loadEvaluations's response arrives, before its status is
        // checked.
        loadingDialog = new LoadingProgressDialog(this, "");
        loadingDialog.show();
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterMyAssess(this, assessments);
        // The RecyclerView displays the wrapper, while data-change notifications below are sent to
        // the inner adapter.
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // Pull-to-refresh re-enables load-more and reloads starting from page 1.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadEvaluations();
            }
        });
        //加载
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so loadEvaluations asks for the next page. onFailure
                // undoes this step.
                pageIndex++;
                loadEvaluations();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen loads page 1, so the list is replaced rather than extended.
        pageIndex = 1;
        loadEvaluations();
    }

    private void loadEvaluations() {
        // When no network is available, no request is sent and the method simply returns.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            // PageSize 20 must match the 20 used in the more-pages check further down.
            params.put("PageSize", 20+"");
            params.put("PageIndex", pageIndex + "");
            params.put("Token", token);
            // The parameters are signed by RequestSigner before the call. The callback runs later,
            // by which time the activity may already be finishing.
            apiService.getMyEvalList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful()) {
                        // Views are not touched once the activity is finishing.
                        if (isFinishing())
                            return;
                        mPtrClassicFrameLayout.refreshComplete();
                        // The body is decrypted first, and that plain string is both saved through
                        // dataStore and parsed into AssessmentBean.
                        String decryptString = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), decryptString);
                        AssessmentBean result = JSON.parseObject(decryptString, AssessmentBean.class);
                        if (result.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list, while later pages are appended in the
                            // order returned.
                            if (pageIndex == 1) {
                                assessments.clear();
                            }
                            for (AssessmentBean.ResultBean bean : result.getResult()) {
                                assessments.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            // a page shorter than 20 items means there is nothing more to load
                            if (pageIndex * 20 > assessments.size()) {
                                // Example: on page 2 with 35 entries in all, 40 > 35, so load-more
                                // is told there is no more. With 40 entries the check fails and
                                // load-more stays available.
                                mPtrClassicFrameLayout.loadMoreComplete(assessments, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(assessments, true);
                            }
                        } else if (result.getCode() == -98) {
                            // session no longer valid: forget the user and ask for a new login
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                            prefHelper.put(MyAssessmentActivity.this, "user", null);
                            startActivity(new Intent(MyAssessmentActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            // Any other code only shows the server message, and the list is left
                            // as it was.
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                    if (isFinishing())
                        return;
                    mPtrClassicFrameLayout.refreshComplete();
                    // Only a load-more failure rolls back pageIndex and re-arms load-more, while a
                    // page-1 failure just closes the refresh header. Example: loading page 3
                    // fails, pageIndex returns to 2, and the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                        mPtrClassicFrameLayout.loadMoreComplete(assessments, true);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assessment;
    }
}
