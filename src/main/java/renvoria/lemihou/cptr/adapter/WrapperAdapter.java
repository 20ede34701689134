package renvoria.lemihou.cptr.adapter;

import android.support.v7.widget.RecyclerView;

import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF;

/**
 * RecyclerAdapterWithHF for lists that put header views (addHeader) above their rows.
 */
public class WrapperAdapter extends RecyclerAdapterWithHF {

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
