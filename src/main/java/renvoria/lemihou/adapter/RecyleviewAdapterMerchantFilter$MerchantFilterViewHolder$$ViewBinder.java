/*
 * Looks up the merchant filter row's tv_name view and stores it in the holder's tvName field, and
 * unbind sets that field back to null; binding has to happen before the adapter touches tvName.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMerchantFilter$MerchantFilterViewHolder$$ViewBinder<T extends RecyleviewAdapterMerchantFilter.MerchantFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
