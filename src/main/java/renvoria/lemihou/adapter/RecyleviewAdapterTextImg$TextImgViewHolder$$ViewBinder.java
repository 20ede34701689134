/*
 * Fills a row holder's image, name and clickable-container fields from its inflated view, and
 * clears them again in unbind, so bind must run before the holder touches those fields.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterTextImg$TextImgViewHolder$$ViewBinder<T extends renvoria.lemihou.adapter.RecyleviewAdapterTextImg.TextImgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, and castView
    // converts to the field's declared type, so a layout lacking img_head, tv_name or lv_click
    // breaks binding.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lv_click, "field 'lvClick'");
    target.lvClick = finder.castView(view, R.id.lv_click, "field 'lvClick'");
  }

  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.lvClick = null;
  }
}
