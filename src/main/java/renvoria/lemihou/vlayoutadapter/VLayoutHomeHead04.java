/*
 * Supplies one block of rows to vlayout's DelegateAdapter, laid out by the LayoutHelper passed in.
 * Each entry of the room list becomes a row with a round image and the room's name. The list is
 * kept by reference, so its size at each getItemCount call decides the row count. Tapping a row's
 * image starts AuctionAreaActivity with the room's name and ID as the "title" and "roomid" extras.
 */
package renvoria.lemihou.vlayoutadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.AuctionAreaActivity;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.util2.CircleTransform;

/**
 * Home section with the hot rooms, one row per room; tapping a room opens its area.
 */
public class VLayoutHomeHead04 extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Returned for every position, so all rows of this block share one view type and one layout.
     */
    private int viewType;
    private List<HomeIndexBean.ResultBean.ListRoomBean> roomList;

    public VLayoutHomeHead04(Context context, LayoutHelper layoutHelper, int viewType, List<HomeIndexBean.ResultBean.ListRoomBean> roomList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
        this.roomList = roomList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // An empty list gives a block with no rows.
        return roomList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        return new RoomViewHolder(LayoutInflater.from(context).inflate(R.layout.recyleview_adapter_area, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        // Final so the click listener below reads the room bound at this moment.
        final HomeIndexBean.ResultBean.ListRoomBean room = roomList.get(position);
        // TextUtils.isEmpty covers null and "": such rooms show the local head icon without the
        // circle crop, while a URL loads with that icon as placeholder and is cropped round by
        // CircleTransform.
        if (TextUtils.isEmpty(room.getRoomImgUrl())) {
            Picasso.with(context).load(R.mipmap.icon_head).into(viewHolder.imgArea);
        } else {
            Picasso.with(context).load(room.getRoomImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(viewHolder.imgArea);
        }
        viewHolder.tvArea.setText(room.getRoomName());
        // A new listener is set on every bind, so a recycled row always opens the room it now
        // shows.
        viewHolder.imgArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuctionAreaActivity.class);
                intent.putExtra("title", room.getRoomName());
                intent.putExtra("roomid", room.getID());
                context.startActivity(intent);
            }
        });
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgArea;
        TextView tvArea;

        public RoomViewHolder(View view) {
            super(view);
            imgArea = (ImageView) view.findViewById(R.id.img_area);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
        }
    }
}
