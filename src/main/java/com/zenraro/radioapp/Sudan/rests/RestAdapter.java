/*
 * Builds a new Retrofit client for the station search on every call. It reads the base URL at that
 * moment, so a change to the system property takes effect on the next call.
 */
package com.zenraro.radioapp.Sudan.rests;

import android.os.Handler;
import android.os.Looper;

import com.zenraro.radioapp.Sudan.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static ApiInterface createSearchApi() {
        // Retrofit rejects a base URL that does not end in a slash. Callbacks are posted to the
        // main looper, so they may update views directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("radio.browser.url", Constant.RADIO_BROWSER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
