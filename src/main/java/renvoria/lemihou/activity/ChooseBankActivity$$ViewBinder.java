/*
 * Binds the bank-choosing activity's only view field, the RecyclerView, by id in bind and clears
 * it in unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import renvoria.lemihou.R;

public class ChooseBankActivity$$ViewBinder<T extends ChooseBankActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails on a missing id; castView then narrows it to the field's type.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
