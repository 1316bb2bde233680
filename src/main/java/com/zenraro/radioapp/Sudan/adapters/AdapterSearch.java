/*
 * Keeps past search queries as a JSON array of strings in a private preferences file and shows
 * them as suggestion rows. A tap on a row and a tap on its action icon go to two separate
 * listeners, and each receives the query and its position. addSearchHistory writes only to
 * storage; the displayed rows change only after refreshItems reloads them.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenraro.radioapp.Sudan.R;

import java.util.ArrayList;
import java.util.List;

// the search history, newest first, offered as suggestions
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    /**
     * Used both as the name of the preferences file and as the single key inside it.
     */
    private static final String SEARCH_HISTORY = "search_history";
    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();
    private List<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Uses the same interface as a row tap, but fires for the row's action icon.
     */
    private OnItemClickListener onItemActionClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public void setOnItemActionClickListener(final OnItemClickListener mItemActionClickListener) {
        this.onItemActionClickListener = mItemActionClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView btnAction;
        public LinearLayout lytParent;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            btnAction = v.findViewById(R.id.imgSetText);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterSearch(Context context) {
        sharedPreferences = context.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        items = getSearchHistory();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String query = items.get(position);
        holder.title.setText(query);
        holder.lytParent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, query, position);
            }
        });
        holder.btnAction.setOnClickListener(v -> {
            if (onItemActionClickListener != null) {
                onItemActionClickListener.onItemClick(v, query, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshItems() {
        items = getSearchHistory();
        notifyDataSetChanged();
    }

    /**
     * Moves a repeated query to the front instead of storing it twice: history [b, a] plus a
     * becomes [a, b], and then adding c gives [c, a, b]. The stored list has no size limit.
     */
    public void addSearchHistory(String query) {
        List<String> history = getSearchHistory();
        history.remove(query);
        history.add(0, query);
        sharedPreferences.edit().putString(SEARCH_HISTORY, gson.toJson(history)).apply();
    }

    private List<String> getSearchHistory() {
        // When the key is absent it reads as "[]", so a fresh install starts with an empty list.
        return gson.fromJson(sharedPreferences.getString(SEARCH_HISTORY, "[]"), new TypeToken<List<String>>() {}.getType());
    }
}
