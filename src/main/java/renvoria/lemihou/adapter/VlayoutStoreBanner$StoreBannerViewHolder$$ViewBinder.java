/*
 * Connects the banner view with id mBanner in an inflated store banner row to the holder's mBanner
 * field, and clears that field again on unbind.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutStoreBanner$StoreBannerViewHolder$$ViewBinder<T extends VlayoutStoreBanner.StoreBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mBanner = null;
  }
}
