/*
 * Runs a free-text radio station search against a remote API and shows the results in a grid or
 * list that the user can switch between. Typing, a suggestion tap, the keyboard search action or
 * the retry button all lead to requestAction, which clears the old results and then calls
 * requestSearch, and the Retrofit callback fills adapterRadio and picks the results, not-found or
 * failed view. The grid/list controls store the column count in SharedPref, rebuild the results
 * layout and adapter, re-run the last query held in queryTmp and ask other fragments to refresh.
 * The last outstanding call is kept in callbackCall so a new search or onDestroy can cancel it.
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
import android.util.Log;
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
import com.zenraro.radioapp.Sudan.adapters.AdapterRadioBrowser;
import com.zenraro.radioapp.Sudan.adapters.AdapterSearch;
import com.zenraro.radioapp.Sudan.database.prefs.AdsPref;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.RadioBrowser;
import com.zenraro.radioapp.Sudan.rests.RestAdapter;
import com.zenraro.radioapp.Sudan.utils.AdsManager;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSearchApi extends Fragment {

    private static final String TAG = "SearchApi";
    private ImageButton btnBack;
    private ImageButton btnClear;
    private EditText edtSearch;
    private ProgressBar progressBar;
    private LinearLayout lytSuggestion;
    private RecyclerView recyclerView;
    /**
     * Shows past queries from adapterSearch inside lytSuggestion; it is hidden once a search is
     * submitted and shown again on touch.
     */
    RecyclerView recyclerSuggestion;

    private RelativeLayout parentView;
    private Toolbar toolbar;

    /**
     * Supplies the suggestion rows and records each submitted query through addSearchHistory.
     */
    private AdapterSearch adapterSearch;
    /**
     * Replaced by setRecyclerViewAdapter when the layout changes, so any listener bound to it must
     * be bound again on the new instance.
     */
    private AdapterRadioBrowser adapterRadio; // adapter RadioBrowser
    /**
     * Host activity, cast in onAttach; used as the Context for prefs, colors, the keyboard and for
     * opening the add-station screen.
     */
    private MainActivity activity;
    /**
     * snackBarView is looked up in the activity, not in rootView, so the empty-query Snackbar from
     * the keyboard action appears in the host's coordinator layout.
     */
    View rootView, snackBarView;

    SharedPref sharedPref;
    AdsPref adsPref;
    AdsManager adsManager;
    Tools tools;

    /**
     * Last query handed to requestSearch; the grid/list buttons search again with it after the
     * column count changes.
     */
    String queryTmp;
    /**
     * List handed to every AdapterRadioBrowser this fragment creates; setRecyclerViewAdapter
     * clears it before the new adapter is built.
     */
    List<RadioBrowser> filteredList = new ArrayList<>();
    /**
     * Retrofit call still in flight, or the last one issued; cancelled before a new search starts
     * and in onDestroy.
     */
    Call<List<RadioBrowser>> callbackCall;

    boolean onResume = false;
    /**
     * Set once a search has been dispatched; until then the layout buttons only change the column
     * count and do not fetch anything.
     */
    boolean isLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other host throws ClassCastException here, before a
        // view is created.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The prefs and helpers are built before initComponent because it reads
        // sharedPref.getSpanCount for the first layout, and setupToolbar runs last because it uses
        // views that initComponent looked up.
        rootView = inflater.inflate(R.layout.fragment_search_api, container, false);
        sharedPref = new SharedPref(activity);
        adsPref = new AdsPref(activity);
        adsManager = new AdsManager(activity);
        tools = new Tools(activity);
        initComponent();
        setupToolbar();

        return rootView;
    }

    private void initComponent() {
        snackBarView = activity.findViewById(R.id.coordinator_view);
        parentView = rootView.findViewById(R.id.parent_view);
        toolbar = rootView.findViewById(R.id.toolbar);
        btnBack = rootView.findViewById(R.id.btn_back);
        lytSuggestion = rootView.findViewById(R.id.lyt_suggestion);
        edtSearch = rootView.findViewById(R.id.et_search);
        btnClear = rootView.findViewById(R.id.bt_clear);
        btnClear.setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.progress_bar);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Column count comes from SharedPref: 1 gives a single-column list, and a larger value
        // gives a staggered grid with that many columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));

        // specify an adapter
        adapterRadio = new AdapterRadioBrowser(activity, filteredList);
        recyclerView.setAdapter(adapterRadio);

        recyclerSuggestion = rootView.findViewById(R.id.recyclerSuggestion);
        recyclerSuggestion.setLayoutManager(new LinearLayoutManager(activity));

        edtSearch.addTextChangedListener(textWatcher);
        edtSearch.requestFocus();

        // The soft keyboard request goes through Tools.postDelayed after requestFocus instead of
        // being made at once during view setup.
        Tools.postDelayed(() -> ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT), 100);
        // Hides the progress bar at first, since nothing is loading until a query is submitted.
        swipeProgress(false);
        adapterRadio.setOnItemClickListener((view, obj, position) -> {
            // Selecting a result opens the add-station screen with the station's name, icon,
            // stream URL and tags, using position 0 and the "api" source label.
            activity.openFragmentAddStation(0, obj.name, obj.favicon, obj.url, obj.tags, "api");
        });

        // Suggestion Search Item
        adapterSearch = new AdapterSearch(activity);
        recyclerSuggestion.setAdapter(adapterSearch);
        showSuggestionSearch();
        // Tapping a suggestion row runs the full search path: the text is filled in with the caret
        // at its end, old results and the keyboard are cleared, and requestAction fires.
        adapterSearch.setOnItemClickListener((v, obj, pos) -> {
            edtSearch.setText(obj);
            edtSearch.setSelection(obj.length());
            lytSuggestion.setVisibility(View.GONE);
            adapterRadio.resetListData();
            hideKeyboard(activity);
            requestAction();
        });

        // The row's action control only copies the text into the field with no search, so the user
        // can edit it before submitting.
        adapterSearch.setOnItemActionClickListener((v, obj, pos) -> {
            edtSearch.setText(obj);
            edtSearch.setSelection(obj.length());
        });

        btnClear.setOnClickListener(v -> edtSearch.setText(""));

        // Only IME_ACTION_SEARCH is consumed (returns true); other editor actions return false and
        // get the default handling.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The raw, untrimmed text is tested here, so a blank query such as "   " passes
                // this check; requestAction then trims it to "" and shows its own Snackbar on
                // parentView.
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

        // Any touch on the field brings back the suggestion list and keeps the keyboard visible;
        // returning false lets the EditText still handle the touch for focus and cursor.
        edtSearch.setOnTouchListener((view, motionEvent) -> {
            showSuggestionSearch();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            return false;
        });
    }

    /**
     * Only the clear button's visibility reacts to typing; searches are never started from text
     * changes.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Trimmed first, so whitespace-only text keeps the clear button hidden.
            String query = s.toString().trim();
            if (query.length() == 0) {
                btnClear.setVisibility(View.GONE);
            } else {
                btnClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the callback from updating views after the fragment is gone; the
        // cancelled call then reaches onFailure, which skips its work.
        if (callbackCall != null) {
            callbackCall.cancel();
        }
    }

    /**
     * Entry point for every search: hides suggestions and both message views, then reads and trims
     * the current field text, so retry and layout rebuilds always use what the field holds at that
     * moment.
     */
    private void requestAction() {
        lytSuggestion.setVisibility(View.GONE);
        showFailedView(false, "");
        showNotFoundView(false);
        final String query = edtSearch.getText().toString().trim();

        if (!query.equals("")) {
            adapterRadio.resetListData();
            swipeProgress(true);
            // The request, the history entry and queryTmp are all deferred through
            // Tools.postDelayed, and the progress bar is shown first so it covers the wait.
            Tools.postDelayed(() -> {
                requestSearch(query);
                adapterSearch.addSearchHistory(query);
                // Stored only after the request is issued, so the grid/list buttons re-run the
                // query that was really searched.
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

    /**
     * Cancels any earlier call first, so only the newest request's callback does its work; a
     * cancelled call still reaches onFailure, where the isCanceled check silences it.
     */
    private void requestSearch(String query) {
        if (callbackCall != null) {
            callbackCall.cancel();
        }
        callbackCall = RestAdapter.createSearchApi().getSearchRadioBrowser(query);
        callbackCall.enqueue(new Callback<List<RadioBrowser>>() {
            @Override
            public void onResponse(Call<List<RadioBrowser>> call, Response<List<RadioBrowser>> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response as well as for an
                // empty one, so null is treated as a failure below.
                List<RadioBrowser> radioBrowserList = response.body();
                if (radioBrowserList != null) {
                    // The list is handed over with its size; an empty list still goes to the
                    // adapter and turns on the not-found view.
                    adapterRadio.setListData(radioBrowserList, radioBrowserList.size());
                    if (radioBrowserList.isEmpty()) {
                        showNotFoundView(true);
                    } else {
                        showNotFoundView(false);
                    }
                    swipeProgress(false);
                    Log.d(TAG, "success: " + response.message());
                } else {
                    Log.d(TAG, "onFailRequest: " + response.body());
                    swipeProgress(false);
                    showFailedView(true, getString(R.string.failed_text));
                }
            }

            @Override
            public void onFailure(Call<List<RadioBrowser>> call, Throwable t) {
                // Without this check a call cancelled by a newer search or by onDestroy would show
                // the failed view over current results.
                if (!call.isCanceled()) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    swipeProgress(false);
                    showFailedView(true, getString(R.string.failed_text));
                }
            }
        });
    }

    /**
     * Reloads the stored history through refreshItems before showing the list, so queries added by
     * earlier searches appear.
     */
    private void showSuggestionSearch() {
        adapterSearch.refreshItems();
        lytSuggestion.setVisibility(View.VISIBLE);
    }

    /**
     * Static and takes any Context, which is cast to Activity; a non-Activity Context throws
     * inside the try and is only logged, and with no focused view just the soft-input mode is
     * changed.
     */
    public static void hideKeyboard(Context ctx) {
        try {
            ((Activity) ctx).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) ctx).getCurrentFocus() != null && ((Activity) ctx).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(((Activity) ctx).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with show false at the start of every search to reset the screen; the retry button is
     * bound on each call and re-runs requestAction with the current field text.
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
        // Binding here on every call replaces the previous listener instead of adding another one.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction());
    }

    /**
     * The message is set on each call, including when hiding, so the text is always ready before
     * the layout is shown.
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
     * Only toggles visibility; nothing counts calls, so one false hides the bar even if two
     * searches overlap.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        // The back action is delayed through a main-looper Handler (200 ms); the back stack is
        // popped only when it has entries, but the keyboard is hidden either way.
        btnBack.setOnClickListener(v -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                FragmentSingleRadio.GetInstance().initToolbar();
                // FragmentStateDetails is refreshed only when its isFromStateDetail flag is set.
                if (FragmentStateDetails.isFromStateDetail) {
                    FragmentStateDetails.GetInstance().refreshData();
                }
            }
            hideKeyboard(activity);
        }, 200));

        ImageView btnGridView = rootView.findViewById(R.id.btn_grid_view);
        ImageView btnListView = rootView.findViewById(R.id.btn_list_view);
        ImageView btnChangeView = rootView.findViewById(R.id.btn_change_view);

        // The single toggle button shows the layout to switch to: with more than one column it
        // offers the single-column list; otherwise it restores getLastSavedSpanCount.
        if (sharedPref.getSpanCount() > 1) {
            btnChangeView.setImageResource(R.drawable.ic_grid_view);
            btnChangeView.setOnClickListener(v -> {
                // The span count is saved before the delayed block so that the setupToolbar call
                // inside it sees the new value; for example 3 becomes 1, so the else branch binds
                // the listener that goes back to the saved count.
                sharedPref.setSpanCount(1);
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(queryTmp);
                        setRecyclerViewAdapter();
                    }

                    FragmentSingleRadio.GetInstance().refreshData(true);

                    FragmentStationManagement.GetInstance().initToolbar();
                    FragmentStationManagement.GetInstance().refreshData();
                    // Calling setupToolbar again rebinds every toolbar listener and the toggle
                    // icon to the new column count, since each listener above closes over the
                    // branch chosen earlier.
                    setupToolbar();

                    btnChangeView.setImageResource(R.drawable.ic_list_view);
                }, 100);
            });
        } else {
            btnChangeView.setImageResource(R.drawable.ic_list_view);
            btnChangeView.setOnClickListener(v -> {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(queryTmp);
                        setRecyclerViewAdapter();
                    }

                    FragmentSingleRadio.GetInstance().refreshData(true);

                    FragmentStationManagement.GetInstance().initToolbar();
                    FragmentStationManagement.GetInstance().refreshData();
                    setupToolbar();

                    btnChangeView.setImageResource(R.drawable.ic_grid_view);
                }, 100);
            });
        }

        // Acts only when the current count differs from the last saved grid count, so tapping the
        // grid button while already in the grid does nothing.
        btnGridView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != sharedPref.getLastSavedSpanCount()) {
                sharedPref.setSpanCount(sharedPref.getLastSavedSpanCount());
                onButtonSelect(btnGridView, btnListView, 0, true);
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(queryTmp);
                        setRecyclerViewAdapter();
                    }

                    // FragmentSingleRadio is refreshed only when the selected tab position stored
                    // in Constant is 1.
                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }

                }, 100);
            }
        });

        // Acts only when not already in single-column mode; otherwise the tap is ignored.
        btnListView.setOnClickListener(view -> {
            if (sharedPref.getSpanCount() != 1) {
                sharedPref.setSpanCount(1);
                onButtonSelect(btnGridView, btnListView, 1, true);
                Tools.postDelayed(() -> {
                    if (isLoaded) {
                        adapterRadio.resetListData();
                        requestSearch(queryTmp);
                        setRecyclerViewAdapter();
                    }

                    if (Constant.fragmentSelectedPosition == 1) {
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }
                }, 100);
            }
        });

        // With isButtonSelect false the position argument is ignored and the highlight follows the
        // stored span count, so the starting state matches the saved layout.
        onButtonSelect(btnGridView, btnListView, 0, false);

        // The toggle button is tinted with the same color as the toolbar it sits on, set here for
        // both dark and light themes.
        if (sharedPref.getIsDarkTheme()) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_dark));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            btnChangeView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_circular_light));
            btnChangeView.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }

        themeColor();
    }

    /**
     * Empties the results and the shared list, then after a Tools.postDelayed delay builds a new
     * layout manager with the current span count and a new adapter, binds its click listener again
     * and runs requestAction.
     */
    private void setRecyclerViewAdapter() {
        adapterRadio.resetListData();
        filteredList.clear();

        Tools.postDelayed(() -> {
            // A new StaggeredGridLayoutManager is needed because the column count is read only
            // when the manager is created.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
            adapterRadio = new AdapterRadioBrowser(activity, filteredList);
            recyclerView.setAdapter(adapterRadio);
            // The new adapter starts with no click listener, so the add-station action is bound
            // again here the same way as in initComponent.
            adapterRadio.setOnItemClickListener((view, obj, position) -> activity.openFragmentAddStation(0, obj.name, obj.favicon, obj.url, obj.tags, "api"));

            requestAction();
        }, 100);
    }

    /**
     * Highlights one of the grid/list buttons: position 0 means grid and 1 means list when
     * isButtonSelect is true; when false the choice comes from the span count (more than 1 means
     * grid). The chosen button gets the circular background with toolbar-colored tint, and the
     * other gets a transparent background with the opposite tint.
     */
    public void onButtonSelect(ImageView buttonGrid, ImageView buttonList, int position, boolean isButtonSelect) {
        if (sharedPref.getIsDarkTheme()) {
            if (isButtonSelect) {
                if (position == 0) {
                    buttonGrid.setBackgroundResource(R.drawable.bg_circular_dark);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    buttonList.setBackgroundResource(android.R.color.transparent);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    buttonList.setBackgroundResource(R.drawable.bg_circular_dark);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    buttonGrid.setBackgroundResource(android.R.color.transparent);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    buttonGrid.setBackgroundResource(R.drawable.bg_circular_dark);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    buttonList.setBackgroundResource(android.R.color.transparent);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                } else {
                    buttonList.setBackgroundResource(R.drawable.bg_circular_dark);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                    buttonGrid.setBackgroundResource(android.R.color.transparent);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            if (isButtonSelect) {
                if (position == 0) {
                    buttonGrid.setBackgroundResource(R.drawable.bg_circular_light);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    buttonList.setBackgroundResource(android.R.color.transparent);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    buttonList.setBackgroundResource(R.drawable.bg_circular_light);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    buttonGrid.setBackgroundResource(android.R.color.transparent);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (sharedPref.getSpanCount() > 1) {
                    buttonGrid.setBackgroundResource(R.drawable.bg_circular_light);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    buttonList.setBackgroundResource(android.R.color.transparent);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                } else {
                    buttonList.setBackgroundResource(R.drawable.bg_circular_light);
                    buttonList.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
                    buttonGrid.setBackgroundResource(android.R.color.transparent);
                    buttonGrid.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_toolbar), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    /**
     * Colors the page, toolbar, suggestion area and icons for the active theme; the search text
     * colors are set only in the dark branch, so the light theme keeps the layout's own text
     * colors.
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
