/*
 * Renders the user's orders as a vlayout section, one row per order. Each row shows the number,
 * state, picture, title, unit price, item count and total, plus an action button whose label
 * depends on the order state. Clicks are not handled here: the button reports to the first item
 * listener and the whole row to the second, each with the row position, so the hosting screen
 * decides what happens. ButterKnife binds a holder's field views when the holder is created. The
 * layout helper passed in positions the section.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.OrderGoodsBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

/**
 * 订单管理Adapter
 */

public class VLayoutOrderManage extends DelegateAdapter.Adapter {
    /**
     * Receives taps on the action button; it must be set before a visible button can be tapped,
     * because the click handler calls it directly.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Receives taps anywhere on the order row, with the same position-based contract as the button
     * listener, and must likewise be set before rows are tapped.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2;
    private LayoutInflater inflater;
    private List<OrderGoodsBean.ResultBean> mList = new ArrayList<>();
    /**
     * Holds the order most recently bound; every bind reassigns it, and it is read only inside
     * onBindViewHolder, never by the click handlers.
     */
    private OrderGoodsBean.ResultBean resultBean;
    private LayoutHelper helper;
    private Context context;

    public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener() {
        return onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener2() {
        return onRecyclerViewItemClickListener2;
    }

    public void setOnRecyclerViewItemClickListener2(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener2) {
        this.onRecyclerViewItemClickListener2 = onRecyclerViewItemClickListener2;
    }

    public VLayoutOrderManage(Context context, LayoutHelper helper, List<OrderGoodsBean.ResultBean> categoryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.helper = helper;
        this.mList = categoryList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new OrderManageViewholder(inflater.inflate(R.layout.vlayout_order_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderManageViewholder viewholder = (OrderManageViewholder) holder;
        resultBean = mList.get(position);
        // A null or empty URL shows the fallback icon alone. Otherwise the icon is the placeholder
        // while loading, and fit scales the picture to the view's size.
        if (!TextUtils.isEmpty(resultBean.getImgUrl())) {
            Picasso.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.icon_miok).fit().into(viewholder.imgGoods);
        } else {
            Picasso.with(context).load(R.mipmap.icon_miok).into(viewholder.imgGoods);
        }
        // Fills the labels: an order number prefix, the unit price behind ￥, the order total with
        // its own prefix, and a count such as 共3件 for three items.
        viewholder.tvOrderNo.setText("订单号：" + resultBean.getOrderNo());
        viewholder.tvMoney.setText("￥" + resultBean.getPrice());
        viewholder.tvState.setText(resultBean.getStateName());
        viewholder.tvTitle.setText(resultBean.getProductName());
        viewholder.tvPayMoney.setText("订单金额：" + resultBean.getTotalPrice());
        viewholder.tvNo.setText("共" + resultBean.getNum() + "件");
        // Hidden on every bind first, so a recycled row that showed the button for an earlier
        // order does not keep it.
        viewholder.tvOk.setVisibility(View.GONE);
        // State "2" shows a confirm-receipt button, and states "3" and "6" show a write-review
        // button; every other state leaves it hidden. For example, an order in state "6" gets the
        // review label.
        if (resultBean.getState().equals("2")) {
            viewholder.tvOk.setVisibility(View.VISIBLE);
            viewholder.tvOk.setText("确定收货");
        } else if (resultBean.getState().equals("3") || resultBean.getState().equals("6")) {
            viewholder.tvOk.setVisibility(View.VISIBLE);
            viewholder.tvOk.setText("去评价");
        }
        // Reports the position captured at this bind. The host sees the same callback for both
        // labels and must check the order's state to tell confirm from review.
        viewholder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener.onItemClick(v, position);
            }
        });
        viewholder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener2.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not be null.
        return mList.size();
    }


    /**
     * ButterKnife fills the annotated fields during construction, so they are ready before the
     * first bind. The fields must stay non-private for the binder to assign them.
     */
    public class OrderManageViewholder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_no)
        TextView tvOrderNo;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.imgGoods)
        ImageView imgGoods;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_No)
        TextView tvNo;
        @Bind(R.id.tvPayMoney)
        TextView tvPayMoney;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tvOk)
        TextView tvOk;

        public OrderManageViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
