/*
 * Binds CategoriesActivity's top bar, the tvCategories text and the recycler view into target's
 * fields, each found as a required view by id in source and cast. Only tvCategories gets a
 * debounced click listener, which forwards to the no-argument onViewClicked; unbind nulls all
 * three fields.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class CategoriesActivity$$ViewBinder<T extends CategoriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.topbarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.tvCategories, "field 'tvCategories' and method 'onViewClicked'");
    target.tvCategories = finder.castView(view, R.id.tvCategories, "field 'tvCategories'");
    // Set on tvCategories, the view found just above, before view is reassigned to the recycler
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.tvCategories = null;
    target.mRecyclerView = null;
  }
}
