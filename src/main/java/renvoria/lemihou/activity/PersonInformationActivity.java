/*
 * Shows the current user's profile and lets the user change avatar, sex and birth date in place,
 * or open other screens for nickname, ID number and passwords. Each onResume calls loadUserInfo,
 * which fetches the profile, stores it under the "user" preference, rebuilds currentUser and fills
 * the labels and the cached fields, such as passwordSet and birthday, that later clicks read. Taps
 * arrive in onViewClicked. The sex sheet, the date picker and the avatar flow (permission, camera
 * or gallery, compression, multipart upload) each end in an asynchronous request whose callback
 * decrypts the response, saves it, shows its message and updates one view on success. All four
 * requests are skipped when the network is unavailable, and all four treat code -98 by clearing
 * the stored user, opening LoginActivity and leaving this screen.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.CircleTransform;
import renvoria.lemihou.util2.GalleryConfigFactory;
import renvoria.lemihou.util2.UploadManager;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.dialog.ActionSheetDialog;
import renvoria.lemihou.widgt.dialog.OnDialogItemClickListener;
import renvoria.lemihou.widgt.picktime.DateScrollerDialog;
import renvoria.lemihou.widgt.picktime.type.DateType;
import renvoria.lemihou.widgt.picktime.listener.DateSelectListener;

/**
 * 个人信息界面
 */
