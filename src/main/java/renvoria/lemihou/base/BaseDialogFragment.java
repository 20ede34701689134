package renvoria.lemihou.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the centred dialogs: inflates and binds the layout, then runs bindViews, initViews and
 * initData once the dialog is set up; onCancel() runs when the dialog is cancelled.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private float widthRatio;

    /** Creates cls with args as its arguments. */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> cls, Bundle args) {
        try {
            T fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        bindViews(view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (widthRatio > 0) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onCancel();
    }

    /** The dialog's width as a share of the screen's, applied when it shows. */
    protected void setWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void bindViews(View view);

    protected abstract void initData();

    protected abstract void onCancel();
}
