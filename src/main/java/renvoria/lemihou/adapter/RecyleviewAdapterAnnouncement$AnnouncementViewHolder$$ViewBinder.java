/*
 * Fills the nine view fields of a draw-result row holder: the goods image, goods name, issue
 * number, winner label, winner name, participant count, reveal time, the clickable row
 * RelativeLayout and the top RelativeLayout. Each view is found by id in the source view and cast
 * to the type of its field. The quoted field name identifies which field failed if a required view
 * is not found.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterAnnouncement$AnnouncementViewHolder$$ViewBinder<T extends RecyleviewAdapterAnnouncement.AnnouncementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_Gainer, "field 'tvGainer'");
    target.tvGainer = finder.castView(view, R.id.tv_Gainer, "field 'tvGainer'");
    view = finder.findRequiredView(source, R.id.tv_gainer_name, "field 'tvGainerName'");
    target.tvGainerName = finder.castView(view, R.id.tv_gainer_name, "field 'tvGainerName'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
  }

  /**
   * Sets every field back to null so the holder releases the row's views; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvNo = null;
    target.tvGainer = null;
    target.tvGainerName = null;
    target.tvTotalNumber = null;
    target.tvTime = null;
    target.mRelativeLayout = null;
    target.rlTop = null;
  }
}
