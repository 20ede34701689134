/*
 * Binds the text, three images and banner of one block row to its view holder's fields; unbind
 * sets those five fields back to null. Each lookup goes through findRequiredView, so a layout
 * lacking any of these ids makes binding fail at once, naming the field.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import renvoria.lemihou.R;

public class DelegateTextAdapter$BanTextViewHolder$$ViewBinder<T extends DelegateTextAdapter.BanTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFive, "field 'tvFive'");
    target.tvFive = finder.castView(view, R.id.tvFive, "field 'tvFive'");
    view = finder.findRequiredView(source, R.id.imgOne, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.imgOne, "field 'imgOne'");
    view = finder.findRequiredView(source, R.id.imgTwo, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, R.id.imgTwo, "field 'imgTwo'");
    view = finder.findRequiredView(source, R.id.imgThree, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.imgThree, "field 'imgThree'");
    view = finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mBanner, "field 'mBanner'");
  }

  /**
   * Clearing the fields lets the holder drop its view references, including the banner.
   */
  @Override public void unbind(T target) {
    target.tvFive = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.mBanner = null;
  }
}
