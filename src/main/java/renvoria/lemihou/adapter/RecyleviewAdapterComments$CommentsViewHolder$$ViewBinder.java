/*
 * Binds the seven views of a RecyleviewAdapterComments row, including a nested RecyclerView and a
 * StarBar, to the fields of a CommentsViewHolder, and nulls them again in unbind. findRequiredView
 * fails with the given field description if an id is missing from the inflated row. castView then
 * assigns the view to the typed field, so renaming or retyping one of these views in the layout
 * shows up at bind time.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterComments$CommentsViewHolder$$ViewBinder<T extends RecyleviewAdapterComments.CommentsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears each of the seven fields set in bind; the two methods must list the same fields.
   */
  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.starBar = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
  }
}
