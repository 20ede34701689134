/*
 * Shows rooms as rows of a picture and a name, and opens the auction area screen for a room when
 * its picture is tapped. onCreateViewHolder inflates a row and builds an AreaViewHolder, which
 * binds its views through ButterKnife. onBindViewHolder then fills that holder from the list entry
 * at the given position. The list is held by reference, so its size at each getItemCount call
 * decides how many rows exist.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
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

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.AuctionAreaActivity;
import renvoria.lemihou.bean.HomeIndexBean;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.util2.CircleTransform;

public class RecyleviewAdapterArea extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Rooms in display order; row n shows list.get(n).
     */
    private List<HomeIndexBean.ResultBean.ListRoomBean> list;

    /**
     * Optional; it stays null until the setter is called, and taps are then simply not reported
     * through it.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public RecyleviewAdapterArea(Activity context, List<HomeIndexBean.ResultBean.ListRoomBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_area, parent, false);

        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AreaViewHolder areaHolder = (AreaViewHolder) holder;
        // Stored on every bind because holders are recycled, so the holder's own click handler
        // reports the row it currently shows.
        areaHolder.POSITION = position;
        final HomeIndexBean.ResultBean.ListRoomBean room = list.get(position);
        // A null or empty image URL loads the bundled head icon as is; a real URL shows that icon
        // while loading and is then cropped to a circle.
        if (TextUtils.isEmpty(room.getRoomImgUrl())){
            Picasso.with(context).load(R.mipmap.icon_head).into(areaHolder.imgArea);
        }else {
            Picasso.with(context).load(room.getRoomImgUrl()).placeholder(R.mipmap.icon_head).transform(new CircleTransform()).into(areaHolder.imgArea);
        }
        areaHolder.tvArea.setText(room.getRoomName());
        areaHolder.imgArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuctionAreaActivity.class);
                intent.putExtra("title",room.getRoomName());
                // Passes the room name and id under the keys "title" and "roomid"; the room
                // captured by this listener is the one bound at this position.
                intent.putExtra("roomid",room.getID());
                // Pairs the picture with the transition name "prize" so it can animate into the
                // opened screen; the compat helper keeps the call usable on versions without scene
                // transitions.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context, areaHolder.imgArea, "prize").toBundle();
                context.startActivity(intent,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_area)
        ImageView imgArea;
        @Bind(R.id.tv_area)
        TextView tvArea;
        RelativeLayout mRelativeLayout;
        int POSITION;
        public AreaViewHolder(final View itemView) {
            super(itemView);
            // Must run before imgArea is used below, because this call is what fills that field.
            ButterKnife.bind(this, itemView);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayout);
            imgArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter work when no listener was registered.
                    if (onRecyclerViewItemClickListener!=null){
                        onRecyclerViewItemClickListener.onItemClick(itemView,POSITION);
                    }
                }
            });

        }
    }
}
