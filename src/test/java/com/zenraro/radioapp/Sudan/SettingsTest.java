/*
 * Robolectric tests of the settings screen and the rate button. Turning on the dark theme
 * recreates MainActivity, so the test takes the new instance from the controller before checking
 * the dark background color. Choosing three columns in the grid dialog is checked on the settings
 * label, then on the station list's grid manager.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenraro.radioapp.Sudan.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings (dark theme, grid columns) and rate. */
public class SettingsTest extends AppTest {

    /**
     * Expects the background to be a plain ColorDrawable. Any other drawable throws
     * ClassCastException here.
     */
    private int background(int id) {
        return ((ColorDrawable) find(id).getBackground()).getColor();
    }

    @Test
    public void darkThemeSwitchRecreatesEveryScreenDark() {
        start();
        click(find(R.id.btn_settings));
        MainActivity before = activity;
        click(find(R.id.switch_theme));
        // The switch recreates the activity, and the old reference points at the destroyed one.
        activity = controller.get();
        assertNotSame(before, activity);
        int dark = activity.getColor(R.color.color_dark_background);
        assertEquals(dark, background(R.id.parent_view));

        // Home, reached by back, is dark as well.
        click(find(R.id.btn_back));
        assertEquals(dark, background(R.id.parent_view));
    }

    @Test
    public void chosenColumnCountIsUsedByGridButton() {
        start();
        click(find(R.id.btn_settings));
        click(find(R.id.lyt_grid_view));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView spans = dialog.findViewById(R.id.recycler_view);
        // The second row of the dialog's list is "3 Columns".
        assertEquals("3 Columns", text(rows(spans).get(1), R.id.menu_title));
        click(rows(spans).get(1));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("3 Columns", text(screen(), R.id.txt_grid_view));

        click(find(R.id.btn_back));
        // Switching to list and back to grid rebuilds the grid with the chosen column count.
        click(find(R.id.btn_list_view));
        click(find(R.id.btn_grid_view));
        RecyclerView stations = find(R.id.recycler_view);
        assertEquals(3, ((StaggeredGridLayoutManager) stations.getLayoutManager()).getSpanCount());
    }

    @Test
    public void rateOpensStorePage() {
        start();
        click(find(R.id.btn_rate));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate button opens the store page through a market URI for the app's package.
        assertEquals(Uri.parse("market://details?id=com.zenraro.radioapp.Sudan"), intent.getData());
    }
}
