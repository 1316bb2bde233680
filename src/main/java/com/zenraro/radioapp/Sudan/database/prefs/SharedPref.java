/*
 * Wraps the "setting" preferences file. It holds the theme flag, the list or grid span count, the
 * selected station, and the station data from the assets stored as Gson JSON strings. MainActivity
 * saves posts, menus and states at startup, and other screens read them back through the list
 * getters, which return empty lists when nothing was saved.
 */
package com.zenraro.radioapp.Sudan.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenraro.radioapp.Sudan.models.Menu;
import com.zenraro.radioapp.Sudan.models.Post;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPref {

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public boolean getIsDarkTheme() {
        return sharedPreferences.getBoolean("theme", false);
    }

    public void setIsDarkTheme(boolean isDarkTheme) {
        sharedPreferences.edit().putBoolean("theme", isDarkTheme).apply();
    }

    /**
     * Defaults to 1, which AdapterRadio draws as the list layout.
     */
    public int getSpanCount() {
        return sharedPreferences.getInt("span_count", 1);
    }

    // a count above 1 is also kept as the grid's column count
    public void setSpanCount(int spanCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit().putInt("span_count", spanCount);
        // Saving 1 (the list layout) leaves last_span_count alone, so the earlier column count
        // comes back on the next switch to grid; for example, setting 3 and then 1 keeps the last
        // count at 3.
        if (spanCount > 1) {
            editor.putInt("last_span_count", spanCount);
        }
        editor.apply();
    }

    public int getLastSavedSpanCount() {
        // Defaults to 2 columns when no grid count was ever saved.
        return sharedPreferences.getInt("last_span_count", 2);
    }

    public void savePostId(String postId) {
        sharedPreferences.edit().putString("post_id", postId).apply();
    }

    public String getPostId() {
        return sharedPreferences.getString("post_id", "");
    }

    /**
     * All three lists go into one edit, so they are committed together; apply writes to disk in
     * the background, but the new values can be read right away in this process.
     */
    public void saveData(List<Post> posts, List<Menu> menus, List<String> states) {
        sharedPreferences.edit()
                .putString("posts", gson.toJson(posts))
                .putString("menus", gson.toJson(menus))
                .putString("states", gson.toJson(states))
                .apply();
    }

    public List<Post> getPostList() {
        return getList("posts", new TypeToken<List<Post>>() {}.getType());
    }

    public List<Menu> getMenuList() {
        return getList("menus", new TypeToken<List<Menu>>() {}.getType());
    }

    public List<String> getNavigationList() {
        return getList("states", new TypeToken<List<String>>() {}.getType());
    }

    private <T> List<T> getList(String key, Type type) {
        // A missing key parses as an empty JSON array.
        return gson.fromJson(sharedPreferences.getString(key, "[]"), type);
    }
}
