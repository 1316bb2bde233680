/*
 * Shows a list of Span entries as radio-button rows and records which one the user picks. Tapping
 * a row schedules a callback through Tools.postDelayed with 200. That callback writes the row's
 * position, span count and name into static fields of Constant, keeps the position locally and
 * redraws every row. Binding compares each row's position with the stored value to pick the
 * checked or unchecked look, using theme colors read from SharedPref.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Span;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.List;

public class AdapterSpan extends RecyclerView.Adapter<AdapterSpan.ViewHolder> {

    private Context context;
    private List<Span> items;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Position of the row last chosen in this adapter. The starting value of -1 matches no row, so
     * every row is drawn unchecked until the first tap.
     */
    private int clickedItemPosition = -1;
    private SharedPref sharedPref;

    public interface OnItemClickListener {
        void onItemClick(View view, Span obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterSpan(Context context, List<Span> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView menuTitle;
        public ImageView menuIcon;
        public LinearLayout lytItem;
        public LinearLayout lytParent;

        public ViewHolder(View v) {
            super(v);
            menuTitle = v.findViewById(R.id.menu_title);
            menuIcon = v.findViewById(R.id.menu_icon);
            lytItem = v.findViewById(R.id.lyt_item);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_span, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Span menuObj = items.get(position);
        holder.menuTitle.setText(menuObj.name);
        holder.lytParent.setOnClickListener(view ->
                Tools.postDelayed(() -> {
                    // This is the position captured when the row was bound. It is published to
                    // Constant first and then copied locally, so both hold the same value.
                    Constant.LAST_SELECTED_ITEM_POSITION = position;
                    clickedItemPosition = Constant.LAST_SELECTED_ITEM_POSITION;
                    Constant.SPAN_COUNT = menuObj.spanCount;
                    Constant.MENU_NAME = menuObj.name;
                    // A full refresh is needed because the previously checked row must also be
                    // rebound to switch back to the unchecked icon and colors.
                    notifyDataSetChanged();
                }, 200));


        // Example: after a tap on position 2, row 2 gets the primary color and the filled icon,
        // while rows 0, 1 and 3 take the unchecked branch.
        if (clickedItemPosition == position) {
            holder.menuTitle.setTextColor(ContextCompat.getColor(context, R.color.color_light_primary));
            holder.menuIcon.setImageResource(R.drawable.ic_radio_button_on);
            holder.menuIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_primary), PorterDuff.Mode.SRC_IN);
        } else {
            holder.menuIcon.setImageResource(R.drawable.ic_radio_button_off);
            // Unchecked rows use the dark-theme or light-theme text color for both the title and
            // the icon tint.
            if (sharedPref.getIsDarkTheme()) {
                holder.menuTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dark_text));
                holder.menuIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_text), PorterDuff.Mode.SRC_IN);
            } else {
                holder.menuTitle.setTextColor(ContextCompat.getColor(context, R.color.color_light_text));
                holder.menuIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_text), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void setListData(List<Span> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object itself, which is the same one passed to the constructor or
     * setListData, so the caller's list is emptied too.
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
