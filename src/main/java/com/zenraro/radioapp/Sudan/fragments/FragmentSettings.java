/*
 * Reads and writes the settings through SharedPref. Turning the theme switch saves the choice and
 * recreates MainActivity so the theme is applied in its onCreate. The grid dialog offers 2 to 8
 * columns, and AdapterSpan reports the pick through the shared Constant.SPAN_COUNT, which is
 * cleared before the dialog opens, so closing it without a pick saves nothing. Back pops this
 * fragment and asks FragmentSingleRadio to rebuild its toolbar.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.adapters.AdapterSpan;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Span;
import com.zenraro.radioapp.Sudan.utils.Constant;

import java.util.ArrayList;
import java.util.List;

// settings: dark theme and the grid's column count
public class FragmentSettings extends Fragment {

    private MainActivity activity;
    private SharedPref sharedPref;
    private TextView txtGridView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity; attaching it to any other activity throws
        // ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        sharedPref = new SharedPref(activity);

        rootView.findViewById(R.id.parent_view).setBackgroundColor(ContextCompat.getColor(activity,
                sharedPref.getIsDarkTheme() ? R.color.color_dark_background : R.color.color_light_background));

        SwitchCompat switchTheme = rootView.findViewById(R.id.switch_theme);
        switchTheme.setChecked(sharedPref.getIsDarkTheme());
        switchTheme.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sharedPref.setIsDarkTheme(isChecked);
            // recreate runs MainActivity.onCreate again, which reads the new theme flag before it
            // inflates any views.
            activity.recreate();
        });

        txtGridView = rootView.findViewById(R.id.txt_grid_view);
        // Shows the last grid count even while the list layout is active, because only counts
        // above 1 are kept there.
        txtGridView.setText(sharedPref.getLastSavedSpanCount() + " Columns");
        rootView.findViewById(R.id.lyt_grid_view).setOnClickListener(v -> showSpanDialog());

        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> {
            activity.getSupportFragmentManager().popBackStack();
            FragmentSingleRadio.GetInstance().initToolbar();
        });
        return rootView;
    }

    private void showSpanDialog() {
        List<Span> spans = new ArrayList<>();
        // Builds seven options, 2 through 8, and each Span holds its label together with its
        // value.
        for (int spanCount = 2; spanCount <= 8; spanCount++) {
            spans.add(new Span(spanCount + " Columns", spanCount));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_span_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new AdapterSpan(activity, spans));
        // Reset so that a pick left over from an earlier dialog is not applied here.
        Constant.SPAN_COUNT = 0;

        new MaterialAlertDialogBuilder(activity)
                .setView(view)
                .setPositiveButton(R.string.set, (dialog, which) -> {
                    // Only values above 1 are saved, so pressing Set without a pick leaves the
                    // setting unchanged. Saving a value also switches AdapterRadio to the grid
                    // layout, and FragmentSingleRadio is asked to refresh its list.
                    if (Constant.SPAN_COUNT > 1) {
                        sharedPref.setSpanCount(Constant.SPAN_COUNT);
                        txtGridView.setText(Constant.MENU_NAME);
                        FragmentSingleRadio.GetInstance().refreshData(true);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
