/*
 * Shows the list of categories fetched from the server, with a tvCategories link that opens
 * BusinessActivity. initViews sets up the back button, shows the loading dialog and attaches an
 * adapter built over the categories list. initData then calls loadCategories, which signs an empty
 * parameter map, decrypts and saves the reply, and on SUCCESS appends each ResultBean and
 * refreshes the adapter. loadCategories uses loadingDialog and categoriesAdapter, so initViews
 * must have run first.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterCategories;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.AllCategoriesBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class CategoriesActivity extends BaseActivity {
    @Bind(R.id.topbarView)
    TopBarView mTopBarView;
    @Bind(R.id.tvCategories)
    TextView tvCategories;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyleviewAdapterCategories categoriesAdapter;
    /**
     * Passed to the adapter in initViews; loadCategories appends to it without clearing, so
     * results add to whatever entries are already there.
     */
    private List<AllCategoriesBean.ResultBean> categories=new ArrayList<>();
    private LoadingProgressDialog loadingDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_categories;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadingDialog = new LoadingProgressDialog(this, "");
        // Shown before the request and dismissed once a response or failure arrives, or if no request is made.
        loadingDialog.show();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        categoriesAdapter = new RecyleviewAdapterCategories(getApplicationContext(), categories);
        mRecyclerView.setAdapter(categoriesAdapter);
    }

    @Override
    public void initData() {
        loadCategories();
    }

    private void loadCategories() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            // An empty map is still signed, so this request goes out in the same signed form as
            // the others.
            Map<String, String> encryptParams = RequestSigner.signParams(params);
            apiService.getAllCategories(encryptParams).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> httpResponse) {
                    // Dismissed first, before any parsing, so the dialog closes even when the
                    // reply is non-2xx or the activity is finishing.
                    utilHelper.dismissDialog(loadingDialog);
                    if (httpResponse.isSuccessful() && !isFinishing()) {
                        String decryptRespondBody = RequestSigner.decryptResponse(httpResponse);
                        dataStore.save(getApplicationContext(), decryptRespondBody);
                        AllCategoriesBean allCategoriesBean = JSON.parseObject(decryptRespondBody, AllCategoriesBean.class);
                        if (allCategoriesBean.getCode() == ApiCodes.SUCCESS) {
                            // getResult is iterated directly; an empty result leaves categories
                            // unchanged but still triggers a refresh.
                            for (AllCategoriesBean.ResultBean bean : allCategoriesBean.getResult()) {
                                categories.add(bean);
                            }
                            categoriesAdapter.notifyDataSetChanged();
                        } else if (allCategoriesBean.getCode() == -98) {
                            SessionUtils.handleSessionExpired(CategoriesActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });
        } else {
            // This is the no-network branch: no call is made, so no callback will close the dialog
            // shown in initViews.
            utilHelper.dismissDialog(loadingDialog);
        }
    }

    @OnClick(R.id.tvCategories)
    public void onViewClicked() {
        Intent intent = new Intent(this, BusinessActivity.class);
        // PX is set to "0" and ID is left empty.
        intent.putExtra("PX", "0");
        intent.putExtra("ID", "");
        startActivity(intent);
    }
}
