/*
 * Collects the new pay password from a grid input and reports it to the host activity tagged "2".
 * The host must implement PasswordInterface, which onAttach enforces.
 */
package renvoria.lemihou.fragment;

import android.content.Context;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

/**
 * 修改支付密码
 */

public class ModifyPayPasswordTwoFragment extends BaseFragment {

    @Bind(R.id.password)
    GridPasswordView password;
    private PasswordInterface passwordListener;

    public static ModifyPayPasswordTwoFragment newInstance() {

        return new ModifyPayPasswordTwoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws at attach time instead of failing when the entry is finished.
        if (!(context instanceof PasswordInterface)) {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
        passwordListener = (PasswordInterface) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Unlike step one, every finished entry is forwarded with no length check. Tag "2"
                // is what ModifyPayPasswordThreeFragment's listener stores as newPassword.
                passwordListener.passwordInterface(psw, "2");
            }
        });
    }
}
