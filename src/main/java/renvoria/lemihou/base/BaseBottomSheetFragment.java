/*
 * Base of the bottom sheets. onCreateView inflates getLayoutId, binds the ButterKnife fields to
 * that view and only then calls initViews, so subclasses can use bound views right away.
 */
package renvoria.lemihou.base;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util2.CommonUtils;
import renvoria.lemihou.util2.DebugRecorder;
import renvoria.lemihou.util2.PrefHelper;

/**
 * Base of the bottom sheets: inflates and binds the layout, then runs initViews.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    protected CommonUtils utilHelper = new CommonUtils();
    protected PrefHelper prefHelper = new PrefHelper();
    protected DebugRecorder dataStore = new DebugRecorder();
    /**
     * Each sheet builds its own Retrofit service when the object is constructed.
     */
    protected ApiService apiService = new ApiConfig().buildRetrofit().create(ApiService.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs after the bind so that bound fields are set.
        initViews();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
