/*
 * Shows a list of Menu entries as tappable category rows in a RecyclerView and forwards taps to a
 * listener set by the caller. The adapter keeps a reference to the list it is given and binds each
 * entry's title into an inflated row. It redraws all rows whenever setListData or resetListData
 * swaps or empties that list.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Menu;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called, so taps before then are ignored in
     * onBindViewHolder.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Menu obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private List<Menu> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public LinearLayout lytParent;
        public LinearLayout lyt_view;

        public ViewHolder(View v) {
            super(v);
            categoryName = v.findViewById(R.id.txt_category_name);
            lytParent = v.findViewById(R.id.lyt_parent);
            lyt_view = v.findViewById(R.id.lyt_view);
        }
    }

    Context context;
    SharedPref sharedPref;

    public AdapterCategory(Context context, List<Menu> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Menu c = items.get(position);
        // An empty title hides the row's inner layout. Both branches set visibility because a
        // recycled holder may still be GONE from an earlier blank entry.
        if (c.title.equals("")) {
            holder.lyt_view.setVisibility(View.GONE);
        } else {
            holder.categoryName.setText(c.title);
            holder.lyt_view.setVisibility(View.VISIBLE);
        }
        holder.lytParent.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position passed on is the index captured at bind time, sent together with
                // the Menu that was bound then.
                mOnItemClickListener.onItemClick(v, c, position);
            }
        });
    }

    public void setListData(List<Menu> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void resetListData() {
        // Clears the caller's own list, since the constructor and setListData store the reference
        // rather than a copy.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
