/*
 * Attaches the nine views of a win-record row to a RecyleviewAdapterMyWinRecord.MyRecordViewHolder
 * and lets go of them again. bind looks each id up in the row. top stays an uncast View and the
 * others are cast to their field types. unbind sets the same nine fields to null.
 */
package renvoria.lemihou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import renvoria.lemihou.R;

public class RecyleviewAdapterMyWinRecord$MyRecordViewHolder$$ViewBinder<T extends RecyleviewAdapterMyWinRecord.MyRecordViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id, or a view of the wrong type, makes bind throw with the quoted field name,
        // so layout mismatches show up as soon as a holder is built.
        View view;
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = view;
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_No, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_No, "field 'tvNo'");
        // tv_code1 and tv_code are two separate ids and fill two separate fields.
        view = finder.findRequiredView(source, R.id.tv_code1, "field 'tvCode1'");
        target.tvCode1 = finder.castView(view, R.id.tv_code1, "field 'tvCode1'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_lucky_no, "field 'tvLuckyNo'");
        target.tvLuckyNo = finder.castView(view, R.id.tv_lucky_no, "field 'tvLuckyNo'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind sets; keep both lists in step.
        target.top = null;
        target.imgHead = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvNo = null;
        target.tvCode1 = null;
        target.tvCode = null;
        target.tvTime = null;
        target.tvLuckyNo = null;
    }
}
