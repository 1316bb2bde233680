/*
 * Lists plain string names as cards, each with a count of stored radio posts whose state field
 * matches the name, and passes taps to a listener. Each bind reads the post list from SharedPref,
 * filters it by one fixed type and the row's name, and colors the card from the stored dark-theme
 * flag. The held list is the caller's reference. setListData replaces it and resetListData empties
 * it, and both are followed by a full redraw.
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
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class AdapterNavigation extends RecyclerView.Adapter<AdapterNavigation.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's string itself, not a model object.
         */
        void onItemClick(View view, String obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private List<String> items;
    Context context;
    /**
     * Reassigned in each getRadioCount call and used there only for counting.
     */
    List<Post> filteredList = new ArrayList<>();
    SharedPref sharedPref;

    public AdapterNavigation(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;
        public LinearLayout lytParent;
        public LinearLayout lyt_view;
        public TextView radioCount;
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
        final String c = items.get(position);
        // An empty string hides the inner layout. Setting VISIBLE in the else branch undoes that
        // for recycled holders.
        if (c.equals("")) {
            holder.lyt_view.setVisibility(View.GONE);
        } else {
            holder.cityName.setText(c);
            holder.lyt_view.setVisibility(View.VISIBLE);
        }
        List<Post> postList = sharedPref.getPostList();
        // The string is matched against each post's state, not its city, so rows here count posts
        // per state.
        holder.radioCount.setText(getRadioCount(postList, c, "my_tuner_json"));
        holder.lytParent.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, c, position);
            }
        });
        // Only dark theme changes text colors; light theme sets the card background alone.
        if (sharedPref.getIsDarkTheme()) {
            holder.materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_dark_card_background));
            holder.cityName.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.radioCount.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        } else {
            holder.materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_light_card_background));
        }
    }

    /**
     * Keeps posts of the given type whose state equals the argument ignoring case, or all posts of
     * that type for "All". It returns "N stations", or "" when none match or the list is null or
     * empty. Example: four posts of the type with states "North", "north", "South" and "North"
     * give "3 stations" for "NORTH", "4 stations" for "All" and "" for "East".
     */
    private String getRadioCount(final List<Post> postList, String state, String type) {
        filteredList=new ArrayList<>();
        if (postList != null && !postList.isEmpty()) {
            if (state.equals("All")) {
                for (Post post : postList) {
                    if (post.type.equals(type)) {
                        filteredList.add(post);
                    }
                }
            } else {
                for (Post post : postList) {
                    if (post.state.equalsIgnoreCase(state) && post.type.equals(type)) {
                        filteredList.add(post);
                    }
                }
            }
            if (!filteredList.isEmpty()) {
                return filteredList.size() + " stations";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public void setListData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void resetListData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
