package com.zenraro.radioapp.Sudan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.database.sqlite.DbFavorite;
import com.zenraro.radioapp.Sudan.models.Post;

public class Tools {

    private final Activity activity;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the task on the main thread after the delay in milliseconds, whichever thread calls
     * this.
     */
    public static void postDelayed(Runnable runnable, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as offline, and so does one that is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    // margins in dp
    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        // If the parent gives plain LayoutParams, with no margins, the view is left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            float density = context.getResources().getDisplayMetrics().density;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Each value is scaled by density and truncated, e.g. 5 dp at density 2.75 is 13.75,
            // which becomes 13 px.
            params.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
            view.requestLayout();
        }
    }

    // the station's sheet: add or remove it as a favourite, share it
    public void showBottomSheetDialog(Activity activity, View parentView, Post post) {
        View view = activity.getLayoutInflater().inflate(R.layout.include_bottom_sheet, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        DbFavorite dbFavorite = new DbFavorite(activity);
        ((TextView) view.findViewById(R.id.sheet_radio_name)).setText(post.name);
        ((TextView) view.findViewById(R.id.sheet_category_name)).setText(post.category);
        // Favourite state is looked up by station name, once, when the sheet opens. The button
        // acts on that snapshot, so one opening toggles once.
        boolean isFavorite = !dbFavorite.getFavRow(post.name).isEmpty();
        ((ImageView) view.findViewById(R.id.img_favorite)).setImageResource(isFavorite ? R.drawable.ic_menu_favorite : R.drawable.ic_menu_favorite_outline);
        ((TextView) view.findViewById(R.id.txt_favorite)).setText(isFavorite ? R.string.favorite_remove : R.string.favorite_add);

        view.findViewById(R.id.btn_favorite).setOnClickListener(v -> {
            if (isFavorite) {
                dbFavorite.RemoveFav(post);
                Snackbar.make(parentView, R.string.msg_favorite_removed, Snackbar.LENGTH_SHORT).show();
            } else {
                dbFavorite.AddToFavorite(post);
                Snackbar.make(parentView, R.string.msg_favorite_added, Snackbar.LENGTH_SHORT).show();
            }
            // The player bar redraws its heart only when it shows this same station, matched by
            // name.
            if (activity instanceof MainActivity && ((MainActivity) activity).getRadioName().equals(post.name)) {
                ((MainActivity) activity).checkFavorite(post.name);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, post.name + "\n" + post.url);
            // The user always gets a chooser, and the sheet closes whether or not they pick an
            // app.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            dialog.dismiss();
        });
        dialog.show();
    }
}
