/*
 * Shows a profile-completion screen with name, birth-date and gender fields and a next button.
 * initViews only sets up the top bar, where the left button goes back and the right button is
 * labelled from R.string.ignore. Taps on the birth-date, gender and next views all reach one
 * handler, which branches on the view id.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.widgt.TopBarView;

public class CompleteDataActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @Bind(R.id.tv_choose_gender)
    TextView tvChooseGender;
    @Bind(R.id.btn_Next_step)
    AppCompatButton btnNextStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_data;
    }

    @Override
    public void initViews() {
        setupTopBar();

    }

    private void setupTopBar() {
        mTopBarView.getRightTwo().setText(getResources().getString(R.string.ignore));
        mTopBarView.getRightTwo().setTextColor(getResources().getColor(R.color.textColor));
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The ids listed here must match the three views whose clicks the binder routes to this
     * method. The switch on getId() chooses the branch.
     */
    @OnClick({R.id.tv_date_of_birth, R.id.tv_choose_gender, R.id.btn_Next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_of_birth:
                break;
            case R.id.tv_choose_gender:
                break;
            case R.id.btn_Next_step:
                break;
        }
    }
}
