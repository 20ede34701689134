/*
 * Edits one saved delivery address that arrives as the "address" intent extra. initViews copies it
 * into the fields and form, taps on the form go through onViewClicked, and a region choice is
 * stored by onAddress. Saving runs checkAddress, which validates the inputs before saveAddress
 * posts every field to the addAddress endpoint; the top bar's delete button asks for confirmation
 * before deleteAddress sends the id. Both requests read the shared province, city, area, isDefault
 * and addressId fields and show loadingDialog until their callback dismisses it.
 */
package renvoria.lemihou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.bean.AddressBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.PhoneUtils;
import renvoria.lemihou.dialogfragment.CityBottomFragment;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 修改收货地址
 */

public class ModifyAddressActivity extends BaseActivity implements AddressInterface {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edt_phone)
    ClearEditText edtPhone;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.edt_detail_address)
    ClearEditText edtDetailAddress;
    @Bind(R.id.tv_check_address)
    TextView tvCheckAddress;
    @Bind(R.id.lv_default_address)
    LinearLayout lvDefaultAddress;
    @Bind(R.id.tv_save_area)
    AppCompatButton tvSaveArea;
    /**
     * Region parts: set from the passed address, replaced by onAddress, and each must be non-empty
     * before checkAddress allows a save.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Name, phone and detail address start from the passed address and are overwritten with the
     * trimmed form text by checkAddress just before saving.
     */
    private String detailAddress;
    private String userName;
    private String phone;
    /**
     * Sent as "ID" when saving and as "AddressID" when deleting.
     */
    private String addressId = "";//收货地址id
    /**
     * Holds "1" or "0"; initViews copies the server value and the checkbox tap flips it.
     */
    private String isDefault = "0";//是否是默认收货地址
    /**
     * Region picker opened by a tap on the area row; onAddress drops the reference.
     */
    private CityBottomFragment cityFragment;
    private LoadingProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    public void initViews() {
        // Created before any request so saveAddress and deleteAddress can show it; their callbacks
        // dismiss it.
        loadingDialog=new LoadingProgressDialog(this,"");
        Intent intent = getIntent();
        // The extra must hold an AddressBean.ResultBean, because the following lines call its
        // getters without a null check.
        AddressBean.ResultBean resultBean = (AddressBean.ResultBean) intent.getSerializableExtra("address");
        addressId = resultBean.getID();
        province = resultBean.getProvince();
        city = resultBean.getCity();
        area = resultBean.getArea();
        detailAddress = resultBean.getAddress();
        // Appending "" makes the default flag a string, so the comparisons with "1" and "0" below
        // work on it.
        isDefault = resultBean.getIsDefault() + "";
        userName = resultBean.getUserName();
        phone = resultBean.getPhone();
        edtName.setText(userName);
        // Puts the cursor after the name; userName must not be null here.
        edtName.setSelection(userName.length());
        edtPhone.setText(phone);
        tvArea.setText("所在区域：" + province + " " + city + " " + area);
        edtDetailAddress.setText(detailAddress);
        // Only "1" shows the checked icon; any other value shows it unchecked.
        if (isDefault.equals("1")) {
            tvCheckAddress.setBackgroundResource(R.mipmap.icon_check);
        } else {
            tvCheckAddress.setBackgroundResource(R.mipmap.icon_uncheck);

        }

        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //删除收货地址
        mTopBarView.getRightTwo().setText("删除");
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        // This only opens the confirmation dialog; deleteAddress runs from its positive button.
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_check_address, R.id.tv_save_area, R.id.tv_area, R.id.tv_detail_address})
    public void onViewClicked(View view) {
        // The four ids match those the binder wires to this method; the detail-address row has no
        // action.
        switch (view.getId()) {
            case R.id.tv_check_address:
                // Only "0" becomes "1" and any other value becomes "0", so after one tap the flag
                // is always "0" or "1".
                if (isDefault.equals("0")) {
                    isDefault = "1";
                    tvCheckAddress.setBackgroundResource(R.mipmap.icon_check);

                } else {
                    isDefault = "0";
                    tvCheckAddress.setBackgroundResource(R.mipmap.icon_uncheck);

                }
                break;
            case R.id.tv_save_area:
                checkAddress();
                break;
            case R.id.tv_area:
                // A new picker is created on each tap and cannot be dismissed with back or an
                // outside tap, so the user leaves it through its own controls.
                cityFragment = new CityBottomFragment();
                cityFragment.show(getSupportFragmentManager(), "");
                cityFragment.setCancelable(false);
                break;
            case R.id.tv_detail_address:
                break;
        }
    }

    /**
     * 校验输入后保存收货地址
     */
    private void checkAddress() {
        // Reads the form into the same fields saveAddress sends, so validation and the request use
        // one snapshot of the inputs.
        userName = edtName.getText().toString().trim();
        detailAddress = edtDetailAddress.getText().toString().trim();
        phone = edtPhone.getText().toString().trim();

        // Checks run in the order name, phone, province, city, area, detail address; the first
        // failure shows its toast and nothing is sent, so only input passing all six reaches
        // saveAddress.
        if (TextUtils.isEmpty(userName)) {
            utilHelper.showToast(getApplicationContext(), "请输入收货人姓名");
        }else {
            // The phone check reads the edit text itself, not the trimmed phone string above.
            if (!PhoneUtils.isPhoneNumber(edtPhone)){
                utilHelper.showToast(getApplicationContext(),getString(R.string.enter_correct_phone_number));
            } else{
                if (TextUtils.isEmpty(province)) {
                    utilHelper.showToast(getApplicationContext(), "请选择所在区域");

                } else if (TextUtils.isEmpty(city)) {
                    utilHelper.showToast(getApplicationContext(), "请选择所在区域");

                } else if (TextUtils.isEmpty(area)) {
                    utilHelper.showToast(getApplicationContext(), "请选择所在区域");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    utilHelper.showToast(getApplicationContext(), "请输入收货人详细地址");
                }else {
                    saveAddress();
                }
            }

        }




    }

    /**
     * 提交修改后的收货地址
     */
    private void saveAddress() {
        // Nothing is sent unless isNetworkAvailable returns true.
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("ID", addressId);
            params.put("Province", province);
            params.put("City", city);
            params.put("Area", area);
            params.put("Address", detailAddress);//具体收货地址
            params.put("IsDefault", isDefault);
            params.put("UserName", userName);
            params.put("Phone", phone);
            params.put("Token",token);

            // The existing ID travels with the new values inside the signed parameters sent to
            // addAddress.
            final Call<ApiResult> serviceCall = apiService.addAddress(RequestSigner.signParams(params));
            serviceCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse( Call<ApiResult> call,  Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (!isFinishing()) {
                            // The dialog is dismissed only inside the not-finishing checks, in
                            // each of the three outcome branches.
                            loadingDialog.dismiss();
                            String json = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(),json);

                            MsgResponse result = JSON.parseObject(json, MsgResponse.class);

                            // The server's message is shown whatever the code.
                            utilHelper.showToast(getApplicationContext(), result.getMsg());

                            if (result.getCode() == ApiCodes.SUCCESS) {
                                // On success only the keyboard is hidden; the screen stays open.
                                utilHelper.hideKeyboard(ModifyAddressActivity.this,edtDetailAddress);

                            } else if (result.getCode() == -98) {
                                // For code -98 the stored "user" entry is cleared, the login
                                // screen is started and this screen is closed with onBackPressed.
                                prefHelper.put(getApplicationContext(), "user", null);
                                startActivity(new Intent(ModifyAddressActivity.this, LoginActivity.class));

                                onBackPressed();
                            }

                        }
                    } else if (!isFinishing()) {
                        // Unsuccessful HTTP responses and onFailure end in the same save-failed
                        // toast.
                        loadingDialog.dismiss();
                        utilHelper.showToast(getApplicationContext(), "保存失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure( Call<ApiResult> call,  Throwable t) {
                    if (!isFinishing()) {
                        loadingDialog.dismiss();
                        utilHelper.showToast(getApplicationContext(), "保存失败，请稍后重试");
                    }
                }

            });

        }
    }

    /**
     * 删除收货地址
     */
    private void deleteAddress() {
        if (utilHelper.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            // Only the address id and the token are sent for deletion.
            params.put("AddressID", addressId);
            params.put("Token",token);

            final Call<ApiResult> serviceCall = apiService.deleteAddress(RequestSigner.signParams(params));
            serviceCall.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse( Call<ApiResult> call,  Response<ApiResult> response) {
                    if (response.isSuccessful()) {
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                            String json = RequestSigner.decryptResponse(response);
                            dataStore.save(getApplicationContext(),json);

                            MsgResponse result = JSON.parseObject(json, MsgResponse.class);

                            utilHelper.showToast(getApplicationContext(), result.getMsg());

                            // On success the keyboard is hidden and the screen stays open; for -98
                            // the login screen is started.
                            if (result.getCode() == ApiCodes.SUCCESS) {
                                utilHelper.hideKeyboard(ModifyAddressActivity.this,edtDetailAddress);
                            } else if (result.getCode() == -98) {
                                startActivity(new Intent(ModifyAddressActivity.this, LoginActivity.class));
                            }


                        }
                    } else if (!isFinishing()) {
                        // Unsuccessful HTTP responses and onFailure both show the same
                        // delete-failed toast.
                        loadingDialog.dismiss();
                        utilHelper.showToast(getApplicationContext(), "删除失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure( Call<ApiResult> call,  Throwable t) {
                    if (!isFinishing()) {
                        loadingDialog.dismiss();
                        utilHelper.showToast(getApplicationContext(), "删除失败，请稍后重试");
                    }
                }

            });

        }

    }

    /**
     * 删除对话框
     */
    private void showDeleteDialog() {
        // The positive button dismisses the dialog and then calls deleteAddress; the negative
        // button only dismisses it.
        new AlertDialog.Builder(this).setTitle(R.string.Prompt).setMessage("你确定要删除该条收货地址吗，确定之后将从收货地址列表移除？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int k) {
                        dialogInterface.dismiss();
                        deleteAddress();
                    }
                }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int k) {
                dialogInterface.dismiss();
            }
        }).show();

    }

    @Override
    public void onAddress(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        tvArea.setText("所在区域：" + province + "  " + city + "  " + area);
        cityFragment = null;
    }
}
