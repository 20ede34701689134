/*
 * Lists the user's collected entries, each identified by a CompanyID, twenty per page, with
 * pull-to-refresh, load-more and per-row removal. loadCollections fetches the page for the current
 * pageIndex, sending the stored GPS coordinates and the token, then rebuilds or extends the
 * collections list that the adapter reads. One row click asks for confirmation and then calls
 * cancelCollection, which removes that row locally only after the server reports success. The
 * other row click opens GoodsDetailsActivity for the row's company. The first page is loaded from
 * initData, not on each resume.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import renvoria.lemihou.adapter.RecyleviewAdapterMyCollection;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.MyCollectBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class MyCollectionActivity extends BaseActivity {
    @Bind(R.id.topbarview)
    TopBarView mTopBarView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.pull_refresh_failure)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * The same instance is read by the adapter and passed to loadMoreComplete, and it is changed
     * in place.
     */
    private List<MyCollectBean.ResultBean> collections = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex. Load-more raises it, refresh resets it, and a failed
     * request lowers it again.
     */
    private int pageIndex=1;
    private WrapperAdapter wrapperAdapter;
    private RecyleviewAdapterMyCollection adapter;
    private LoadingProgressDialog loadingDialog;

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyleviewAdapterMyCollection(this, collections);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // Created once and reused for every cancel request; list loads do not show it.
        loadingDialog = new LoadingProgressDialog(this, "");
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts over from page 1 and re-enables load-more.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadCollections();
            }
        });
        //加载
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, load-more ends at once without raising pageIndex, so the page
                // number stays in step with the list.
                if (!utilHelper.isNetworkAvailable(getApplicationContext())) {
                    mPtrClassicFrameLayout.loadMoreComplete(collections, true);
                    return;
                }
                pageIndex++;
                loadCollections();
            }
        });
        // The first listener leads to removal after confirmation, and the second opens the detail
        // screen.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCancelConfirm(position);
            }
        });
        adapter.setOnRecyclerViewItemClickListener2(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, GoodsDetailsActivity.class);
                // position is used directly as an index into collections, so it must be a position
                // within that list.
                intent.putExtra("CompanyID", collections.get(position).getCompanyID());
                startActivity(intent);
            }
        });
    }

    /**
     * position is captured when the dialog is built and used only if the user confirms.
     */
    private void showCancelConfirm(final int position) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要取消收藏该商家吗？").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelCollection(collections.get(position).getCompanyID(), position);
            }
        }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only rebinds the rows; collections itself is not changed.
                adapter.notifyDataSetChanged();
            }
        }).show();
    }


    @Override
    public void initData() {
        // The first page loads only here. onResume just calls the superclass, so returning to the
        // screen does not reload.
        loadCollections();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Removes one collected entry on the server. id is the row's CompanyID and position is its
     * index in collections, which is used only after a successful reply.
     */
    private void cancelCollection(String id, final int position) {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            // The dialog is shown only when a request is actually sent, and both callbacks dismiss
            // it.
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("CompanyID", id);
            params.put("Token", token);
            apiService.deleteCollect(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful()) {
                        if (isFinishing())
                            return;
                        String decryptString = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), decryptString);
                        MsgResponse msgResponse = JSON.parseObject(decryptString, MsgResponse.class);
                        // The server message is shown for every code, whether success or not.
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The entry is removed from the list before notifying, then rows from
                            // position onward are rebound so later rows get their shifted indexes.
                            // Example: removing index 3 of 10 leaves 9 entries, and the former
                            // index 4 is rebound as 3.
                            collections.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position,collections.size());
                        } else if (msgResponse.getCode() == -98) {
                            // session no longer valid: forget the user and ask for a new login
                            prefHelper.put(MyCollectionActivity.this, "user", null);
                            startActivity(new Intent(MyCollectionActivity.this, LoginActivity.class));
                            onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // On a transport failure the list stays unchanged and no message is shown.
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    private void loadCollections() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map params = new HashMap<>();
            params.put("PageSize", 20+"");
            params.put("PageIndex", pageIndex + "");
            // GPSLng and GPSLat are read from stored preferences on every call, so each page uses
            // the values last saved there.
            params.put("GPSLng", prefHelper.getString(getApplicationContext(),"GPSLng"));
            params.put("GPSLat", prefHelper.getString(getApplicationContext(),"GPSLat"));
            params.put("Token", token);
            apiService.getMyCollectList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (isFinishing())
                            return;
                        // The refresh header is closed before parsing, so it closes whatever code
                        // comes back.
                        mPtrClassicFrameLayout.refreshComplete();
                        String decryptString = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), decryptString);
                        MyCollectBean result = JSON.parseObject(decryptString, MyCollectBean.class);
                        if (result.getCode() == ApiCodes.SUCCESS) {
                            // Page 1 replaces the list, while later pages append to it.
                            if (pageIndex == 1) {
                                collections.clear();
                            }
                            for (MyCollectBean.ResultBean bean : result.getResult()) {
                                collections.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            // a page shorter than 20 items means there is nothing more to load
                            if (pageIndex * 20 > collections.size()) {
                                // Example: page 3 with 47 entries in all gives 60 > 47, so there
                                // are no more pages. With 60 entries, load-more stays on.
                                mPtrClassicFrameLayout.loadMoreComplete(collections, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(collections, true);
                            }
                        } else if (result.getCode() == -98) {
                            // Code -98 shows the message, clears the stored user, opens
                            // LoginActivity and leaves this screen.
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(MyCollectionActivity.this, LoginActivity.class));
                            onBackPressed();
                        } else {
                            utilHelper.showToast(getApplicationContext(), result.getMsg());
                        }
                    } else if (!isFinishing()) {
                        // An unsuccessful HTTP response only closes the refresh header, and only
                        // while the activity is still active.
                        mPtrClassicFrameLayout.refreshComplete();
                    }

                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // The rollback happens even when the activity is finishing, while the view
                    // calls below are skipped in that case. Example: a load-more for page 4 fails
                    // and pageIndex returns to 3.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (!isFinishing()) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(collections, true);
                    }
                }
            });
        } else {
            // When offline, nothing is sent and only the refresh header is closed, so a refresh
            // started offline ends at once.
            mPtrClassicFrameLayout.refreshComplete();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
