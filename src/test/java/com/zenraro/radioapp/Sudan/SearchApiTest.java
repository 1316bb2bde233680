/*
 * Robolectric tests of the online station search, run against a local Python server that starts
 * once for the class. The server prints its base URL as its first line, and that URL goes into the
 * radio.browser.url property, which RestAdapter reads each time it builds a client. Answers arrive
 * over a real socket and are posted to the main looper, so await() sleeps and idles the looper
 * until the expected view appears. The tests cover a result copied into the add form and stored, a
 * grid switch, an unreachable host with retry, and no-match and empty queries.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Find a station online (the stand-in Radio Browser server on this machine) and add it. */
public class SearchApiTest extends AppTest {

    /**
     * The server process and its printed URL are shared by every test in the class.
     */
    private static Process server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // stderr is merged into stdout, so if the script fails, its error text is read in place of
        // the URL, and the check below reports it.
        server = new ProcessBuilder("python3", "stubs/radio-browser/server.py", "0").redirectErrorStream(true).start();
        // Blocks until the server prints its first line.
        url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("server said: " + url, url != null && url.startsWith("http://"));
        // Set before any activity starts, so every client built in this class reaches the local
        // server.
        System.setProperty("radio.browser.url", url);
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes use the default host again.
        System.clearProperty("radio.browser.url");
        server.destroy();
    }

    @After
    public void serveAgain() {
        // One test points the property at a closed port. Restoring it after every test keeps the
        // next test on the live server.
        System.setProperty("radio.browser.url", url);
    }

    /** Opens the search API screen from home, as the user does, and asks for the query. */
    private void searchOnline(String query) {
        // Starts a new activity, so this call must be the first step of a test.
        start();
        click(find(R.id.btn_station_management));
        click(find(R.id.btn_search_api));
        EditText box = find(R.id.et_search);
        box.setText(query);
        // IME_ACTION_SEARCH is delivered as the keyboard's search key would deliver it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The answer comes back over the network onto the main looper: wait for it, 5 s at most. */
    private void await(BooleanSupplier shown) throws InterruptedException {
        // 50 tries of 100 ms give the 5 s limit, and the loop stops early once shown returns true.
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Idling runs the callback posted from the network thread. Sleeping alone would never
            // let it run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("no answer from the server", shown.getAsBoolean());
    }

    private String field(int id) {
        return ((EditText) find(id)).getText().toString();
    }

    @Test
    public void foundStationOpensFilledInAndAddingShowsItInStationManagement() throws Exception {
        searchOnline("jazz");
        RecyclerView list = find(R.id.recycler_view);
        await(() -> !rows(list).isEmpty());
        // The server answers "jazz" with two stations, in this order.
        assertEquals(Arrays.asList("Jazz Lounge Radio", "Classic Jazz FM"), names(list, R.id.txt_radio));
        click(rows(list).get(1).findViewById(R.id.lyt_parent));
        // The form takes the result's name, url and favicon, and the category is filled from the
        // default string resource.
        assertEquals(Arrays.asList("Classic Jazz FM", "https://classicjazz.example/live",
                        "https://classicjazz.example/logo.png", activity.getString(R.string.default_add_category_value)),
                Arrays.asList(field(R.id.edt_radio_name), field(R.id.edt_radio_url), field(R.id.edt_radio_logo),
                        field(R.id.edt_radio_category)));
        // Adding confirms with a toast, and back returns to station management, which lists only
        // the new station.
        click(find(R.id.btn_add));
        assertEquals(activity.getString(R.string.msg_radio_added), ShadowToast.getTextOfLatestToast());
        click(find(R.id.btn_back));
        assertEquals(Arrays.asList("Classic Jazz FM"), names(find(R.id.recycler_view), R.id.txt_radio));
    }

    @Test
    public void tappingAResultAfterSwitchingToGridOpensTheForm() throws Exception {
        searchOnline("jazz");
        // The grid switch comes before the answer is awaited, so the results have to appear in the
        // grid layout.
        click(find(R.id.btn_grid_view));
        await(() -> rows(find(R.id.recycler_view)).size() == 2);
        // Clicking lyt_parent in a grid row still opens the form.
        click(rows(find(R.id.recycler_view)).get(0).findViewById(R.id.lyt_parent));
        assertEquals("Jazz Lounge Radio", field(R.id.edt_radio_name));
    }

    @Test
    public void unreachableServerShowsFailureAndRetryLoads() throws Exception {
        int closedPort;
        // Port 0 makes the socket take a free port. Once closed, nothing listens there, so the
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The trailing slash is kept because Retrofit requires it in a base URL.
        System.setProperty("radio.browser.url", "http://localhost:" + closedPort + "/");
        searchOnline("jazz");
        await(() -> find(R.id.lyt_failed).isShown());
        assertEquals(activity.getString(R.string.failed_text), text(screen(), R.id.failed_message));
        // The progress bar is hidden once the failure view shows.
        assertFalse(find(R.id.progress_bar).isShown());

        // The retry succeeds only if it reads the property again, which createSearchApi does each
        // time it is called.
        System.setProperty("radio.browser.url", url);
        click(find(R.id.failed_retry));
        await(() -> rows(find(R.id.recycler_view)).size() == 2);
    }

    @Test
    public void noMatchAndEmptyQueryTellTheUser() throws Exception {
        // The server returns no station for this query, which shows the no-search message.
        searchOnline("no such station");
        await(() -> find(R.id.lyt_no_item).isShown());
        assertEquals(activity.getString(R.string.no_search_found), text(screen(), R.id.no_item_message));
        EditText box = find(R.id.et_search);
        box.setText("");
        // An empty query is answered with a snackbar that asks for input.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(activity.getString(R.string.msg_search_input), snackbar());
    }
}
