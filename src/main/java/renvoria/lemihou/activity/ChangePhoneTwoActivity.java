/*
 * Declares the views of activity_change_phone_two, which the generated binder fills in, and
 * receives clicks from the send-code and confirm buttons in onViewClicked, whose two branches only
 * break.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class ChangePhoneTwoActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    /**
     * Declared as a ClearEditText here, unlike the TextView with the same ID in
     * ChangePhoneActivity, so the binder casts this layout's tv_phone to an editable field.
     */
    @Bind(R.id.tv_phone)
    ClearEditText tvPhone;
    @Bind(R.id.edt_code)
    ClearEditText edtCode;
    @Bind(R.id.tv_code_send)
    AppCompatButton tvCodeSend;
    @Bind(R.id.tv_ok)
    AppCompatButton tvOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_two;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_code_send, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_send:
                break;
            case R.id.tv_ok:
                break;
        }
    }

}
