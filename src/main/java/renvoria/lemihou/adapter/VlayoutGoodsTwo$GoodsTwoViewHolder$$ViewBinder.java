/*
 * Connects VlayoutGoodsTwo's review holder to its layout. bind finds the name, star bar, time,
 * content and image-grid views by id and casts each into the matching holder field, failing if an
 * id is absent or a type does not match. unbind nulls those five fields.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutGoodsTwo$GoodsTwoViewHolder$$ViewBinder<T extends VlayoutGoodsTwo.GoodsTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Cast to the holder's StarBar type, so the layout must use that view class at this id.
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // Cast to RecyclerView; the adapter later sets its grid layout manager and image adapter on
    // it.
    view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.starBar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRecyclerView2 = null;
  }
}
