/*
 * Shows Menu entries as selectable chips, highlighting the one whose position equals the static
 * Constant.CURRENT_POSITION, and reports taps to a listener. A tap records the new position in
 * that static field and schedules a full rebind, so every chip recomputes its selected or
 * unselected drawable and text color. Colors depend on the dark-theme flag in SharedPref. Because
 * the selection lives in Constant rather than in the adapter, it is shared with any other code
 * that reads that field.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Menu;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.List;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Menu obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private List<Menu> items;
    Context context;
    SharedPref sharedPref;
    private int clickedItemPosition = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtLabel;
        public LinearLayout lytLabel;

        public ViewHolder(View v) {
            super(v);
            txtLabel = v.findViewById(R.id.txt_label);
            lytLabel = v.findViewById(R.id.lyt_label);
        }
    }

    public AdapterMenu(Context context, List<Menu> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Menu c = items.get(position);
        holder.txtLabel.setText(c.title);
        // Only the first chip gets 10 in the first margin argument of Tools.setMargins; all others
        // use 0. The remaining values are the same for every chip.
        if (position==0){
            Tools.setMargins(context,holder.lytLabel,10,0,6,0);
        } else {
            Tools.setMargins(context,holder.lytLabel,0,0,6,0);
        }
        // The selection is recorded only when a listener is set, so without one a tap changes
        // nothing.
        holder.lytLabel.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, c, position);
                clickedItemPosition=position;
                Constant.CURRENT_POSITION=position;
                // Posting the rebind to the main looper with a 10 ms delay runs it after this
                // click handler returns. Rebinding everything lets both the old and the new
                // selected chip repaint.
                new Handler(Looper.getMainLooper()).postDelayed(this::notifyDataSetChanged, 10);
            }
        });

        if (sharedPref.getIsDarkTheme()){
            // Selected and unselected chips differ in both drawable and text color. Each branch
            // sets both, so a recycled holder never keeps the other state's look.
            if (Constant.CURRENT_POSITION==position){
                holder.lytLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_chips_dark_selected));
                holder.txtLabel.setTextColor(ContextCompat.getColor(context,R.color.color_text_default));
            } else {
                holder.lytLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_chips_dark_unselected));
                holder.txtLabel.setTextColor(ContextCompat.getColor(context,R.color.color_white));
            }
        } else {
            if (Constant.CURRENT_POSITION==position){
                holder.lytLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_chips_light_selected));
                holder.txtLabel.setTextColor(ContextCompat.getColor(context,R.color.color_text_default));
            } else {
                holder.lytLabel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_chips_light_unselected));
                holder.txtLabel.setTextColor(ContextCompat.getColor(context,R.color.color_white));
            }
        }
    }

    public void setListData(List<Menu> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears the list the caller passed in, since the adapter keeps that reference.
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
