/*
 * Wires the area row holder to its layout: bind looks up img_area and tv_area in the inflated row
 * and stores them in the holder's fields, and unbind clears both fields again.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterArea$AreaViewHolder$$ViewBinder<T extends renvoria.lemihou.adapter.RecyleviewAdapterArea.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a row layout
    // without img_area stops binding at this step.
    view = finder.findRequiredView(source, R.id.img_area, "field 'imgArea'");
    target.imgArea = finder.castView(view, R.id.img_area, "field 'imgArea'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
  }

  @Override
  public void unbind(T target) {
    target.imgArea = null;
    target.tvArea = null;
  }
}
