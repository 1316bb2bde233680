/*
 * Lists the stations of one state in a dialog fragment, filtering the post list cached in
 * SharedPref, and lets the user switch between grid and list layouts. onCreateView reads the
 * "state" argument and publishes the fragment in the static instance. It then calls initView to
 * build the adapter, setupToolbar to wire the buttons and requestAction to fill the list, or to
 * show the failure layout when there is no connection. The layout buttons write the span count to
 * SharedPref and call refreshData both here and on FragmentSingleRadio. Other classes share the
 * static adapterRadio, instance and isFromStateDetail.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterRadio;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stations of one state ("All" for every state),
 * limited to posts of the "my_tuner_json" type.
 */
public class FragmentStateDetails extends DialogFragment {

    private static final String TAG = "FragmentCityDetails";
    String state;

    /**
     * Static and replaced on every initView call, so it always refers to the adapter of the most
     * recently initialised instance.
     */
    public static AdapterRadio adapterRadio;
    View rootView;
    private MainActivity activity;
    private Toolbar toolbar;
    private RelativeLayout parentView;
    private RecyclerView recyclerView;
    private TextView toolbarTitle;
    private ImageButton btnBack;
    ImageView btnSearch, btnGridView, btnListView, btnChangeView;
    SharedPref sharedPref;
    Tools tools;
    /**
     * Replaced with a new list by displayData; the click listener reads this field when clicked,
     * so it always sees the current list rather than the one that existed when the listener was
     * set.
     */
    List<Post> filteredList = new ArrayList<>();

    /**
     * Set to true when search is opened from this screen; reset to false in onCreateView and at
     * the end of a refresh.
     */
    public static boolean isFromStateDetail = false;
    /**
     * The last instance whose onCreateView ran; GetInstance returns null before any instance has
     * been created.
     */
    public static FragmentStateDetails instance;

