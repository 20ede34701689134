/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. The refresh
 * handler, the load-more listener and onResume each set pageIndex and then call loadMessages.
 * loadMessages fetches one page of 20 for a logged-in user and either replaces the list (page 1)
 * or appends to it. The shared messages list is the adapter's data, wrapped in WrapperAdapter.
 * Whether more pages are offered depends on how many messages have arrived so far.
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
import renvoria.lemihou.adapter.RecyleviewAdapterMessageCenter;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MessageBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler2;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

public class MessageCenterActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private RecyleviewAdapterMessageCenter adapter;
    private WrapperAdapter loadMoreAdapter;
    private List<MessageBean.ResultBean> messages = new ArrayList<>();
    /**
     * 1-based page number. Refresh and onResume reset it to 1, load more raises it, and a failed
     * call steps it back.
     */
    private int pageIndex = 1;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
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
        adapter = new RecyleviewAdapterMessageCenter(this.getApplicationContext(), messages);
        loadMoreAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler2() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts again from page 1 and turns load more back on, since an earlier
                // short page may have turned it off.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadMessages();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is raised before the call, and onFailure lowers it again, so the next
                // attempt asks for the same page.
                pageIndex++;
                loadMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen reloads page 1, so the list is replaced rather than appended
        // to.
        pageIndex = 1;
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        loadMessages();
    }

    private void loadMessages() {

        // Nothing is requested when the user is not logged in.
        if (utilHelper.isLoggedIn(getApplicationContext())) {
            Map<String, String> parameter = new HashMap<String, String>();
            parameter.put("PageIndex", pageIndex + "");
            parameter.put("Token", token);
            parameter.put("PageSize", "20");
            apiService.getMessages(RequestSigner.signParams(parameter)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {

                        mPtrClassicFrameLayout.refreshComplete();
                        String resultJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), resultJson);
                        MessageBean bean = JSON.parseObject(resultJson, MessageBean.class);
                        if (bean.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list; later pages are appended.
                            if (pageIndex == 1) {
                                messages.clear();
                            }
                            for (MessageBean.ResultBean item : bean.getResult()) {
                                messages.add(item);
                            }
                            // 不足一页时关闭加载更多
                            if (pageIndex * 20 > messages.size()) {
                                // Example: on page 2 with 35 messages, 40 > 35, so load more is
                                // switched off. With 40 messages it stays on.
                                mPtrClassicFrameLayout.loadMoreComplete(messages, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(messages, true);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (bean.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(MessageCenterActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            utilHelper.showToast(getApplicationContext(), bean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (!isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // The page number is never stepped below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // After a failure load more stays on, so the user can retry the same page.
                        mPtrClassicFrameLayout.loadMoreComplete(messages, true);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
    }

}
