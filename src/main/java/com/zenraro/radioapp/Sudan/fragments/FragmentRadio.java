/*
 * Lists radio posts from the list saved in SharedPref. It keeps only posts whose category contains
 * the category argument, ignoring case, and whose type exactly equals the type argument. onCreate
 * reads the filter arguments, onCreateView builds the adapter and loads once, and onResume loads
 * again after a short delay if the fragment is still resumed. Loading happens only when
 * Tools.isConnect reports a connection; otherwise a failure layout with a retry button is shown.
 * Item clicks save the post name and pass the filtered list and position to the activity.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterRadio;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.AdsManager;
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class FragmentRadio extends Fragment {
    /**
     * Argument keys read in onCreate to choose the category and type filters.
     */
    public static final String ARG_CATEGORY = "category";
    public static final String ARG_TYPE = "type";

    private MainActivity activity;
    List<Post> filteredList = new ArrayList<>();

    private View rootView;
    AdapterRadio adapterRadio;
    String category;
    String type;

    SharedPref sharedPref;
    DbFavorite dbFavorite;
    AdsManager adsManager;
    Tools tools;

    RelativeLayout parentView;
    private RecyclerView recyclerView;

    /**
     * Lets the delayed reload posted in onResume skip itself when onPause has run first.
     */
    boolean isResume = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, both filters default to an empty string.
        category = getArguments() != null ? getArguments().getString(ARG_CATEGORY) : "";
        type = getArguments() != null ? getArguments().getString(ARG_TYPE) : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post, container, false);

        sharedPref = new SharedPref(activity);
        dbFavorite = new DbFavorite(activity);
        adsManager = new AdsManager(activity);
        tools = new Tools(activity);

        parentView = rootView.findViewById(R.id.parent_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        // Passes false here, where the favorites screen passes true.
        adapterRadio = new AdapterRadio(activity, filteredList, false);
        recyclerView.setAdapter(adapterRadio);

        // on item post list clicked
        adapterRadio.setOnItemClickListener((view, obj, position) -> {
            sharedPref.savePostId(obj.name);
            // The post id is saved right away, and the activity call is posted through
            // Tools.postDelayed with 200. The lambda reads the filteredList field when it runs, so
            // it sees the list current at that moment.
            Tools.postDelayed(() -> activity.onItemRadioClick(filteredList, position), 200);
        });

        // on overflow menu click
        adapterRadio.setOnItemOverflowClickListener((view, obj, position) ->
                tools.showBottomSheetDialog(activity, activity.findViewById(R.id.coordinator_view), obj));

        // load post list data from saved preferences
        requestAction();

        // set post list theme color (dark / light)
        themeColor();

        return rootView;
    }

    /**
     * Hides both status views and clears the adapter before filtering, so each reload starts from
     * an empty list.
     */
    private void requestAction() {
        if (Tools.isConnect(activity)) {
            showFailedView(false, "");
            showNoItemView(false);

            adapterRadio.resetListData();

            displayData(sharedPref.getPostList(), category, type);
        } else {
            onFailRequest();
        }
    }

    /**
     * Replaces filteredList with a new list, which the click handler then reads. For example,
     * category key "pop" with type "x" keeps a post with category "Pop, Rock" and type "x". It
     * drops a post of type "X", because only the category test ignores case.
     */
    private void displayData(final List<Post> items, String categoryKey, String type) {
        filteredList = new ArrayList<>();

        if (items != null && items.size() > 0) {
            for (Post p : items) {
                if (p.category.toLowerCase().contains(categoryKey.toLowerCase()) && p.type.equals(type)) {
                    filteredList.add(p);
                }
            }

            if (filteredList.size() > 0) {
                // Copies the unfiltered items into the shared Constant.item_radio only while it is
                // empty, and passes its first entry to changeText; later loads leave it unchanged.
                if (Constant.item_radio.size() == 0) {
                    Constant.item_radio.addAll(items);
                    activity.changeText(Constant.item_radio.get(0));
                }

                adapterRadio.setListData(filteredList, filteredList.size());
            } else {
                showNoItemView(true);
            }
        } else {
            showNoItemView(true);
        }
    }

    @Override
    public void onResume() {
        isResume = true;
        // The reload goes through Tools.postDelayed with 10 and runs only if isResume is still
        // true when it fires.
        Tools.postDelayed(() -> {
            if (isResume) {
                requestAction();
            }
        }, 10);
        super.onResume();
    }

    @Override
    public void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the failure layout with the failed_text string whether or not a connection is
     * reported.
     */
    private void onFailRequest() {
        if (Tools.isConnect(activity)) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.failed_text));
        }
    }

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

        // The retry listener is bound on every call, whether the view is being shown or hidden,
        // and runs requestAction again.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction());
    }

    /**
     * Unlike the favorites screen, this also hides the RecyclerView while the empty layout is
     * shown.
     */
    private void showNoItemView(boolean show) {
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_category_found);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));
        }
    }
}
