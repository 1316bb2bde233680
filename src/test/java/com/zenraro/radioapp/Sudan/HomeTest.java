/*
 * Robolectric tests of the home screen. Each test starts MainActivity, taps category chips or the
 * state list, and reads the laid-out list rows to check which stations appear. The grid and list
 * buttons are checked through the span count of the staggered grid manager and through each row's
 * orientation. A start without a network checks the failure view and its retry.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Start and home, browse by category and state, grid or list. */
public class HomeTest extends AppTest {

    /**
     * Clicks the row whose text matches. Chip rows take the click on lyt_label, and the state and
     * station lists take it on lyt_parent.
     */
    private void tapRow(int recyclerId, int textId, String text) {
        RecyclerView recyclerView = find(recyclerId);
        for (View row : rows(recyclerView)) {
            if (text(row, textId).equals(text)) {
                click(row.findViewById(recyclerId == R.id.recycler_view_label ? R.id.lyt_label : R.id.lyt_parent));
                return;
            }
        }
        // Reached only when no laid-out row carries the text, so the test fails and names the
        // missing entry.
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void startShowsChipsAllRadiosAndFirstStationInPlayer() {
        start();
        // The chips come in this order: All Radios first, and Sports, which has no stations, last.
        assertEquals(Arrays.asList("All Radios", "Category", "News", "Music", "Quran", "Sports"),
                names(find(R.id.recycler_view_label), R.id.txt_label));
        List<String> stations = names(find(R.id.recycler_view), R.id.txt_radio);
        // All ten stations are present because rows() lays the list out 20000 pixels tall.
        assertEquals(10, stations.size());
        assertEquals("Radio Omdurman", stations.get(0));
        // The mini player in the coordinator view already shows the first station, without any
        // tap.
        assertEquals("Radio Omdurman", text(activity.findViewById(R.id.coordinator_view), R.id.txt_radio_name));
    }

    @Test
    public void categoryChipAndStateListOpenTheirStations() {
        start();
        // News narrows the list to its four stations, in data order.
        tapRow(R.id.recycler_view_label, R.id.txt_label, "News");
        assertEquals(Arrays.asList("Radio Omdurman", "Blue Nile Radio", "Red Sea News", "Darfur Peace Radio"),
                names(find(R.id.recycler_view), R.id.txt_radio));

        // The Category chip shows the state list instead of filtering by category.
        tapRow(R.id.recycler_view_label, R.id.txt_label, "Category");
        RecyclerView states = find(R.id.recycler_view_state);
        assertEquals(View.VISIBLE, states.getVisibility());
        // The All entry comes first and counts every station: 4 + 2 + 2 + 1 + 1 = 10 across the
        // five states.
        assertEquals(Arrays.asList("All", "Khartoum", "Gezira", "Red Sea", "Kassala", "North Darfur"), names(states, R.id.txt_city_name));
        assertEquals(Arrays.asList("10 stations", "4 stations", "2 stations", "2 stations", "1 stations", "1 stations"),
                names(states, R.id.txt_radio_count));

        // Picking a state opens a separate screen titled with the state's name.
        tapRow(R.id.recycler_view_state, R.id.txt_city_name, "Gezira");
        assertEquals("Gezira", text(screen(), R.id.toolbar_title));
        assertEquals(Arrays.asList("Gezira Voice", "Wad Madani Quran"), names(find(R.id.recycler_view), R.id.txt_radio));
        // Back returns to the state list, so All can be tapped on that same screen next.
        click(find(R.id.btn_back));
        tapRow(R.id.recycler_view_state, R.id.txt_city_name, "All");
        assertEquals(10, names(find(R.id.recycler_view), R.id.txt_radio).size());
    }

    /**
     * Checks both the manager's column count and the first row's layout. Grid rows stack their
     * views vertically, and a one-column list runs them horizontally.
     */
    private void assertColumns(int spanCount) {
        RecyclerView recyclerView = find(R.id.recycler_view);
        assertEquals(spanCount, ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        LinearLayout row = rows(recyclerView).get(0).findViewById(R.id.lyt_parent);
        assertEquals(spanCount > 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL, row.getOrientation());
    }

    @Test
    public void gridListAndChangeViewButtonsSwitchColumns() {
        start();
        // Home starts as a one-column list.
        assertColumns(1);
        click(find(R.id.btn_grid_view));
        assertColumns(2);
        click(find(R.id.btn_list_view));
        assertColumns(1);
        // From the one-column list, the change-view button gives two columns.
        click(find(R.id.btn_change_view));
        assertColumns(2);

        tapRow(R.id.recycler_view_label, R.id.txt_label, "Category");
        // The grid choice carries over to a state's station screen opened afterwards.
        tapRow(R.id.recycler_view_state, R.id.txt_city_name, "Khartoum");
        assertColumns(2);
        click(find(R.id.btn_list_view));
        assertColumns(1);
    }

    @Test
    public void withoutNetworkShowsFailedViewAndRetryLoads() {
        // Robolectric reports a network by default. The NetworkInfo is saved so it can be
        // restored, and null makes the app see no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.VISIBLE, find(R.id.lyt_failed).getVisibility());
        assertEquals(activity.getString(R.string.failed_text), text(screen(), R.id.failed_message));

        // The network is restored before the retry, so the same screen can load its ten stations.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(find(R.id.failed_retry));
        assertEquals(View.GONE, find(R.id.lyt_failed).getVisibility());
        assertEquals(10, names(find(R.id.recycler_view), R.id.txt_radio).size());
    }

    @Test
    public void chipWithoutStationsShowsNoCategoryFound() {
        start();
        // Sports has no stations, so the no-item view replaces the list.
        tapRow(R.id.recycler_view_label, R.id.txt_label, "Sports");
        assertEquals(View.VISIBLE, find(R.id.lyt_no_item).getVisibility());
        assertEquals(activity.getString(R.string.no_category_found), text(screen(), R.id.no_item_message));
    }
}
