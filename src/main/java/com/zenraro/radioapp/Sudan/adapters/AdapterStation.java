/*
 * Feeds a RecyclerView with a mixed list of radio stations, native ad slots and a trailing loading
 * row, deciding each row's kind from the Post it holds: a null entry is the loading row, a Post
 * with a null or empty name is an ad slot, and anything else is a station card. Station cards read
 * and write the favorites database and talk back to the hosting MainActivity for snackbars, the
 * bottom player and the add-station screen. They highlight the station whose name matches the
 * value stored in SharedPref. setListData adopts the caller's list as the backing list and, when
 * ads are enabled, inserts ad placeholders into it at positions chosen from the grid span count.
 * setLoading and setLoaded add and remove the null loading entry around a page fetch, and every
 * bind casts row layout params to StaggeredGridLayoutManager's type.
 */
package com.zenraro.radioapp.Sudan.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.database.prefs.AdsPref;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.fragments.FragmentFavorite;
import com.zenraro.radioapp.Sudan.fragments.FragmentStationManagement;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.AdsManager;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.OnCompleteListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solodroid.ads.sdk.format.NativeAdViewHolder;

import java.util.List;

public class AdapterStation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "AdapterStation";
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * VIEW_PROG, the 0 code, marks the null loading entry.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_AD = 2;
    private final int VIEW_PROG = 0;
    SharedPref sharedPref;
    AdsPref adsPref;
    AdsManager adsManager;
    DbFavorite dbFavorite;
    /**
     * When true, removing a favorite also asks FragmentFavorite to reload, provided that fragment
     * is in the navigation; it starts false and this class never assigns it.
     */
    boolean isFavorite = false;
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemOverflowClickListener onItemOverflowClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Backing list, which is the caller's own list object after setListData; ad placeholders and
     * the null loading entry are inserted into this same list.
     */
    private List<Post> items;
    /**
     * Set to true by setLoading and back to false by setLoaded.
     */
    private boolean loading;

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Post obj, int position);
    }

    public interface OnItemOverflowClickListener {
        void onItemOverflowClick(View v, Post obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public void setOnItemOverflowClickListener(final OnItemOverflowClickListener mItemOverflowClickListener) {
        this.onItemOverflowClickListener = mItemOverflowClickListener;
    }

    /**
     * Looks up the card's views once so onBindViewHolder can refill them on every rebind.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView radioName, categoryName;
        public ImageView radioImage, btnFavorite, btnEdit, btnDelete;
        public LinearLayout lytParent;
        public MaterialCardView materialCardView;

        public OriginalViewHolder(View v, boolean isRTL) {
            super(v);
            radioName = v.findViewById(R.id.txt_radio);
            categoryName = v.findViewById(R.id.txt_category);
            radioImage = v.findViewById(R.id.img_radio);
            lytParent = v.findViewById(R.id.lyt_parent);
            btnFavorite = v.findViewById(R.id.btn_favorite);
            btnEdit = v.findViewById(R.id.btn_edit);
            btnDelete = v.findViewById(R.id.btn_delete);
            materialCardView = v.findViewById(R.id.card_view);
        }
    }

    /**
     * Row shown for the null entry that setLoading appends.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * The context must be an Activity, since AdsManager receives it cast to one, and in practice a
     * MainActivity, because the click handlers cast it to MainActivity for snackbars and the
     * player; any other context fails with ClassCastException at construction or on the first
     * click.
     */
    public AdapterStation(Context context, List<Post> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
        adsPref = new AdsPref(context);
        adsManager = new AdsManager((Activity) context);
        dbFavorite = new DbFavorite(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the entry itself rather than a separate flag, so a station whose
        // name is empty is drawn as an ad; a null entry is the loading row from setLoading.
        Post post = items.get(position);
        if (post != null) {
            if (post.name == null || post.name.equals("")) {
                return VIEW_AD;
            } else {
                return VIEW_ITEM;
            }
        } else {
            return VIEW_PROG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout; any type other than VIEW_ITEM or VIEW_AD falls
        // through to the loading row, which is what VIEW_PROG needs.
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_list, parent, false);
            vh = new OriginalViewHolder(view, false);
        } else if (viewType == VIEW_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.solodroid.ads.sdk.R.layout.view_native_ad_radio, parent, false);
            vh = new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final Post post = items.get(position);
            OriginalViewHolder view = (OriginalViewHolder) holder;
            view.radioName.setText(post.name);
            // Stations of type my_tuner_json show their state where others show the category; a
            // station with an empty category shows the literal text Other.
            if (!post.category.isEmpty()) {
                if (post.type.equals("my_tuner_json")) {
                    view.categoryName.setText(post.state);
                } else {
                    view.categoryName.setText(post.category);
                }
            } else {
                view.categoryName.setText("Other");
            }

            // check favorite status
            List<Post> data = dbFavorite.getFavRow(post.name);
            // Favorites are looked up by station name, not id, so two stations sharing a name
            // share one favorite state; no matching row means the outline icon.
            if (data.isEmpty()) {
                view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
            } else {
                // The filled icon is set only when the stored name matches exactly; otherwise the
                // icon keeps whatever it had before.
                if (data.get(0).getName().equals(post.name)) {
                    view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);
                }
            }

            // The logo is decoded at 100x100, center-cropped and cached on disk in both source and
            // resized forms, with the thumbnail drawable shown while it loads.
            Glide.with(context)
                    .load(post.logo)
                    .apply(new RequestOptions().override(100, 100))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_thumbnail)
                    .centerCrop()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d(TAG, "onResourceReady");
                            // Returning false lets Glide go on and set the drawable on the target;
                            // this listener only logs.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.d(TAG, "onLoadFailed: " + e.getMessage());
                            // Returning false keeps Glide's normal failure handling; the message
                            // is only logged.
                            return false;
                        }
                    })
                    .into(view.radioImage);

            // Deletion is handed to the FragmentStationManagement singleton with this station's id
            // and name.
            view.btnDelete.setOnClickListener(v -> FragmentStationManagement.GetInstance().deleteStation(post.id, post.name));

            // Opens the add-station screen in update mode, prefilled with this station's id, name,
            // logo, url and category.
            view.btnEdit.setOnClickListener(v -> ((MainActivity) context).openFragmentAddStation(post.id, post.name, post.logo, post.url, post.category, "update"));

            view.btnFavorite.setOnClickListener(v -> {
                // The database is queried again on each tap rather than trusting the current icon,
                // so the toggle follows what is actually stored.
                List<Post> data1 = dbFavorite.getFavRow(post.name);
                if (data1.isEmpty()) {
                    // add to your favorite
                    dbFavorite.AddToFavorite(new Post(post.name, post.category, post.url, post.logo, post.city, post.state, post.type));
                    ((MainActivity) context).showSnackBar(context.getString(R.string.msg_favorite_added));
                    view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);
                } else {
                    // remove from your favorite
                    if (data1.get(0).getName().equals(post.name)) {
                        dbFavorite.RemoveFav(new Post(post.name));
                        ((MainActivity) context).showSnackBar(context.getString(R.string.msg_favorite_removed));
                        view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
                        // The favorites list is reloaded only when this adapter is flagged as the
                        // favorites page and FragmentFavorite is in the navigation, so the removed
                        // station drops out of that list.
                        if (isFavorite) {
                            //remove item when in favorite menu page
                            if (Constant.isFragmentFavoriteInNavigation) {
                                FragmentFavorite.GetInstance().refreshData();
                            }
                        }
                    }
                }
                // check favorite for bottom player view
                if (((MainActivity) context).getRadioName().equals(post.name)) {
                    ((MainActivity) context).checkFavorite(post.name);
                }
            });

            view.lytParent.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position passed is the one captured when this row was bound;
                    // notifyDataSetChanged after the callback rebinds every card so the highlight,
                    // recomputed from sharedPref.getPostId below, is redrawn everywhere.
                    onItemClickListener.onItemClick(v, post, position);
                    //update selected item
                    notifyDataSetChanged();
                }
            });

            // Long press performs the same add or remove as the favorite button but behind a
            // confirmation dialog, so nothing changes until OK is pressed.
            view.lytParent.setOnLongClickListener(v -> {
                List<Post> data1 = dbFavorite.getFavRow(post.name);
                if (data1.isEmpty()) {
                    // add to your favorite
                    showAlertDialog(context.getString(R.string.favorite_add),
                            context.getString(R.string.favorite_add_confirm),
                            () -> {
                                dbFavorite.AddToFavorite(new Post(post.name, post.category, post.url, post.logo, post.city, post.state, post.type));
                                ((MainActivity) context).showSnackBar(context.getString(R.string.msg_favorite_added));
                                view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite);

                                // check favorite for bottom player view
                                if (((MainActivity) context).getRadioName().equals(post.name)) {
                                    ((MainActivity) context).checkFavorite(post.name);
                                }
                            });
                } else {
                    // remove from your favorite
                    if (data1.get(0).getName().equals(post.name)) {
                        showAlertDialog(context.getString(R.string.favorite_remove),
                                context.getString(R.string.favorite_remove_confirm),
                                () -> {
                                    dbFavorite.RemoveFav(new Post(post.name));
                                    ((MainActivity) context).showSnackBar(context.getString(R.string.msg_favorite_removed));
                                    view.btnFavorite.setImageResource(R.drawable.ic_menu_favorite_outline);
                                    if (isFavorite) {
                                        //remove item when in favorite menu page
                                        if (Constant.isFragmentFavoriteInNavigation) {
                                            FragmentFavorite.GetInstance().refreshData();
                                        }
                                    }

                                    // check favorite for bottom player view
                                    if (((MainActivity) context).getRadioName().equals(post.name)) {
                                        ((MainActivity) context).checkFavorite(post.name);
                                    }
                                });
                    }
                }
                // Returning true consumes the long press so the click listener on lytParent does
                // not also fire.
                return true;
            });

            // Background and tints are set on every bind because a recycled holder still carries
            // the colors from the station it last showed.
            if (sharedPref.getIsDarkTheme()) {
                //dark theme
                view.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radio_list_dark_unselected));
                view.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_IN);
                view.btnEdit.setColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_IN);
                view.btnDelete.setColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_IN);
                view.radioName.setTextColor(ContextCompat.getColor(context, R.color.color_white_radio));
                view.categoryName.setTextColor(ContextCompat.getColor(context, R.color.color_dark_category_name));
            } else {
                //light theme
                view.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radio_list_light_unselected));
                view.btnFavorite.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                view.btnEdit.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                view.btnDelete.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            }

            // The selected card is the one whose name equals the value from sharedPref.getPostId;
            // it gets a selected background replacing the unselected one set above, plus a
            // selected stroke color and width.
            if (post.name.equals(sharedPref.getPostId())) {
                // selected stroke and background
                if (sharedPref.getIsDarkTheme()) {
                    //dark theme
                    view.materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.color_dark_card_radio_list_stroke_selected));
                    view.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radio_list_dark_selected));
                } else {
                    // light theme
                    view.materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.color_light_card_radio_list_stroke_selected));
                    view.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radio_list_light_selected));
                }
                view.materialCardView.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.radio_list_stroke_width_selected));
            } else {
                // unselected stroke only
                if (sharedPref.getIsDarkTheme()) {
                    //dark theme
                    view.materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.color_dark_card_radio_list_stroke_unselected));
                } else {
                    // light theme
                    view.materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.color_light_card_radio_list_stroke_unselected));
                }
                view.materialCardView.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.radio_list_stroke_width_unselected));
            }

        } else if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            // The native ad is requested only while ads are enabled, but the background, margin
            // and padding below are applied to the ad row either way; the dark-theme flag is
            // passed so the SDK styles the ad to match.
            if (adsPref.getAdStatus()) {
                adHolder.loadNativeAd(context, "1", 1, adsPref.getMainAds(), "none", adsPref.getAdMobNativeId(), "0", "0", "0", "0", "0", "0", sharedPref.getIsDarkTheme(), false, "small", R.color.color_light_native_ad_background, R.color.color_dark_native_ad_background);
            }
            if (sharedPref.getIsDarkTheme()) {
                adHolder.setNativeAdBackgroundResource(R.color.color_dark_native_ad_background);
            } else {
                adHolder.setNativeAdBackgroundResource(R.color.color_light_native_ad_background);
            }
            // The same small spacing is used on all four sides, for the margin here and the
            // padding next.
            adHolder.setNativeAdMargin(context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small));
            adHolder.setNativeAdPadding(context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small), context.getResources().getDimensionPixelOffset(R.dimen.spacing_small));
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

        // Ad rows span every column of the staggered grid while station and loading rows take one
        // column; the cast requires the RecyclerView to use a StaggeredGridLayoutManager.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_AD) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } else {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(false);
        }
    }

    /**
     * When ads are on, placeholders are inserted into the caller's list using a start index and
     * interval picked by span count: span 1 or less uses 6 and 10, spans 2 to 4 and any above 8
     * use 24 and 25, 5 uses 30 and 31, 6 uses 36 and 37, 7 uses 49 and 50, 8 uses 64 and 65;
     * homeCounter decides how many go in.
     */
    public void setListData(List<Post> items, int homeCounter) {
        if (adsPref.getAdStatus()) {
            this.items = items;
            if (sharedPref.getSpanCount() > 1) {
                if (sharedPref.getSpanCount() == 3) {
                    insertNativeAd(items, homeCounter, 24, 25);
                } else if (sharedPref.getSpanCount() == 4) {
                    insertNativeAd(items, homeCounter, 24, 25);
                } else if (sharedPref.getSpanCount() == 5) {
                    insertNativeAd(items, homeCounter, 30, 31);
                } else if (sharedPref.getSpanCount() == 6) {
                    insertNativeAd(items, homeCounter, 36, 37);
                } else if (sharedPref.getSpanCount() == 7) {
                    insertNativeAd(items, homeCounter, 49, 50);
                } else if (sharedPref.getSpanCount() == 8) {
                    insertNativeAd(items, homeCounter, 64, 65);
                } else {
                    insertNativeAd(items, homeCounter, 24, 25);
                }
            } else {
                insertNativeAd(items, homeCounter, 6, 10);
            }
            // A full refresh is used because inserted placeholders shift positions throughout the
            // list.
            notifyDataSetChanged();
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the loading flag and drops the null loading entry, notifying its exact position so
     * only that row is removed from view.
     */
    public void setLoaded() {
        loading = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i) == null) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void setLoading() {
        // The null appended here is mapped to the progress row by getItemViewType; an empty list
        // is left alone so a loading row never appears by itself.
        if (getItemCount() != 0) {
            this.items.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Clears the backing list in place, which also empties the caller's list when that list was
     * passed to setListData.
     */
    public void resetListData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row without changing the list contents.
     */
    public void updateData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // inserts an empty Post as an ad placeholder every incrementCounter items, starting at startCounter
    private void insertNativeAd(List<Post> posts, int nativeAdCounter, int startCounter, int incrementCounter) {
        // counter is the exclusive end of the insertion range. With start 6 and interval 10:
        // nativeAdCounter 5 gives 6 + 10 = 16, one placeholder at 6; 30 gives 6 + (3 - 1) * 10 =
        // 26, placeholders at 6 and 16; 35 gives the same as 30 through integer division; 10 to 19
        // gives end 6 and no placeholder.
        int counter = startCounter + (nativeAdCounter >= incrementCounter ? ((nativeAdCounter / incrementCounter) - 1) * incrementCounter : incrementCounter);
        // Nothing is inserted when the list is shorter than startCounter; each insertion shifts
        // later entries, so later indices count positions in the list as it grows.
        if (posts.size() >= startCounter) {
            for (int i = startCounter; i < counter; i += incrementCounter) {
                posts.add(i, new Post());
            }
        }
    }

    /**
     * Shows a dialog whose only button, OK, runs the callback; dismissing it any other way runs
     * nothing.
     */
    private void showAlertDialog(String title, String message, OnCompleteListener onCompleteListener) {
        MaterialAlertDialogBuilder alertDialogComplete = new MaterialAlertDialogBuilder(context);
        alertDialogComplete.setTitle(title);
        alertDialogComplete.setMessage(message);
        alertDialogComplete.setPositiveButton(R.string.dialog_option_ok, (dialogInterface, i1) -> {
            onCompleteListener.onComplete();
        });
        alertDialogComplete.show();
    }
}
