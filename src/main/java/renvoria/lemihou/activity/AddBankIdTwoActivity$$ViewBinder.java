/*
 * Connects AddBankIdTwoActivity's bank-card form to its laid-out views. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. The
 * bank chooser (tvFour) and the confirm button (tvOk) also get debouncing click listeners, and
 * both call the same onViewClicked, which tells them apart by view id. unbind clears the same
 * seven fields so the activity no longer holds views after teardown.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class AddBankIdTwoActivity$$ViewBinder<T extends renvoria.lemihou.activity.AddBankIdTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    // The message names both the field and the click method, so a missing tvFour is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must null every field that bind set; a field added to bind but left out here keeps its view
   * referenced.
   */
  @Override
  public void unbind(T target) {
    target.tvOne = null;
    target.edtName = null;
    target.tvTwo = null;
    target.edtCode = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvOk = null;
  }
}
