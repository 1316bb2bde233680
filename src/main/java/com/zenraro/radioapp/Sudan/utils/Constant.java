package com.zenraro.radioapp.Sudan.utils;

import com.zenraro.radioapp.Sudan.models.Post;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    // station data bundled with the app, loaded into SharedPref at start
    public static final String DATA_FILE = "radio_data.json";
    // Radio Browser API host; the system property "radio.browser.url" points it elsewhere (runs and tests: this machine)
    public static final String RADIO_BROWSER_URL = "https://de1.api.radio-browser.info/";

    /**
     * These statics are process-wide mutable state. Screens read and write them directly, with no
     * locking.
     */
    public static List<Post> item_radio = new ArrayList<>();
    public static int fragmentSelectedPosition = 1; // home (FragmentSingleRadio) is the selected screen
    public static String CATEGORY = "";
    public static String TYPE = "";
    public static boolean isFragmentFavoriteInNavigation = false;
    public static int CURRENT_POSITION = 0;
    public static boolean isFirstTime = true;
    /**
     * Starts at -1, a value no list position can take.
     */
    public static int LAST_SELECTED_ITEM_POSITION = -1;
    public static int SPAN_COUNT = 0;
    public static String MENU_NAME = "";
}
