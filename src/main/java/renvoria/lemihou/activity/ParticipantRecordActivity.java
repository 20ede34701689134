/*
 * Shows a paged list of participation records for the ProSetID passed in the intent, with
 * pull-to-refresh and load-more. Both gestures and the first load in initData funnel into
 * loadParticipants, which signs a request for the current pageIndex, enqueues it and, on success,
 * merges the page into the shared records list that the adapter renders. pageIndex is the only
 * paging state: refresh resets it to 1, load-more increments it before the request, and
 * finishLoading steps it back when a load ends without data so a later attempt retries the same
 * page.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import renvoria.lemihou.adapter.RecyleviewAdapterRecord;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.RecordBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class ParticipantRecordActivity extends BaseActivity {
    @Bind(R.id.topBar)
    TopBarView mTopBarView;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterRecord adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * Owned by this activity and shared by reference with the adapter, so it is changed in place
     * and followed by notifyDataSetChanged instead of being replaced.
     */
    private List<RecordBean.ResultBean> records = new ArrayList<>();
    private int pageIndex = 1;

    private LoadingProgressDialog loadingDialog;
    private String proSetId;

    @Override
    public void initViews() {
        // Shown here and dismissed by finishLoading or a successful response, so it covers the
        // first load started from initData.
        loadingDialog = new LoadingProgressDialog(ParticipantRecordActivity.this, "");
        loadingDialog.show();
        proSetId = getIntent().getStringExtra("ProSetID");

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        adapter = new RecyleviewAdapterRecord(getApplicationContext(), records);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resetting to 1 makes the response handler clear the old list, and load-more is
                // re-enabled in case an earlier short page turned it off.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadParticipants();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override

            public void onLoadMore() {
                pageIndex++;
                loadParticipants();
            }
        });
    }


    private void loadParticipants() {
        // Without a network no request is sent; finishLoading still stops the spinners and undoes
        // a load-more page increment.
        if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
            finishLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ProSetID", proSetId);
        params.put("Token", "");
        params.put("PageIndex", "" + pageIndex);
        // Must match the 20 used below to decide whether more pages exist.
        params.put("PageSize", "20");

        apiService.getProductIn(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // Results are applied only when response.isSuccessful() holds and the activity is not
                // finishing, so views are not touched after it closes.
                if(response.isSuccessful()&&!isFinishing()){
                    mPtrClassicFrameLayout.refreshComplete();
                    utilHelper.dismissDialog(loadingDialog);
                    String json = RequestSigner.decryptResponse(response);
                    dataStore.save(getApplicationContext(),json);
                    RecordBean bean = JSON.parseObject(json, RecordBean.class);
                    // A success code with a null result means no rows; finishLoading then rolls a
                    // load-more page back, e.g. pageIndex 3 returns to 2.
                    if (bean.getResult() == null && bean.getCode() == ApiCodes.SUCCESS) {
                        finishLoading();
                        return;
                    }
                    if (bean.getCode() == ApiCodes.SUCCESS) {
                        if (pageIndex == 1)
                            records.clear();
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            records.add(bean.getResult().get(i));
                        }
                        // A short page marks the end: on page 2 with 35 records, 35 < 40 so
                        // load-more is turned off, while exactly 40 keeps it on.
                        if (records.size() < 20 * pageIndex) {
                            mPtrClassicFrameLayout.loadMoreComplete(records, false);
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(records, true);
                        }
                        adapter.notifyDataSetChanged();
                        tvTime.setText(bean.getParam());

                    } else if (bean.getCode() == -98) {
                        // For code -98 the stored user is cleared, LoginActivity is opened and
                        // this screen closes.
                        utilHelper.showToast(getApplicationContext(), bean.getMsg());
                        prefHelper.put(getApplicationContext(), "user", null);
                        startActivity(new Intent(ParticipantRecordActivity.this, LoginActivity.class));
                        onBackPressed();
                    } else {
                        utilHelper.showToast(getApplicationContext(), bean.getMsg());
                    }
                } else if (!isFinishing()) {
                    // A non-successful HTTP status is handled like a failed request.
                    finishLoading();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                finishLoading();
            }
        });
    }

    private void finishLoading() {
        utilHelper.dismissDialog(loadingDialog);
        mPtrClassicFrameLayout.refreshComplete();
        // Only load-more raises pageIndex above 1, so the rollback applies just to those loads and
        // leaves load-more enabled for a retry.
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(records, true);
        }
    }

    @Override
    public void initData() {
        loadParticipants();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_participant_record;
    }
}
