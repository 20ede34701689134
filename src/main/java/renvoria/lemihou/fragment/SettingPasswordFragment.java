/*
 * Shows a grid password view and passes each completed entry to the host activity through
 * PasswordInterface with type "2". SettingNewPasswordFragment's callback treats that type as the
 * new password.
 */
package renvoria.lemihou.fragment;

import android.content.Context;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class SettingPasswordFragment extends BaseFragment {

    @Bind(R.id.password)
    GridPasswordView password;

    private PasswordInterface passwordListener;

    public static SettingPasswordFragment newInstance() {
        return new SettingPasswordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only receiver of entries, so attaching to a context that does
        // not implement PasswordInterface throws at once.
        if (context instanceof PasswordInterface) {
            passwordListener = (PasswordInterface) context;
        } else {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
    }

    @Override
    public void initData() {
        // Only a finished entry is reported; intermediate text changes are ignored.
        this.password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {
                passwordListener.passwordInterface(psw, "2");
            }

            @Override
            public void onTextChanged(String psw) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_password;
    }

    @Override
    public void initViews() {

    }
}
