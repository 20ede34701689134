/*
 * Shows a list of records as a vertical timeline. Each row has a number, a round avatar, a
 * nickname, a province and city, and a creation time. onBindViewHolder colours the two connector
 * lines by the row's position, then fills the texts and loads the avatar through Picasso with
 * CircleTransform.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.RecordBean;
import renvoria.lemihou.util2.CircleTransform;

public class RecyleviewAdapterRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecordBean.ResultBean> list;

    public RecyleviewAdapterRecord(Context context, List<RecordBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;


        // The last row gets an f2-coloured lower line and the first row an f2-coloured upper line.
        // With three rows, row 0 gets line1 f2 and line2 textColor, row 1 gets both lines
        // textColor, and row 2 gets line2 f2. A single row matches both checks, so both of its
        // lines get f2.
        if (position == list.size() - 1) {
            viewHolder.line2.setBackgroundResource(R.color.f2);
        } else {
            viewHolder.line1.setBackgroundResource(R.color.textColor);
            viewHolder.line2.setBackgroundResource(R.color.textColor);
        }
        if (position == 0) {
            viewHolder.line1.setBackgroundResource(R.color.f2);
        }

        RecordBean.ResultBean bean = list.get(position);

        viewHolder.tvNo.setText(bean.getMyNo());

        // Without a URL the local icon_head is drawn round. With a URL, icon_head shows until the
        // download finishes, and the downloaded image is also cropped round.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgHead);
        } else {
            Picasso.with(context).load(bean.getImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgHead);
        }

        // Province and city are joined with two spaces. A null value shows up as the text "null"
        // through string concatenation.
        viewHolder.tvAddress.setText(bean.getProvince() + "  " + bean.getCity());
        viewHolder.tvTime.setText(bean.getCreateDate());
        viewHolder.tvName.setText(bean.getNickName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.lv_line)
        LinearLayout lvLine;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public RecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
