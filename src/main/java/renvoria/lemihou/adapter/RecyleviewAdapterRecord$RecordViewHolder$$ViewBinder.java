/*
 * Binds the eight views of a record row onto a RecordViewHolder and clears them on unbind. line1
 * and line2 are plain View fields, so they are looked up without a cast.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterRecord$RecordViewHolder$$ViewBinder<T extends RecyleviewAdapterRecord.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'"), R.id.tv_No, "field 'tvNo'");
        // The field is typed View, so no castView type check is needed, although findRequiredView
        // still fails if the id is missing.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.lvLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv_line, "field 'lvLine'"), R.id.lv_line, "field 'lvLine'");
        target.imgHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is reset to null so the holder stops referencing the row views.
        target.tvNo = null;
        target.line1 = null;
        target.line2 = null;
        target.lvLine = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvTime = null;
    }
}
