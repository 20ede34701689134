/*
 * Binds nine required views of the express details screen to the target activity's fields by
 * resource id, and clears those same fields on unbind.
 */
package renvoria.lemihou.activity;

import android.view.View;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

/**
 * The generic bound lets one binder fill any subclass of ExpressDetailsActivity, because it writes
 * only fields declared on that class.
 */
public class ExpressDetailsActivity$$ViewBinder<T extends ExpressDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required, and findRequiredView fails if one is missing from the layout.
    // Each castView repeats the id of the lookup before it.
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    // The description strings give the Java field name (img_goods maps to imgGoods), so a failed
    // lookup or cast reports the field rather than only the id.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_wl, "field 'tvWl'");
    target.tvWl = finder.castView(view, R.id.tv_wl, "field 'tvWl'");
    view = finder.findRequiredView(source, R.id.tv_wl_state, "field 'tvWlState'");
    target.tvWlState = finder.castView(view, R.id.tv_wl_state, "field 'tvWlState'");
    view = finder.findRequiredView(source, R.id.tv_wl_name, "field 'tvWlName'");
    target.tvWlName = finder.castView(view, R.id.tv_wl_name, "field 'tvWlName'");
    view = finder.findRequiredView(source, R.id.lv_wl_no, "field 'lvWlNo'");
    target.lvWlNo = finder.castView(view, R.id.lv_wl_no, "field 'lvWlNo'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBarView = null;
    target.imgGoods = null;
    target.tvWl = null;
    target.tvWlState = null;
    target.tvWlName = null;
    target.lvWlNo = null;
    target.tvPhone = null;
    target.tvName = null;
    target.mRecyclerView = null;
  }
}
