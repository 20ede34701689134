/*
 * Shows a top bar and a grid password entry. initViews makes the bar's left button go back and
 * registers a listener on the password view for text changes and finished input. It depends on
 * both fields being bound before initViews runs.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.gridpasswordview.GridPasswordView;

public class AuthenticationActivity extends BaseActivity {
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.password)
    GridPasswordView password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both callbacks receive the entered password as a String, each time it changes and once
        // input is finished.
        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String password) {
            }

            @Override
            public void onInputFinish(String password) {
            }
        });
    }

    @Override
    public void initData() {

    }
}
