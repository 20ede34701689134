/*
 * Connects the category icon, title and nested RecyclerView of a category row to a
 * CategoriesViewHolder. Each id must exist under the source view and have the field's type, or
 * binding throws an exception that names the field.
 */
package renvoria.lemihou.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterCategories$CategoriesViewHolder$$ViewBinder<T extends RecyleviewAdapterCategories.CategoriesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.imgKinds = finder.castView((View) finder.findRequiredView(source, R.id.img_kinds, "field 'imgKinds'"), R.id.img_kinds, "field 'imgKinds'");
    target.tvCategories = finder.castView((View) finder.findRequiredView(source, R.id.tv_categories, "field 'tvCategories'"), R.id.tv_categories, "field 'tvCategories'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Sets all three fields back to null, mirroring bind, so the holder stops keeping the views.
   */
  @Override
  public void unbind(T target) {
    target.imgKinds = null;
    target.tvCategories = null;
    target.mRecyclerView = null;
  }
}
