/*
 * Wires the add-address layout's views into AddAddressActivity's fields and click handling. bind
 * looks up each view by resource id, casts it to the field's type and stores it on the target.
 * Three views (the area text, the default-address row and the save button) also get a debouncing
 * click listener that forwards to target.onViewClicked, which switches on the view id. unbind
 * clears the same ten fields, so the activity drops its references to the views.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;
import renvoria.lemihou.widgt.TopBarView;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string only shows up in the error
        // raised when a required id is missing from the layout or the view has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
        //noinspection UnusedAssignment
        target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
        view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
        target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
        target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        // The lookup that fills tvArea also receives the listener. The debouncing listener drops
        // rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
        target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
        view = finder.findRequiredView(source, R.id.edt_detail_address, "field 'edtDetailAddress'");
        target.edtDetailAddress = finder.castView(view, R.id.edt_detail_address, "field 'edtDetailAddress'");
        view = finder.findRequiredView(source, R.id.tv_check_address, "field 'tvCheckAddress'");
        target.tvCheckAddress = finder.castView(view, R.id.tv_check_address, "field 'tvCheckAddress'");
        view = finder.findRequiredView(source, R.id.lv_default_address, "field 'lvDefaultAddress' and method 'onViewClicked'");
        target.lvDefaultAddress = finder.castView(view, R.id.lv_default_address, "field 'lvDefaultAddress'");
        // Tapping the default-address row reaches the same onViewClicked, which toggles isDefault.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save_area, "field 'tvSaveArea' and method 'onViewClicked'");
        target.tvSaveArea = finder.castView(view, R.id.tv_save_area, "field 'tvSaveArea'");
        // A save click goes through onViewClicked to checkAddress, and the request is sent only if
        // that check passes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind set, in the same order. The click listeners stay attached
        // to the views themselves.
        target.mTopBarView = null;
        target.edtName = null;
        target.tvPhone = null;
        target.edtPhone = null;
        target.tvArea = null;
        target.tvDetailAddress = null;
        target.edtDetailAddress = null;
        target.tvCheckAddress = null;
        target.lvDefaultAddress = null;
        target.tvSaveArea = null;
    }
}
