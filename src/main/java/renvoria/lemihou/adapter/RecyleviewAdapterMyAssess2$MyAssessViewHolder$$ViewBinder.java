/*
 * Connects the eleven view fields of RecyleviewAdapterMyAssess2.MyAssessViewHolder to the views of
 * an inflated review row, and clears them again. bind gets a ButterKnife Finder and a source, such
 * as the holder's root view. For each field it looks the view up by resource id and casts it to
 * the field's declared type. unbind sets the same fields back to null, so the holder no longer
 * refers to those views.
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

public class RecyleviewAdapterMyAssess2$MyAssessViewHolder$$ViewBinder<T extends RecyleviewAdapterMyAssess2.MyAssessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, so
    // every id here must exist in the row layout; the quoted text names the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    // castView converts the found view to the field's type, so a layout view of another class
    // under this id fails at bind time rather than later in the adapter.
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
    // Every field assigned in bind is cleared here, so a field added to bind needs a matching null
    // line.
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
