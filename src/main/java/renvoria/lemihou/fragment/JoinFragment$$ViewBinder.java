/*
 * Connects the join fragment's two buttons to its fields and sends clicks on both to
 * onViewClicked. Each button is found by id as required, cast, and given a listener that passes
 * the clicked view on, so onViewClicked tells the buttons apart by id. unbind nulls both fields.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;

public class JoinFragment$$ViewBinder<T extends renvoria.lemihou.fragment.JoinFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sjjm, "field 'btnSjjm' and method 'onViewClicked'");
    target.btnSjjm = finder.castView(view, R.id.btn_sjjm, "field 'btnSjjm'");
    // A debouncing listener ignores a second click that follows too closely, which keeps a double
    // tap from opening the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_csdl, "field 'btnCsdl' and method 'onViewClicked'");
    target.btnCsdl = finder.castView(view, R.id.btn_csdl, "field 'btnCsdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnSjjm = null;
    target.btnCsdl = null;
  }
}
