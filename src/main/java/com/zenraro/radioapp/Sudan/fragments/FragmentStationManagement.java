/*
 * Shows the stations stored in the local database in a RecyclerView, switches it between a
 * one-column list and a multi-column grid, opens station search or the add-station form, and
 * confirms deletions. onCreateView binds the views, builds an empty adapter and applies theme
 * colours, and onResume then loads every station from the DAO through displayData. The layout mode
 * lives in SharedPref as a span count: 1 means list, anything above 1 means grid, and grid mode
 * restores the last saved span count. Each layout change rebuilds the adapter, reloads the data
 * and asks FragmentSingleRadio to refresh, so both screens follow the same preference. The static
 * instance and adapterRadio fields let other classes reach this fragment and its current adapter.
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
import com.zenraro.radioapp.Sudan.adapters.AdapterStation;
import com.zenraro.radioapp.Sudan.database.dao.AppDatabase;
import com.zenraro.radioapp.Sudan.database.dao.DAO;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class FragmentStationManagement extends Fragment {

    /**
     * Replaced by a new AdapterStation every time setRecyclerViewAdapter or refreshData runs, so a
     * reference kept elsewhere points at the old adapter after a layout switch or a delete.
     */
    public static AdapterStation adapterRadio;
    private MainActivity activity;
    private View rootView;

    private ImageButton btnBack;
    ImageView btnChangeView,btnGridView, btnListView, imgNoStation, icSearch, icAdd;
    LinearLayout btnSearchApi, btnAddStation;
    RelativeLayout lytParent, parentView;
    MaterialCardView cardSearchApi, cardAddStation;
    SharedPref sharedPref;
    LinearLayout lytNoStation;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private DAO db;
    /**
     * Set in onCreateView and returned by GetInstance; null until a view has been created.
     */
    public static FragmentStationManagement instance;

    /**
     * Empty list handed to each new AdapterStation at construction; the station rows reach the
     * adapter later through displayData.
     */
    List<Post> posts = new ArrayList<>();
    private BottomSheetDialog mBottomSheetDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast means this fragment can only be attached to MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_station_management, container, false);
        instance = this;

        sharedPref = new SharedPref(activity);
        // DAO shared by onResume, refreshData and deleteStation for reading and deleting stations.
        db = AppDatabase.getDb(getContext()).get();

        parentView = rootView.findViewById(R.id.parent_view);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        btnBack = rootView.findViewById(R.id.btn_back);
        lytParent = rootView.findViewById(R.id.lyt_parent);
        btnGridView = rootView.findViewById(R.id.btn_grid_view);
        btnListView = rootView.findViewById(R.id.btn_list_view);
        btnChangeView = rootView.findViewById(R.id.btn_change_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        lytNoStation = rootView.findViewById(R.id.lyt_no_station);
        imgNoStation = rootView.findViewById(R.id.img_no_station);
        icSearch = rootView.findViewById(R.id.ic_search);
        icAdd = rootView.findViewById(R.id.ic_add);
        btnSearchApi = rootView.findViewById(R.id.btn_search_api);
        btnAddStation = rootView.findViewById(R.id.btn_add_station);
        cardSearchApi = rootView.findViewById(R.id.card_search_api);
        cardAddStation = rootView.findViewById(R.id.card_add_station);

        // Set the RecyclerView adapter
        setRecyclerViewAdapter();

        // Initialize the toolbar and set initial button states
        initToolbar();
        // themeColor also installs the back button's click listener, so it must run each time the
        // view is created and not only when colours change.
        themeColor();

        // Set click listeners for buttons
        btnSearchApi.setOnClickListener(view -> activity.openFragmentSearchApi());
        // Opens the station form with id 0, empty text values and the mode string "add".
        btnAddStation.setOnClickListener(view -> activity.openFragmentAddStation(0, "", "", "", "", "add"));

        return rootView;
    }

    /**
     * Returns null if onCreateView has not run yet.
     */
    public static FragmentStationManagement GetInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so stations changed on other screens show up when the user
        // comes back here.
        displayData(db.getAllRadio());
    }

    /**
     * Copies the input into a fresh list, so a null or empty argument becomes an empty list, then
     * refills the adapter, toggles the empty-state layout and registers the click listener. The
     * listener captures that copy, so a click hands MainActivity the list as it was at this call
     * together with the clicked position.
     */
    public void displayData(List<Post> posts) {
        List<Post> items = new ArrayList<>();
        if (posts != null && !posts.isEmpty()) {
            items.addAll(posts);
        }

        adapterRadio.resetListData();
        adapterRadio.setListData(items, items.size());
        showNoItemView(items.isEmpty());

        // Set the OnItemClickListener
        adapterRadio.setOnItemClickListener((view, obj, position) -> {
            activity.onItemRadioClick(items, position);
            // Saves the clicked station's name, not a numeric id, under the post-id preference.
            sharedPref.savePostId(obj.name);

        });
    }

    /**
     * Sets the message text on every call and shows the layout only when show is true, for example
     * when the database returned zero stations.
     */
    private void showNoItemView(boolean show) {
        TextView noItemMessage = rootView.findViewById(R.id.no_item_message);
        noItemMessage.setText(R.string.no_station_found);

        if (show) {
            lytNoStation.setVisibility(View.VISIBLE);
        } else {
            lytNoStation.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the search bar, the single toggle button and the separate grid and list buttons, then
     * tints toolbar icons for the theme. The toggle's icon and listener are chosen from the span
     * count at the time of this call, which is why each toggle handler calls initToolbar again to
     * rebind for the new mode.
     */
    public void initToolbar() {
        // Looked up by the same id as the toolbar field, so both refer to the same view.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        rootView.findViewById(R.id.search_bar).setOnClickListener(view -> activity.openFragmentSearch());

        // Set initial click listeners based on saved preferences
        if (sharedPref.getSpanCount() > 1) {
            btnChangeView.setImageResource(R.drawable.ic_grid_view);
            btnChangeView.setOnClickListener(view -> {
                sharedPref.setSpanCount(1); // Set to list view
                setRecyclerViewAdapter(); // Update the adapter
                refreshData();
                // Rebinds the toggle so its next tap goes the other way.
                initToolbar();
                // Needs a live FragmentSingleRadio instance; keeps that screen's layout in step
                // with this one.
                FragmentSingleRadio.GetInstance().refreshData(true);
                btnChangeView.setImageResource(R.drawable.ic_list_view);
            });
        } else {
            btnChangeView.setImageResource(R.drawable.ic_list_view);
            btnChangeView.setOnClickListener(view -> {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount()); // Restore last saved span count
                setRecyclerViewAdapter(); // Update the adapter
                refreshData();
                initToolbar();
                FragmentSingleRadio.GetInstance().refreshData(true);
                btnChangeView.setImageResource(R.drawable.ic_grid_view);
            });
        }

        // Set click listeners for grid and list buttons
        btnGridView.setOnClickListener(view -> {
            // Acts only when the span count differs from the last saved one, so tapping grid while
            // already in grid does not rebuild the adapter. If the last saved count is 1, this
            // button changes nothing.
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                // Position 0 with isButtonSelect true highlights the grid button from the tap
                // itself, not from the stored span count.
                onButtonSelect(btnGridView, btnListView, 0, true);
                setRecyclerViewAdapter();
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });

        btnListView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);
                setRecyclerViewAdapter();
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });

        // Initialize button states based on saved preferences
        onButtonSelect(btnGridView, btnListView, 0, false);

        // Set toolbar and icon colors based on theme
        if (sharedPref.getIsDarkTheme()) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            imgNoStation.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon));
            icSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon));
            icAdd.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            // The change-view icon is tinted with the toolbar colour while it sits on the circular
            // background.
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);

        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            imgNoStation.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon));
            icSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon));
            icAdd.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Highlights one of the two buttons with the theme's circular background and clears the other
     * to transparent. When isButtonSelect is true the choice follows position (0 is grid, any
     * other value is list); when false it follows the saved span count (above 1 is grid). The dark
     * and light branches differ only in the drawable and in which of the two tint colours marks
     * the selected button.
     */
    public void onButtonSelect(ImageView btnGridView, ImageView btnListView, int position, boolean isButtonSelect) {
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
     * Rebuilds the layout manager and adapter like setRecyclerViewAdapter, then reloads every
     * station. The layout handlers call setRecyclerViewAdapter first and then this method, so the
     * adapter is built twice per switch.
     */
    public void refreshData() {
        // A new StaggeredGridLayoutManager is how a changed span count takes effect; the existing
        // manager is not updated in place.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        adapterRadio = new AdapterStation(activity, posts);
        recyclerView.setAdapter(adapterRadio);
        adapterRadio.resetListData();
        displayData(db.getAllRadio());
    }

    /**
     * Builds the layout manager from the current span count and a fresh, empty adapter without
     * loading data; onCreateView relies on onResume to fill it.
     */
    private void setRecyclerViewAdapter() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        adapterRadio = new AdapterStation(activity, posts);
        recyclerView.setAdapter(adapterRadio);
    }

    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
            cardSearchApi.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_card_station_management));
            cardAddStation.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_card_station_management));
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_light_text));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            cardSearchApi.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_card_station_management));
            cardAddStation.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_card_station_management));
        }

        // The back action runs through Tools.postDelayed with a delay value of 10, pops the back
        // stack only when it holds an entry, and then has FragmentSingleRadio rebuild its toolbar.
        btnBack.setOnClickListener(view -> Tools.postDelayed(() -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                FragmentSingleRadio.GetInstance().initToolbar();
            }
        }, 10));
    }

    /**
     * Asks for confirmation first; only the Yes button deletes the row by id and calls refreshData
     * to rebuild the adapter and reload, while Cancel only dismisses. The name is used only in the
     * dialog title.
     */
    public void deleteStation(int id, String name) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Delete " + name);
        builder.setMessage("Are you sure want to delete this station?");
        builder.setPositiveButton(getString(R.string.dialog_option_yes), (dialogInterface, i) -> {
            db.deleteRadio(id);
            refreshData();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }
}
