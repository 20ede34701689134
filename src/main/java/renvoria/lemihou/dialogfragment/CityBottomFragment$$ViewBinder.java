/*
 * Binds the views of CityBottomFragment's layout into its fields through ButterKnife, and wires
 * the two text buttons to the fragment's click handler. bind looks up each id in the source, casts
 * it to the field's type and assigns it; unbind clears the same five fields.
 */
package renvoria.lemihou.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.wheel.WheelView;

public class CityBottomFragment$$ViewBinder<T extends renvoria.lemihou.dialogfragment.CityBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its error message uses
    // this text to name the field and method.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Both tv_cancel and tv_ok forward to the same onViewClicked(View), which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Province, "field 'mProvince'");
    target.mProvince = finder.castView(view, R.id.Province, "field 'mProvince'");
    view = finder.findRequiredView(source, R.id.City, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.City, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.Area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.Area, "field 'mArea'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the fragment keeps no view references after unbinding.
    target.tvCancel = null;
    target.tvOk = null;
    target.mProvince = null;
    target.mCity = null;
    target.mArea = null;
  }
}
