/*
 * Supplies a single fixed row to a vlayout DelegateAdapter, laid out by the LayoutHelper the
 * caller passes in. The row holds two images. Their click listeners are set once in the view
 * holder and open the winners screen and the share-order screen with the adapter's context.
 */
package renvoria.lemihou.vlayoutadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ShareOrderActivity;
import renvoria.lemihou.activity.WinnersActivity;

/**
 * One-row home section with the two entries: winners and shared orders.
 */
public class HomeHead02Adapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Returned for the row's only position; it must differ from the view types of the other
     * sections sharing the RecyclerView, or their holders could be recycled into this row.
     */
    private int viewType;

    public HomeHead02Adapter(Context context, LayoutHelper layoutHelper, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view isn't attached to parent here because the RecyclerView adds it itself.
        return new EntryViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_head02, parent, false));
    }

    /**
     * Nothing is bound: the row has no data, and its listeners were set when the holder was
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The class is inner, not static, so the listeners can reach the adapter's context.
     */
    class EntryViewHolder extends RecyclerView.ViewHolder {
        ImageView imgWinners;
        ImageView imgPrize;

        public EntryViewHolder(View view) {
            super(view);
            imgWinners = (ImageView) view.findViewById(R.id.img_winners);
            imgPrize = (ImageView) view.findViewById(R.id.img_prize);
            imgWinners.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WinnersActivity.class));
                }
            });
            imgPrize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ShareOrderActivity.class));
                }
            });
        }
    }
}
