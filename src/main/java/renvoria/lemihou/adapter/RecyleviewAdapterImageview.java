/*
 * Shows a list of image URLs as cells and, when a cell is tapped, opens ShowImageActivity at that
 * image. The width constructor builds one FrameLayout.LayoutParams that every bound cell's image
 * view shares. onBindViewHolder loads the URL with Picasso, center-cropped to the view, and
 * attaches a click listener that carries the whole list and the tapped position.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ShowImageActivity;

public class RecyleviewAdapterImageview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FrameLayout.LayoutParams layoutParams;
    private Context context;
    private ArrayList<String> list;
    private int width;

    /**
     * This constructor sets neither width nor layoutParams; only the three-argument constructor
     * prepares a cell size.
     */
    public RecyleviewAdapterImageview(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public RecyleviewAdapterImageview(Context context, ArrayList<String> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each image is width - 8 px wide and width px tall, with 2px margins on every side; with
        // width 272 the image is 264 by 272px.
        layoutParams.width = width - 8;
        layoutParams.height = width;
        layoutParams.setMargins(2, 2, 2, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_imageview, parent, false);
        return new ImageviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageviewViewHolder viewHolder = (ImageviewViewHolder) holder;
        viewHolder.POSITION = position;
        // All cells share this one params object, so every image gets the size fixed in the
        // constructor.
        viewHolder.imgHead.setLayoutParams(layoutParams);
        // A null or empty URL skips the Picasso request. Otherwise icon_minokd_ff shows until the
        // image arrives, and fit plus centerCrop scale it to fill the view.
        if (!TextUtils.isEmpty(list.get(position))) {
            Picasso.with(context).load(list.get(position)).placeholder(R.mipmap.icon_minokd_ff).fit().centerCrop().into(viewHolder.imgHead);
        }
        // position is final so the listener can capture it; the intent carries the full URL list
        // under imgurl and this index under position.
        viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putStringArrayListExtra("imgurl", list);
                intent.putExtra("position", position);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context.
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                // ShowImageActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ImageviewViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_head)
        ImageView imgHead;

        int POSITION;

        public ImageviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
