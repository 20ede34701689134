/*
 * Connects the home fragment's fields to their views and clears them again. bind finds each of the
 * seven views by resource id through the finder and casts it to the field's type. The description
 * string passed with each lookup names the field in the finder's error messages. unbind sets the
 * same seven fields to null, so the fragment keeps no views after its layout goes away. bind has
 * to run before any code reads these fields.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;

public class HomePageFragment01$$ViewBinder<T extends renvoria.lemihou.fragment.HomePageFragment01> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, so every field is non-null
    // once bind returns.
    view = finder.findRequiredView(source, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    target.tvPositioningCity = finder.castView(view, R.id.tv_positioning_city, "field 'tvPositioningCity'");
    view = finder.findRequiredView(source, R.id.lv_location, "field 'lvLocation'");
    target.lvLocation = finder.castView(view, R.id.lv_location, "field 'lvLocation'");
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar'");
    target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.img_top, "field 'imgTop'");
    target.imgTop = finder.castView(view, R.id.img_top, "field 'imgTop'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind sets them. Any use of them after this and
    // before the next bind finds null.
    target.tvPositioningCity = null;
    target.lvLocation = null;
    target.edtSearchBar = null;
    target.imgCode = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.imgTop = null;
  }
}
