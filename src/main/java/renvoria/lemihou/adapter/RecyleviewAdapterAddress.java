/*
 * Lists saved addresses, one row per AddressBean.ResultBean, showing name, phone, a default tag,
 * the region line and the street line. Each holder wires two clicks once, when it is created. The
 * delete button goes to the listener from setOnRecyclerViewItemClickListener, and a tap on the row
 * goes to the one from setOnRecyclerViewItemClickListener2. Because these listeners exist before
 * any bind, they read the row index from the holder's POSITION field, which onBindViewHolder
 * refreshes on every bind.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.AddressBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 地址管理 adapter
 */

public class RecyleviewAdapterAddress extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddressBean.ResultBean> list;
    private Context context;
    /**
     * Receives taps on the delete button.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Receives taps on the row body.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2;

    public void setOnRecyclerViewItemClickListener2(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2) {
        this.onRecyclerViewItemClickListener2 = onRecyclerViewItemClickListener2;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterAddress(Context context, List<AddressBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_address, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder obj = (AddressViewHolder) holder;

        // Stored first so both click handlers report the row now shown. A recycled holder would
        // otherwise keep the index of the address it showed before.
        obj.POSITION = position;
        AddressBean.ResultBean bean = list.get(position);
        obj.tvName.setText(bean.getUserName());
        obj.tvPhone.setText(bean.getPhone());
        // Only the value 1 marks the default address; any other value hides the tag, and GONE also
        // frees its space.
        if (bean.getIsDefault() == 1) {
            obj.tvDefault.setVisibility(View.VISIBLE);
        } else {
            obj.tvDefault.setVisibility(View.GONE);
        }

        // Joins the three region parts with two spaces between each. For example, province A, city
        // B and area C give "A  B  C".
        obj.tvCity.setText(bean.getProvince() + "  " + bean.getCity() + "  " + bean.getArea());
        obj.tvAddress.setText(bean.getAddress());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_default)
        TextView tvDefault;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        @Bind(R.id.tv_delete)
        Button tvDelete;
        int POSITION;

        public AddressViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Passes itemView rather than the clicked view, so both listeners receive the whole
            // row view.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(itemView, POSITION);
                }
            });
            //条目
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener2.onItemClick(itemView, POSITION);
                }
            });

        }
    }
}
