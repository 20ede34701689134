/*
 * Copies the activity's views out of the inflated layout into its fields and wires up click
 * handling. Each id is looked up with findRequiredView and cast to the field's type. Four of the
 * views (btn_ok, tvBank, tvMyFin, tvDetailed) also get a debouncing listener that hands the
 * clicked view to target.onViewClicked, which switches on its id. bind must run after the layout
 * exists, and unbind undoes the field assignments.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class MyFinActivity$$ViewBinder<T extends MyFinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The description string names both the field and the click method, and it is used only in the
    // message raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself so onViewClicked can tell the four sources apart by getId(). The
        // debouncing base drops further taps until the current one has been handled.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = finder.castView(view, R.id.tvBank, "field 'tvBank'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyFin, "field 'tvMyFin' and method 'onViewClicked'");
    target.tvMyFin = finder.castView(view, R.id.tvMyFin, "field 'tvMyFin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tvDetailed, "field 'tvDetailed' and method 'onViewClicked'");
    target.tvDetailed = finder.castView(view, R.id.tvDetailed, "field 'tvDetailed'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity holds no view references after teardown.
    // The click listeners stay on the views.
    target.mTopBarView = null;
    target.tvMoney = null;
    target.btnOk = null;
    target.tvBank = null;
    target.tvMyFin = null;
    target.tvOne = null;
    target.tvDetailed = null;
  }
}
