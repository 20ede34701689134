/*
 * Collects the new password in a grid input and reports it to the host activity tagged "2" when
 * the grid is full. The host must implement PasswordInterface, which onAttach checks before any
 * input can be reported.
 */
package renvoria.lemihou.fragment;

import android.content.Context;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.onclickback.PasswordInterface;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class FindPasswordFragment extends BaseFragment {

    @Bind(R.id.password)
    GridPasswordView password;

    private PasswordInterface listener;

    public static FindPasswordFragment newInstance() {
        FindPasswordFragment fragment = new FindPasswordFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing early here means the listener used in onInputFinish is never null for an
        // attached fragment.
        if (context instanceof PasswordInterface) {
            listener = (PasswordInterface) context;
        } else {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        }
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
                // Tag "2" marks the value as the new password; FindNewPasswordFragment's relay
                // stores values with this tag in newPassword.
                listener.passwordInterface(psw, "2");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_password;
    }
}
