/*
 * Shows the head of a product page as one vlayout section. Image, name, price and review count
 * come from single values given to the constructor, while the list supplies only each row's
 * delivery address and the row count. Every row therefore repeats the same product details with
 * its own address string. Taps on the order, address and more-reviews views reach the holder's
 * onViewClicked, which routes them to the first, second and third MyOnClickListener respectively.
 * The matching setter must be called before such a tap.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.onclickback.MyOnClickListener;

public class VlayoutGoodsOne extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper layoutHelper;
    /**
     * Product image URL shown in every row; empty or null selects the bundled image.
     */
    private String ImgUrl;
    /**
     * Review count, shown inside 评价(...).
     */
    private String total;
    private String ProductName = "";
    private String TpPrice = "";
    /**
     * Address strings, one row per entry.
     */
    private List<String> mList;
    private MyOnClickListener myOnClickListener;
    private MyOnClickListener myOnClickListener2;
    private MyOnClickListener myOnClickListener3;

    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

    public void setMyOnClickListener2(MyOnClickListener listener) {
        this.myOnClickListener2 = listener;
    }

    public void setMyOnClickListener3(MyOnClickListener listener) {
        this.myOnClickListener3 = listener;
    }

    public VlayoutGoodsOne(Context mContext, LayoutHelper mLayoutHelper, String total, String imgUrl, String productName, String tpPrice, List<String> mList) {
        this.mContext = mContext;
        this.layoutHelper = mLayoutHelper;
        this.inflater = LayoutInflater.from(mContext);
        this.total = total;
        this.ImgUrl = imgUrl;
        this.ProductName = productName;
        this.TpPrice = tpPrice;
        this.mList = mList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsOneViewHolder(inflater.inflate(R.layout.vlayout_goods_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsOneViewHolder viewHolder = (GoodsOneViewHolder) holder;
        // Prefixes the address at this position; e.g. an entry "A St" shows as 配送至：A St.
        viewHolder.tvAddress.setText("配送至：" + mList.get(position));
        // With a URL, fit().centerCrop() scales the image to fill the view and trims the overflow.
        // Without one, the bundled image loads with no resizing.
        if (!TextUtils.isEmpty(ImgUrl)) {
            Picasso.with(mContext).load(ImgUrl).fit().centerCrop().into(viewHolder.imgGoods);
        } else {
            Picasso.with(mContext).load(R.mipmap.icon_miok).into(viewHolder.imgGoods);
        }
        // e.g. a total of "12" shows as 评价(12).
        viewHolder.tvEvaluate.setText("评价(" + total + ")");
        // A ￥ sign and a space go before the price, e.g. "99" becomes ￥ 99.
        viewHolder.tvMoney.setText("￥ " + TpPrice);
        viewHolder.tvName.setText(ProductName);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class GoodsOneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imgGoods)
        ImageView imgGoods;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tvOrder)
        TextView tvOrder;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_evaluate)
        TextView tvEvaluate;
        @Bind(R.id.tv_evaluate_more)
        TextView tvEvaluateMore;

        public GoodsOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * These three ids are the only ones bound to this method, and the switch sends each to its
         * own listener.
         */
        @OnClick({R.id.tvOrder, R.id.tv_address, R.id.tv_evaluate_more})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvOrder:
                    myOnClickListener.OnClick(view);
                    break;
                case R.id.tv_address:
                    myOnClickListener2.OnClick(view);
                    break;
                case R.id.tv_evaluate_more:
                    myOnClickListener3.OnClick(view);
                    break;
            }
        }
    }

}
