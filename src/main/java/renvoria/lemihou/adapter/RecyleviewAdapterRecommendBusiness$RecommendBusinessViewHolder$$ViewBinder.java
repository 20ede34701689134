/*
 * Binds the seven row views of the recommended-business list onto a RecommendBusinessViewHolder
 * and later clears them. ButterKnife.bind in the holder's constructor finds this class by name,
 * and bind then fills every field before onBindViewHolder reads any of them.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterRecommendBusiness$RecommendBusinessViewHolder$$ViewBinder<T extends RecyleviewAdapterRecommendBusiness.RecommendBusinessViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line looks up the view by id in the inflated row, then casts it to the field's
        // type. The "field '…'" text names the field in the error that is raised when the id is
        // missing or the view has another type.
        target.imgCommodity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_commodity, "field 'imgCommodity'"), R.id.img_commodity, "field 'imgCommodity'");
        target.tvCommodityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'"), R.id.tv_commodity_name, "field 'tvCommodityName'");
        target.starBar = (StarBar) finder.castView((View) finder.findRequiredView(source, R.id.starBar, "field 'starBar'"), R.id.starBar, "field 'starBar'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvTotalSell = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalSell, "field 'tvTotalSell'"), R.id.tvTotalSell, "field 'tvTotalSell'");
        target.mRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'"), R.id.mRelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the row views, so the
        // holder no longer keeps them reachable.
        target.imgCommodity = null;
        target.tvCommodityName = null;
        target.starBar = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvTotalSell = null;
        target.mRelativeLayout = null;
    }
}
