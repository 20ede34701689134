/*
 * Connects five views of the inflated store row to the holder's fields by id: the area grid, the
 * nearby-merchant flipper, the two section wrappers and the hot list. findRequiredView fails when
 * an id is absent from the layout, and castView converts the view to the field's declared type;
 * the quoted field names only feed those failure messages. unbind sets every field back to null so
 * the holder stops referencing the views.
 */
package renvoria.lemihou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class VlayoutStoreOne$StoreOneViewHolder$$ViewBinder<T extends VlayoutStoreOne.StoreOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'");
    target.mRecyclerViewArea = finder.castView(view, R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'");
    view = finder.findRequiredView(source, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");
    target.vfWinningBulletinBoard = finder.castView(view, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");
    view = finder.findRequiredView(source, R.id.LvOne, "field 'LvOne'");
    target.LvOne = finder.castView(view, R.id.LvOne, "field 'LvOne'");
    view = finder.findRequiredView(source, R.id.LvTwo, "field 'LvTwo'");
    target.LvTwo = finder.castView(view, R.id.LvTwo, "field 'LvTwo'");
    view = finder.findRequiredView(source, R.id.mRecyclerViewHot, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.mRecyclerViewHot, "field 'mRecyclerViewHot'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerViewArea = null;
    target.vfWinningBulletinBoard = null;
    target.LvOne = null;
    target.LvTwo = null;
    target.mRecyclerViewHot = null;
  }
}
