/*
 * Hosts the app's fragments and owns the mini player at the bottom of the screen. At startup it
 * applies the saved theme, parses the bundled station JSON into SharedPref along with the distinct
 * states, resets the shared Constant fields and shows FragmentSingleRadio. Fragments call
 * onItemRadioClick, or changeText alone, to put a station in the player. Playback uses a single
 * MediaPlayer that is prepared asynchronously and released before the next station starts. The
 * navigation methods add fragments on top of the current one and put each on the back stack.
 */
package com.zenraro.radioapp.Sudan.activities;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.fragments.FragmentFavorite;
import com.zenraro.radioapp.Sudan.fragments.FragmentSearch;
import com.zenraro.radioapp.Sudan.fragments.FragmentSearchApi;
import com.zenraro.radioapp.Sudan.fragments.FragmentSettings;
import com.zenraro.radioapp.Sudan.fragments.FragmentSingleRadio;
import com.zenraro.radioapp.Sudan.fragments.FragmentStateDetails;
import com.zenraro.radioapp.Sudan.fragments.FragmentStationAdd;
import com.zenraro.radioapp.Sudan.fragments.FragmentStationManagement;
import com.zenraro.radioapp.Sudan.models.Menu;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Constant;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    SharedPref sharedPref;
    DbFavorite dbFavorite;
    /**
     * Only one player exists at a time: play() releases the old one before building a new one, and
     * the field is null after releasePlayer.
     */
    MediaPlayer mediaPlayer;
    /**
     * True only between the prepared callback and the next release; start and pause are called
     * only when it is set, because a player that is still preparing or has failed must not be
     * started or paused.
     */
    boolean isPrepared = false;
    /**
     * Station last shown in the mini player, set by changeText; null until then, which
     * getRadioName and playOrPause both handle.
     */
    Post radio;
    TextView txtRadioName, txtCategory;
    ImageView imgPlay, imgFavorite;

    // the station data file bundled in assets
    static class RadioData {
        List<Post> posts;
        List<Menu> menus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(this);
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it; FragmentSettings calls recreate after the switch changes so this line runs again
        // with the new value.
        setTheme(sharedPref.getIsDarkTheme() ? R.style.AppDarkTheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbFavorite = new DbFavorite(this);
        // Runs on every creation, including a recreate after a theme change, so the Constant
        // fields are reset each time.
        loadData();

        txtRadioName = findViewById(R.id.txt_radio_name);
        txtCategory = findViewById(R.id.txt_metadata);
        imgPlay = findViewById(R.id.img_player_play);
        imgFavorite = findViewById(R.id.img_player_favorite);
        imgPlay.setOnClickListener(v -> playOrPause());
        findViewById(R.id.card_mini_player).setBackgroundColor(ContextCompat.getColor(this, sharedPref.getIsDarkTheme()
                ? R.color.color_dark_mini_player_background : R.color.color_light_mini_player_background));

        // After recreation the fragment manager restores its own fragments, so adding only when
        // there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentSingleRadio()).commit();
        }
    }

    private void loadData() {
        // Gson parses the whole asset into RadioData, then the state list keeps each distinct
        // state in first-seen order; for example, posts with states A, B, A give [A, B].
        try (Reader reader = new InputStreamReader(getAssets().open(Constant.DATA_FILE), StandardCharsets.UTF_8)) {
            RadioData data = new Gson().fromJson(reader, RadioData.class);
            List<String> states = new ArrayList<>();
            for (Post post : data.posts) {
                if (!states.contains(post.state)) {
                    states.add(post.state);
                }
            }
            sharedPref.saveData(data.posts, data.menus, states);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the activity fails to start
            // instead of running without station data.
            throw new IllegalStateException("cannot read " + Constant.DATA_FILE, e);
        }
        // a new start shows "All Radios" and puts the first station in the player
        Constant.isFirstTime = true;
        Constant.CATEGORY = "MyTunerRadio";
        Constant.TYPE = "my_tuner_json";
        Constant.CURRENT_POSITION = 0;
        Constant.item_radio.clear();
    }

    /**
     * Entry point for the list screens: it shows the chosen station in the mini player and starts
     * streaming it.
     */
    public void onItemRadioClick(List<Post> list, int position) {
        changeText(list.get(position));
        play();
    }

    public void changeText(Post post) {
        radio = post;
        txtRadioName.setText(post.name);
        txtCategory.setText(post.category);
        checkFavorite(post.name);
    }

    public String getRadioName() {
        return radio == null ? "" : radio.name;
    }

    /**
     * Favorites are keyed by station name, so the heart is filled whenever the favorite table has
     * a row with this exact name.
     */
    public void checkFavorite(String name) {
        imgFavorite.setImageResource(dbFavorite.getFavRow(name).isEmpty() ? R.drawable.ic_menu_favorite_outline : R.drawable.ic_menu_favorite);
    }

    /**
     * Needs radio to be set. prepareAsync returns at once; the prepared callback starts playback
     * and switches the icon to pause. A bad URL or an IO error shows a snackbar and leaves
     * isPrepared false, so the next tap on play tries again.
     */
    private void play() {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            mp.start();
            imgPlay.setImageResource(R.drawable.ic_media_pause);
        });
        try {
            mediaPlayer.setDataSource(radio.url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            showSnackBar(getString(R.string.error_loading_radio));
        }
    }

    /**
     * Three cases. If prepared and playing, it pauses. If prepared and paused, it resumes. If not
     * prepared (never started, still loading or failed), it calls play again when a station is
     * selected; with no station the tap does nothing.
     */
    private void playOrPause() {
        if (isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            imgPlay.setImageResource(R.drawable.ic_media_play);
        } else if (isPrepared) {
            mediaPlayer.start();
            imgPlay.setImageResource(R.drawable.ic_media_pause);
        } else if (radio != null) {
            play();
        }
    }

    /**
     * Also clears isPrepared and resets the icon to play, so the UI shows a stopped player while a
     * new stream is still preparing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
        imgPlay.setImageResource(R.drawable.ic_media_play);
    }

    public void showSnackBar(String message) {
        Snackbar.make(findViewById(R.id.coordinator_view), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Uses add rather than replace, so the previous fragment stays underneath; addToBackStack lets
     * Back remove the new one.
     */
    private void showFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }

    public void openFragmentSearch() {
        showFragment(new FragmentSearch(), R.id.fragment_container);
    }

    public void openFragmentSearchApi() {
        showFragment(new FragmentSearchApi(), R.id.fragment_container);
    }

    /**
     * Names that match no case do nothing. "rate" opens the store listing for this package through
     * the market scheme.
     */
    public void openFragment(String name) {
        switch (name) {
            case "search":
                openFragmentSearch();
                break;
            case "station":
                showFragment(new FragmentStationManagement(), R.id.fragment_container);
                break;
            case "favorite":
                showFragment(new FragmentFavorite(), R.id.fragment_container);
                break;
            case "settings":
                showFragment(new FragmentSettings(), R.id.fragment_container);
                break;
            case "rate":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
        }
    }

    public void openStateDetail(String state, String type) {
        Bundle args = new Bundle();
        args.putString("state", state);
        FragmentStateDetails fragment = new FragmentStateDetails();
        fragment.setArguments(args);
        showFragment(fragment, R.id.fragment_container);
    }

    /**
     * The station fields are passed to the editor as fragment arguments under these keys, and the
     * editor goes into the full-screen container rather than the normal one.
     */
    public void openFragmentAddStation(int id, String name, String logo, String url, String category, String type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        args.putString("logo", logo);
        args.putString("url", url);
        args.putString("category", category);
        args.putString("type", type);
        FragmentStationAdd fragment = new FragmentStationAdd();
        fragment.setArguments(args);
        showFragment(fragment, R.id.fragment_container_full);
    }

    @Override
    protected void onDestroy() {
        // Releasing before super stops the stream when the activity is destroyed, including when
        // it is recreated for a theme change.
        releasePlayer();
        super.onDestroy();
    }
}
