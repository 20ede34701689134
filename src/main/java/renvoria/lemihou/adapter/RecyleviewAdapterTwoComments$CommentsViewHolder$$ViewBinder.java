/*
 * Connects a comment row holder to its inflated view by looking up seven ids and storing each in
 * the matching field, including a star rating view and a nested list for images; unbind clears
 * them all. Each lookup is required, so a missing id or a wrong view type fails during bind.
 */
package renvoria.lemihou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterTwoComments$CommentsViewHolder$$ViewBinder<T extends renvoria.lemihou.adapter.RecyleviewAdapterTwoComments.CommentsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    // castView must yield the project's StarBar type. A view of another class under this id fails
    // the cast, naming starBar in the message.
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The nested RecyclerView found here is where the comments adapter later places each comment's
    // grid of attached images.
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the holder's views can be reached again only by binding it
    // afresh.
    target.imgHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.starBar = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
  }
}
