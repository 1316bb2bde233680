/*
 * Shows State entries as cards, each with the state name and a count of matching stations taken
 * from the post list stored in SharedPref. Every bind rescans that whole list. It keeps only posts
 * of type my_tuner_json whose state matches the row, or all such posts when the row is All. Taps
 * are passed to the registered listener with the row's State and position, and card and text
 * colors follow the dark-theme preference.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.models.State;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class AdapterState extends RecyclerView.Adapter<AdapterState.ViewHolder> {

    Context context;
    SharedPref sharedPref;
    private List<State> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Rebuilt by each getRadioCount call, so it holds only the matches for the row bound most
     * recently.
     */
    List<Post> filteredList = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, State state, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterState(Context context, List<State> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public TextView radioCount;
        public LinearLayout lytParent;
        public LinearLayout lyt_view;
        public MaterialCardView materialCardView;

        public ViewHolder(View v) {
            super(v);
            cityName = v.findViewById(R.id.txt_city_name);
            radioCount = v.findViewById(R.id.txt_radio_count);
            lytParent = v.findViewById(R.id.lyt_parent);
            lyt_view = v.findViewById(R.id.lyt_view);
            materialCardView = v.findViewById(R.id.card_view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final State state = items.get(position);
        // A blank state name hides the name area, but the count text and click handler below are
        // still set.
        if (state.state.equals("")) {
            holder.lyt_view.setVisibility(View.GONE);
        } else {
            holder.cityName.setText(state.state);
            holder.lyt_view.setVisibility(View.VISIBLE);
        }
        // The count is recomputed from stored preferences on each bind, so the post list is
        // scanned once per bound row.
        holder.radioCount.setText(getRadioCount(sharedPref.getPostList(), state.state, "my_tuner_json"));
        holder.lytParent.setOnClickListener(view -> {
            // Clicks that arrive before a listener is set are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, state, position);
            }
        });

        // Only the dark branch sets text colors. The light branch changes just the card background
        // and leaves the text colors as they are.
        if (sharedPref.getIsDarkTheme()) {
            holder.materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_dark_card_background));
            holder.cityName.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.radioCount.setTextColor(ContextCompat.getColor(context, R.color.color_dark_text_count));
        } else {
            holder.materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_light_card_background));
        }
    }

    /**
     * Returns an empty string when the list is null or empty, or when nothing matches. Example:
     * posts (North, my_tuner_json), (north, other) and (NORTH, my_tuner_json) with state North
     * give 2 matches and the text 2 stations.
     */
    private String getRadioCount(final List<Post> localPost, String state, String type) {
        filteredList = new ArrayList<>();
        if ((localPost != null) && (localPost.size() > 0)) {
            // All is compared case-sensitively and skips the state test. The type test stays exact
            // in both branches.
            if (state.equals("All")) {
                for (Post post : localPost) {
                    if (post.type.equals(type)) {
                        filteredList.add(post);
                    }
                }
            } else {
                for (Post post : localPost) {
                    if (post.state.equalsIgnoreCase(state) && post.type.equals(type)) {
                        filteredList.add(post);
                    }
                }
            }
            if (filteredList.size() > 0) {
                return filteredList.size() + " stations";
            } else {
                return "";
            }
        }
        return "";
    }

    public void setListData(List<State> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object shared with the caller rather than replacing it.
     */
    public void resetListData() {
        items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
