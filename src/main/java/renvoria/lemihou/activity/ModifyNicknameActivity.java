/*
 * Edits the user's nickname. initViews fills the field from the "Nickname" intent extra, and the
 * top bar's right button calls updateNickname. That method sends the trimmed nickname and token3
 * in a signed updateNick request. The reply is decrypted, saved through dataStore, and parsed as a
 * MsgResponse whose message is shown as a toast. token3 is reloaded from currentUser on every
 * onResume, so a request carries the token as of the last resume.
 */
package renvoria.lemihou.activity;

import android.view.View;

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
import renvoria.lemihou.bean.MsgResponse;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.LoadingProgressDialog;
import renvoria.lemihou.widgt.TopBarView;

/**
 * 昵称
 * 
 */

public class ModifyNicknameActivity extends BaseActivity {
	@Bind(R.id.top_bar)
	TopBarView mTopBarView;
	@Bind(R.id.edt_nick)
	ClearEditText edtNick;
	/**
	 * nickname holds the intent extra at first, then the trimmed text of the last submit.
	 */
	private String token3, nickname;
	private LoadingProgressDialog loadingDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_modify_nickname;
	}

	@Override
	public void initViews() {
		// A missing extra becomes "", so the setText and setSelection calls below work on it. The
		// cursor lands after the text, for example at position 3 for "Ann".
		nickname = getIntent().getStringExtra("Nickname") == null ? "" : getIntent().getStringExtra("Nickname");
		edtNick.setText(nickname);
		loadingDialog = new LoadingProgressDialog(ModifyNicknameActivity.this, "");
		edtNick.setSelection(nickname.length());
		mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mTopBarView.getRightTwo().setText(getString(R.string.ok));
		mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
		mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateNickname();
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		token3 = currentUser.getToken();
	}

	private void updateNickname() {
		// Only trimmed here. An empty result is still sent as is.
		nickname = edtNick.getText().toString().trim();
		// With no network nothing is sent, no dialog appears and no message is shown.
		if (utilHelper.isNetworkAvailable(getApplicationContext())) {
			loadingDialog.show();
			Map<String, String> params = new HashMap<>();
			params.put("nickname", nickname);
			params.put("token", token3);
			// The map with keys "nickname" and "token" goes through RequestSigner.signParams
			// before it is passed to the service.
			Call<ApiResult> call = apiService.updateNick(RequestSigner.signParams(params));
			call.enqueue(new Callback<ApiResult>() {
				@Override
				public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
					// Only the dialog is dismissed once the activity is finishing, so no toast or view
					// update runs after close.
					if (!response.isSuccessful() || isFinishing()) {
						utilHelper.dismissDialog(loadingDialog);
						return;
					}
					String json = RequestSigner.decryptResponse(response);
					// The raw decrypted JSON is saved before it is parsed, so it is stored
					// whatever code it carries.
					dataStore.save(getApplicationContext(), json);
					MsgResponse modifyNicknameResponse = JSON.parseObject(json, MsgResponse.class);
					utilHelper.showToast(getApplicationContext(), modifyNicknameResponse.getMsg());

					// Code 1 hides the keyboard, -98 hands off to handleSessionExpired, any other code only
					// shows the message; the dialog is dismissed in every case.
					if (modifyNicknameResponse.getCode() == ApiCodes.SUCCESS) {
						utilHelper.hideKeyboard(ModifyNicknameActivity.this, edtNick);

					} else if (modifyNicknameResponse.getCode() == -98) {
                        SessionUtils.handleSessionExpired(ModifyNicknameActivity.this);
                    }
					utilHelper.dismissDialog(loadingDialog);
				}

				@Override
				public void onFailure(Call<ApiResult> call, Throwable t) {
					// A transport failure only closes the dialog. The user sees no message.
					utilHelper.dismissDialog(loadingDialog);
				}
			});
		}
	}
}
