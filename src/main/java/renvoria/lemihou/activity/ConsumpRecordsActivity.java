/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initViews wires the list, the two adapters and the listeners. onResume either sends the user to
 * login when there is no token or reloads page 1. loadRecords fetches one page of 20 with a signed
 * request, and its callback replaces or extends consumpList, which the adapter is built over.
 * pageIndex is the shared state: refresh resets it to 1, load-more increments it before the
 * request, and failLoad steps it back when a page after the first fails.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import renvoria.lemihou.adapter.RecyleviewAdapterConsumpRecords;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ConsumpBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

/**
 * Description:消费记录界面
 */
public class ConsumpRecordsActivity extends BaseActivity {
    @Bind(R.id.topBarView)
    TopBarView mTopBarView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;


    /**
     * Built over consumpList; loadRecords edits that list and then calls notifyDataSetChanged on
     * this adapter.
     */
    private RecyleviewAdapterConsumpRecords adapter;
    /**
     * Wraps adapter and is the one set on the RecyclerView; its item clicks open the goods
     * details.
     */
    private WrapperAdapter wrapperAdapter;
    /**
     * 1-based page number sent as PageIndex; it is also multiplied by the page size 20 to decide
     * whether more pages exist.
     */
    private int pageIndex = 1;
    private List<ConsumpBean.ResultBean> consumpList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_consump_records;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterConsumpRecords(getApplicationContext(), consumpList);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh starts over from page 1 with load-more switched on again.
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                pageIndex = 1;
                loadRecords();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so loadRecords asks for the next
                // page.
                pageIndex++;
                loadRecords();
            }
        });
        // Item clicks reported by the inner adapter open the merchant evaluation screen for that
        // record, passing its company name and record ID.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                //商家评价
                Intent intent = new Intent(ConsumpRecordsActivity.this, MerchantEvaluationActivity.class);
                intent.putExtra("CompanyName", consumpList.get(position).getCompanyName());
                intent.putExtra("ID", consumpList.get(position).getID());
                startActivity(intent);
            }
        });
        // Clicks handled by the wrapper open the goods details for the record's company, with a
        // shared-element transition from the row's img_head view under the name imgtx; position
        // indexes consumpList directly.
        wrapperAdapter.setOnItemClickListener(new WrapperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(getApplicationContext(), GoodsDetailsActivity.class);
                intent.putExtra("CompanyID", consumpList.get(position).getCompanyID());
                ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ConsumpRecordsActivity.this, vh.itemView.findViewById(R.id.img_head), "imgtx");
                startActivity(intent, option.toBundle());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no token the user is sent to login and nothing loads; otherwise every return to
        // this screen reloads from page 1, which clears the list when the response arrives.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {

            pageIndex = 1;
            loadRecords();
        }
    }

    private void loadRecords() {

        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("PageSize", 20 + "");
            map.put("PageIndex", pageIndex + "");
            map.put("Token", token);
            // The parameter map is signed before sending, and the response body is decrypted in
            // the callback.
            apiService.getSpendingRecordList(RequestSigner.signParams(map)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // No UI work is done once the activity is finishing; a non-successful HTTP
                    // response goes to failLoad.
                    if (response.isSuccessful() && !isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        String string = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), string);
                        ConsumpBean consumpBean = JSON.parseObject(string, ConsumpBean.class);
                        if (consumpBean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                consumpList.clear();
                            }
                            for (ConsumpBean.ResultBean resultBean : consumpBean.getResult()) {
                                consumpList.add(resultBean);
                            }
                            adapter.notifyDataSetChanged();
                            // A page shorter than 20 rows is the last: page 2 with 20 + 7 rows
                            // gives 40 > 27, so load-more ends with no more data, while 40 rows
                            // gives 40 > 40 false, so more may follow.
                            if (pageIndex * 20 > consumpList.size()) {//没有更多数据，不需要加载更多
                                mPtrClassicFrameLayout.loadMoreComplete(consumpList, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(consumpList, true);
                            }
                        } else if (consumpBean.getCode() == -98) {
                            // Code -98 clears the stored user, opens login and leaves this screen.
                            prefHelper.put(getApplicationContext(),
                                    "user", null);
                            startActivity(new Intent(ConsumpRecordsActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            // Any other code only shows the server message and leaves the list
                            // unchanged.
                            utilHelper.showToast(getApplicationContext(),
                                    consumpBean.getMsg());
                        }
                    } else if (!isFinishing()) {
                        failLoad();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (!isFinishing()) {
                        failLoad();
                    }
                }
            });
        } else {
            failLoad();
        }
    }

    /**
     * Ends the refresh indicator; for a failed later page it steps pageIndex back so the next
     * load-more asks for the same page again, e.g. a failed page 3 leaves pageIndex at 2, and
     * load-more stays available.
     */
    private void failLoad() {
        mPtrClassicFrameLayout.refreshComplete();
        if (pageIndex > 1) {
            pageIndex--;
            mPtrClassicFrameLayout.loadMoreComplete(consumpList, true);
        }
    }

    @Override
    public void initData() {

    }

}
