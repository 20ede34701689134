/*
 * Shows the about screen: the top bar's left button goes back, and the title shows the fixed label
 * 乐米猴, then "V", then the helper's version name, e.g. 1.2.0 gives 乐米猴 V1.2.0.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;

    @Override
    public void initViews() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("乐米猴 V" + utilHelper.getVersionName(getApplicationContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
