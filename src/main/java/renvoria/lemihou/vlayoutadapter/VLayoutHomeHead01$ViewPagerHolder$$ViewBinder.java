/*
 * Binds ViewPagerHolder's two views. bind looks up each required view by resource id in source and
 * casts it into mBanner or vfWinningBulletinBoard on target. unbind sets both back to null so the
 * holder drops its view references.
 */
package renvoria.lemihou.vlayoutadapter;

import android.view.View;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.MyViewFlipper;

public class VLayoutHomeHead01$ViewPagerHolder$$ViewBinder<T extends VLayoutHomeHead01.ViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");
    target.vfWinningBulletinBoard = finder.castView(view, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
    target.vfWinningBulletinBoard = null;
  }
}
