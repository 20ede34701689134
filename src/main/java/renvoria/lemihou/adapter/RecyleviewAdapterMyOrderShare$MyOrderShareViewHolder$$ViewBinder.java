/*
 * Attaches the six views of a share-list row to a
 * RecyleviewAdapterMyOrderShare.MyOrderShareViewHolder and lets go of them again. bind looks each
 * id up in the row through the Finder and casts it to the field's type. unbind sets every field to
 * null so a detached holder holds no view references. The holder calls ButterKnife.bind in its
 * constructor, which runs bind, so its fields are filled before the adapter reads them.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMyOrderShare$MyOrderShareViewHolder$$ViewBinder<T extends RecyleviewAdapterMyOrderShare.MyOrderShareViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws with the quoted field
        // description when the id is missing from the row, and castView throws when the view has
        // the wrong type, so a layout mismatch fails here rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
        view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
        target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
        view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind sets; a field added to one method needs the same line in
        // the other.
        target.imgHead = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvNo = null;
        target.tvEvaluate = null;
        target.mRelativeLayout = null;
    }
}
