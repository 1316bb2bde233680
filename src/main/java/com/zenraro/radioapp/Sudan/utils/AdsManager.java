package com.zenraro.radioapp.Sudan.utils;

import android.app.Activity;

// Holds the activity for the ad formats; ads stay off (AdsPref), so it loads nothing.
public class AdsManager {

    Activity activity;

    /**
     * Keeps the activity only. Building this starts no ad load.
     */
    public AdsManager(Activity activity) {
        this.activity = activity;
    }
}
