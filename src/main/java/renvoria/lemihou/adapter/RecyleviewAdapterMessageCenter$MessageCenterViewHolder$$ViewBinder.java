/*
 * Looks up the five views of a message center row and stores each one in the matching holder
 * field: title, unread marker, time, content and the clickable container. Each lookup uses
 * findRequiredView, so a row layout that lacks any of these ids fails during binding rather than
 * later.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMessageCenter$MessageCenterViewHolder$$ViewBinder<T extends RecyleviewAdapterMessageCenter.MessageCenterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears all five fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRed = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRelativeLayout = null;
  }
}
