/*
 * Binds the ten views of ModifyAddressActivity's address form and attaches click handling to four
 * of them. For the area, detail-address, default-checkbox and save views, bind assigns the field
 * and sets a DebouncingOnClickListener that forwards the click to the activity's onViewClicked,
 * which tells them apart by view id. Each lookup requires the id to exist, and the quoted text
 * names the field, and the method where there is one, in the error raised otherwise.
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

public class ModifyAddressActivity$$ViewBinder<T extends ModifyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    // The description names both the field and onViewClicked because this view is bound to a field
    // and also receives the click handler.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // DebouncingOnClickListener drops a further click that arrives before its re-enable step has
    // been posted and run, so a fast double tap calls onViewClicked once; on the save button that
    // means one save request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress' and method 'onViewClicked'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_detail_address, "field 'edtDetailAddress'");
    target.edtDetailAddress = finder.castView(view, R.id.edt_detail_address, "field 'edtDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_check_address, "field 'tvCheckAddress' and method 'onViewClicked'");
    target.tvCheckAddress = finder.castView(view, R.id.tv_check_address, "field 'tvCheckAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_default_address, "field 'lvDefaultAddress'");
    target.lvDefaultAddress = finder.castView(view, R.id.lv_default_address, "field 'lvDefaultAddress'");
    view = finder.findRequiredView(source, R.id.tv_save_area, "field 'tvSaveArea' and method 'onViewClicked'");
    target.tvSaveArea = finder.castView(view, R.id.tv_save_area, "field 'tvSaveArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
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
