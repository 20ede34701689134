/*
 * Attaches the thirteen views of a participation-record row to a
 * RecyleviewAdapterMyRecord.MyRecordViewHolder and lets go of them again. bind finds each id in
 * the row through the Finder. top and line are stored as plain Views with no cast, and the others
 * are cast to their field types. unbind sets the same thirteen fields to null so a detached holder
 * holds no view references.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMyRecord$MyRecordViewHolder$$ViewBinder<T extends RecyleviewAdapterMyRecord.MyRecordViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws with the quoted field name when its id is missing. A layout without
        // any one of these ids therefore fails while the holder is being built, not on first use.
        View view;
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = view;
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_lucky_no, "field 'tvLuckyNo'");
        target.tvLuckyNo = finder.castView(view, R.id.tv_lucky_no, "field 'tvLuckyNo'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        // lv_info is cast to LinearLayout. The adapter hides and shows this block together with
        // line.
        view = finder.findRequiredView(source, R.id.lv_info, "field 'lvnfo'");
        target.lvnfo = finder.castView(view, R.id.lv_info, "field 'lvnfo'");
        view = finder.findRequiredView(source, R.id.tv_ysx, "field 'tvYsx'");
        target.tvYsx = finder.castView(view, R.id.tv_ysx, "field 'tvYsx'");
        view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Same fields as bind, in the same order; keep the two lists in step when adding or
        // removing a view.
        target.top = null;
        target.imgHead = null;
        target.tvTitle = null;
        target.tvNo = null;
        target.tvCode = null;
        target.tvTime = null;
        target.tvPay = null;
        target.tvName = null;
        target.tvLuckyNo = null;
        target.line = null;
        target.lvnfo = null;
        target.tvYsx = null;
        target.mRelativeLayout = null;
    }
}
