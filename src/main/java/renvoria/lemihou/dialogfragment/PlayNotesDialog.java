/*
 * Displays five numbered notes in a dialog that cannot be cancelled and passes clicks on its close
 * and OK views to a listener set by the caller. initViews fills each text with a coloured number
 * prefix followed by a string resource, and initData turns off cancelling by back press and by
 * touching outside.
 */
package renvoria.lemihou.dialogfragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseDialogFragment;
import renvoria.lemihou.onclickback.MyOnClickListener;

public class PlayNotesDialog extends BaseDialogFragment {

    @Bind(R.id.tv_x)
    ImageView tvX;

    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.img_jb)
    ImageView imgJb;

    /**
     * Optional; when it is null both buttons do nothing, and neither click case dismisses the
     * dialog here, so closing is left to the listener.
     */
    private MyOnClickListener clickListener;

    public void setMyOnClickListener(MyOnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {

        // Html.fromHtml renders only the number prefix in the font colour, while the resource text
        // keeps the default style.
        tv1.setText(Html.fromHtml("<font color='#ff6248'>1、</font> "+getString(R.string.PlayNotes1)));
        tv2.setText(Html.fromHtml("<font color='#ff6248'>2、</font> "+getString(R.string.PlayNotes2)));
        tv3.setText(Html.fromHtml("<font color='#ff6248'>3、</font> "+getString(R.string.PlayNotes3)));
        tv4.setText( Html.fromHtml("<font color='#ff6248'>4、</font> "+getString(R.string.PlayNotes4)));
        tv5.setText(Html.fromHtml("<font color='#ff6248'>5、</font> "+getString(R.string.PlayNotes5)));

    }

    @Override
    protected void initData() {
        // getDialog is called here, so initData must run after the dialog has been created.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_notes;
    }

    @OnClick({R.id.tv_x, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_x:{
                if (clickListener!=null){
                    clickListener.OnClick(view);
                }
                break;
            }
            case R.id.tv_ok:{
                if (clickListener!=null){
                    clickListener.OnClick(view);
                }
            }
        }
    }
}
