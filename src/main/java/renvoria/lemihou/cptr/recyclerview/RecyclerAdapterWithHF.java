/*
 * Wraps another adapter so that a list shows header views first, then the wrapped adapter's rows,
 * then an optional footer view. Every position in this adapter is shifted by the number of headers
 * before it reaches the wrapped adapter. Change notices from the wrapped adapter are shifted the
 * same way before they are passed on. Headers and the footer get view types far below any ordinary
 * type, so onCreateViewHolder and the grid span lookup can tell them apart from rows.
 */
package renvoria.lemihou.cptr.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header views before its rows and the load-more footer of a
 * PtrFrameLayout after them. Changes reported by the wrapped adapter are passed on, and positions
 * given to the item click listener are the wrapped adapter's own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The wrapped adapter's own view types must stay outside the range from this value up to
    // TYPE_HEADER plus the header count, or its rows would be taken for the footer or a header.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    // Each header gets its own type, TYPE_HEADER plus its index, so each header view is handed to
    // a holder of its own type.
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    public interface OnItemClickListener {
        void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position);
    }

    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private View footer;
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Keeps this adapter in step with the wrapped one; without the observer, changes to the
        // wrapped adapter would not redraw the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // With 2 headers, a change to wrapped rows 3 and 4 is reported here as positions 5
                // and 6.
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is reported as a full change rather than being shifted by the header
                // count.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addHeader(View header) {
        headers.add(fullWidth(header));
        notifyDataSetChanged();
    }

    /** Shows view after the rows, or no footer for null. */
    public void setFooter(View view) {
        if (footer != view) {
            footer = view == null ? null : fullWidth(view);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 rows and a footer give 8 items.
        return headers.size() + adapter.getItemCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int inner = position - headers.size();
        // With 2 headers, 5 rows and a footer, position 4 maps to inner row 2 and uses the wrapped
        // adapter's type, while position 7 maps to inner 5 and gets TYPE_FOOTER.
        return inner < adapter.getItemCount() ? adapter.getItemViewType(inner) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the footer view.
            return new RecyclerView.ViewHolder(footer) { };
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER)) { };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        // Header and footer holders already hold their finished view, so only rows of the wrapped
        // adapter are bound.
        if (inner < 0 || inner >= adapter.getItemCount()) {
            return;
        }
        adapter.onBindViewHolder(holder, inner);
        // The click listener is attached while a row is bound, so a listener set later reaches a
        // row only when that row is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not when the row was bound, so it
                // stays right after inserts or removals. A header, the footer or an unplaced
                // holder gives a value outside the range and is ignored. Example: with 2 headers,
                // adapter position 5 is reported as row 3.
                int p = holder.getAdapterPosition() - headers.size();
                if (p >= 0 && p < adapter.getItemCount()) {
                    onItemClickListener.onItemClick(this, holder, p);
                }
            });
        }
    }

    /** In a grid, headers and the footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            // This replaces any span lookup the grid already had. Rows of the wrapped adapter each
            // take one span.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_FOOTER || (type >= TYPE_HEADER && type < TYPE_HEADER + headers.size()) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static View fullWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params that are already RecyclerView params are kept. Other params are copied into
        // RecyclerView params with the same size. A view with no params gets full width and wraps
        // its content's height.
        if (!(params instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(params == null
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RecyclerView.LayoutParams(params));
        }
        return view;
    }
}
