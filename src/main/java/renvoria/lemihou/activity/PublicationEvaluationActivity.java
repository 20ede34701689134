/*
 * Lets the user write a comment for one prize record and publish it. initViews reads the record id
 * and title from the starting intent and wires the top bar's right button to publishShare.
 * publishShare checks the text and the network, then sends a signed multipart request. The
 * callback parses the server message and, on success, opens the share details for the same record
 * and closes this screen.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.util2.UploadManager;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

public class PublicationEvaluationActivity extends BaseActivity {


    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.edt_content)
    AppCompatEditText edtContent;

    private String title;
    /**
     * Read from the ProWinRecordID extra and sent with the request. After a successful publish it
     * is passed on as WinRecordID, so an empty value still publishes but opens no details screen.
     */
    private String proWinRecordId;
    private LoadingProgressDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publication_evaluation;
    }

    @Override
    public void initViews() {
        proWinRecordId = getIntent().getStringExtra("ProWinRecordID");
        // Created once here and reused for every publish; the failure callback and both branches
        // of the response callback close it through utilHelper.
        loadingDialog = new LoadingProgressDialog(this, "");
        this.title = getIntent().getStringExtra("Title");
        mTopBarView.setTitleContent(title);
        mTopBarView.getRightTwo().setText("发布");
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishShare();
            }
        });
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void publishShare() {
        // The check uses the untrimmed text, so text made only of spaces passes and is sent as an
        // empty Content after the trim below.
        if (edtContent.getText().toString().length()<1){
            utilHelper.showToast(getApplicationContext(), "请先输入获奖感言！");
        }else if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            loadingDialog.show();
            // File parts from UploadManager are signed together with the text fields by
            // RequestSigner.buildMultipartParams into one multipart map.
            Map<String, RequestBody> fileMap = new UploadManager().getParts();

            Map<String, String> params = new HashMap<>();
            params.put("ProWinRecordID", proWinRecordId);
            params.put("Content", edtContent.getText().toString().trim()+"");
            // token is not declared here; it comes from BaseActivity.
            params.put("Token", token);

            apiService.publishShare(RequestSigner.buildMultipartParams(params, fileMap)).enqueue(new Callback<ApiResult>() {

                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> retrofitResponse) {
                    // A result that is not successful, or arrives after the screen has started
                    // finishing, only closes the loading dialog and starts no screen.
                    if (retrofitResponse.isSuccessful() && !isFinishing()) {
                        // The body is decrypted and saved through dataStore before it is parsed,
                        // so the raw text is saved even when the code reports an error.
                        String response = RequestSigner.decryptResponse(retrofitResponse);
                        dataStore.save(getApplicationContext(), response);
                        MsgResponse resultObj = JSON.parseObject(response, MsgResponse.class);
                        if (resultObj.getCode() == ApiCodes.SUCCESS) {
                            if (!TextUtils.isEmpty(proWinRecordId)){
                                Intent intent=new Intent(PublicationEvaluationActivity.this, ShareDetailsActivity.class);
                                intent.putExtra("WinRecordID", proWinRecordId);
                                startActivity(intent);
                                // The details screen is started first and this screen is then
                                // closed, so going back from the details does not return to the
                                // editor.
                                onBackPressed();
                            }
                        } else if (resultObj.getCode() == -98) {
                            utilHelper.showToast(getApplicationContext(), resultObj.getMsg());
                            SessionUtils.handleSessionExpired(PublicationEvaluationActivity.this);
                        }
                        // Runs for every parsed result, so the server message is also toasted
                        // after the success branch and after the -98 branch.
                        utilHelper.dismissDialog(loadingDialog);
                        utilHelper.showToast(getApplicationContext(), resultObj.getMsg());

                    } else {
                        utilHelper.dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    utilHelper.dismissDialog(loadingDialog);
                }
            });


        }

    }

}
