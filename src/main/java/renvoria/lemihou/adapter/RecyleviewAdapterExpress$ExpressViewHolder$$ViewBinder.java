/*
 * Binds the seven views of RecyleviewAdapterExpress.ExpressViewHolder from a row by id and
 * releases them in unbind. line1 and line2 are plain View fields, so they are assigned without a
 * cast. The other five go through castView to reach ImageView, LinearLayout, RelativeLayout or
 * TextView. Every lookup uses findRequiredView, so each of the seven ids must exist in the row.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterExpress$ExpressViewHolder$$ViewBinder<T extends RecyleviewAdapterExpress.ExpressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // No castView is needed here because the field's type is View, which findRequiredView already
    // returns.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.lv_line, "field 'lvLine'");
    target.lvLine = finder.castView(view, R.id.lv_line, "field 'lvLine'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.line1 = null;
    target.tvProgress = null;
    target.line2 = null;
    target.lvLine = null;
    target.tvName = null;
    target.tvTime = null;
    target.mRelativeLayout = null;
  }
}