public class PersonInformationActivity extends BaseActivity {
    /**
     * The fields are package-private so that the ViewBinder in the same package can assign them
     * directly; its unbind sets them back to null.
     */
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_info_no)
    TextView tvInfoNo;
    @Bind(R.id.tv_password)
    TextView tvPassword;
    @Bind(R.id.tv_pay_password)
    TextView tvPayPassword;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_weibo)
    TextView tvWeibo;
    @Bind(R.id.lv_head)
    LinearLayout lvHead;
    @Bind(R.id.lv_name)
    LinearLayout lvName;
    @Bind(R.id.lv_sex)
    LinearLayout lvSex;
    @Bind(R.id.lv_birthday)
    LinearLayout lvBirthday;
    @Bind(R.id.lv_info_no)
    LinearLayout lvInfoNo;
    @Bind(R.id.lv_phone)
    LinearLayout lvPhone;
    @Bind(R.id.lv_weixin)
    LinearLayout lvWeixin;
    @Bind(R.id.lv_qq)
    LinearLayout lvQq;
    @Bind(R.id.lv_weibo)
    LinearLayout lvWeibo;
    /**
     * userJson through idCard cache values from the last successful loadUserInfo. Click handlers
     * read them, so before the first load they are null; for example, the password entry ignores
     * taps until then.
     */
    private String userJson;
    /**
     * Used by formatDate to turn a picked date into the yyyy-MM-dd text that is sent as BirthDate.
     * parseBirthday reads the same pattern back with its own instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Reused for every screen started from onViewClicked. Each case assigns a fresh Intent before
     * starting it.
     */
    private Intent intent;
    private String nickname;
    private String phone;
    private String sex;
    private String birthday;
    private String passwordSet;
    private String idCard;
    /**
     * A single dialog is shown for the sex, birthday and avatar requests and dismissed in their
     * callbacks. loadUserInfo dismisses it too but never shows it.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * Recreated for every avatar upload. uploadParams is the part map taken from it and passed to
     * the multipart request.
     */
    private UploadManager uploader;
    private Map<String, RequestBody> uploadParams;
    /**
     * Holds whichever action sheet was opened last, so its item listener can dismiss it. The sex
     * and avatar sheets share this field.
     */
    private ActionSheetDialog optionDialog;
    /**
     * Path of the photo that was picked or taken. uploadAvatar compresses from it, and after a
     * successful upload the screen shows this original file rather than the compressed copy.
     */
    private String avatarPath;
    private FunctionConfig functionConfig;
    private GalleryFinal.OnHanlderResultCallback photoCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_information;
    }

    @Override
    public void initViews() {

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created with an empty message and reused by every request on this screen.
        loadingDialog = new LoadingProgressDialog(this, "");
        // functionConfig and photoCallback are shared by the camera and gallery paths, so they
        // must exist before showAvatarSheet or onPermissionGranted use them.
        functionConfig = GalleryConfigFactory.create();
        photoCallback = new GalleryFinal.OnHanlderResultCallback() {

            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first returned photo is used. Its path goes to uploadAvatar, so camera
                // and gallery results take the same upload path.
                avatarPath = resultList.get(0).getPhotoPath();
                uploadAvatar();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        };
    }

    @Override
    public void initData() {

    }


    @Override
    public void onResume() {
        // Reloading on every resume, rather than once in initData, refreshes the page after
        // returning from the nickname, ID and password screens, which this class starts without
        // waiting for a result.
        super.onResume();
        //获取当前用户信息
        loadUserInfo();
    }

    @OnClick({R.id.lv_birthday, R.id.lv_head, R.id.tv_pay_password, R.id.lv_info_no, R.id.lv_phone, R.id.lv_name, R.id.lv_sex, R.id.lv_weixin, R.id.lv_qq, R.id.lv_weibo,R.id.tv_password})
    public void onViewClicked(View view) {
        // Rows are told apart by view id. Sex, birth date and avatar are changed from here, while
        // nickname, ID and password changes happen in the screens that are started.
        switch (view.getId()) {
            //更改头像
            case R.id.lv_head:
                showAvatarSheet();
                break;
            //更改名字
            case R.id.lv_name:
                intent = new Intent(PersonInformationActivity.this, ModifyNicknameActivity.class);
                // The current nickname goes in the Nickname extra. It is null if the profile has
                // not loaded yet.
                intent.putExtra("Nickname", nickname);
                startActivity(intent);
                break;
            //更改性别
            case R.id.lv_sex:
                showSexSheet();
                break;
            //出生日期
            case R.id.lv_birthday:
                showDatePicker();
                break;
            //证件号
            case R.id.lv_info_no:
                intent = new Intent(PersonInformationActivity.this, ChangeIDActivity.class);
                intent.putExtra("IDCard", idCard);
                startActivity(intent);
                break;
            //修改登录密码
            case R.id.tv_password:
                // passwordSet stays null until loadUserInfo succeeds, so taps before then do
                // nothing. The value "1" opens the change screen; any other value opens the
                // set-password screen.
                if (passwordSet == null) {
                    break;
                }
                if (passwordSet.equals("1")) {
                    intent = new Intent(PersonInformationActivity.this, ModifyPasswordActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(PersonInformationActivity.this, SetPasswordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay_password:
                // This case reads currentUser directly instead of a cached field. Only "1" selects
                // PaymentSettingsActivity, and the single startActivity below launches whichever
                // intent was built.
                if (currentUser.getIsSetPayPass().equals("1")) {
                    intent = new Intent(PersonInformationActivity.this, PaymentSettingsActivity.class);
                } else {
                    intent = new Intent(PersonInformationActivity.this, PaySettingsActivity.class);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void showSexSheet() {
        // The tapped item's position becomes the sex code by string concatenation: 0 for 女 and 1
        // for 男, the same codes loadUserInfo decodes. Tapping the second item therefore sends "1".
        final String[] stringItems = {"女", "男"};
        optionDialog = new ActionSheetDialog(this, stringItems, null);
        optionDialog.setTitleText("设置性别");
        optionDialog.show();
        optionDialog.setOnItemClickListener(new OnDialogItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionDialog.dismiss();
                updateSex("" + position);
            }
        });
    }

    /**
     * 成功获得Android权限
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // 3 is the request code sent with the CAMERA permission in showAvatarSheet. The two values
        // must stay equal or the camera never opens.
        if (requestCode == 3) {
            // Both camera and gallery pass request code 0 and deliver to photoCallback, which
            // ignores the code.
            GalleryFinal.openCamera(0, functionConfig, photoCallback);
        }
    }


    private void showAvatarSheet() {
        final String[] stringItems = {"相机", "从相册选取"};
        optionDialog = new ActionSheetDialog(this, stringItems, null);
        optionDialog.setTitleText("设置头像");
        optionDialog.show();
        optionDialog.setOnItemClickListener(new OnDialogItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionDialog.dismiss();
                // Position 0 is the camera item. It first asks for the CAMERA permission, and the
                // camera only opens later from onPermissionGranted; the gallery path opens at
                // once.
                if (position == 0) {
                    requestPermission(new String[]{Manifest.permission.CAMERA}, 3);
                } else {
                    GalleryFinal.openGallerySingle(0, functionConfig, photoCallback);
                }
            }
        });
    }


    /**
     * 设置性别
     *
     * @param sex
     */
    private void updateSex(final String sex) {
        // With no network the method returns without any message. The parameter sex shadows the
        // field, so the cached field keeps the loaded value until the next loadUserInfo.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("sex", sex);
            params.put("token", currentUser.getToken());
            apiService.updateSex(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // The body is decrypted before parsing, and the decrypted JSON is saved
                    // through dataStore before the code is checked. The toast and the dismiss
                    // happen for every code.
                    if (response.isSuccessful() && !isFinishing()) {
                        String responseJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), responseJson);
                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        utilHelper.dismissDialog(loadingDialog);
                        // The label is set from the code that was sent, not from the response: "0"
                        // shows 女 and any other value shows 男.
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            if (sex.equals("0")) {
                                tvSex.setText("女");
                            } else {
                                tvSex.setText("男");
                            }
                        } else if (msgResponse.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(PersonInformationActivity.this, LoginActivity.class));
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

    private void uploadAvatar() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            // A new UploadManager is built and initialised for each upload. Its part map is taken
            // here, before the file is added in onSuccess.
            uploader = new UploadManager();
            uploader.init();
            uploadParams = uploader.getParts();
            File file = new File(avatarPath);
            // Luban compresses the chosen file asynchronously and reports through the listener.
            // The request is sent only from onSuccess, with the compressed file.
            Luban.with(this)
                    .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is added as the Imghead part. The token goes
                            // into the signed field map under the key Token, and both maps are
                            // passed to buildMultipartParams.
                            uploader.addFile("Imghead", file);
                            Map<String, String> params = new HashMap<>();
                            params.put("Token", token);
                            apiService.uploadUserImage(RequestSigner.buildMultipartParams(params, uploadParams)).enqueue(new Callback<ApiResult>() {
                                @Override
                                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                                    if (response.isSuccessful() && !isFinishing()) {
                                        String responseJson = RequestSigner.decryptResponse(response);
                                        dataStore.save(getApplicationContext(), responseJson);
                                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);
                                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                                            Picasso.with(getApplicationContext())
                                                    .load("file://" + avatarPath)
                                                    .transform(new CircleTransform())
                                                    .into(imgHead);
                                        } else if (msgResponse.getCode() == -98) {
                                            prefHelper.put(getApplicationContext(), "user", null);
                                            startActivity(new Intent(PersonInformationActivity.this, LoginActivity.class));
                                            onBackPressed();
                                        }
                                        // Here the dialog is dismissed and the message shown after
                                        // the code has been handled, including the -98 case.
                                        utilHelper.dismissDialog(loadingDialog);
                                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResult> call, Throwable t) {
                                    utilHelper.dismissDialog(loadingDialog);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure ends the flow: nothing is uploaded, and the
                            // dialog closes with the compress message.
                            utilHelper.dismissDialog(loadingDialog);
                            utilHelper.showToast(getApplicationContext(), getString(R.string.compress));
                        }

                    }).launch();
        }
    }

    private void updateBirthday(final String birthday) {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            // birthday is the yyyy-MM-dd text built by formatDate.
            params.put("BirthDate", birthday);
            params.put("token", currentUser.getToken());
            apiService.updateBirth(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        String responseJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), responseJson);
                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);
                        utilHelper.showToast(getApplicationContext(), msgResponse.getMsg());
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            tvBirthday.setText(birthday);
                            // On success both the label and the cached birthday change, so
                            // reopening the picker starts on the new date through parseBirthday.
                            PersonInformationActivity.this.birthday = birthday;
                        } else if (msgResponse.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(PersonInformationActivity.this, LoginActivity.class));
                            onBackPressed();
                        }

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


    /**
     * 获取当前用户信息
     */
    private void loadUserInfo() {
        // Unlike the update methods, this one never shows loadingDialog; it only dismisses it on
        // each handled response.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            apiService.getUserInfo(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    if (response.isSuccessful() && !isFinishing()) {
                        utilHelper.dismissDialog(loadingDialog);
                        String responseJson = RequestSigner.decryptResponse(response);
                        dataStore.save(getApplicationContext(), responseJson);
                        MsgResponse msgResponse = JSON.parseObject(responseJson, MsgResponse.class);
                        if (msgResponse.getCode() == ApiCodes.SUCCESS) {
                            // The result is written to the "user" preference as JSON and read
                            // straight back, so currentUser and the stored preference hold the
                            // same data. The null check covers a read that returns nothing.
                            prefHelper.put(getApplicationContext(), "user", JSON.toJSONString(msgResponse.getResult()));
                            userJson = prefHelper.getString(getApplicationContext(), "user");
                            if (userJson != null) {
                                currentUser = JSON.parseObject(userJson, UserBean.class);
                                // With no image URL the default icon is shown without rounding.
                                // Otherwise the URL is loaded rounded, with the same icon as a
                                // placeholder while it loads.
                                if (TextUtils.isEmpty(currentUser.getImgUrl())) {
                                    Picasso.with(getApplicationContext())
                                            .load(R.mipmap.icon_head)
                                            .into(imgHead);
                                } else {
                                    Picasso.with(getApplicationContext())
                                            .load(currentUser.getImgUrl())
                                            .transform(new CircleTransform())
                                            .placeholder(R.mipmap.icon_head)
                                            .into(imgHead);
                                }
                                nickname = currentUser.getNickName();
                                tvName.setText(nickname);
                                // Binding flags are strings, and only "1" counts as bound.
                                if(currentUser.getIsBindQQ().equals("1")){
                                    tvQq.setText(R.string.bounded);
                                }else{
                                    tvQq.setText(R.string.Unbound);
                                }

                                if(currentUser.getIsBindWeiBo().equals("1")){
                                    tvWeibo.setText(nickname);
                                }else{
                                    tvWeibo.setText(R.string.Unbound);
                                }
                                if(currentUser.getIsBindWeixin().equals("1")){
                                    tvWeixin.setText(R.string.bounded);
                                }else{
                                    tvWeixin.setText(R.string.Unbound);
                                }
                                sex=currentUser.getSex();
                                // Sex codes are "1" for 男, "0" for 女 and "2" for not set. Any
                                // other code leaves the label as it was.
                                if(sex.equals("1")){
                                    tvSex.setText("男");
                                }else if(sex.equals("0")){
                                    tvSex.setText("女");
                                }else if(sex.equals("2")){
                                    tvSex.setText("未设置");
                                }
                                passwordSet = currentUser.getIsSetPass();
                                // Only "0" shows the set-password label. The click handler instead
                                // tests for "1", which is why passwordSet is cached here.
                                if (passwordSet.equals("0")) {
                                    tvPassword.setText("设置登录密码");
                                } else {
                                    tvPassword.setText("修改登录密码");
                                }
                                phone = currentUser.getPhone();
                                idCard = currentUser.getIDCard();
                                if (!TextUtils.isEmpty(idCard) && idCard.length() == 18) {
                                    // An 18-character ID keeps its first 8 and last 4 characters:
                                    // characters 8 to 13 become six asterisks, so the length stays
                                    // 18. A non-empty ID of any other length leaves the label
                                    // unchanged.
                                    tvInfoNo.setText(idCard.substring(0, 8) + "******" + idCard.substring(14));
                                }else if(TextUtils.isEmpty(idCard)){
                                    tvInfoNo.setText("未设置");
                                }
                                birthday=currentUser.getBornDate();
                                if(TextUtils.isEmpty(birthday)){
                                    tvBirthday.setText("未设置");
                                }else{
                                    tvBirthday.setText(currentUser.getBornDate());
                                }
                                // An 11-digit phone keeps its first 3 and last 4 digits, so
                                // 12345678901 becomes 123****8901. Other lengths leave the label
                                // unchanged.
                                if(phone.length()==11){
                                    tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
                                }
                            }
                        } else if (msgResponse.getCode() == -98) {
                            prefHelper.put(getApplicationContext(), "user", null);
                            startActivity(new Intent(PersonInformationActivity.this, LoginActivity.class));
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

    //可选的最大日期跨度为36500天
    private static final long MAX_DATE_SPAN = 3153600000000L;
    private long birthdayMillis=System.currentTimeMillis();

    public void showDatePicker() {

        // The earliest selectable date is now minus MAX_DATE_SPAN, which is 36500 days of
        // 86,400,000 ms each, about a century. The latest is now, so a future birth date cannot be
        // picked. The starting date comes from the cached birthday through parseBirthday.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder ()
                .setDateType(DateType.YEAR_MONTH_DAY)
                .setTitle("请选择出生日期")
                .setMinDate(System.currentTimeMillis()-MAX_DATE_SPAN)
                .setMaxDate(System.currentTimeMillis())
                .setSelectedDate(parseBirthday(birthday))
                .setListener(dateSelectListener)
                .build();

        if(null == dialog){
            return;
        }

        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Receives the picked day in milliseconds, formats it as yyyy-MM-dd and sends it at once. The
     * label changes only when the request in updateBirthday succeeds.
     */
    private DateSelectListener dateSelectListener = new DateSelectListener() {
        @Override
        public  void onDateSet(DateScrollerDialog dialog, long selectTimeMillis) {

            birthdayMillis = selectTimeMillis;
            String text = formatDate(selectTimeMillis);
            updateBirthday(text);
        }
    };

    /**
     * Returns the birthday as epoch milliseconds at midnight in the default time zone. For null,
     * empty or unparseable text the exception is caught and the current time is returned, so the
     * picker always gets a start date. Parsing reads from the start of the text, so "1990-05-20
     * 10:00" still gives 20 May 1990.
     */
    private long parseBirthday(String birthday){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long millis = 0;
        try {
            Date date = sdf.parse(birthday);
            millis = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();

            millis = System.currentTimeMillis();
        }
        return millis;
    }

    private String formatDate(long time){

        // Formats in the default time zone, so a time on 20 May 1990 gives "1990-05-20".
        long millis = time;
        Date date = new Date(millis);
        return dateFormat.format(date);
    }

}
