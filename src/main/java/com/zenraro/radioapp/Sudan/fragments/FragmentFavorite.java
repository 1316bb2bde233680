/*
 * Shows the favorite stations stored in DbFavorite in a staggered RecyclerView, with a search bar,
 * grid/list toggles and a back button. The number of columns comes from a value saved in
 * SharedPref. onCreateView builds the views and the adapter, and onResume reloads the rows from
 * the database through displayData. The toggle handlers save a new span count, rebuild the layout
 * manager and adapter, reload the data and ask FragmentSingleRadio to refresh too. Colors for the
 * toolbar, the buttons and the empty-state image depend on the dark-theme flag in SharedPref.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterRadio;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorite extends Fragment {
    /**
     * Set in onCreateView to the fragment that most recently built its view, and returned by
     * GetInstance; it stays null until a view has been created.
     */
    public static FragmentFavorite instance;

    private MainActivity activity;
    /**
     * Passed to each AdapterRadio this class creates; displayData builds and passes its own local
     * list instead of filling this one.
     */
    List<Post> posts = new ArrayList<>();

    private View rootView;
    private AdapterRadio adapterFavorite;

    ImageView btnGridView;
    ImageView btnListView;
    ImageView btnChangeView;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageButton btnBack;
    RelativeLayout lytParent;
    LinearLayout lytNoFavorite;

    SharedPref sharedPref;
    DbFavorite dbFavorite;
    ImageView img_no_favorite;
    private RecyclerView recyclerView;
    private BottomSheetDialog mBottomSheetDialog;
    RelativeLayout parentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Records in shared Constant state that the favorites fragment has built its view; nothing
        // in this class sets it back to false.
        Constant.isFragmentFavoriteInNavigation = true;
        instance = this;

        // Both helpers need the activity, which onAttach has already stored because attach comes
        // before view creation.
        sharedPref = new SharedPref(activity);
        dbFavorite = new DbFavorite(activity);

        parentView = rootView.findViewById(R.id.parent_view);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        btnBack = rootView.findViewById(R.id.btn_back);
        lytParent = rootView.findViewById(R.id.lyt_parent);
        btnGridView = rootView.findViewById(R.id.btn_grid_view);
        btnListView = rootView.findViewById(R.id.btn_list_view);
        btnChangeView = rootView.findViewById(R.id.btn_change_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        lytNoFavorite = rootView.findViewById(R.id.lyt_no_favorite);
        img_no_favorite = rootView.findViewById(R.id.img_no_favorite);

        // The saved span count sets the column count: 1 gives a single-column list, and a larger
        // value gives a grid with that many columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        // The true flag goes to AdapterRadio; FragmentRadio passes false for its own list.
        adapterFavorite = new AdapterRadio(activity, posts, true);
        recyclerView.setAdapter(adapterFavorite);

        // initToolbar runs before themeColor, and both set the toolbar background to the same
        // color for the current theme.
        initToolbar();
        themeColor();

        return rootView;
    }

    /**
     * Returns the instance stored by onCreateView, or null if no view has been created yet.
     */
    public static FragmentFavorite GetInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the favorites on every resume, so entries added or removed on other screens
        // appear when the user comes back.
        displayData(dbFavorite.getAllData());
    }

    /**
     * Copies favoriteList into a new list, which is empty when favoriteList is null or empty. It
     * then replaces the adapter's contents with that list, shows or hides the empty-state layout,
     * and binds a click listener that uses the same list. For example, three favorites lead to
     * setListData(list, 3) with the empty view hidden, while null leads to size 0 with the empty
     * view shown.
     */
    public void displayData(List<Post> favoriteList) {
        List<Post> posts = new ArrayList<>();
        if(favoriteList != null && favoriteList.size() > 0){
            posts.addAll(favoriteList);
        }

        adapterFavorite.resetListData();
        adapterFavorite.setListData(posts, posts.size());
        showNoItemView((posts.size() == 0));

        // The listener is bound again on every call, so clicks use the newest list; position
        // indexes into that list.
        adapterFavorite.setOnItemClickListener((view, p, position) -> {
            activity.onItemRadioClick( posts, position);
            // Saves the clicked item's name as the post id after passing the list and position to
            // the activity.
            sharedPref.savePostId(p.name);
        });
    }

    /**
     * Only the favorites empty-state layout is shown or hidden here; the RecyclerView's visibility
     * stays as it is.
     */
    private void showNoItemView(boolean show) {
        TextView textView = rootView.findViewById(R.id.no_item_message);
        textView.setText(R.string.no_favorite_found);
        if (show) {
            lytNoFavorite.setVisibility(View.VISIBLE);
        } else {
            lytNoFavorite.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        // Looks up the same toolbar view again by id, as a local variable.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);

        // keyword search
        LinearLayout searchBar = rootView.findViewById(R.id.search_bar);
        searchBar.setOnClickListener(view -> activity.openFragmentSearch());

        // toggle between grid and list layout
        if (sharedPref.getSpanCount() > 1) {
            btnChangeView.setImageResource(R.drawable.ic_grid_view);
            btnChangeView.setOnClickListener(view -> {
                sharedPref.setSpanCount(1);
                setRecyclerViewAdapter();
                refreshData();
                // Calling initToolbar again replaces this listener with the one for the other
                // mode, so the next click switches back.
                initToolbar();

                // Keeps FragmentSingleRadio's layout in step with the new span count.
                FragmentSingleRadio.GetInstance().refreshData(true);

                // Sets the same icon that initToolbar has just chosen for span 1.
                btnChangeView.setImageResource(R.drawable.ic_list_view);
            });
        } else {
            btnChangeView.setImageResource(R.drawable.ic_list_view);
            btnChangeView.setOnClickListener(view -> {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                setRecyclerViewAdapter();
                refreshData();
                initToolbar();

                FragmentSingleRadio.GetInstance().refreshData(true);

                btnChangeView.setImageResource(R.drawable.ic_grid_view);
            });
        }

        btnGridView.setOnClickListener(v -> {
            // Does nothing when the grid span is already active, so repeated taps don't rebuild
            // the adapter.
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                // Position 0 highlights the grid button; any other position highlights the list
                // button.
                onButtonSelect(btnGridView, btnListView, 0, true);

                setRecyclerViewAdapter();
                refreshData();

                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });

        btnListView.setOnClickListener(v -> {
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);

                setRecyclerViewAdapter();
                refreshData();

                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });

        // Passes false for isButtonSelect, so the highlight follows the saved span count and the
        // position argument is ignored.
        onButtonSelect(btnGridView, btnListView, 0, false);

        // dark theme / light theme
        if (sharedPref.getIsDarkTheme()) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            img_no_favorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            img_no_favorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Colors the two layout buttons: the selected one gets a circular background and a contrasting
     * tint, and the other gets a transparent background. When isButtonSelect is true, position
     * picks the selected button (0 for grid, any other value for list). When it is false, the
     * saved span count picks it (above 1 for grid, otherwise list). For example, a span of 3 with
     * isButtonSelect false selects the grid button.
     */
    public void onButtonSelect(ImageView btnGridView, ImageView btnListView, int position, boolean isButtonSelect) {
        // dark theme / light theme
        if (sharedPref.getIsDarkTheme()) {
            if (isButtonSelect) {
                if (position == 0) {
                    btnGridView.setBackgroundResource(R.drawable.bg_circular_dark);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    btnListView.setBackgroundResource(android.R.color.transparent);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    btnListView.setBackgroundResource(R.drawable.bg_circular_dark);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    btnGridView.setBackgroundResource(android.R.color.transparent);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    btnGridView.setBackgroundResource(R.drawable.bg_circular_dark);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    btnListView.setBackgroundResource(android.R.color.transparent);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    btnListView.setBackgroundResource(R.drawable.bg_circular_dark);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    btnGridView.setBackgroundResource(android.R.color.transparent);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            if (isButtonSelect) {
                if (position == 0) {
                    btnGridView.setBackgroundResource(R.drawable.bg_circular_light);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    btnListView.setBackgroundResource(android.R.color.transparent);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    btnListView.setBackgroundResource(R.drawable.bg_circular_light);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    btnGridView.setBackgroundResource(android.R.color.transparent);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    btnGridView.setBackgroundResource(R.drawable.bg_circular_light);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    btnListView.setBackgroundResource(android.R.color.transparent);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    btnListView.setBackgroundResource(R.drawable.bg_circular_light);
                    btnListView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    btnGridView.setBackgroundResource(android.R.color.transparent);
                    btnGridView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    /**
     * Used after a layout change to fill the newly created adapter from the database through
     * displayData.
     */
    public void refreshData() {
        adapterFavorite.resetListData();

        displayData(dbFavorite.getAllData());
    }

    /**
     * Creates a new layout manager with the current span count and a new adapter. The old
     * adapter's rows and click listener are not carried over, so callers follow this with
     * refreshData.
     */
    private void setRecyclerViewAdapter() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        adapterFavorite = new AdapterRadio(activity, posts, true);
        recyclerView.setAdapter(adapterFavorite);
    }

    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_light_text));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
        }

        // The back action goes through Tools.postDelayed with 10. It pops only when the back stack
        // has an entry, and then FragmentSingleRadio sets up its toolbar again.
        btnBack.setOnClickListener(view -> Tools.postDelayed(() -> {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                FragmentSingleRadio.GetInstance().initToolbar();
            }
        }, 10));
    }
}
