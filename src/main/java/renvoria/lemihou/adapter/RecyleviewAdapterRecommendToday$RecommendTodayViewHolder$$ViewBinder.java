/*
 * Binds the six views of a today's-recommendation row onto a RecommendTodayViewHolder and clears
 * them on unbind. Each view is looked up by id and cast to its field type.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterRecommendToday$RecommendTodayViewHolder$$ViewBinder<T extends RecyleviewAdapterRecommendToday.RecommendTodayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message naming the field if the row layout lacks the id.
        // castView then checks that the found view matches the declared type.
        target.imgCommodity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'"), R.id.img_commodity, "field 'imgCommodity'");
        target.tvCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCommodityInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_info, "field 'tvCommodityInfo'"), R.id.tv_commodity_info, "field 'tvCommodityInfo'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.mRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'"), R.id.mRelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row views held by this holder.
        target.imgCommodity = null;
        target.tvCountDown = null;
        target.tvCommodityInfo = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.mRelativeLayout = null;
    }
}
