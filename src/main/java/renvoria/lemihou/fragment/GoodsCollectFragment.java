/*
 * Shows a paged list of the user's collected goods with pull-to-refresh and load-more, and lets
 * the user remove an entry or open its details. initViews sets up a VirtualLayoutManager and a
 * DelegateAdapter that holds one adapter over goodsList, wraps the DelegateAdapter in
 * WrapperAdapter and sets it on the recycler view. initData then loads page 1. Loading and
 * cancelling both use Retrofit calls with signed params; each response is decrypted, saved through
 * dataStore and parsed with fastjson. goodsList and pageIndex are shared state: refresh resets the
 * page to 1, load-more raises it and a failed request steps it back.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsParticularsActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.VlayoutGoodsCellect;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.GoodsCollectBean;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.LoadingProgressDialog;

/**
 * 描述: 我的收藏 <br>
 **/

public class GoodsCollectFragment extends BaseFragment {
    /**
     * The generated ViewBinder fills both views from the layout returned by getLayoutId and sets
     * them back to null in unbind, which is why setPullRefreshEnabled checks for null.
     */
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private WrapperAdapter ptrAdapter;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private VlayoutGoodsCellect collectAdapter;
    private LoadingProgressDialog loadingDialog;
    /**
     * The page currently requested. A successful response for page 1 replaces goodsList instead of
     * appending to it.
     */
    private int pageIndex = 1;
    /**
     * The list handed to the collect adapter. The fragment only changes it in place (clear, add,
     * remove) and then notifies the adapter, so click positions index straight into it.
     */
    private List<GoodsCollectBean.ResultBean> goodsList = new ArrayList<>();
    private String tokenText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_collect;
    }

    @Override
    public void initViews() {
        // Created once here and reused by every cancelCollect call.
        loadingDialog = new LoadingProgressDialog(getActivity(), "");
        layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        collectAdapter = new VlayoutGoodsCellect(getActivity(), new LinearLayoutHelper(), goodsList);
        delegateAdapter.addAdapter(collectAdapter);
        ptrAdapter = new WrapperAdapter(delegateAdapter);
        mRecyclerView.setAdapter(ptrAdapter);
        // Pull-to-refresh goes back to page 1 and turns load-more back on before reloading.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                loadCollections();
            }
        });
        mPtrClassicFrameLayout.setLoadMoreEnable(true);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no network the load-more is finished at once and pageIndex stays as it is,
                // so the next attempt asks for the same page.
                if (!utilHelper.isNetworkAvailable(getActivity())) {
                    mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                    return;
                }
                pageIndex++;
                loadCollections();
            }
        });
        // The first item listener asks before removing the clicked item from the collection. The
        // second opens GoodsParticularsActivity and passes the item's ID as the ProductID extra.
        collectAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCancelConfirm(position);
            }
        });
        collectAdapter.setOnRecyclerViewItemClickListener2(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsParticularsActivity.class);
                intent.putExtra("ProductID", goodsList.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadCollections();
    }

    /**
     * 取消收藏
     */
    private void showCancelConfirm(final int position) {
        // OK passes the clicked item's ID and position on to cancelCollect. Cancel only redraws
        // the list through the delegate adapter and changes no data.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要取消收藏该商家吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelCollect(goodsList.get(position).getID(), position);
                    }
                })
                .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delegateAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * 查询收藏
     */
    private void loadCollections() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            // Each page holds 20 items. The same 20 is used below to judge whether the last page
            // came back full.
            params.put("PageSize", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("Token", token);
            apiService.getMyCollect(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The response is dropped unless the HTTP call succeeded and getActivity() is non-null.
                    if (response.isSuccessful() && getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        // The body is decrypted to JSON text, saved through dataStore and then
                        // parsed as GoodsCollectBean.
                        String decryptResult = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), decryptResult);
                        GoodsCollectBean goodsCollectBean = JSON.parseObject(decryptResult, GoodsCollectBean.class);
                        if (goodsCollectBean.getCode() == ApiCodes.SUCCESS) {
                            if (pageIndex == 1) {
                                goodsList.clear();
                            }
                            for (GoodsCollectBean.ResultBean array : goodsCollectBean.getResult()) {
                                goodsList.add(array);
                            }
                            collectAdapter.notifyDataSetChanged();
                            // Example: on page 2 with 35 items in the list, 40 > 35, so
                            // loadMoreComplete gets false. With 40 items, 40 > 40 is false, so it
                            // gets true.
                            if (pageIndex * 20 > goodsList.size()) {
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, false);
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                            }
                        } else if (goodsCollectBean.getCode() == -98) {
                            // 请重新登录
                            utilHelper.showToast(getActivity(), goodsCollectBean.getMsg());
                            // Code -98 ends the session: the stored "user" preference is cleared,
                            // LoginActivity is started and this screen is backed out of.
                            prefHelper.put(getActivity(), "user", null);
                            Intent logout = new Intent(getActivity(), LoginActivity.class);
                            startActivity(logout);
                            getActivity().onBackPressed();
                        } else {
                            // Any other code only shows the server message and leaves the list and
                            // pageIndex unchanged.
                            utilHelper.showToast(getActivity(), goodsCollectBean.getMsg());
                        }
                    } else if (getActivity() != null) {
                        // An unsuccessful HTTP status only ends the refresh indicator. pageIndex
                        // keeps its value.
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    // A network failure steps pageIndex back, never below 1, so the next load-more
                    // asks for the same page again. It then ends both the refresh and the
                    // load-more states.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (getActivity() != null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.loadMoreComplete(goodsList, true);
                    }
                }
            });
        } else {
            // With no network nothing is requested and only the refresh indicator is ended.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(String goodsListId, final int position) {
        // With no network nothing happens and the loading dialog is not shown.
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            // A loading dialog covers the request; it is dismissed when the request ends.
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("ProductID", goodsListId);
            params.put("Token", token);
            apiService.collectShop(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The dialog is dismissed first on every response, whether or not the HTTP
                    // call succeeded.
                    utilHelper.dismissDialog(loadingDialog);
                    if (response.isSuccessful() && getActivity() != null) {
                        String decryptResult = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), decryptResult);
                        MsgResponse msgResponse = JSON.parseObject(decryptResult, MsgResponse.class);
                        // The server message is shown for every parsed response, whatever its
                        // code.
                        utilHelper.showToast(getActivity(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // On success the item at the position taken when the dialog opened is
                            // removed, and the list is redrawn.
                            goodsList.remove(position);
                            collectAdapter.notifyDataSetChanged();
                        } else if (msgResponse.getCode() == -98) {
                            // Code -98 ends the session the same way as in loadCollections. The
                            // message has already been shown above.
                            prefHelper.put(getActivity(), "user", null);
                            Intent logout = new Intent(getActivity(), LoginActivity.class);
                            startActivity(logout);
                            getActivity().onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        }
    }

    /**
     * Turns pull-to-refresh on or off. A call made while the views are not bound is ignored.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPullRefresh(enabled);
        }
    }
}
