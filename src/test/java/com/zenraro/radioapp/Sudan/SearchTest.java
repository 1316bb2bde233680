/*
 * Robolectric tests of the local station search, opened from the search bar or the search button.
 * Queries are typed into et_search and submitted through the keyboard's search action, and the
 * matching rows are read back. The history test restarts the activity and expects saved queries to
 * be offered newest first, each only once.
 */
package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

/** Search stations, with the search history. */
public class SearchTest extends AppTest {

    /**
     * Submits as the keyboard's search key would, then runs the main looper so the results are
     * shown.
     */
    private void search(String query) {
        EditText box = find(R.id.et_search);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchBarListsStationsMatchingPartOfTheNameInAnyCase() {
        start();
        click(find(R.id.search_bar));
        // "SUDAN" in capitals matches "Sudan" at the start and in the middle of names.
        search("SUDAN");
        assertEquals(Arrays.asList("Sudan Quran Radio", "Port Sudan FM"), names(find(R.id.recycler_view), R.id.txt_radio));
    }

    @Test
    public void noMatchAndEmptyQueryTellTheUser() {
        start();
        click(find(R.id.btn_search));
        search("jazz");
        assertTrue(find(R.id.lyt_no_item).isShown());
        assertEquals(activity.getString(R.string.no_search_found), text(screen(), R.id.no_item_message));
        search("");
        assertEquals(activity.getString(R.string.msg_search_input), snackbar());
    }

    @Test
    public void historyIsOfferedNewestFirstOnceEachAfterAnotherStart() {
        start();
        click(find(R.id.btn_search));
        search("fm");
        search("quran");
        // Searching "fm" a second time moves it to the top without duplicating it. start() then
        // builds a new activity, so the history has to outlive the old one.
        search("fm");
        start();
        click(find(R.id.search_bar));
        RecyclerView suggestions = find(R.id.recyclerSuggestion);
        assertEquals(Arrays.asList("fm", "quran"), names(suggestions, R.id.title));
        // imgSetText only copies the suggestion into the box, while a tap on the row itself runs
        // the search.
        click(rows(suggestions).get(1).findViewById(R.id.imgSetText));
        assertEquals("quran", ((EditText) find(R.id.et_search)).getText().toString());
        click(rows(suggestions).get(0));
        assertEquals(Arrays.asList("Khartoum FM", "Port Sudan FM"), names(find(R.id.recycler_view), R.id.txt_radio));
    }
}
