/*
 * Shows the favourite stations from DbFavorite in a RecyclerView whose column count is the span
 * count saved in SharedPref. The list is loaded once in onCreateView and again on each resume, and
 * both paths go through displayData, which fills the adapter, toggles the empty-state layout and
 * routes clicks to MainActivity. The isResume flag, set in onResume and cleared in onPause, stops
 * a delayed reload from running after the fragment has paused.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenraro.radioapp.Sudan.utils.Constant;
import com.zenraro.radioapp.Sudan.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabFavorite extends Fragment {

    private MainActivity activity;
    private View rootView;

    private AdapterRadio adapterFavorite;
    ImageView btnGridView, btnListView, img_no_favorite;
    RelativeLayout lytParent;
    SharedPref sharedPref;
    LinearLayout lytNoFavorite;
    private RecyclerView recyclerView;
    DbFavorite dbFavorite;

    List<Post> posts = new ArrayList<>();
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * True between onResume and onPause; the delayed reload checks it before touching the adapter.
     */
    boolean isResume = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a MainActivity host works; any other context throws ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_favorite, container, false);
        // Clears the shared Constant.isFragmentFavoriteInNavigation flag each time this tab's view
        // is created.
        Constant.isFragmentFavoriteInNavigation = false;

        instance = this;
        sharedPref = new SharedPref(activity);
        dbFavorite = new DbFavorite(activity);

        lytParent = rootView.findViewById(R.id.lyt_parent);

        btnGridView = rootView.findViewById(R.id.btn_grid_view);
        btnListView = rootView.findViewById(R.id.btn_list_view);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        lytNoFavorite = rootView.findViewById(R.id.lyt_no_favorite);
        img_no_favorite = rootView.findViewById(R.id.img_no_favorite);

        // The span count is read only here, so a later layout change applies to this tab once its
        // view is created again.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        adapterFavorite = new AdapterRadio(activity, posts, true);
        recyclerView.setAdapter(adapterFavorite);

        if (sharedPref.getIsDarkTheme()) {
            img_no_favorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon));
        } else {
            img_no_favorite.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon));
        }

        displayData(dbFavorite.getAllData());

        return rootView;
    }

    public static FragmentTabFavorite instance;

    public static FragmentTabFavorite GetInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        // The reload is deferred through Tools.postDelayed with a delay value of 10 and skipped if
        // onPause ran in the meantime.
        Tools.postDelayed(() -> {
            if (isResume) {
                displayData(dbFavorite.getAllData());
            }
        }, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Copies the input so null or empty becomes an empty list; the click listener captures this
     * copy and passes it with the clicked position to MainActivity, and it saves the station's
     * name under the post-id preference.
     */
    public void displayData(List<Post> posts) {
        List<Post> items = new ArrayList<>();
        if (posts != null && posts.size() > 0) {
            items.addAll(posts);
        }

        adapterFavorite.resetListData();
        adapterFavorite.setListData(items, items.size());
        showNoItemView(items.size() == 0);

        // Set the OnItemClickListener
        adapterFavorite.setOnItemClickListener((view, obj, position) -> {
            activity.onItemRadioClick(items, position);
            sharedPref.savePostId(obj.name);

        });
    }

    /**
     * Resets the adapter and reloads every favourite through displayData, which resets the adapter
     * again before filling it.
     */
    private void refreshData() {
        adapterFavorite.resetListData();
        displayData(dbFavorite.getAllData());
    }

    /**
     * Sets the message text on every call and shows the empty-state layout only when show is true.
     */
    private void showNoItemView(boolean show) {
        TextView noItemMessage = rootView.findViewById(R.id.no_item_message);
        noItemMessage.setText(R.string.no_favorite_found);

        if (show) {
            lytNoFavorite.setVisibility(View.VISIBLE);
        } else {
            lytNoFavorite.setVisibility(View.GONE);
        }
    }

}
