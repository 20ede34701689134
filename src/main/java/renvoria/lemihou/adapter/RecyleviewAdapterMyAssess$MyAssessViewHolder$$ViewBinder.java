/*
 * Looks up the eleven views of an assessment row and stores each one in the matching
 * MyAssessViewHolder field, cast to that field's type. The row contains the user's avatar, name,
 * star rating, time and text, a nested list for photos, and the product's image, name, category
 * and price. Every lookup is required, so a layout missing any of these ids stops binding with an
 * exception. unbind sets all eleven fields back to null so the holder releases the views.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.StarBar;

public class RecyleviewAdapterMyAssess$MyAssessViewHolder$$ViewBinder<T extends RecyleviewAdapterMyAssess.MyAssessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // starBar and mRecyclerView are cast to the project's own StarBar and MyRecyleView classes
    // rather than to framework widgets.
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_business, "field 'imgBusiness'");
    target.imgBusiness = finder.castView(view, R.id.img_business, "field 'imgBusiness'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
    target.tvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
    target.tvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvTitle = null;
    target.starBar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.imgBusiness = null;
    target.tvBusinessName = null;
    target.tvBusinessType = null;
    target.tvPrice = null;
    target.mRelativeLayout = null;
  }
}
