/*
 * Feeds a RecyclerView with one row per AreaGoodsBean.ResultBean. It inflates the item layout and
 * wraps it in an OpenSoonViewHolder whose fields ButterKnife fills. On each bind it copies the
 * image, name, prices, head-count cap and date from the bean at that position. The adapter stores
 * the caller's list reference, so getItemCount reports whatever size that list has at the moment
 * it is asked.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.AreaGoodsBean;
import renvoria.lemihou.util2.RoundedCornersTransform;

/**
 * 即将开奖适配器
 */
public class RecyleviewAdapterOpenSoon extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AreaGoodsBean.ResultBean> list;

    public RecyleviewAdapterOpenSoon(Context context, List<AreaGoodsBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's root params apply without
        // adding the view to the parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_open_soon, parent, false);
        return new OpenSoonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OpenSoonViewHolder openSoonViewHolder = (OpenSoonViewHolder) holder;

        AreaGoodsBean.ResultBean resultBean = list.get(position);

        // Rows with an empty or null image URL show the local icon instead, with the same fit and
        // 10-by-10 rounded-corner transform so both branches render the same shape.
        if (!TextUtils.isEmpty(resultBean.getImgYGUrl())) {
            Picasso.with(context).load(resultBean.getImgYGUrl()).fit().transform(new RoundedCornersTransform(10, 10)).into(openSoonViewHolder.imgGoods);
        } else {
            Picasso.with(context).load(R.mipmap.icon_miok).fit().transform(new RoundedCornersTransform(10, 10)).into(openSoonViewHolder.imgGoods);
        }
        openSoonViewHolder.tvGoodsName.setText(resultBean.getProductName());
        // Prices are shown as the yuan sign followed by the bean value as returned, with no
        // formatting or rounding applied here.
        openSoonViewHolder.tvGoodsPrice.setText("￥" + resultBean.getTpPrice());
        openSoonViewHolder.tvOriginalPrice.setText("￥" + resultBean.getScPrice());
        // Labels are built by concatenation; for example, a top number of 50 yields the cap text
        // with 50 placed between its two literal parts.
        openSoonViewHolder.tvTotalNumber.setText("封顶" + resultBean.getTopNum() + "人");
        openSoonViewHolder.tvTime.setText(resultBean.getBeginDate() + "开奖");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OpenSoonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_goods)
        ImageView imgGoods;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_unit)
        TextView tvGoodsPriceUnit;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.tv_total_number)
        TextView tvTotalNumber;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public OpenSoonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
