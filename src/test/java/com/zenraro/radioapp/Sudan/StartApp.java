package com.zenraro.radioapp.Sudan;

import android.view.View;

import org.junit.Test;

/** Starts the app in its host (README): Robolectric launches MainActivity and this prints the home screen. */
public class StartApp extends AppTest {

    @Test
    public void printHomeScreen() {
        // This test makes no assertions; it fails only if starting the app or a view lookup
        // throws.
        start();
        System.out.println("Chips: " + String.join(" | ", names(find(R.id.recycler_view_label), R.id.txt_label)));
        System.out.println("Stations:");
        for (View row : rows(find(R.id.recycler_view))) {
            System.out.println("  " + text(row, R.id.txt_radio) + " (" + text(row, R.id.txt_category) + ")");
        }
        View player = activity.findViewById(R.id.card_mini_player);
        System.out.println("Player: " + text(player, R.id.txt_radio_name) + " - " + text(player, R.id.txt_metadata));
    }
}
