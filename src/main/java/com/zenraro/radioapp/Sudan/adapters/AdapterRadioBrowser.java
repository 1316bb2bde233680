/*
 * Shows Radio Browser results using AdapterRadio's ViewHolder and the list row layout. The
 * favorite and overflow buttons are hidden, so a plain tap is the only action, and it is forwarded
 * to the host listener with the RadioBrowser item and its position. setListData swaps the list,
 * and resetListData empties it in place.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenraro.radioapp.Sudan.models.RadioBrowser;
import com.zenraro.radioapp.Sudan.R;

import java.util.List;

// stations found on the Radio Browser API; rows show the station's name and tags
public class AdapterRadioBrowser extends RecyclerView.Adapter<AdapterRadio.ViewHolder> {

    private final Context context;
    private List<RadioBrowser> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RadioBrowser obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public AdapterRadioBrowser(Context context, List<RadioBrowser> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AdapterRadio.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always uses the list layout, whatever span count is saved. Hiding the buttons once at
        // creation is enough because binding never makes them visible again.
        AdapterRadio.ViewHolder holder = new AdapterRadio.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_list, parent, false));
        holder.btnFavorite.setVisibility(View.GONE);
        holder.btnOverflow.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdapterRadio.ViewHolder holder, final int position) {
        final RadioBrowser radio = items.get(position);
        holder.radioName.setText(radio.name);
        holder.categoryName.setText(radio.tags);
        // No disk cache strategy is set here, so Glide's default applies, unlike the ALL strategy
        // in AdapterRadio.
        Glide.with(context).load(radio.favicon).placeholder(R.drawable.ic_thumbnail).centerCrop().into(holder.radioImage);
        holder.lytParent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, radio, position);
            }
        });
    }

    public void setListData(List<RadioBrowser> items, int count) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object in place, so the list given to the constructor or to setListData is
     * emptied too.
     */
    public void resetListData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
