package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: start and home, browse by category and state, grid or list. */
public class HomeTest extends AppTest {

    @Test
    public void startShowsChipsAllRadiosAndFirstStationInPlayer() {
        start();
        assertEquals(Arrays.asList("All Radios", "Category", "News", "Music", "Quran", "Sports"),
                names(find(R.id.recycler_view_label), R.id.txt_label));
        List<String> stations = names(find(R.id.recycler_view), R.id.txt_radio);
        assertEquals(10, stations.size());
        assertEquals("Radio Omdurman", stations.get(0));
        assertEquals("Radio Omdurman", text(activity.findViewById(R.id.coordinator_view), R.id.txt_radio_name));
    }
}
