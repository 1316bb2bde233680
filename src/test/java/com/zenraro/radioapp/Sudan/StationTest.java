/*
 * Robolectric tests of station management, where stations are added, edited and deleted in the
 * Room database. fill() types the four form fields and presses add, and each outcome is checked
 * through the toast text and the station list with its empty-state view. One test closes the
 * database between two starts to show that stations persist in its file, and it checks that
 * deletion needs a confirmation. An incomplete form and a URL without a scheme are each refused
 * with their own toast.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Station management, add or edit a station (Room database). */
public class StationTest extends AppTest {

    private void openStations() {
        click(find(R.id.btn_station_management));
    }

    /**
     * Sets all four fields, then presses add. In edit mode this overwrites the values the form
     * opened with.
     */
    private void fill(String name, String logo, String url, String category) {
        ((EditText) find(R.id.edt_radio_name)).setText(name);
        ((EditText) find(R.id.edt_radio_logo)).setText(logo);
        ((EditText) find(R.id.edt_radio_url)).setText(url);
        ((EditText) find(R.id.edt_radio_category)).setText(category);
        click(find(R.id.btn_add));
    }

    private void addStation(String name) {
        click(find(R.id.btn_add_station));
        fill(name, "https://x.sd/logo.png", "https://x.sd/live", "News");
    }

    /**
     * Checks the names in order and the empty view, which is visible only when no names are
     * expected. Its message text is checked even while the view is hidden.
     */
    private void assertStations(String... names) {
        assertEquals(Arrays.asList(names), names(find(R.id.recycler_view), R.id.txt_radio));
        View empty = find(R.id.lyt_no_station);
        assertEquals(names.length == 0 ? View.VISIBLE : View.GONE, empty.getVisibility());
        assertEquals(activity.getString(R.string.no_station_found), text(empty, R.id.no_item_message));
    }

    @Test
    public void addStationThenEditIt() {
        start();
        openStations();
        assertStations();

        addStation("Sudan FM");
        assertEquals(activity.getString(R.string.msg_radio_added), ShadowToast.getTextOfLatestToast());
        assertStations("Sudan FM");

        // a long press asks to add it to the favourites and does not also play it
        longPress(rows(find(R.id.recycler_view)).get(0).findViewById(R.id.lyt_parent));
        assertEquals(activity.getString(R.string.favorite_add_confirm),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals("Radio Omdurman", text(activity.findViewById(R.id.coordinator_view), R.id.txt_radio_name));

        // Edit reopens the form with the title and values of the stored station.
        click(rows(find(R.id.recycler_view)).get(0).findViewById(R.id.btn_edit));
        assertEquals(activity.getString(R.string.txt_edit_station), text(screen(), R.id.toolbar_title));
        assertEquals("Sudan FM", text(screen(), R.id.edt_radio_name));
        assertEquals("https://x.sd/live", text(screen(), R.id.edt_radio_url));
        // Editing renames the single row instead of adding a second one.
        fill("Sudan FM 2", "https://x.sd/logo.png", "http://x.sd/live2", "Music");
        assertEquals(activity.getString(R.string.msg_radio_updated), ShadowToast.getTextOfLatestToast());
        assertStations("Sudan FM 2");
    }

    @Test
    public void stationsKeptAcrossRestartAndDeletedAfterConfirm() throws Exception {
        start();
        openStations();
        addStation("Sudan FM");

        // a new process: activity gone, database closed and opened again from its file
        controller.pause().stop().destroy();
        // Clearing the singleton field is what makes the next start() open the database anew.
        closeDatabase();
        start();
        openStations();
        assertStations("Sudan FM");

        click(rows(find(R.id.recycler_view)).get(0).findViewById(R.id.btn_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer leaves the station in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertStations("Sudan FM");

        click(rows(find(R.id.recycler_view)).get(0).findViewById(R.id.btn_delete));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is labelled with the yes string resource.
        assertEquals(activity.getString(R.string.dialog_option_yes),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertStations();
    }

    @Test
    public void incompleteFormOrUrlWithoutSchemeStoresNothing() {
        start();
        openStations();
        click(find(R.id.btn_add_station));

        // An empty category gives the incomplete-form toast.
        fill("Sudan FM", "https://x.sd/logo.png", "https://x.sd/live", "");
        assertEquals(activity.getString(R.string.msg_complete_form), ShadowToast.getTextOfLatestToast());

        // "x.sd/live" has no scheme and is refused as invalid.
        fill("Sudan FM", "https://x.sd/logo.png", "x.sd/live", "News");
        assertEquals(activity.getString(R.string.msg_radio_invalid), ShadowToast.getTextOfLatestToast());

        // After cancel the list is still empty, so neither attempt stored a station.
        click(find(R.id.btn_cancel));
        assertStations();
    }
}
