/*
 * Retrofit description of the station search, the only call that this interface declares.
 */
package com.zenraro.radioapp.Sudan.rests;

import com.zenraro.radioapp.Sudan.models.RadioBrowser;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Sends the query as the "name" parameter, relative to the base URL, and reads the answer as a
     * JSON array of stations.
     */
    @GET("json/stations/search")
    Call<List<RadioBrowser>> getSearchRadioBrowser(@Query("name") String query);
}
