/*
 * Looks up the view with id tv_content in the source, casts it to the holder's TextView field and
 * stores it. unbind sets that field back to null.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecycleAdapterAttributeInner$AttributeInnerViewHolder$$ViewBinder<T extends RecycleAdapterAttributeInner.AttributeInnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
