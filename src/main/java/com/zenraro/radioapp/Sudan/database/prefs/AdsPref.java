package com.zenraro.radioapp.Sudan.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

// Ad settings; nothing in this build turns ads on, so the ad status stays off.
public class AdsPref {

    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    /**
     * Off until "ad_status" is stored as true.
     */
    public boolean getAdStatus() {
        return sharedPreferences.getBoolean("ad_status", false);
    }

    /**
     * Returns "none" until a value is stored.
     */
    public String getMainAds() {
        return sharedPreferences.getString("main_ads", "none");
    }

    /**
     * Returns "0" until a value is stored.
     */
    public String getAdMobNativeId() {
        return sharedPreferences.getString("admob_native_id", "0");
    }
}
