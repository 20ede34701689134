/*
 * Shows a list of strings, one per row, each in the tvMyNum TextView of a
 * recyleview_adapter_mynums layout. onCreateViewHolder inflates the row, and MyNumsViewHolder
 * binds its TextView. onBindViewHolder copies the string at the position into it. The list is kept
 * by reference, so changes to it show once the adapter is notified.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;

public class RecyleviewAdapterMyNums extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<String> list;

    public RecyleviewAdapterMyNums(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_mynums, parent, false);
        MyNumsViewHolder holder = new MyNumsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyNumsViewHolder myNumsViewHolder = (MyNumsViewHolder) holder;
        // A null entry passed to setText shows as empty text.
        myNumsViewHolder.tvMyNum.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyNumsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvMyNum)
        TextView tvMyNum;

        public MyNumsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
