/*
 * Lays out a grid of square picture cells. The first cell shows a fixed local icon, and later
 * cells show local files whose paths come from the list. The constructor derives one cell size
 * from the screen width and the column count lie, and every bind applies it. Item taps go to an
 * optional listener with the holder's stored position, and each later cell's remove button deletes
 * its path from the shared list.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import renvoria.lemihou.R;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;

public class RecyleviewAdapterPictureTrends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ArrayList<String> list;
    public OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private LinearLayout.LayoutParams layoutParams;

    public RecyleviewAdapterPictureTrends(Activity context, ArrayList<String> list, int lie) {
        this.list = list;
        this.context = context;
        // Screen width less 15 pixels on each side is split between lie columns; a 1080-pixel
        // screen with lie 3 gives (1080 - 30) / 3 = 350. Integer division drops any remainder, and
        // lie 0 throws ArithmeticException.
        int width = ((context.getWindowManager().getDefaultDisplay().getWidth()) - 15 * 2) / lie;
        //设置item条目样式
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height get the same value so each cell is square; this one params object is
        // shared by every cell.
        layoutParams.width = width;
        layoutParams.height = width;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView image;
        ImageView removeButton;
        int position;

        public PictureViewHolder(final View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_image);
            this.removeButton = (ImageView) itemView.findViewById(R.id.iv_remove);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.fl_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null)
                        onRecyclerViewItemClickListener.onItemClick(itemView, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyleview_adapter_picture_trends, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        pictureViewHolder.position = position;

        //设置item条目样式
        pictureViewHolder.itemLayout.setLayoutParams(layoutParams);

        // Index 0 is never loaded from the list and has no remove button, so the path at index 0
        // is not shown and cannot be removed here.
        if (position == 0) {
            pictureViewHolder.removeButton.setVisibility(View.GONE);
            Picasso.with(context).load(R.mipmap.icon_udus).into(pictureViewHolder.image);

        } else {
            pictureViewHolder.removeButton.setVisibility(View.VISIBLE); // 设置删除按钮可见
            Picasso.with(context).load("file://" + list.get(position))
                    .into(pictureViewHolder.image);
        }

        pictureViewHolder.removeButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The live adapter position is read at click time because earlier removals
                        // may have shifted this holder; NO_POSITION means the holder is not
                        // currently laid out, so the click is ignored.
                        int current = pictureViewHolder.getAdapterPosition();
                        if (current == RecyclerView.NO_POSITION) {
                            return;
                        }
                        list.remove(current);
                        notifyItemRemoved(current);
                        // Rebinding from current onward refreshes the stored position of the cells
                        // that moved up, so later item taps report the right index.
                        notifyItemRangeChanged(current,
                                getItemCount());
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
