/*
 * Connects the child name text and its container to a CateBameViewHolder, throwing if either id is
 * missing or of another type, and sets both fields back to null in unbind.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterCategoriesName$CateBameViewHolder$$ViewBinder<T extends RecyleviewAdapterCategoriesName.CateBameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.mLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.mLinearLayout = null;
  }
}
