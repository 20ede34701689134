package renvoria.lemihou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

/**
 * Binds the recycler view, the refresh layout and the top image. The ids must stay equal
 * to the resource ids in fragment_goshop, or findRequiredView fails at bind time.
 */
public class GoShopFragment$$ViewBinder<T extends renvoria.lemihou.fragment.GoShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.img_top, "field 'imgTop'");
    target.imgTop = finder.castView(view, R.id.img_top, "field 'imgTop'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears all three references so the fragment holds no views after unbinding.
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.imgTop = null;
  }
}
