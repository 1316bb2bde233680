/*
 * Shows radio stations filtered from the post list cached in SharedPref, with a horizontal menu
 * bar that picks the filter and a second list of navigation entries that replaces the stations
 * when the "Category" entry is chosen. onCreateView creates the helpers and then calls initView,
 * initToolbar, initMenu, themeColor and onNavigationButtonSelected in that order; initView must
 * run first because the later steps use the views it looks up. The current filter lives in the
 * static Constant.CATEGORY and Constant.TYPE fields and in isCategorySelected, so refreshData can
 * rebuild the same screen after the span count changes. The static instance and adapterRadio
 * fields expose the most recently built view to other code.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterMenu;
import com.zenraro.radioapp.Sudan.adapters.AdapterNavigation;
import com.zenraro.radioapp.Sudan.adapters.AdapterRadio;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.models.Menu;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.AdsManager;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentSingleRadio extends Fragment {

    /**
     * Set in onCreateView and returned by GetInstance; null until a view has been created, and
     * afterwards points at the last fragment that built one.
     */
    private static FragmentSingleRadio instance;
    /**
     * True while the navigation list is shown instead of stations; refreshData reads it to restore
     * the same visibility after a rebuild.
     */
    public static boolean isCategorySelected;
    private MainActivity activity;
    private View rootView;
    AdsManager adsManager ;

    RecyclerView recyclerViewState;

    LinearLayout lytTopNavigation;
    RelativeLayout parentView;

    ImageView btnFavorite, btnSearch, btnStationManagement, btnSettings, btnRate;

    private RecyclerView recyclerViewRadio;
    /**
     * Replaced with a new adapter every time initView runs, so any outside reference to it goes
     * stale after a refresh.
     */
    public static AdapterRadio adapterRadio;
    ImageView btnListView, btnGridView, btnChangeView;

    /**
     * Stations that match the current filter. displayData swaps in a new list object rather than
     * clearing this one, and the item click handler reads the field when the click happens, so it
     * always passes the current list to the activity.
     */
    List<Post> filteredList = new ArrayList<>();

    DbFavorite dbFavorite;
    SharedPref sharedPref;
    Tools tools;
    boolean isResume = false;

    /**
     * Menu bar entries, loaded from SharedPref in initMenu.
     */
    List<Menu> menus = new ArrayList<>();
    /**
     * Navigation names, loaded in loadState with "All" added at the front.
     */
    List<String> states = new ArrayList<>();
    /**
     * Starting list for the navigation adapter; loadState later hands it states through
     * setListData.
     */
    List<String> items = new ArrayList<>();
    AdapterNavigation adapterState;
    private RecyclerView recyclerViewLabel;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // The cast requires the host to be MainActivity; any other context throws
        // ClassCastException here.
        activity = (MainActivity) ctx;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_single_radio, container, false);

        // Assigned before the init calls so GetInstance already returns this fragment while they
        // run.
        instance = this;
        sharedPref = new SharedPref(activity);
        dbFavorite = new DbFavorite(activity);
        adsManager = new AdsManager(activity);
        tools = new Tools(activity);
        initView();
        initToolbar();
        initMenu();
        themeColor();
        onNavigationButtonSelected();
        return rootView;
    }

    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));
        }
    }

    public static FragmentSingleRadio GetInstance() {
        return instance;
    }

    private void initView() {
        lytTopNavigation = rootView.findViewById(R.id.lyt_top_navigation);
        parentView = rootView.findViewById(R.id.parent_view);

        btnGridView = rootView.findViewById(R.id.btn_grid_view);
        btnListView = rootView.findViewById(R.id.btn_list_view);
        btnChangeView = rootView.findViewById(R.id.btn_change_view);
        recyclerViewLabel = rootView.findViewById(R.id.recycler_view_label);
        recyclerViewRadio = rootView.findViewById(R.id.recycler_view);
        recyclerViewState = rootView.findViewById(R.id.recycler_view_state);

        // The column count comes from the saved span count; a value of 1 gives a single-column
        // list. refreshData re-runs this method so that a new span takes effect.
        recyclerViewRadio.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        adapterRadio = new AdapterRadio(activity, filteredList, false);
        recyclerViewRadio.setAdapter(adapterRadio);

        recyclerViewState.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapterState = new AdapterNavigation(activity, items);
        recyclerViewState.setAdapter(adapterState);

        // Both calls run again on every initView, so each refresh reattaches the click listeners
        // and reloads the navigation list on the new adapters.
        loadMenu();
        loadState();
    }

    private void loadMenu() {
        // Saves the tapped post's name, then after 200 ms hands the activity the whole filtered
        // list and the tapped position.
        adapterRadio.setOnItemClickListener((view, obj, position) -> {
            sharedPref.savePostId(obj.name);
            Tools.postDelayed(() -> activity.onItemRadioClick(filteredList, position), 200);
        });
        adapterRadio.setOnItemOverflowClickListener((view, obj, position) ->
                tools.showBottomSheetDialog(activity, activity.findViewById(R.id.coordinator_view), obj));
    }

    private void loadState() {
        // "All" is inserted at the front before blank names are removed; it is not blank, so it
        // always stays in the list.
        states = sharedPref.getNavigationList();
        states.add(0, "All");
        // Every entry, "All" included, opens its detail screen with the fixed type
        // "my_tuner_json".
        adapterState.setOnItemClickListener((view, obj, position) -> activity.openStateDetail(obj, "my_tuner_json"));

        // When offline, the failed view is shown and the navigation adapter keeps whatever it
        // already holds.
        if (Tools.isConnect(activity)) {
            showFailedView(false, "");
            showNoItemView(false);
            adapterState.resetListData();

            if (states != null && !states.isEmpty()) {
                // The iterator's own remove drops blank names during the loop without a
                // ConcurrentModificationException; for example ["All", "", "X"] becomes ["All",
                // "X"].
                for (Iterator<String> iterator = states.iterator(); iterator.hasNext(); ) {
                    String stateName = iterator.next();
                    if (stateName.isEmpty()) {
                        iterator.remove();
                    }
                }
                adapterState.setListData(states);
            } else {
                showNoItemView(true);
            }
        } else {
            onFailRequest();
        }
    }

    /**
     * Builds the horizontal menu bar and wires its entries to the station filter or the navigation
     * list.
     */
    private void initMenu() {

        if (Tools.isConnect(activity)) {

            menus = sharedPref.getMenuList();
            // With one menu entry or none, the method returns without a bar and without showing
            // the failed view.
            if (menus == null || menus.size() <= 1) return;
            // Entries titled "MyTunerRadio" are removed here and replaced by the fixed "All
            // Radios" entry at index 0 and "Category" at index 1, which the click handler below
            // treats specially by position.
            for (Iterator<Menu> iterator = menus.iterator(); iterator.hasNext(); ) {
                Menu menu = iterator.next();
                if (menu.title.equals("MyTunerRadio")) {
                    iterator.remove();
                }
            }

            menus.add(0, new Menu("All Radios", "my_tuner_json"));
            menus.add(1, new Menu("Category", "none"));

            AdapterMenu adapterMenu = new AdapterMenu(activity, new ArrayList<>());
            adapterMenu.setListData(menus);

            recyclerViewLabel.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            recyclerViewLabel.setAdapter(adapterMenu);

            // Constant.isFirstTime is static, so this default load runs once per process and not
            // once per fragment; it also records the default filter so refreshData and retry can
            // repeat it.
            if (Constant.isFirstTime) {
                requestAction("MyTunerRadio", "my_tuner_json");
                Constant.CATEGORY = "MyTunerRadio";
                Constant.TYPE = "my_tuner_json";
                Constant.isFirstTime = false;
            }

            adapterMenu.setOnItemClickListener((view, obj, position) -> {
                // A click at Constant.CURRENT_POSITION does nothing; this handler reads that value
                // but never sets it.
                if (position != Constant.CURRENT_POSITION) {
                    // Position 0 filters with the keyword "MyTunerRadio", not with its "All
                    // Radios" title, because displayData matches categories against the keyword.
                    if (position == 0) {
                        requestAction("MyTunerRadio", "my_tuner_json");
                        Constant.CATEGORY = "MyTunerRadio";
                        Constant.TYPE = "my_tuner_json";
                        isShowRadioView(true);
                        isCategorySelected = false;
                    } else if (position == 1) {
                        // Position 1 loads no stations; it reloads the navigation list and shows
                        // it in place of the station list.
                        loadState();
                        isShowRadioView(false);
                        isCategorySelected = true;
                    } else {
                        // Any other entry uses its own title as the keyword and its type as the
                        // exact type to match.
                        requestAction(obj.title, obj.type);
                        Constant.CATEGORY = obj.title;
                        Constant.TYPE = obj.type;
                        isShowRadioView(true);
                        isCategorySelected = false;
                    }
                }
            });
        } else {
            onFailRequest();
        }

    }

    /**
     * Clears the adapter and then filters the cached posts from SharedPref; nothing is fetched
     * here, but it still needs a connection or it shows the failed view.
     */
    private void requestAction(String keyword, String type) {
        if (Tools.isConnect(activity)) {
            showFailedView(false, "");
            showNoItemView(false);
            adapterRadio.resetListData();
            displayData(sharedPref.getPostList(), keyword, type);
        } else {
            onFailRequest();
        }
    }

    /**
     * Clears the current list at once, then after 100 ms rebuilds the views and adapters through
     * initView, which applies the new span count, and reapplies the saved filter and visibility.
     * With isUpdateButton set, the grid and list buttons are highlighted again from the span
     * count.
     */
    public void refreshData(boolean isUpdateButton) {
        adapterRadio.resetListData();
        filteredList.clear();
        Tools.postDelayed(() -> {
            initView();
            requestAction(Constant.CATEGORY, Constant.TYPE);
            isShowRadioView(!isCategorySelected);
        }, 100);
        if (isUpdateButton) {
            onButtonSelect(btnGridView, btnListView, 0, false);
        }
    }

    /**
     * Keeps a post when its category contains the keyword, ignoring case, and its type equals the
     * given type exactly; for example, keyword "News" with type T keeps categories "news" and
     * "World News" only when their type is also T.
     */
    private void displayData(final List<Post> items, String keyword, String type) {

        // A new list object; the adapter receives it through setListData below and does not keep
        // the one it was built with.
        filteredList = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            showNoItemView(true);
            return;
        }

        for (Post item : items) {
            if (item.category.toLowerCase().contains(keyword.toLowerCase()) && item.type.equals(type)) {
                filteredList.add(item);
            }
        }

        if (!filteredList.isEmpty()) {
            // Constant.item_radio is filled only while it is empty, and with every post rather
            // than the filtered ones; its first post is passed to changeText.
            if (Constant.item_radio.isEmpty()) {
                Constant.item_radio.addAll(items);
                activity.changeText(Constant.item_radio.get(0));
            }
            adapterRadio.setListData(filteredList, filteredList.size());
        } else {
            showNoItemView(true);
        }
    }

    /**
     * Shows the failed view with failed_text whether or not a connection is available.
     */
    private void onFailRequest() {
        if (Tools.isConnect(activity)) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.failed_text));
        }
    }

    /**
     * Also sets the failed message and rebinds the retry button each time it is called, even when
     * the view is being hidden.
     */
    private void showFailedView(boolean show, String message) {
        View lytFailed = rootView.findViewById(R.id.lyt_failed);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerViewRadio.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerViewRadio.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }
        // Retry repeats the last filter stored in Constant.CATEGORY and Constant.TYPE.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction(Constant.CATEGORY, Constant.TYPE));
    }

    /**
     * The message is always no_category_found, whatever the cause of the empty list.
     */
    private void showNoItemView(boolean show) {
        View lytNoItem = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_category_found);
        if (show) {
            recyclerViewRadio.setVisibility(View.GONE);
            lytNoItem.setVisibility(View.VISIBLE);
        } else {
            recyclerViewRadio.setVisibility(View.VISIBLE);
            lytNoItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        isResume = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initToolbar() {

        Toolbar mToolbar = rootView.findViewById(R.id.toolbar_tab_layout);
        RelativeLayout tabLayout = rootView.findViewById(R.id.tab_layout);

        LinearLayout searchBar = rootView.findViewById(R.id.search_bar);
        searchBar.setOnClickListener(view -> activity.openFragmentSearch());

        // The change-view button toggles between one column and the last saved span count. After
        // each toggle it calls initToolbar again so the listener matches the new state; the prefs
        // are already updated by then, although refreshData's rebuild is still pending.
        if (sharedPref.getSpanCount() > 1) {
            btnChangeView.setImageResource(R.drawable.ic_grid_view);
            btnChangeView.setOnClickListener(v -> {
                sharedPref.setSpanCount(1);
                refreshData(false);
                initToolbar();
                btnChangeView.setImageResource(R.drawable.ic_list_view);
            });
        } else {
            btnChangeView.setImageResource(R.drawable.ic_list_view);
            btnChangeView.setOnClickListener(v -> {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                refreshData(false);
                initToolbar();
                btnChangeView.setImageResource(R.drawable.ic_grid_view);
            });
        }

        // Acts only when the grid span differs from the current one, so repeated taps do not
        // trigger extra refreshes.
        btnGridView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                onButtonSelect(btnGridView, btnListView, 0, true);
                refreshData(false);
            }
        });
        // The same guard for the single-column list.
        btnListView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);
                refreshData(false);
            }
        });

        // Position 0 with isButtonSelect false makes onButtonSelect choose the highlight from the
        // saved span count, not from the position.
        onButtonSelect(btnGridView, btnListView, 0, false);

        if (sharedPref.getIsDarkTheme()) {
            lytTopNavigation.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_top_navigation));
            mToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
        } else {
            lytTopNavigation.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_top_navigation));
            mToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * With isButtonSelect true, position 0 highlights grid and any other value highlights list;
     * with it false, a span count above 1 highlights grid and anything else highlights list. The
     * highlighted button gets the circular background for the theme and the inverse tint, and the
     * other gets a transparent background.
     */
    public void onButtonSelect(ImageView imgBtnGrid, ImageView imgBtnList, int position, boolean isButtonSelect) {

        if (sharedPref.getIsDarkTheme()) {

            if (isButtonSelect) {
                if (position == 0) {
                    imgBtnGrid.setBackgroundResource(R.drawable.bg_circular_dark);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    imgBtnList.setBackgroundResource(android.R.color.transparent);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    imgBtnList.setBackgroundResource(R.drawable.bg_circular_dark);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    imgBtnGrid.setBackgroundResource(android.R.color.transparent);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    imgBtnGrid.setBackgroundResource(R.drawable.bg_circular_dark);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    imgBtnList.setBackgroundResource(android.R.color.transparent);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    imgBtnList.setBackgroundResource(R.drawable.bg_circular_dark);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    imgBtnGrid.setBackgroundResource(android.R.color.transparent);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            }

        } else {

            if (isButtonSelect) {
                if (position == 0) {
                    imgBtnGrid.setBackgroundResource(R.drawable.bg_circular_light);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    imgBtnList.setBackgroundResource(android.R.color.transparent);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    imgBtnList.setBackgroundResource(R.drawable.bg_circular_light);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    imgBtnGrid.setBackgroundResource(android.R.color.transparent);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    imgBtnGrid.setBackgroundResource(R.drawable.bg_circular_light);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    imgBtnList.setBackgroundResource(android.R.color.transparent);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    imgBtnList.setBackgroundResource(R.drawable.bg_circular_light);
                    imgBtnList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    imgBtnGrid.setBackgroundResource(android.R.color.transparent);
                    imgBtnGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            }
        }

    }

    /**
     * Station list and navigation list are shown one at a time, never together.
     */
    private void isShowRadioView(boolean isShowRadio) {
        if (isShowRadio) {
            recyclerViewRadio.setVisibility(View.VISIBLE);
            recyclerViewState.setVisibility(View.GONE);
        } else {
            recyclerViewRadio.setVisibility(View.GONE);
            recyclerViewState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the bottom navigation buttons, tints them for the current theme, and makes each
     * open the activity fragment matching its key.
     */
    private void onNavigationButtonSelected() {
        btnSearch = rootView.findViewById(R.id.btn_search);
        btnStationManagement = rootView.findViewById(R.id.btn_station_management);
        btnFavorite = rootView.findViewById(R.id.btn_favorite);
        btnSettings = rootView.findViewById(R.id.btn_settings);
        btnRate = rootView.findViewById(R.id.btn_rate);

        if (sharedPref.getIsDarkTheme()) {
            btnSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnStationManagement.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnFavorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnSettings.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnRate.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        } else {
            btnSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
            btnStationManagement.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
            btnFavorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
            btnSettings.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
            btnRate.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
        }

        btnSearch.setOnClickListener(view -> activity.openFragment("search"));
        btnStationManagement.setOnClickListener(view -> activity.openFragment("station"));
        btnFavorite.setOnClickListener(view -> activity.openFragment("favorite"));
        btnSettings.setOnClickListener(view -> activity.openFragment("settings"));
        btnRate.setOnClickListener(view -> activity.openFragment("rate"));

    }
}
