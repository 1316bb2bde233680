/*
 * Binds station Posts into list or grid rows, choosing the row layout from the saved span count
 * and highlighting the row whose name equals the saved post id. Row taps and the overflow button
 * are forwarded to listeners set by the host. The heart button, and a long press after a
 * confirmation dialog, both toggle the station in DbFavorite. Each toggle also updates the mini
 * player's heart when that station is the one shown, and refreshes the favorites page when this
 * adapter backs it. The context must be a MainActivity because a toggle casts it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.fragments.FragmentFavorite;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Constant;

import java.util.List;

public class AdapterRadio extends RecyclerView.Adapter<AdapterRadio.ViewHolder> {

    private final Context context;
    /**
     * True when the adapter backs the favorites list; only then does removing a favorite refresh
     * that page.
     */
    private final boolean isFavorite;
    private final SharedPref sharedPref;
    private final DbFavorite dbFavorite;
    private List<Post> items;
    // the same listeners as AdapterStation's
    private AdapterStation.OnItemClickListener onItemClickListener;
    private AdapterStation.OnItemOverflowClickListener onItemOverflowClickListener;

    public void setOnItemClickListener(final AdapterStation.OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public void setOnItemOverflowClickListener(final AdapterStation.OnItemOverflowClickListener mItemOverflowClickListener) {
        this.onItemOverflowClickListener = mItemOverflowClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView radioName, categoryName;
        public ImageView radioImage, btnFavorite, btnOverflow;
        public LinearLayout lytParent;
        public MaterialCardView materialCardView;

        public ViewHolder(View v) {
            super(v);
            radioName = v.findViewById(R.id.txt_radio);
            categoryName = v.findViewById(R.id.txt_category);
            radioImage = v.findViewById(R.id.img_radio);
            lytParent = v.findViewById(R.id.lyt_parent);
            btnFavorite = v.findViewById(R.id.btn_favorite);
            btnOverflow = v.findViewById(R.id.btn_more);
            materialCardView = v.findViewById(R.id.card_view);
        }
    }

    public AdapterRadio(Context context, List<Post> items, boolean isFavorite) {
        this.context = context;
        this.items = items;
        this.isFavorite = isFavorite;
        sharedPref = new SharedPref(context);
        dbFavorite = new DbFavorite(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A span count above 1 uses the grid row and the default of 1 uses the list row; the
        // choice is made once per holder when it is created.
        int layout = sharedPref.getSpanCount() > 1 ? R.layout.item_radio_grid : R.layout.item_radio_list;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Post post = items.get(position);
        holder.radioName.setText(post.name);
        // An empty category shows "Other". Otherwise my_tuner_json entries show their state and
        // all others show their category; for example, category "News", type my_tuner_json and
        // state "Kassala" shows "Kassala".
        holder.categoryName.setText(post.category.isEmpty() ? "Other" : post.type.equals("my_tuner_json") ? post.state : post.category);
        boolean isDarkTheme = sharedPref.getIsDarkTheme();
        // A row is selected by name: it is highlighted when its name equals the string stored
        // through savePostId.
        boolean isSelected = post.name.equals(sharedPref.getPostId());

        // Runs one favorite-table query per bind to choose the heart icon.
        holder.btnFavorite.setImageResource(dbFavorite.getFavRow(post.name).isEmpty() ? R.drawable.ic_menu_favorite_outline : R.drawable.ic_menu_favorite);
        Glide.with(context)
                .load(post.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_thumbnail)
                .centerCrop()
                .into(holder.radioImage);

        holder.btnFavorite.setOnClickListener(v -> toggleFavorite(post, holder));

        // The dialog's title and message reflect the favorite state read when the long press
        // happens, and OK toggles it.
        holder.lytParent.setOnLongClickListener(v -> {
            boolean isNotFavorite = dbFavorite.getFavRow(post.name).isEmpty();
            new MaterialAlertDialogBuilder(context)
                    .setTitle(isNotFavorite ? R.string.favorite_add : R.string.favorite_remove)
                    .setMessage(isNotFavorite ? R.string.favorite_add_confirm : R.string.favorite_remove_confirm)
                    .setPositiveButton(R.string.dialog_option_ok, (dialogInterface, i) -> toggleFavorite(post, holder))
                    .show();
            return true;
        });

        // notifyDataSetChanged rebinds every row after the listener runs, so each row recomputes
        // isSelected and the highlight follows the new selection.
        holder.lytParent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, post, position);
                //update selected item
                notifyDataSetChanged();
            }
        });

        holder.btnOverflow.setOnClickListener(v -> {
            if (onItemOverflowClickListener != null) {
                onItemOverflowClickListener.onItemOverflowClick(v, post, position);
            }
        });

        // Background, stroke color and stroke width are set on every bind for both the selected
        // and unselected case, because recycled holders still carry the previous row's styling.
        int iconColor = isDarkTheme ? R.color.color_white : R.color.color_light_icon;
        holder.btnFavorite.setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN);
        holder.btnOverflow.setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN);
        if (isDarkTheme) {
            holder.radioName.setTextColor(ContextCompat.getColor(context, R.color.color_white_radio));
            holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.color_dark_category_name));
            holder.materialCardView.setBackground(ContextCompat.getDrawable(context, isSelected ? R.drawable.bg_radio_list_dark_selected : R.drawable.bg_radio_list_dark_unselected));
            holder.materialCardView.setStrokeColor(ContextCompat.getColor(context, isSelected ? R.color.color_dark_card_radio_list_stroke_selected : R.color.color_dark_card_radio_list_stroke_unselected));
        } else {
            holder.materialCardView.setBackground(ContextCompat.getDrawable(context, isSelected ? R.drawable.bg_radio_list_light_selected : R.drawable.bg_radio_list_light_unselected));
            holder.materialCardView.setStrokeColor(ContextCompat.getColor(context, isSelected ? R.color.color_light_card_radio_list_stroke_selected : R.color.color_light_card_radio_list_stroke_unselected));
        }
        holder.materialCardView.setStrokeWidth(context.getResources().getDimensionPixelSize(isSelected ? R.dimen.radio_list_stroke_width_selected : R.dimen.radio_list_stroke_width_unselected));
    }

    /**
     * Checks the database rather than the icon, so repeated taps alternate between add and remove.
     * Adding stores a copy with all seven fields; removing needs only the name, which is the
     * table's key.
     */
    private void toggleFavorite(Post post, ViewHolder holder) {
        MainActivity activity = (MainActivity) context;
        if (dbFavorite.getFavRow(post.name).isEmpty()) {
            dbFavorite.AddToFavorite(new Post(post.name, post.category, post.url, post.logo, post.city, post.state, post.type));
            activity.showSnackBar(context.getString(R.string.msg_favorite_added));
            holder.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);
        } else {
            dbFavorite.RemoveFav(new Post(post.name));
            activity.showSnackBar(context.getString(R.string.msg_favorite_removed));
            holder.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
            //remove item when in favorite menu page
            if (isFavorite && Constant.isFragmentFavoriteInNavigation) {
                FragmentFavorite.GetInstance().refreshData();
            }
        }
        // check favorite for bottom player view
        if (activity.getRadioName().equals(post.name)) {
            activity.checkFavorite(post.name);
        }
    }

    /**
     * Swaps in the new list reference and rebinds all rows.
     */
    public void setListData(List<Post> items, int homeCounter) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object itself, so the list passed in by the caller is emptied as well.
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
