/*
 * Builds one pager page per preview product from the home index data, showing its name, sale
 * price, original price and picture. instantiateItem inflates a page, fills it from the list entry
 * at that position, adds it to the container and returns the view itself as the key.
 * isViewFromObject matches that key by identity and destroyItem removes it. The list passed to the
 * constructor is stored, not copied, so pages read its entries at the moment they are built.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.bean.HomeIndexBean;

public class TomorrowTrailerPagerAdapter
        extends PagerAdapter {

    private View view;
    private List<HomeIndexBean.ResultBean.ListYgBean> mDataList;
    private Context context;

    public TomorrowTrailerPagerAdapter(Context context, List<HomeIndexBean.ResultBean.ListYgBean> list) {
        mDataList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        view = LayoutInflater.from(context).inflate(R.layout.pager_item, container, false);
        ImageView imgView = (ImageView) this.view.findViewById(R.id.imageView);
        TextView tvName= (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice= (TextView) view.findViewById(R.id.tv_price);
        TextView tvOriginal= (TextView) view.findViewById(R.id.tv_original_price);
        tvName.setText(mDataList.get(position).getProductName());
        // Prices are shown exactly as the getters return them, behind a ￥ sign; for example a
        // value of 99 displays as ￥99.
        tvPrice.setText("￥"+mDataList.get(position).getTpPrice());
        tvOriginal.setText("￥"+mDataList.get(position).getScPrice());

        // A null or empty URL leaves the image view as inflated, with no placeholder. Otherwise
        // fit and centerCrop scale the picture to fill the view's measured size and crop whatever
        // overflows.
        if(mDataList.get(position).getImgUrl()!=null && !mDataList.get(position).getImgUrl().isEmpty()){
            Picasso.with(context).load(mDataList.get(position).getImgUrl()).fit().centerCrop().into(imgView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
