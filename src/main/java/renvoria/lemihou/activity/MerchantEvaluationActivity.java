/*
 * Lets a user rate a merchant with stars, write text, attach photos and choose whether to stay
 * anonymous, then posts it all as one multipart request. initViews reads the merchant name and
 * record id from the intent and wires the star bar, the photo grid, the camera and gallery picker
 * and the publish button. publishEvaluation later reads the photo list, star point and anonymity
 * flag that these handlers fill. Publishing compresses each chosen photo with Luban in the
 * background, hands each result to the UploadManager, and sends the request once the last
 * compression succeeds. Without photos the request goes out at once. The server's reply code
 * decides between hiding the keyboard and sending the user back to login.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterPictureTrends;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.GalleryConfigFactory;
import renvoria.lemihou.util2.UploadManager;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.StarBar;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.dialog.ActionSheetDialog;
import renvoria.lemihou.widgt.dialog.OnDialogItemClickListener;

public class MerchantEvaluationActivity extends BaseActivity {


    @Bind(R.id.tvStarbar)
    TextView tvStarbar;
    @Bind(R.id.mStarBar)
    StarBar mStarBar;
    @Bind(R.id.edt_content)
    AppCompatEditText edtContent;
    @Bind(R.id.rbt_anonymous)
    AppCompatCheckBox rbtAnonymous;


    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    private String companyName;
    private String recordId;
    private String content = "";
    /**
     * Sent as the IsHide field. It starts at "1", and onViewClicked flips it between "1" and "0".
     */
    private String isHide = "1";
    /**
     * Whole-number star score as a string, set only by the star bar listener; it is null until the
     * user moves the bar.
     */
    private String point;
    private LoadingProgressDialog loadingDialog;
    private RecyleviewAdapterPictureTrends pictureAdapter;
    /**
     * Paths shown in the photo grid. Index 0 holds a fixed entry that matches grid position 0,
     * which the click handler uses to open the picker. Every path from index 1 on is a chosen
     * photo, so the photo count is size() - 1.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private ActionSheetDialog choiceDialog;
    private FunctionConfig galleryConfig;
    private GalleryFinal.OnHanlderResultCallback resultCallback;
    private UploadManager uploadService;
    /**
     * Counts compressions finished in the current publish attempt. It is reset to 0 at the start
     * of each attempt and compared with the photo count to find the last one.
     */
    private int uploadedCount = 0;

    /**
     * Part map taken from the UploadManager here in initViews and passed along with the text
     * fields to buildMultipartParams on publish.
     */
    private Map<String, RequestBody> headers;


    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_evaluation;
    }

    @Override
    public void initViews() {
        // Seeded before the adapter is built, so grid position 0 maps to this entry and photos
        // start at index 1.
        selectedImages.add("one");
        mStarBar.setIntegerMark(true);
        uploadService = new UploadManager();
        headers = uploadService.getParts();
        uploadService.init();
        // 创建相册选择配置
        galleryConfig = GalleryConfigFactory.createConfig();

        // A missing extra becomes an empty string, so neither the title nor the
        // UserSpendingRecordID field is ever null.
        companyName = getIntent().getStringExtra("CompanyName") == null ? "" : getIntent().getStringExtra("CompanyName");
        recordId = getIntent().getStringExtra("ID") == null ? "" : getIntent().getStringExtra("ID");

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTopBarView.setTitleContent(companyName);
        mTopBarView.getRightTwo().setText("发布");
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishEvaluation();
            }
        });

        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // For a mark of 4.0 the label reads "4.0分" and point becomes "4". The int cast
                // drops any fraction.
                tvStarbar.setText(mark+"分");
                point = "" + (int) mark;
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        pictureAdapter = new RecyleviewAdapterPictureTrends(this, selectedImages,4);
        mRecyclerView.setAdapter(pictureAdapter);

        // Shared by the camera and the gallery. Each returned path is appended after the existing
        // entries and the grid is redrawn. A failure leaves the list unchanged.
        resultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                for (PhotoInfo item : resultList) {
                    selectedImages.add(item.getPhotoPath());
                }
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        };

        pictureAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Position 0 opens the picker. Any other position previews the path at that same
                // list index, which lines up because list index 0 matches grid position 0.
                if (position == 0) {
                    // Example: six photos make seven entries, so the picker still opens. A seventh
                    // photo makes eight entries and blocks it.
                    if (selectedImages.size() > 7) {
                        utilHelper.showToast(getApplicationContext(), "您最多只能发布6张照片");
                        return;
                    }
                    String[] items = new String[]{"拍摄", "从手机相册选择"};
                    choiceDialog = new ActionSheetDialog(MerchantEvaluationActivity.this, items, null);
                    choiceDialog.setItemTextSize(12.5f).show();
                    choiceDialog.setOnItemClickListener(new OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int changedPosition, long id) {
                            // The dialog is dismissed and dropped before the choice is acted on,
                            // so a later tap on position 0 builds a new one.
                            choiceDialog.dismiss();
                            choiceDialog = null;
                            if (changedPosition == 0) {
                                // 调用拍照，先判断是否拥有照相权限
                                String[] keys = new String[]{Manifest.permission.CAMERA};
                                // Request code 3 ties this permission request to
                                // onPermissionGranted, which opens the camera only for that code.
                                requestPermission(keys, 3);
                            } else if (changedPosition == 1) {
                                GalleryFinal.openGalleryMuti(0, galleryConfig, resultCallback);
                            }
                        }
                    });
                } else {
                    Intent intent1 = new Intent(MerchantEvaluationActivity.this, ShowImageActivity.class);
                    intent1.putExtra("imgurl", "file://" + selectedImages.get(position));
                    MerchantEvaluationActivity.this.startActivity(intent1);
                }

            }
        });

    }

    /**
     * Checks the rating and the photo count, then submits the text, point, isHide, recordId and
     * token. When the network is unavailable it does nothing and shows no message.
     */
    private void publishEvaluation() {
        content = edtContent.getText().toString().trim();

        if (mStarBar.getStarMark() < 1) {
            utilHelper.showToast(getApplicationContext(), "请先打分评论");
            return;
        }

        if (selectedImages.size() > 7) {
            utilHelper.showToast(getApplicationContext(), "最多上传6张图片");
            return;
        }

        if (utilHelper.isNetworkAvailable(getApplicationContext())) {

            loadingDialog = new LoadingProgressDialog(this, "");
            loadingDialog.show();

            // One slot per photo, leaving out index 0. With four list entries the array holds
            // three files, filled from entries 1 to 3.
            final File[] files = new File[selectedImages.size() - 1];
            uploadedCount = 0;
            // Photo parts from an earlier attempt are dropped so each photo is sent once.
            uploadService.init();
            if (selectedImages.size() > 1) {

                for (int i = 0; i < selectedImages.size() - 1; i++) {
                    files[i] = new File(selectedImages.get(i + 1));
                    // Each compression reports back through its own listener, so completions can
                    // arrive in any order. Only the counter, not the loop, shows when all of them
                    // are done.
                    Luban.with(this)
                            .load(files[i])
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Each compressed file is added under "Img" plus six
                                    // upper-case hex characters from a random UUID, so parts in
                                    // one attempt almost always get distinct keys.
                                    uploadService.addFile("Img" + UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(), file);
                                    uploadedCount++;

                                    // 全部图片压缩完成后再提交评价
                                    if (uploadedCount == selectedImages.size() - 1) {
                                        // Example: with three photos the target is 3. The request
                                        // is built only in the callback that raises uploadedCount
                                        // to 3, whichever file that is.
                                        Map<String, String> parameter = new HashMap<>();
                                        parameter.put("UserSpendingRecordID", recordId);
                                        parameter.put("Content", content);
                                        parameter.put("IsHide", isHide);
                                        parameter.put("Point", point);
                                        parameter.put("Token", token);

                                        apiService.publishCompanyEval(RequestSigner.buildMultipartParams(parameter, headers)).enqueue(new Callback<ApiResult>() {
                                            @Override
                                            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                                                utilHelper.dismissDialog(loadingDialog);
                                                // The dialog is closed on every response. The body
                                                // is decoded, stored and parsed only if the HTTP
                                                // call succeeded and the screen is still open.
                                                if (response.isSuccessful() && !isFinishing()) {
                                                    String resultJson = RequestSigner.decryptResponse(response);
                                                    dataStore.save(getApplicationContext(), resultJson);
                                                    MsgResponse bean = JSON.parseObject(resultJson, MsgResponse.class);
                                                    utilHelper.showToast(getApplicationContext(), bean.getMsg());
                                                    // On success the keyboard is hidden and the screen
                                                    // closes.
                                                    if (bean.getCode() == ApiCodes.SUCCESS) {
                                                        utilHelper.hideKeyboard(MerchantEvaluationActivity.this, edtContent);
                                                    } else if (bean.getCode() == -98) {
                                                        // Code -98 clears the saved user, opens the login
                                                        // screen and leaves this one.
                                                        prefHelper.put(getApplicationContext(), "user", null);
                                                        startActivity(new Intent(MerchantEvaluationActivity.this, LoginActivity.class));
                                                        onBackPressed();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ApiResult> call, Throwable t) {
                                                // A failed call only closes the dialog. The form
                                                // keeps its content, so the user can publish again.
                                                utilHelper.dismissDialog(loadingDialog);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only onSuccess raises uploadedCount, so after one failed
                                    // compression the count never reaches the photo count and this
                                    // attempt sends no request.
                                    utilHelper.dismissDialog(loadingDialog);
                                    utilHelper.showToast(getApplicationContext(), getString(R.string.compress));
                                }
                            }).launch();
                }

            } else {
                // Without photos the request is sent at once, with the same fields and reply
                // handling as the photo path.
                Map<String, String> parameter = new HashMap<>();
                parameter.put("UserSpendingRecordID", recordId);
                parameter.put("Content", content);
                parameter.put("IsHide", isHide);
                parameter.put("Point", point);
                parameter.put("Token", token);

                apiService.publishCompanyEval(RequestSigner.buildMultipartParams(parameter, headers)).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        utilHelper.dismissDialog(loadingDialog);
                        if (response.isSuccessful() && !isFinishing()) {
                            String resultJson = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(), resultJson);
                            MsgResponse bean = JSON.parseObject(resultJson, MsgResponse.class);
                            utilHelper.showToast(getApplicationContext(), bean.getMsg());
                            if (bean.getCode() == ApiCodes.SUCCESS) {
                                utilHelper.hideKeyboard(MerchantEvaluationActivity.this, edtContent);
                            } else if (bean.getCode() == -98) {
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(MerchantEvaluationActivity.this, LoginActivity.class));
                                onBackPressed();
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The base class handling runs first; request code 3 comes from the camera choice in the
        // picker dialog.
        super.onPermissionGranted(requestCode);
        if (requestCode == 3) {
            GalleryFinal.openCamera(0, galleryConfig, resultCallback);
        }
    }

    @OnClick(R.id.rbt_anonymous)
    public void onViewClicked() {


        // Each tap switches between "1" with the check icon and "0" with the uncheck icon. Since
        // isHide starts at "1", the first tap sets "0".
        if (isHide.equals("0")) {
            isHide = "1";
            rbtAnonymous.setButtonDrawable(R.mipmap.icon_check);
        } else {
            isHide = "0";
            rbtAnonymous.setButtonDrawable(R.mipmap.icon_uncheck);
        }
    }
}
