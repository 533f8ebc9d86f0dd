/*
 * RecyclerView adapter that shows language rows with a check mark and narrows them by a name
 * search. It keeps two lists: the full list copied at construction, which the filter always
 * searches, and the shown list, which binding, clicks and getItem read. A filter run builds a new
 * shown list on a worker thread, then on the UI thread swaps it in, refills the first-letter
 * position map that getPositionMap hands out, and redraws every row. Row taps go through one
 * static listener that receives the tapped position in the shown list.
 */
package translate.translation.translator.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import translate.translation.translator.R;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.PositionMapAdapter;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> implements Filterable, PositionMapAdapter {

    private List<LanguageModel> filteredLanguages;
    private List<LanguageModel> allLanguages = new ArrayList<>();
    /**
     * Static so that the static LanguageViewHolder can reach it; it is shared by every adapter
     * instance and holds whichever listener was set last.
     */
    private static LanguageAdapter.OnItemClickListener listener;
    private HashMap<String, Integer> indexMap;
    private LanguageFilter filter;

    public LanguageAdapter(List<LanguageModel> languages, HashMap<String, Integer> indexMap) {
        // Shows the caller's list itself until a filter result replaces it. The full list below
        // is a separate copy made here.
        filteredLanguages = languages;
        allLanguages.addAll(filteredLanguages);
        this.indexMap = indexMap;
        // Created once and reused, so each getFilter call returns the same filter.
        filter = new LanguageFilter(this);
    }

    public void setOnItemClickListener(LanguageAdapter.OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView checkIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            checkIcon = itemView.findViewById(R.id.ivCheck);
            this.itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View v) {
            // getAdapterPosition can return NO_POSITION, so the listener has to check for it.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }

    }

    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lang, parent, false);
        return new LanguageAdapter.LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.LanguageViewHolder holder, int position) {
        LanguageModel language = filteredLanguages.get(position);

        holder.nameText.setText(language.getName());
        // Both branches set visibility because a recycled view keeps whatever state its previous
        // row left.
        if (language.isChecked()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return filteredLanguages == null ? 0 : filteredLanguages.size();
    }

    public LanguageModel getItem(int position) {
        return filteredLanguages.get(position);
    }

    @Override
    public HashMap<String, Integer> getPositionMap() {
        // Positions are computed on the full sorted list and rebuilt for each filter result.
        return indexMap;
    }

    public String getSelectedLanguageName() {
        String langName = null;
        // Scans the whole shown list without stopping, so if several rows are checked the last one
        // wins. If none is checked, or the checked row is filtered out, the result is null.
        for (int i = 0; i < filteredLanguages.size(); i++) {
            if (filteredLanguages.get(i).isChecked()) {
                 langName = filteredLanguages.get(i).getName();
            }
        }
        return langName;
    }

    // Rebuilds the shown list from all languages whose name contains the query.
    public class LanguageFilter extends Filter {
        /**
         * The outer adapter, passed in so that publishResults can call notifyDataSetChanged on it.
         */
        private LanguageAdapter adapter;

        private LanguageFilter(LanguageAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Starts from a new empty list so each query is matched against the full list, not
            // against the previous result, and the shown list is not changed off the UI thread.
            List<LanguageModel> filteredLanguages = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query copies every language. A non-empty one is lowercased, trimmed and
            // matched as a substring anywhere in the lowercased name, so "ara" keeps Arabic and
            // Marathi.
            if (constraint.length() == 0) {
                filteredLanguages.addAll(allLanguages);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final LanguageModel language : allLanguages) {
                    if (language.getName().toLowerCase().contains(filterPattern)) {
                        filteredLanguages.add(language);
                    }
                }
            }
            System.out.println("Count Number " + filteredLanguages.size());
            // publishResults makes this the shown list on the UI thread.
            results.values = filteredLanguages;
            results.count = filteredLanguages.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            System.out.println("Count Number 2 " + ((List<LanguageModel>) results.values).size());
            // The list is swapped before the map is rebuilt and rows are notified, so both the
            // rebind and the positions use the new rows.
            filteredLanguages = (List<LanguageModel>) results.values;
            // Clears the map object given to the constructor, which the activity also holds, so
            // that index always describes the latest result. For Arabic and Marathi it becomes A
            // to 0 and M to 1, with putIfAbsent keeping the first row for each letter.
            indexMap.clear();
            for (int i = 0; i < filteredLanguages.size(); i++) {
                indexMap.putIfAbsent(filteredLanguages.get(i).getName().substring(0, 1).toUpperCase(), i);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and its position in the shown list, which may be
         * NO_POSITION.
         */
        void onItemClick(View v, int position);
    }

}
