/*
 * Collects the six-character current pay password from a grid input and hands it to the host
 * activity tagged "1". The host must implement PasswordInterface, and onAttach enforces that
 * before any input can arrive.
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

public class ModifyPayPasswordOneFragment extends BaseFragment {

    @Bind(R.id.password)
    GridPasswordView password;
    private PasswordInterface passwordListener;

    public static ModifyPayPasswordOneFragment newInstance() {
        return new ModifyPayPasswordOneFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws at attach time, so a wrong activity fails at once, not on the
        // first finished entry.
        if (!(context instanceof PasswordInterface)) {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
        passwordListener = (PasswordInterface) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_pay_password_one;
    }

    @Override
    public void initViews() {
        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Entries of any length other than 6 are ignored. Tag "1" is the value that the
                // listener in ModifyPayPasswordThreeFragment stores as the old password.
                if (psw.length() == 6) {
                    passwordListener.passwordInterface(psw.toString(), "1");
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
