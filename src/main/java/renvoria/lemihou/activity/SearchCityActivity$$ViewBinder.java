/*
 * Connects the search activity's fields to its layout views. bind looks up each required view by
 * id, casts it into the matching field and sends clicks on the cancel text to onViewClicked.
 * unbind clears the same three fields, and bind must run before the activity uses any of them.
 */
package renvoria.lemihou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.ClearEditText;

public class SearchCityActivity$$ViewBinder<T extends SearchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view shows up when binding rather than as a later null.
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so onViewClicked runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerViewSearch, "field 'mRecyclerViewSearch'");
    target.mRecyclerViewSearch = finder.castView(view, R.id.mRecyclerViewSearch, "field 'mRecyclerViewSearch'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views so the activity keeps no references to them after
    // unbinding.
    target.edtSearchBar = null;
    target.tvCancel = null;
    target.mRecyclerViewSearch = null;
  }
}
