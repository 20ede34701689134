/*
 * Supplies a list of strings to an auto-complete text field, one row per string. getView inflates
 * or reuses a row and writes the string into its single text view. The filter does not narrow by
 * the typed text: it returns the whole current list. Publishing then copies that result, clears
 * the list and refills it from the copy.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;

public class AutoCompleteCityAdapter extends BaseAdapter implements Filterable {
    /**
     * Replaced by the constructor's list, so the adapter works on the caller's list itself, and
     * filter publishing clears and refills that same object.
     */
    private List<String> objects = new ArrayList<>();
    private CityFilter arrayFilter;
    private Context context;
    private LayoutInflater layoutInflater;


    public AutoCompleteCityAdapter(Context context, List<String> objList) {
        this.context = context;
        this.objects = objList;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and looked up.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.adapter_autocomplete_city, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        initializeViews(getItem(position), holder);

        return view;
    }

    private void initializeViews(String entity, ViewHolder holder) {
        holder.tvAuto.setText(entity.toString());
    }

    @Override
    public Filter getFilter() {
        // Created once and reused for every later call.
        if (arrayFilter == null) {
            arrayFilter = new CityFilter();
        }
        return arrayFilter;
    }

    class CityFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            ArrayList<String> filterList = new ArrayList();
            filterList.add(constraint.toString());

            filterResults.values = objects;
            filterResults.count = objects.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //values 可能与 objects 是同一个列表，先复制再清空
            List<String> filtered = results.values == null ? null : new ArrayList<>((List<String>) results.values);
            if (objects == null) {
                objects = new ArrayList<>();
            }
            if (objects.size() > 0) {
                objects.clear();
            }

            // With a null or empty result the list is left empty.
            if (filtered != null && filtered.size() > 0) {
                for (String user : filtered) {
                    objects.add(user);
                    notifyDataSetChanged();
                }
            }

        }
    }

    protected class ViewHolder {
        private TextView tvAuto;

        /**
         * Looks up the row's text view once, at creation, so later binds reuse it.
         */
        public ViewHolder(View view) {
            tvAuto = (TextView) view.findViewById(R.id.tv_auto);

        }
    }
}
