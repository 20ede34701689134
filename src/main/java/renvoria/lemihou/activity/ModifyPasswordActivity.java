/*
 * Changes the login password. The OK button and any editor action on the confirm field both call
 * updatePassword. That method checks the three trimmed entries locally and, if they pass and the
 * network is up, sends a signed updatePass request. The decrypted reply is saved through
 * dataStore, its message is shown as a toast and the loading dialog is closed. Code -98 clears the
 * stored user, opens LoginActivity and leaves this screen.
 */
package renvoria.lemihou.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.PasswordValidator;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 修改密码
 * 
 */

public class ModifyPasswordActivity extends BaseActivity {
	@Bind(R.id.top_bar)
	TopBarView mTopBarView;
	@Bind(R.id.edt_password)
	ClearEditText edtPassword;
	@Bind(R.id.edt_new_password)
	ClearEditText edtNewPassword;
	@Bind(R.id.edtConfirmNewPass)
	ClearEditText edtConfirmNewPass;
	@Bind(R.id.btn_ok)
	AppCompatButton btnOk;

	/**
	 * All three are refilled from the fields on each attempt.
	 */
	private String newPassword, oldPassword, confirmPassword;
	private LoadingProgressDialog loadingDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_modify_password;
	}

	@Override
	public void initViews() {
		mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		loadingDialog = new LoadingProgressDialog(ModifyPasswordActivity.this, "");

		// Any editor action on the confirm field submits, whatever actionId it carries. Returning
		// false still lets the default action handling run.
		edtConfirmNewPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				updatePassword();
				return false;
			}
		});
	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.btn_ok)
	public void onViewClicked() {
		updatePassword();
	}

	private void updatePassword() {
		oldPassword = edtPassword.getText().toString().trim();
		newPassword = edtNewPassword.getText().toString().trim();
		confirmPassword = edtConfirmNewPass.getText().toString().trim();
		// Checks run in order and only the first failure is reported. For example, a filled old
		// password, a valid new one and a different confirmation show only the mismatch message.
		if (TextUtils.isEmpty(oldPassword)) {
			utilHelper.showToast(getApplicationContext(), "请输入原密码");
		} else if (!PasswordValidator.isValid(newPassword)) {
			utilHelper.showToast(getApplicationContext(), "请输入正确的新密码");
		} else if (!newPassword.equals(confirmPassword)) {
			utilHelper.showToast(getApplicationContext(), "两次输入新密码不一致");
		} else {
			if (utilHelper.isNetworkAvailable(getApplicationContext())) {
				loadingDialog.show();
				Map<String, String> params = new HashMap<>();
				// These keys are capitalised, unlike the nickname request. The token comes from
				// the inherited token field, not from currentUser.
				params.put("OldPass", oldPassword);
				params.put("NewPass", newPassword);
				params.put("ConfirmNewPass", confirmPassword);
				params.put("Token", token);
				Call<ApiResult> call = apiService.updatePass(RequestSigner.signParams(params));
				call.enqueue(new Callback<ApiResult>() {
					@Override
					public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
						// An HTTP error, or a screen that is already finishing, only closes the
						// dialog and stops here.
						if (!response.isSuccessful() || isFinishing()) {
							utilHelper.dismissDialog(loadingDialog);
							return;
						}
						String json = RequestSigner.decryptResponse(response);
						dataStore.save(getApplicationContext(), json);
						MsgResponse modifyPasswordResponse = JSON.parseObject(json, MsgResponse.class);
						utilHelper.showToast(getApplicationContext(), modifyPasswordResponse.getMsg());
						// The dialog is closed before the code is checked, so it is already gone
						// when LoginActivity starts.
						utilHelper.dismissDialog(loadingDialog);
						if (modifyPasswordResponse.getCode() == ApiCodes.SUCCESS) {
							utilHelper.hideKeyboard(ModifyPasswordActivity.this, edtNewPassword);
						} else if (modifyPasswordResponse.getCode() == -98) {
							// Clears the stored "user" entry before opening login, then backs out
							// of this screen.
							prefHelper.put(getApplicationContext(), "user", null);
							startActivity(new Intent(ModifyPasswordActivity.this, LoginActivity.class));
							onBackPressed();
						}
					}

					@Override
					public void onFailure(Call<ApiResult> call, Throwable t) {
						// A transport failure only closes the dialog and shows no message.
						utilHelper.dismissDialog(loadingDialog);
					}
				});
			}
		}
	}
}
