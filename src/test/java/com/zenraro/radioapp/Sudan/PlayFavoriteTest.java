/*
 * Robolectric tests of playing and favouriting stations. A tap on a row plays that station in the
 * mini player inside the coordinator view. The player's state is read from the activity's private
 * mediaPlayer through its Robolectric shadow, and icons are compared by the drawable resource they
 * were created from. Favourites are added through the row heart, through a long press that asks
 * for confirmation, or through the station sheet dialog, and are then checked on the favourites
 * screen opened from the toolbar tabs. Sharing is checked through the chooser intent that the
 * activity starts.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;

/** Play a station, favourites, the station sheet. */
public class PlayFavoriteTest extends AppTest {

    /**
     * Returns the row at the given position of the top screen's station list, laid out first so
     * that positions follow data order.
     */
    private View row(int position) {
        return rows(find(R.id.recycler_view)).get(position);
    }

    /**
     * Returns the resource id the drawable was loaded from, so icons compare by resource rather
     * than by pixels.
     */
    private int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The player's views are read from the activity's coordinator view rather than from the top
     * fragment.
     */
    private View bar() {
        return activity.findViewById(R.id.coordinator_view);
    }

    /**
     * Reads the private field mediaPlayer by reflection, and its shadow gives the playback state.
     * A renamed field makes this throw NoSuchFieldException.
     */
    private State player() throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return shadowOf((MediaPlayer) field.get(activity)).getState();
    }

    /**
     * The lookup is scoped to the toolbar tab layout, because rows carry their own btn_favorite.
     */
    private void openFavorites() {
        click(find(R.id.toolbar_tab_layout).findViewById(R.id.btn_favorite));
    }

    @Test
    public void tapOnStationPlaysItInBarMarksRowAndPausesResumes() throws Exception {
        // an hour-long stream: the shadow completes playback after the given duration
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example/khartoum-fm"),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        start();
        // Row 1 is Khartoum FM, whose stream URL the media info above registers.
        click(row(1).findViewById(R.id.lyt_parent));
        assertEquals("Khartoum FM", text(bar(), R.id.txt_radio_name));
        assertEquals("MyTunerRadio, Music", text(bar(), R.id.txt_metadata));
        assertEquals(State.STARTED, player());
        assertEquals(R.drawable.ic_media_pause, icon(bar(), R.id.img_player_play));
        // The selected row is marked by a card stroke width taken from a dimension resource, and
        // the other rows keep a different width.
        int selected = activity.getResources().getDimensionPixelSize(R.dimen.radio_list_stroke_width_selected);
        assertEquals(selected, ((MaterialCardView) row(1)).getStrokeWidth());
        assertTrue(((MaterialCardView) row(0)).getStrokeWidth() != selected);

        // The same button pauses and resumes, and its icon swaps between pause and play each time.
        click(bar().findViewById(R.id.img_player_play));
        assertEquals(State.PAUSED, player());
        assertEquals(R.drawable.ic_media_play, icon(bar(), R.id.img_player_play));
        click(bar().findViewById(R.id.img_player_play));
        assertEquals(State.STARTED, player());
        assertEquals(R.drawable.ic_media_pause, icon(bar(), R.id.img_player_play));
    }

    @Test
    public void heartAndLongPressAddFavouritesListedAndRemovedOnFavouritesScreen() {
        start();
        // Row 0 is the station the bar shows, so both the row heart and the bar heart turn filled.
        click(row(0).findViewById(R.id.btn_favorite));
        assertEquals("Added to favorite", snackbar());
        assertEquals(R.drawable.ic_menu_favorite, icon(row(0), R.id.btn_favorite));
        assertEquals(R.drawable.ic_menu_favorite, icon(bar(), R.id.img_player_favorite));

        longPress(row(1).findViewById(R.id.lyt_parent));
        // getLatestDialog returns the dialog shown most recently, here the long-press
        // confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add this station to your favorites?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // the long press asks only: it does not also play the station
        assertEquals("Radio Omdurman", text(bar(), R.id.txt_radio_name));
        // Confirming adds Khartoum FM as a second favourite.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        openFavorites();
        // The two favourites appear here in the order they were added.
        assertEquals(Arrays.asList("Radio Omdurman", "Khartoum FM"), names(find(R.id.recycler_view), R.id.txt_radio));
        // Removing Radio Omdurman drops its row at once and resets the bar's heart, because the
        // bar still shows that station.
        click(row(0).findViewById(R.id.btn_favorite));
        assertEquals(Collections.singletonList("Khartoum FM"), names(find(R.id.recycler_view), R.id.txt_radio));
        assertEquals(R.drawable.ic_menu_favorite_outline, icon(bar(), R.id.img_player_favorite));

        // removing the last one leaves the empty message
        click(row(0).findViewById(R.id.btn_favorite));
        // An adapter with no items goes together with the visible no-item message.
        assertEquals(0, ((RecyclerView) find(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(find(R.id.no_item_message).isShown());
        assertEquals("No favorite station yet", text(screen(), R.id.no_item_message));
    }

    @Test
    public void favouritesScreenWithoutFavouritesSaysSo() {
        start();
        openFavorites();
        assertTrue(find(R.id.no_item_message).isShown());
        assertEquals("No favorite station yet", text(screen(), R.id.no_item_message));
    }

    @Test
    public void stationSheetShowsStationTogglesFavouriteAndShares() {
        start();
        // The more button opens the station sheet as a dialog, whose root view is reached through
        // one of its views.
        click(row(0).findViewById(R.id.btn_more));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_radio_name).getRootView();
        assertEquals("Radio Omdurman", text(sheet, R.id.sheet_radio_name));
        assertEquals("MyTunerRadio, News", text(sheet, R.id.sheet_category_name));
        // The label follows the current status: Add before the station is a favourite, and Remove
        // after.
        assertEquals("Add to Favorite", text(sheet, R.id.txt_favorite));
        click(sheet.findViewById(R.id.btn_favorite));
        assertEquals("Added to favorite", snackbar());
        assertEquals(R.drawable.ic_menu_favorite, icon(bar(), R.id.img_player_favorite));

        // Reopening the sheet now offers removal, because the station was added above.
        click(row(0).findViewById(R.id.btn_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove from Favorite", text(dialog.getWindow().getDecorView(), R.id.txt_favorite));
        click(dialog.findViewById(R.id.btn_favorite));
        assertEquals("Removed from favorite", snackbar());
        assertEquals(R.drawable.ic_menu_favorite_outline, icon(bar(), R.id.img_player_favorite));
        // Toggling the favourite from the sheet also closes it.
        assertFalse(dialog.isShowing());

        click(row(0).findViewById(R.id.btn_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share));
        // Share starts a chooser, so the ACTION_SEND intent is taken from its EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the station name and the stream URL, separated by a newline.
        assertEquals("Radio Omdurman\nhttp://stream.example/radio-omdurman", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
