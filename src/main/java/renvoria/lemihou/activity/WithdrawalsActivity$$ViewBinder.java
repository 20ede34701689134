/*
 * Binds the withdrawal screen's views to the activity's fields and wires its two buttons. bind
 * looks up each view by id in the given source, casts it to the field's type and assigns it.
 * unbind later sets every one of those ten fields back to null.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so a layout missing any of these views breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tvThree, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tvThree, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tvFour, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tvFour, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.edtAmount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edtAmount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    // Both buttons get a DebouncingOnClickListener that forwards to the same onViewClicked, which
    // tells them apart by the clicked view's id. The debouncing drops a second click that arrives
    // too soon after the first.
    view = finder.findRequiredView(source, R.id.btnBalance, "field 'btnBalance' and method 'onViewClicked'");
    target.btnBalance = finder.castView(view, R.id.btnBalance, "field 'btnBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnWithdrawals, "field 'btnWithdrawals' and method 'onViewClicked'");
    target.btnWithdrawals = finder.castView(view, R.id.btnWithdrawals, "field 'btnWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRemarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tvRemarks, "field 'tvRemarks'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding; reading these
   * fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.tvOne = null;
    target.tvName = null;
    target.tvRate = null;
    target.tvThree = null;
    target.tvFour = null;
    target.edtAmount = null;
    target.tvBalance = null;
    target.btnBalance = null;
    target.btnWithdrawals = null;
    target.tvRemarks = null;
  }
}