    public FragmentStateDetails() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_city_details, container, false);

        // Without arguments, state stays null and displayData would call equals on null whenever
        // the cached post list is non-empty, so callers are expected to pass "state".
        if (getArguments() != null) {
            this.state = getArguments().getString("state");
        }
        isFromStateDetail = false;
        instance = this;

        // This order matters: initView creates sharedPref, the views and the adapter, which
        // setupToolbar and requestAction both rely on.
        initView();
        setupToolbar();

        requestAction();

        return rootView;
    }

    public static FragmentStateDetails GetInstance() {
        return instance;
    }

    private void initView() {
        sharedPref = new SharedPref(activity);
        tools = new Tools(activity);
        parentView = rootView.findViewById(R.id.parent_view);

        toolbar = rootView.findViewById(R.id.toolbar);
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        btnBack = rootView.findViewById(R.id.btn_back);
        btnSearch = rootView.findViewById(R.id.btn_search);
        btnGridView = rootView.findViewById(R.id.btn_grid_view);
        btnListView = rootView.findViewById(R.id.btn_list_view);
        btnChangeView = rootView.findViewById(R.id.btn_change_view);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The span count comes from SharedPref, so a stored value of 1 gives a single-column list
        // and a larger value gives a grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        // set data and list adapter
        adapterRadio = new AdapterRadio(activity, filteredList, false);
        recyclerView.setAdapter(adapterRadio);

        // on item list row click listener
        adapterRadio.setOnItemClickListener((v, obj, position) -> {
            // The activity receives the whole filtered list plus the position, not only the
            // clicked post; the station's name is then stored through savePostId.
            activity.onItemRadioClick(filteredList, position);
            sharedPref.savePostId(obj.name);
        });
        // The bottom sheet is anchored to the activity's coordinator view, not to this dialog's
        // own layout.
        adapterRadio.setOnItemOverflowClickListener((v, obj, position) -> tools.showBottomSheetDialog(activity, activity.findViewById(R.id.coordinator_view), obj));
    }

    private void requestAction() {
        // The connection check only decides between the list and the failure layout; the posts
        // themselves come from the SharedPref cache.
        if (Tools.isConnect(activity)) {
            showFailedView(false, "");
            showNoItemView(false);
            displayData(sharedPref.getPostList(), state, "my_tuner_json");
        } else {
            onFailRequest();
        }
    }

    /**
     * Keeps the posts of the given type whose state matches keyword ignoring case, or all posts of
     * that type when keyword is exactly "All". For example, with keyword "khartoum", posts with
     * state "Khartoum" and "KHARTOUM" and type my_tuner_json are kept, while a "khartoum" post of
     * another type is dropped. Because "All" is compared case-sensitively, "all" is treated as a
     * state name.
     */
    private void displayData(final List<Post> posts, String keyword, String type) {
        this.filteredList = new ArrayList<>();
        if (posts != null && posts.size() > 0) {
            if (keyword.equals("All")) {
                for (Post post : posts) {
                    if (post.type.equals(type))
                        this.filteredList.add(post);
                }
            } else {
                for (Post post : posts) {
                    if (post.state.equalsIgnoreCase(keyword) && post.type.equals(type)) {
                        this.filteredList.add(post);
                    }
                }
            }

            if (this.filteredList.size() > 0) {
                // The adapter only learns about the new list through this call; an empty result
                // skips it and shows the no-item layout instead.
                adapterRadio.setListData(this.filteredList, this.filteredList.size());
            } else {
                showNoItemView(true);
            }
        } else {
            showNoItemView(true);
        }

    }

    /**
     * Shows the failure layout with the failed_text message; its retry button, bound in
     * showFailedView, runs requestAction again.
     */
    private void onFailRequest() {
        if (Tools.isConnect(activity)) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.failed_text));
        }
    }

    /**
     * The message is set and the retry listener is rebound on every call, including calls that
     * hide the layout.
     */
    private void showFailedView(boolean show, String message) {
        View lytFailed = rootView.findViewById(R.id.lyt_failed);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction());
    }

    /**
     * Showing this layout hides the recycler view, and hiding it shows the recycler view again, so
     * the two swap visibility.
     */
    private void showNoItemView(boolean show) {
        View lytNoItem = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_category_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytNoItem.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytNoItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setupToolbar() {

        // set title state
        toolbarTitle.setText(state);

        // Runs after a 200 ms delay. When the back stack is non-empty it pops it and calls
        // FragmentSingleRadio.GetInstance(), which must then be non-null. The dialog is dismissed
        // in both cases.
        btnBack.setOnClickListener(v -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                FragmentSingleRadio.GetInstance().initToolbar();
            }
            dismiss();
        }, 200));

        // The flag is set only after the search fragment is opened, 50 ms after the tap.
        btnSearch.setOnClickListener(v -> Tools.postDelayed(() -> {
            activity.openFragmentSearch();
            isFromStateDetail = true;
        }, 50));

        // change view span button
        if (sharedPref.getSpanCount() > 1) {
            // The listener is chosen from the span count at setup time. Because refreshData calls
            // setupToolbar again, the button is rebound to the opposite action once the layout has
            // changed.
            btnChangeView.setImageResource(R.drawable.ic_grid_view);
            btnChangeView.setOnClickListener(view -> {
                sharedPref.setSpanCount(1);
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
                btnChangeView.setImageResource(R.drawable.ic_list_view);
            });
        } else {
            btnChangeView.setImageResource(R.drawable.ic_list_view);
            btnChangeView.setOnClickListener(view -> {
                // Restores the grid width that was last saved, rather than a fixed column count.
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
                btnChangeView.setImageResource(R.drawable.ic_grid_view);
            });
        }

        // grid view button
        btnGridView.setOnClickListener(v -> {
            // Does nothing if the grid span count is already in use, which avoids a needless
            // refresh.
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                // With isButtonSelect true, position 0 highlights the grid button.
                onButtonSelect(btnGridView, btnListView, 0, true);
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });

        // list view button
        btnListView.setOnClickListener(v -> {
            // Does nothing if the list layout (span count 1) is already active.
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);
                refreshData();
                FragmentSingleRadio.GetInstance().refreshData(true);
            }
        });
        // With isButtonSelect false, the position argument is ignored and the stored span count
        // picks which button is highlighted.
        onButtonSelect(btnGridView, btnListView, 0, false);
        themeColor();
    }

    /**
     * Chooses the dark or light palette from the preference once, when called from setupToolbar.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));

            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            btnSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_white));

            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);

        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));

            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            btnSearch.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_light_text));

            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Highlights one layout button with a circular background and a contrasting tint, and makes
     * the other transparent with the plain tint. When isButtonSelect is true, position decides: 0
     * highlights grid and any other value highlights list. When it is false, a span count above 1
     * highlights grid. For example, a dark theme with isButtonSelect false and span count 3 gives
     * the grid button bg_circular_dark.
     */
    public void onButtonSelect(final ImageView btnGridView, final ImageView btnListView, int position, final boolean isButtonSelect) {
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
     * Clears the adapter and the list at once, then rebuilds 100 ms later. initView creates a new
     * layout manager using the new span count, plus a new adapter; requestAction refills the list
     * and setupToolbar rebinds the buttons. The flag is reset at the end.
     */
    public void refreshData() {
        adapterRadio.resetListData();
        filteredList.clear();
        Tools.postDelayed(() -> {
            initView();
            requestAction();
            setupToolbar();
            isFromStateDetail = false;
        }, 100);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog title bar so only the fragment's own toolbar shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
