/*
 * Filters the post list stored in SharedPref by a typed query and shows the matches in a staggered
 * grid or a single-column list, whose column count is also kept in SharedPref. onAttach must run
 * before onCreateView, because every helper and listener uses the MainActivity captured there.
 * Submissions from the keyboard search key, a history suggestion or the retry button go through
 * requestAction, which waits 500 ms and then runs requestSearch and records the query in the
 * history adapter. The fields queryTmp, onResume and isLoaded are set only after a search has run.
 * onResume and the layout toggles in setupToolbar read them to repeat that search.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterRadio;
import com.zenraro.radioapp.Sudan.adapters.AdapterSearch;
import com.zenraro.radioapp.Sudan.database.prefs.AdsPref;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.AdsManager;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends Fragment {

    /**
     * Public and replaced by setRecyclerViewAdapter, so listeners and callers must read this field
     * each time rather than keep an old adapter reference.
     */
    public AdapterRadio adapterRadio;
    /**
     * Reassigned to a fresh list by every requestSearch call, and the click lambdas read the field
     * when clicked, so they always index the latest results.
     */
    List<Post> filteredList = new ArrayList<>();
    View rootView, snackBarView;
    private static final String TAG = "ActivitySearch";
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private ImageButton btnBack, btnClear;
    private EditText edtSearch;
    private ProgressBar progressBar;
    private RelativeLayout parentView;
    private LinearLayout lytSuggestion;
    private AdapterSearch adapterSearch;
    RecyclerView recyclerSuggestion;
    /**
     * Last query that actually ran. It stays null until the first delayed search in requestAction
     * completes.
     */
    String queryTmp;
    /**
     * Becomes true together with queryTmp, so onResume never repeats a search with a null query.
     */
    boolean onResume = false;
    /**
     * Guards the layout toggles so they only re-filter when a search has already produced results
     * to redraw.
     */
    boolean isLoaded = false;
    /**
     * Set by casting the host context in onAttach. Hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private MainActivity activity;
    SharedPref sharedPref;
    AdsPref adsPref;
    Tools tools;
    AdsManager adsManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * process or configuration changes.
     */
    public FragmentSearch() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // The helpers are built here rather than in a field initializer because they need the
        // activity, which exists only after onAttach.
        sharedPref = new SharedPref(activity);
        adsPref = new AdsPref(activity);
        adsManager = new AdsManager(activity);
        tools = new Tools(activity);

        // initComponent must run first, because setupToolbar and themeColor use btnBack, toolbar,
        // edtSearch, btnClear and lytSuggestion, which are only assigned there.
        initComponent();
        setupToolbar();
        return rootView;
    }

    private void initComponent() {
        // Looked up in the activity's layout, not in rootView, so snackbars attach to the
        // activity's coordinator.
        snackBarView = activity.findViewById(R.id.coordinator_view);
        parentView = rootView.findViewById(R.id.parent_view);
        toolbar = rootView.findViewById(R.id.toolbar);
        btnBack = rootView.findViewById(R.id.btn_back);
        lytSuggestion = rootView.findViewById(R.id.lyt_suggestion);
        edtSearch = rootView.findViewById(R.id.et_search);
        btnClear = rootView.findViewById(R.id.bt_clear);
        // Hidden until the text watcher sees non-blank input.
        btnClear.setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // A span count of 1 gives a single-column list, and anything greater gives a grid with
        // that many columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        // Starts over the empty filteredList, so nothing is listed before the first search.
        adapterRadio = new AdapterRadio(activity, filteredList, false);
        recyclerView.setAdapter(adapterRadio);

        recyclerSuggestion = rootView.findViewById(R.id.recyclerSuggestion);
        recyclerSuggestion.setLayoutManager(new LinearLayoutManager(activity));

        edtSearch.addTextChangedListener(textWatcher);

        edtSearch.requestFocus();
        // The keyboard request is deferred by 100 ms because during onCreateView the field is not
        // yet attached to a window.
        Tools.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);
        }, 100);

        swipeProgress(false);
        // This first overflow listener anchors its sheet to the activity's coordinator.
        // requestSearch later replaces it with one anchored to parentView.
        adapterRadio.setOnItemOverflowClickListener((view, obj, position) -> {
            tools.showBottomSheetDialog(activity, snackBarView, obj);
        });

        adapterSearch = new AdapterSearch(activity);
        recyclerSuggestion.setAdapter(adapterSearch);
        // Recent queries are shown as soon as the screen opens, before anything is typed.
        showSuggestionSearch();
        // Choosing a suggestion fills the field, puts the cursor at its end, hides the history and
        // runs the search at once.
        adapterSearch.setOnItemClickListener((v, obj, pos) -> {
            edtSearch.setText(obj);
            edtSearch.setSelection(obj.length());
            lytSuggestion.setVisibility(View.GONE);
            adapterRadio.resetListData();
            hideKeyboard(activity);
            requestAction();
        });

        // The secondary action only copies the suggestion into the field so it can be edited. No
        // search is started.
        adapterSearch.setOnItemActionClickListener((v, obj, pos) -> {
            edtSearch.setText(obj);
            edtSearch.setSelection(obj.length());
        });


        // Setting empty text makes the text watcher hide this button again.
        btnClear.setOnClickListener(view -> edtSearch.setText(""));

        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search key is consumed, by returning true. Other IME actions
            // return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This check uses untrimmed text, so whitespace-only input passes here.
                // requestAction then trims it to empty and shows its own snackbar on parentView.
                if (edtSearch.getText().toString().equals("")) {
                    Snackbar.make(snackBarView, getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
                    hideKeyboard(activity);
                    swipeProgress(false);
                } else {
                    adapterRadio.resetListData();
                    hideKeyboard(activity);
                    requestAction();
                }
                return true;
            }
            return false;
        });

        // Every touch reopens the history list. Returning false lets the EditText still handle the
        // touch, for example to place the cursor.
        edtSearch.setOnTouchListener((v, event) -> {
            showSuggestionSearch();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });


    }

    @Override
    public void onResume() {
        // Skipped on the first resume. After a search, the stored list is read again and filtered
        // with queryTmp, so returning to this screen shows current results.
        if (onResume) {
            adapterRadio.resetListData();
            requestSearch(sharedPref.getPostList(), queryTmp);
        }
        super.onResume();

    }

    private void requestAction() {
        // Clears the suggestion, failure and empty states first, so the recycler view is visible
        // while the new results load.
        lytSuggestion.setVisibility(View.GONE);
        showFailedView(false, "");
        showNotFoundView(false);
        // Trimmed, so typing "  jazz " searches for "jazz".
        final String query = edtSearch.getText().toString().trim();
        if (!query.equals("")) {
            adapterRadio.resetListData();
            swipeProgress(true);
            // The progress bar stays visible for 500 ms before filtering. queryTmp, onResume and
            // isLoaded are set inside this block, so they reflect only searches that have run.
            Tools.postDelayed(() -> {
                requestSearch(sharedPref.getPostList(), query);    // request search
                adapterSearch.addSearchHistory(query);
                queryTmp = query;
                onResume = true;
                isLoaded = true;
                hideKeyboard(activity);
            }, 500);

        } else {
            Snackbar.make(parentView, getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
            swipeProgress(false);
        }
    }

    private void requestSearch(List<Post> radioList, final String query) {
        // A new list is created instead of clearing the old one, so the list the adapter held
        // before is left untouched.
        filteredList = new ArrayList<>();
        // A missing or empty source list goes straight to the not-found view and skips filtering.
        if (radioList == null || radioList.isEmpty()) {
            showNotFoundView(true);
            swipeProgress(false);
            return;
        }
        for (Post radio : radioList) {
            // Case-insensitive substring match: the query "fm" matches a post named "Radio FM
            // 100". Each post's name must be non-null.
            if (radio.name.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(radio);
            }
        }

        if (!filteredList.isEmpty()) {
            // The adapter receives the matches together with their count.
            adapterRadio.setListData(filteredList, filteredList.size());
            // The activity receives the whole filtered list and the tapped position, and the
            // tapped post's name is then saved through savePostId.
            adapterRadio.setOnItemClickListener((view, obj, position) -> {
                activity.onItemRadioClick(filteredList, position);
                sharedPref.savePostId(obj.name);
            });

            adapterRadio.setOnItemOverflowClickListener((view, obj, position) -> {
                tools.showBottomSheetDialog(activity, parentView, obj);
            });
            showNotFoundView(false);
        } else {
            showNotFoundView(true);
        }
        // The progress bar is hidden on every path, including the early return above.
        swipeProgress(false);
    }

    private void showSuggestionSearch() {
        // The history is reloaded before the panel is shown, so queries added by the last search
        // appear.
        adapterSearch.refreshItems();
        lytSuggestion.setVisibility(View.VISIBLE);
    }

    /**
     * The context must be an Activity. A failed cast or missing window is caught and only printed.
     * The soft input mode is set to always hidden even when nothing currently has focus.
     */
    public static void hideKeyboard(Context context) {
        try {
            Activity activity = (Activity) context;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Uses trimmed length, so whitespace-only text keeps the clear button hidden.
            if (charSequence.toString().trim().length() == 0) {
                btnClear.setVisibility(View.GONE);
            } else {
                btnClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Sets the message, shows either the recycler or the failure layout, and rebinds retry to
     * requestAction on each call.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = rootView.findViewById(R.id.lyt_failed);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // Retry reads the current text of the search field, not queryTmp.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction());
    }

    /**
     * Shares the recycler's visibility with showFailedView, so the last of the two calls decides
     * whether results are visible.
     */
    private void showNotFoundView(boolean show) {
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_search_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar when show is true and hides it otherwise.
     */
    private void swipeProgress(final boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
    }

    private void setupToolbar() {

        // After a 200 ms delay, the back stack is popped only if it has entries, and the toolbar
        // of FragmentSingleRadio is reinitialised. FragmentStateDetails is refreshed only when its
        // static flag is set. The keyboard is hidden in every case.
        btnBack.setOnClickListener(view -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                FragmentSingleRadio.GetInstance().initToolbar();

                if (FragmentStateDetails.isFromStateDetail) {
                    FragmentStateDetails.GetInstance().refreshData();
                }
            }
            hideKeyboard(activity);
        }, 200L));


        ImageView btnGridView = rootView.findViewById(R.id.btn_grid_view);
        ImageView btnListView = rootView.findViewById(R.id.btn_list_view);
        ImageView btnSwitchView = rootView.findViewById(R.id.btn_change_view);

        // The switch button's action is chosen from the span count at setup time. Each click
        // therefore calls setupToolbar again, which rebinds it for the opposite direction.
        if (sharedPref.getSpanCount() > 1) {
            //grid
            btnSwitchView.setImageResource(R.drawable.ic_grid_view);
            btnSwitchView.setOnClickListener(view -> {
                // Grid to list: the span count becomes 1, while getLastSavedSpanCount keeps the
                // grid width for switching back.
                sharedPref.setSpanCount(1);
                Tools.postDelayed(() -> {
                    // Redraws only if a search has run. setRecyclerViewAdapter then waits another
                    // 100 ms and reruns requestAction with its 500 ms delay, so results reappear
                    // about 700 ms after the tap.
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(sharedPref.getPostList(), queryTmp);
                        setRecyclerViewAdapter();
                    }

                    // The other fragment is refreshed only when Constant.fragmentSelectedPosition
                    // is 1, so its layout follows the new span count too.
                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }

                    // Rebinding re-reads the span count and resets the switch icon, the grid and
                    // list highlights and the theme colors for the new mode.
                    setupToolbar();
                    btnSwitchView.setImageResource(R.drawable.ic_list_view);
                }, 100);
            });
        } else {
            // list
            btnSwitchView.setImageResource(R.drawable.ic_list_view);
            btnSwitchView.setOnClickListener(view -> {
                // List to grid: restores the last saved width. If that width is 3, the new layout
                // manager gets three columns.
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(sharedPref.getPostList(), queryTmp);
                        setRecyclerViewAdapter();
                    }

                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }

                    setupToolbar();
                    btnSwitchView.setImageResource(R.drawable.ic_grid_view);

                }, 100);
            });
        }

        // Does nothing when the grid width is already active. Otherwise it highlights position 0
        // before the delayed redraw.
        btnGridView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                onButtonSelect(btnGridView, btnListView, 0, true);

                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(sharedPref.getPostList(), queryTmp);
                        setRecyclerViewAdapter();
                    }

                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }
                }, 100);
            }
        });

        // Does nothing when the layout is already a list. Otherwise it highlights position 1.
        btnListView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(sharedPref.getPostList(), queryTmp);
                        setRecyclerViewAdapter();
                    }
                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }
                }, 100);
            }
        });

        // isButtonSelect is false here, so the position argument is ignored and the highlight
        // follows the stored span count.
        onButtonSelect(btnGridView, btnListView, 0, false);

        // The switch button is tinted with the same color as the toolbar, in dark and light theme
        // alike.
        if (sharedPref.getIsDarkTheme()) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            btnSwitchView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            btnSwitchView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            btnSwitchView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnSwitchView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }

        themeColor();

    }

    /**
     * A new layout manager and adapter are required because the span count of an existing
     * StaggeredGridLayoutManager is not changed by this code. The new adapter has no item
     * listeners until requestAction reaches requestSearch, which sets them on the field.
     */
    private void setRecyclerViewAdapter() {
        adapterRadio.resetListData();
        // Clearing empties the list object that the new adapter will receive, so it starts with no
        // items.
        filteredList.clear();
        Tools.postDelayed(() -> {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
            adapterRadio = new AdapterRadio(activity, filteredList, false);
            recyclerView.setAdapter(adapterRadio);
            requestAction();
        }, 100);
    }

    // change button color on select
    public void onButtonSelect(ImageView btnGridView, ImageView btnListView, int position, boolean isButtonSelect) {
        // When isButtonSelect is true, position chooses the highlight: 0 is grid and any other
        // value is list. When it is false, a span count above 1 selects grid. The selected button
        // gets the circular background with the toolbar's color as its tint, and the other gets a
        // transparent background with the contrasting tint.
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

            // Light theme uses the same layout, with the white and dark-toolbar tints swapped.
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
     * Applies background, toolbar and icon colors for the current theme. In the light branch the
     * search field keeps the text and hint colors from its layout.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            lytSuggestion.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
            edtSearch.setTextColor(ContextCompat.getColor(activity, R.color.color_light_text));
            edtSearch.setHintTextColor(ContextCompat.getColor(activity, R.color.color_light_text));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            btnClear.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            lytSuggestion.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));
            btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            btnClear.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
        }
    }
}
