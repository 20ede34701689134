/*
 * Lets a click listener receive this WrapperAdapter instead of its base type; clicks still arrive
 * only for wrapped rows, with the wrapped adapter's positions.
 */
package renvoria.lemihou.cptr.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerAdapterWithHF whose item click listener is handed this WrapperAdapter.
 */
public class WrapperAdapter extends RecyclerAdapterWithHF {

    public interface OnItemClickListener {
        void onItemClick(WrapperAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * Adapts the listener to the base interface, replacing any listener set before.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener((parent, vh, position) -> listener.onItemClick(this, vh, position));
    }
}
