/*
 * Looks up eight child views of a prize row by id and stores each in the matching holder field,
 * then clears all eight in unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails during bind, naming the field in the quoted text.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterTodayAward$TodayAwardViewHolder$$ViewBinder<T extends renvoria.lemihou.adapter.RecyleviewAdapterTodayAward.TodayAwardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mRelativeLayout is the row container that later receives the click handler, and
    // img_commodity is the view passed as the shared element, so the click path needs both found
    // here.
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.img_commodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodity_info, "field 'tvCommodityInfo'");
    target.tvCommodityInfo = finder.castView(view, R.id.tv_commodity_info, "field 'tvCommodityInfo'");
    view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lv_name, "field 'lvName'");
    target.lvName = finder.castView(view, R.id.lv_name, "field 'lvName'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the holder's views are unreachable through its fields, so the holder
    // must be bound again before any of them is touched.
    target.mRelativeLayout = null;
    target.imgCommodity = null;
    target.tvCommodityInfo = null;
    target.tvNo = null;
    target.tvName = null;
    target.lvName = null;
    target.tvTotalNumber = null;
    target.tvTime = null;
  }
}
