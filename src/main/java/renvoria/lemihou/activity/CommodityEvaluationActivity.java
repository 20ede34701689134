/*
 * Lets the user rate an ordered product with stars, write a comment, attach photos from the camera
 * or the gallery, choose whether to post anonymously, and then publish. initViews wires the top
 * bar, the star listener, a four-column photo grid and the picker callbacks, all of which append
 * to imagePaths. Index 0 of imagePaths holds a marker entry, so grid position 0 opens the picker
 * and real photos start at index 1. publishEvaluation validates the input, compresses every photo
 * with Luban, and sends one multipart request once the last compression succeeds; with no photos
 * it sends right away. The response is decrypted, saved and shown as a toast, and code -98 sends
 * the user to login.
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
import java.util.Iterator;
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

/**
 * 商品评价
 */
public class CommodityEvaluationActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.mStarBar)
    StarBar mStarBar;
    @Bind(R.id.edt_content)
    AppCompatEditText edtContent;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rbt_anonymous)
    AppCompatCheckBox rbtAnonymous;
    @Bind(R.id.tvStarbar)
    TextView tvStarbar;

    /**
     * This adapter is given the imagePaths list itself, so photos appended later appear once
     * notifyDataSetChanged is called.
     */
    private RecyleviewAdapterPictureTrends pictureAdapter;

    private ActionSheetDialog actionSheet;
    private FunctionConfig functionConfig;
    /**
     * The gallery and camera pickers share this callback, so results from either one land in the
     * same list.
     */
    private GalleryFinal.OnHanlderResultCallback resultCallback;

    /**
     * Holds the trimmed text as read at publish time. The compression callbacks read this field
     * later, after publishEvaluation has returned.
     */
    private String content = "";

    private LoadingProgressDialog loadingDialog;
    /**
     * Index 0 is the marker entry and is never uploaded, so the photo count is always size() - 1.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private UploadManager uploader;
    private Map<String, RequestBody> headers;
    /**
     * Stays null until the star listener fires. After that it holds the score as a whole number in
     * string form.
     */
    private String score;
    private String orderId;
    /**
     * Sent as IsHide in the request. It starts as "1" and onViewClicked toggles it between "1" and
     * "0".
     */
    private String anonymousFlag = "1";
    /**
     * Counts successful compressions in the current publish. The request goes out only when this
     * count equals the number of photos.
     */
    private int uploadedCount = 0;
    private String tempText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_evaluation;
    }

    @Override
    public void initViews() {
        // This marker must be added before the adapter is built. The click handler treats position
        // 0 as the add button, and publish skips index 0.
        imagePaths.add("one");
        mStarBar.setIntegerMark(true);

        /**
         * 文件助手
         */
        uploader = new UploadManager();
        headers = uploader.getParts();
        uploader.init();

        functionConfig = GalleryConfigFactory.createConfig();

        // If the ID extra is missing, an empty string is used instead, so the OrderID parameter is
        // never null.
        orderId = getIntent().getStringExtra("ID") == null ? "" : getIntent().getStringExtra("ID");//订单ID

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTopBarView.setTitleContent("商品评价");
        mTopBarView.getRightTwo().setText("发布");
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishEvaluation();
            }
        });

        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Example: a mark of 3.0 shows "3.0分" in the label and stores "3" in score. The
                // value goes through a string, is parsed back to a float, and is truncated by the
                // int cast.
                tvStarbar.setText(mark + "分");
                score = mark + "";
                score = String.valueOf((int) Float.parseFloat(score));
            }
        });

        // The grid has four columns, which matches the span of 4 passed to the adapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        pictureAdapter = new RecyleviewAdapterPictureTrends(this, imagePaths, 4);
        mRecyclerView.setAdapter(pictureAdapter);

        resultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Returned paths are appended after the existing entries, so the marker stays at
                // index 0 and earlier picks are kept.
                Iterator<PhotoInfo> iterator = resultList.iterator();
                PhotoInfo photoInfo = null;

                while (iterator.hasNext()) {
                    photoInfo = iterator.next();
                    imagePaths.add(photoInfo.getPhotoPath());
                }

                pictureAdapter.notifyDataSetChanged();

            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        };

        pictureAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the marker slot, so a tap there offers camera or gallery instead
                // of a preview.
                if (position == 0) {
                    // The picker still opens at size 7, which is six photos plus the marker. It is
                    // refused only once seven or more photos are present.
                    if (imagePaths.size() > 7) {
                        utilHelper.showToast(getApplicationContext(),"您最多只能发布6张照片");
                    } else {
                        String[] items = new String[]{"拍摄", "从手机相册选择"};
                        actionSheet = new ActionSheetDialog(CommodityEvaluationActivity.this, items, null);
                        actionSheet.setItemTextSize(12.5f).show();
                        actionSheet.setOnItemClickListener(new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A new dialog is built on every tap at position 0, so the old
                                // reference is dropped once a choice is made.
                                actionSheet.dismiss();
                                actionSheet = null;
                                if (position == 0) {
                                    // The camera needs a runtime permission first. Request code 3
                                    // is matched in onPermissionGranted, which then opens the
                                    // camera.
                                    requestPermission(new String[]{Manifest.permission.CAMERA}, 3);
                                } else if (position == 1) {
                                    GalleryFinal.openGalleryMuti(0, functionConfig, resultCallback);
                                }
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(CommodityEvaluationActivity.this, ShowImageActivity.class);
                    intent.putExtra("imgurl", "file://" + imagePaths.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The checks run in this order: a rating is required, then text or at least one photo, then at
     * most six photos. Only after that is the network checked. When no network is available,
     * nothing is shown and nothing is sent.
     */
    private void publishEvaluation() {
        content = edtContent.getText().toString().trim();
        if (mStarBar.getStarMark() < 1) {
            utilHelper.showToast(getApplicationContext(),"请先打分评论");
        } else if (imagePaths.size() == 1 && content.length() < 1) {
            utilHelper.showToast(getApplicationContext(),"请先填写文字评论或者拍照哦");
        } else if (imagePaths.size() > 7) {
            utilHelper.showToast(getApplicationContext(),"最多上传6张图片");
        } else {
            if (utilHelper.isNetworkAvailable(getApplicationContext())) {
                loadingDialog = new LoadingProgressDialog(this, "");
                loadingDialog.show();

                // The array is one shorter than the list because the marker is skipped; list entry
                // i + 1 goes into temp[i].
                File[] temp = new File[imagePaths.size() - 1];
                // The counter is reset before compressing, so a second publish starts counting
                // from zero again.
                uploadedCount = 0;
                uploader.init();
                if (imagePaths.size() > 1) {//是否上传图片
                    for (int i = 0; i < imagePaths.size() - 1; i++) {
                        temp[i] = new File(imagePaths.get(i + 1));
                        // Each compression runs on its own and may finish in any order. Part names
                        // are random, so the order does not matter to the request.
                        Luban.with(this)
                                .load(temp[i])
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Example: a UUID starting with 1a2b3c4d gives the part
                                        // name "Img1A2B3C". The dashes are removed, the first six
                                        // characters are taken and uppercased.
                                        uploader.addFile("Img" + UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(), file);
                                        uploadedCount++;

                                        // Example: with three photos the list size is 4, so the
                                        // request is sent when the third compression succeeds. If
                                        // any compression fails, the count never reaches the
                                        // target and no request is sent.
                                        if (uploadedCount == imagePaths.size() - 1) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("OrderID", orderId);
                                            params.put("Content", content);
                                            params.put("IsHide", anonymousFlag);
                                            params.put("Point", score);
                                            params.put("Token", token);
                                            Call<ApiResult> submitEvaluation = apiService.publishProductEval(
                                                    RequestSigner.buildMultipartParams(params, headers));
                                            submitEvaluation.enqueue(new Callback<ApiResult>() {
                                                @Override
                                                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                                                    utilHelper.dismissDialog(loadingDialog);
                                                    // Nothing is shown once the activity is finishing. A
                                                    // response that is not successful only closes the
                                                    // dialog.
                                                    if (response.isSuccessful() && !isFinishing()) {
                                                        String responseString = RequestSigner.decryptResponse(response);
                                                        // The decrypted string is saved before it is parsed,
                                                        // so it is stored whatever code it carries.
                                                        dataStore.save(getApplicationContext(), responseString);
                                                        MsgResponse user = JSON.parseObject(responseString, MsgResponse.class);//登陆验证
                                                        utilHelper.showToast(getApplicationContext(), user.getMsg());
                                                        // On success the keyboard is hidden and the screen
                                                        // stays open.
                                                        if (user.getCode() == ApiCodes.SUCCESS) {
                                                            utilHelper.hideKeyboard(CommodityEvaluationActivity.this, edtContent);
                                                        } else if (user.getCode() == -98) {
                                                            prefHelper.put(getApplicationContext(), "user", null);
                                                            startActivity(new Intent(CommodityEvaluationActivity.this, LoginActivity.class));
                                                            onBackPressed();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ApiResult> call, Throwable t) {
                                                    // A network failure only closes the dialog and shows
                                                    // no message.
                                                    utilHelper.dismissDialog(loadingDialog);
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed compression closes the dialog and shows a
                                        // toast. The other compressions may still succeed, but
                                        // none of them triggers the request.
                                        utilHelper.dismissDialog(loadingDialog);
                                        utilHelper.showToast(getApplicationContext(),getString(R.string.compress));
                                    }
                                }).launch();
                    }
                } else {
                    // With no photos, the same parameters are sent straight away with no
                    // compressed files added to the uploader.
                    Map<String, String> params = new HashMap<>();
                    params.put("OrderID", orderId);
                    params.put("Content", content);
                    params.put("IsHide", anonymousFlag);
                    params.put("Point", score);
                    params.put("Token", token);
                    Call<ApiResult> submitEvaluation = apiService.publishProductEval(
                            RequestSigner.buildMultipartParams(params, headers));
                    submitEvaluation.enqueue(new Callback<ApiResult>() {
                        @Override
                        public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                            utilHelper.dismissDialog(loadingDialog);
                            if (response.isSuccessful() && !isFinishing()) {
                                String responseString = RequestSigner.decryptResponse(response);
                                dataStore.save(getApplicationContext(), responseString);
                                MsgResponse user = JSON.parseObject(responseString, MsgResponse.class);//登陆验证
                                utilHelper.showToast(getApplicationContext(), user.getMsg());
                                if (user.getCode() == ApiCodes.SUCCESS) {
                                    utilHelper.hideKeyboard(CommodityEvaluationActivity.this, edtContent);
                                } else if (user.getCode() == -98) {
                                    prefHelper.put(getApplicationContext(), "user", null);
                                    startActivity(new Intent(CommodityEvaluationActivity.this, LoginActivity.class));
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
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // This code 3 must match the request code used for the camera permission in the picker
        // handler.
        if (requestCode == 3) {
            GalleryFinal.openCamera(0, functionConfig, resultCallback);
        }
    }

    /**
     * Tapping while the flag is "1" sets it to "0" with the unchecked icon. Tapping while it is
     * "0" sets it to "1" with the checked icon.
     */
    @OnClick({R.id.rbt_anonymous})
    public void onViewClicked() {
        if (anonymousFlag.equals("0")) {
            anonymousFlag = "1";
            rbtAnonymous.setButtonDrawable(R.mipmap.icon_check);
        } else {
            anonymousFlag = "0";
            rbtAnonymous.setButtonDrawable(R.mipmap.icon_uncheck);
        }
    }
}
