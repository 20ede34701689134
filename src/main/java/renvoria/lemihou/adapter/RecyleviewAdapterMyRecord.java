/*
 * Shows the user's participation records in a RecyclerView, one row per ParticipantBean.ResultBean
 * from the list given to the constructor. onCreateViewHolder inflates the row layout and the
 * holder binds its views. onBindViewHolder fills the image, the title, texts labelled from string
 * resources, the nickname and the payment info. It then uses the record's state to decide what the
 * result area shows. This adapter sets up no click handling.
 */
package renvoria.lemihou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.ParticipantBean;

public class RecyleviewAdapterMyRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ParticipantBean.ResultBean> list;

    public RecyleviewAdapterMyRecord(Context context, List<ParticipantBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_my_record, parent, false);
        return new MyRecordViewHolder(view);
    }

    /**
     * The lint warning is suppressed because setText is given resource labels joined directly to
     * data values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyRecordViewHolder viewHolder = (MyRecordViewHolder) holder;
        viewHolder.POSITION = position;
        ParticipantBean.ResultBean resultBean = list.get(position);
        // A null or empty URL loads the local icon directly. Otherwise that icon is the
        // placeholder while the remote image loads.
        if (TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_minokd_ff).into(viewHolder.imgHead);
        } else {
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_minokd_ff).into(viewHolder.imgHead);
        }
        viewHolder.tvTitle.setText(resultBean.getProductName());
        // Each label is a string resource with the value appended straight after it; no separator
        // is added here.
        viewHolder.tvNo.setText(context.getString(R.string.qh) + resultBean.getSerialNo());
        viewHolder.tvCode.setText(context.getString(R.string.ndxh) + resultBean.getMyNo());
        viewHolder.tvTime.setText(context.getString(R.string.jxsj) + resultBean.getCreateDate());
        viewHolder.tvName.setText(resultBean.getNickName());
        // Holders are recycled, so visibility goes back to the default before the state check.
        // Without this reset, a holder last used for a state "2" row would keep its line and info
        // block hidden.
        viewHolder.line.setVisibility(View.VISIBLE);
        viewHolder.lvnfo.setVisibility(View.VISIBLE);
        viewHolder.tvYsx.setVisibility(View.GONE);
        viewHolder.tvPay.setText(context.getString(R.string.zffs) + resultBean.getPayInfo());
        // State "0" puts a resource text in the lucky-number field, and "1" puts the record's
        // prize number there. "2" hides line and lvnfo and shows tvYsx instead. For example, a
        // state "2" record ends with line GONE, lvnfo GONE and tvYsx VISIBLE.
        if (resultBean.getState().equals("0")) {
            viewHolder.tvLuckyNo.setText(R.string.ddkj);
        } else if (resultBean.getState().equals("1")) {
            viewHolder.tvLuckyNo.setText(resultBean.getPrizeNo());
        } else if (resultBean.getState().equals("2")) {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.lvnfo.setVisibility(View.GONE);
            viewHolder.tvYsx.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its views are filled by ButterKnife.bind in the constructor. The constructor is private, so
     * only code inside this adapter can create holders.
     */
    public class MyRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.top)
        View top;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tv_code)
        TextView tvCode;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_pay)
        TextView tvPay;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_lucky_no)
        TextView tvLuckyNo;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.lv_info)
        LinearLayout lvnfo;
        @Bind(R.id.tv_ysx)
        TextView tvYsx;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        int POSITION;

        private MyRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
