/*
 * Lists the user's saved stores page by page in a RecyclerView inside a pull-to-refresh layout,
 * and lets the user remove a store after a confirmation dialog. pageIndex is shared state: a pull
 * resets it to 1 and replaces the list, and a load-more advances it first and appends. Every
 * failed load steps it back through finishFailedLoad. collectList is the list handed to the
 * adapter, so each change to it is followed by a notify call. A -98 code in a reply clears the
 * cached user and opens the login screen.
 */
package renvoria.lemihou.fragment;

import android.content.DialogInterface;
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
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.RecyleviewAdapterMyCollection;
import renvoria.lemihou.base.BaseFragment;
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

public class StoreCollectFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.view)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Receives every notify call; it is wrapped by adapterWrapper, and the wrapper is what the
     * recycler view is given.
     */
    private RecyleviewAdapterMyCollection adapter;
    private WrapperAdapter adapterWrapper;

    /**
     * Handed to the adapter in initViews. It is cleared when page 1 loads, appended to on later
     * pages, and shrunk in place when a store is removed.
     */
    private List<MyCollectBean.ResultBean> collectList = new ArrayList<>();

    private LoadingProgressDialog loadingDialog;

    /**
     * 1-based page number, sent with a page size of 20.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_collect;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyleviewAdapterMyCollection(getActivity(), collectList);
        adapterWrapper = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(adapterWrapper);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from the first page and turns load-more back on in case
                // the last page had turned it off.
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadCollectList();
            }
        });

        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, and set back when it fails.
                pageIndex += 1;
                loadCollectList();
            }
        });

        // Tapping a row asks whether to remove it; the row's position is kept for the dialog.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCancelDialog(position);
            }
        });
    }

    @Override
    public void initData() {
        // Loads the first page when the fragment's data is initialised.
        loadCollectList();
    }

    private void showCancelDialog(final int position) {
        // 先设置Builder
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("您确定要取消收藏该商家吗？");
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The company id is read at the captured position, so this relies on the list not
                // having shifted since the tap.
                cancelCollect(collectList.get(position).getCompanyID(), position);
            }
        });
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Cancel only redraws the list; nothing is removed.
                adapter.notifyDataSetChanged();
            }
        });
        builder.show();
    }

    // 取消收藏
    private void cancelCollect(String companyId, final int position) {
        // Without a network, the tap does nothing and no dialog is shown.
        if (utilHelper.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("CompanyID", companyId);
            params.put("Token", token);
            apiService.deleteCollect(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                if (getActivity() == null) {
                                    return;
                                }
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getActivity(), result);
                                MsgResponse msg = JSON.parseObject(result, MsgResponse.class);
                                utilHelper.showToast(getActivity(), msg.getMsg());
                                // The dialog is closed after the message is shown, whatever the
                                // code.
                                utilHelper.dismissDialog(loadingDialog);
                                if (msg.getCode() == ApiCodes.SUCCESS) {
                                    // The row is removed from the shared list first, then the
                                    // adapter is told about the removal and the rows from that
                                    // position on are rebound, so their positions match the
                                    // shorter list.
                                    collectList.remove(position);
                                    //局部刷新与删除
                                    adapter.notifyItemRemoved(position);
                                    adapter.notifyItemRangeChanged(position, collectList.size());
                                } else if (msg.getCode() == -98) {
                                    prefHelper.put(getActivity(), "user", null);
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().onBackPressed();
                                }
                            } else {
                                // A reply that is not successful only closes the dialog, with no
                                // message.
                                utilHelper.dismissDialog(loadingDialog);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            utilHelper.dismissDialog(loadingDialog);
                            // A transport failure shows a network error message only while the
                            // fragment is attached.
                            if (getActivity() != null) {
                                utilHelper.showToast(getActivity(), "网络异常，请稍后重试");
                            }
                        }
                    });
        }
    }

    /**
     * Requests one page of 20 saved stores near the GPS coordinates cached in preferences. The
     * same method serves first load, pull-to-refresh and load-more, telling them apart only by
     * pageIndex.
     */
    private void loadCollectList() {
        if (utilHelper.isNetworkAvailable(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PageSize", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("GPSLng", prefHelper.getString(getActivity(), "GPSLng"));
            params.put("GPSLat", prefHelper.getString(getActivity(), "GPSLat"));
            params.put("Token", token);
            apiService.getMyCollectList(RequestSigner.signParams(params))
                    .enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            if (response.isSuccessful()) {
                                if (getActivity() == null) {
                                    return;
                                }
                                // Stops the pull indicator for a load of any kind before the reply
                                // is examined.
                                mPtrClassicFrameLayout.refreshComplete();
                                String result = RequestSigner.decryptResponse(response);
                                dataStore.save(getActivity(), result);
                                MyCollectBean myCollectBean = JSON.parseObject(result, MyCollectBean.class);
                                if (myCollectBean.getCode() == ApiCodes.SUCCESS) {
                                    // Page 1 replaces the list, and later pages append to it.
                                    if (pageIndex == 1) {
                                        collectList.clear();
                                    }
                                    // On a success code, getResult() must not be null or the loop
                                    // throws.
                                    for (MyCollectBean.ResultBean bean : myCollectBean.getResult()) {
                                        collectList.add(bean);
                                    }
                                    adapter.notifyDataSetChanged();
                                    // 不足一页时不再加载更多
                                    if ((pageIndex * 20) > collectList.size()) {
                                        // Example: on page 2 with 20 rows from page 1 and 13 new
                                        // rows, 2*20=40 exceeds 33, so false is passed and
                                        // load-more ends. With exactly 40 rows, it stays enabled.
                                        mPtrClassicFrameLayout.loadMoreComplete(collectList, false);
                                    } else {
                                        mPtrClassicFrameLayout.loadMoreComplete(collectList, true);
                                    }
                                } else if (myCollectBean.getCode() == -98) {
                                    utilHelper.showToast(getActivity(), myCollectBean.getMsg());
                                    prefHelper.put(getActivity(), "user", null);
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().onBackPressed();
                                } else {
                                    // Other codes only show the message; pageIndex keeps its
                                    // current value here.
                                    utilHelper.showToast(getActivity(), myCollectBean.getMsg());
                                }
                            } else if (getActivity() != null) {
                                // A reply that is not successful is handled like a transport
                                // failure, but only while the fragment is attached.
                                finishFailedLoad();
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult> call, Throwable t) {
                            if (getActivity() != null) {
                                finishFailedLoad();
                            }
                        }
                    });
        } else {
            // With no network, the page advance is also undone so the indicators stop.
            finishFailedLoad();
        }
    }

    /**
     * Undoes the advance made by onLoadMore without going below 1, stops both indicators and
     * leaves load-more enabled. Example: a failed load of page 3 sets pageIndex back to 2, so the
     * next load-more asks for page 3 again.
     */
    private void finishFailedLoad() {
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(collectList, true);
    }

    /**
     * Can be called before the views are bound; the null check makes it do nothing then.
     */
    public void setPullRefresh(boolean enable) {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enable);
        }
    }
}
