/*
 * Shows one message's title, time and content, fetched from the server by the id passed in the
 * launching intent. initViews stores that id and wires the back button. Every onResume then calls
 * loadMessage, which sends a signed request and, on a successful reply, fills the top bar title
 * and the three text views from the parsed result.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MessageDetailsBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 消息详情页
 */

public class MessageDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    /**
     * Message id read from the "MsgID" intent extra in initViews; loadMessage runs later from
     * onResume, so the id is set before the request is built.
     */
    private String msgId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        msgId = intent.getStringExtra("MsgID");
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the details are requested again whenever the screen comes back
        // to the foreground.
        loadMessage();
    }

    /**
     * 加载页面数据
     */
    private void loadMessage() {
        // No request is made unless isNetworkAvailable returns true.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            // Appending an empty string turns a missing extra into the text "null" rather than a
            // null map value.
            params.put("MsgID", msgId + "");
            params.put("Token",token);
            final Call<ApiResult> serviceCall = apiService.getMessageDetail(RequestSigner.signParams(params));
            serviceCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse( Call<ApiResult> call,  Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        // Skips decoding and all view updates once the activity is finishing.
                        if (!isFinishing()) {
                            String json = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(),json);

                            MessageDetailsBean result = JSON.parseObject(json, MessageDetailsBean.class);
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                mTopBarView.setTitleContent(result.getResult().getMsgTitle());
                                tvTitle.setText(result.getResult().getMsgTitle());
                                tvTime.setText(result.getResult().getCreateDate());
                                // Two tab characters are prepended to indent the first line of the
                                // body.
                                tvContent.setText("\t\t" + result.getResult().getMsgContent());

                            } else {

                                utilHelper.showToast(getApplicationContext(), result.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure( Call<ApiResult> call,  Throwable t) {
                }
            });

        }
    }


    @Override
    public void initData() {

    }


}
