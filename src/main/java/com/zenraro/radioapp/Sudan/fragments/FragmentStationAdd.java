/*
 * Provides a dialog form for adding a radio station to the local database, or editing one, through
 * the DAO. The "type" argument sets the mode: "update" prefills the fields and saves with
 * updateRadio on radioId, "api" prefills them with the default category, and any other value
 * starts empty. Saving requires all four fields to be filled and an http or https URL. It then
 * writes to the database, refreshes FragmentStationManagement through its static instance and
 * closes by popping the back stack and dismissing. A gallery image picker is registered, but its
 * button is hidden.
 */
package com.zenraro.radioapp.Sudan.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenraro.radioapp.Sudan.R;
import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.database.dao.AppDatabase;
import com.zenraro.radioapp.Sudan.database.dao.DAO;
import com.zenraro.radioapp.Sudan.database.prefs.SharedPref;
import com.zenraro.radioapp.Sudan.models.Post;
import com.zenraro.radioapp.Sudan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class FragmentStationAdd extends DialogFragment {

    private static final String TAG = "FragmentStationAdd";
    String radioName;
    /**
     * Used only in update mode, to choose the row that updateRadio changes.
     */
    int radioId;
    String radioLogo;
    String radioUrl;
    /**
     * The mode string; initView calls equals on it, so the arguments must include "type".
     */
    String type;
    String radioCategory;
    List<Post> filteredList = new ArrayList<>();
    /**
     * Hidden in initView, so the gallery launcher is reachable only if its visibility changes.
     */
    ImageView btnBrowseImage;
    // Define ActivityResultLauncher
    private ActivityResultLauncher<Intent> getContent;
    View rootView;
    private MainActivity activity;
    private Toolbar toolbar;
    private LinearLayout parentView;
    private TextView toolbarTitle;
    private ImageButton btnClose, btnSearch;
    SharedPref sharedPref;
    Tools tools;
    private DAO db;

    public FragmentStationAdd() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_radio, container, false);

        if (getArguments() != null) {
            this.radioId = getArguments().getInt("id");
            this.radioName = getArguments().getString("name");
            this.radioLogo = getArguments().getString("logo");
            this.radioUrl = getArguments().getString("url");
            this.radioCategory = getArguments().getString("category");
            this.type = getArguments().getString("type");
        }

        // The DAO is fetched before initView so the save listener can use it.
        db = AppDatabase.getDb(getContext()).get();

        initView();
        setupToolbar();

        return rootView;

    }

    private void initView() {
        sharedPref = new SharedPref(activity);
        tools = new Tools(activity);
        parentView = rootView.findViewById(R.id.parent_view);

        toolbar = rootView.findViewById(R.id.toolbar);
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnSearch = rootView.findViewById(R.id.btn_search);

        EditText edtName = rootView.findViewById(R.id.edt_radio_name);
        EditText edtLogo = rootView.findViewById(R.id.edt_radio_logo);
        EditText edtUrl = rootView.findViewById(R.id.edt_radio_url);
        EditText edtCategory = rootView.findViewById(R.id.edt_radio_category);
        btnBrowseImage = rootView.findViewById(R.id.btn_browse_image);

        Button btnAdd = rootView.findViewById(R.id.btn_add);
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);

        // if type is update, then set the existing data
        if (type.equals("update")) {
            // Update mode keeps the stored category as it is, whereas api mode below replaces it
            // with a default.
            edtName.setText(radioName);
            edtLogo.setText(radioLogo);
            edtUrl.setText(radioUrl);
            edtCategory.setText(radioCategory);

            toolbarTitle.setText(getString(R.string.txt_edit_station));
            btnAdd.setText(getString(R.string.btn_update));
        }
        // if type is api, then set the existing data
        else if (type.equals("api")) {
            edtName.setText(radioName);
            edtLogo.setText(radioLogo);
            edtUrl.setText(radioUrl);
            // Api mode fills the category with the default string resource instead of the passed
            // category.
            edtCategory.setText(getString(R.string.default_add_category_value));

            toolbarTitle.setText(getString(R.string.txt_add_station));
            btnAdd.setText(getString(R.string.btn_add));
        } else {
            toolbarTitle.setText(getString(R.string.txt_add_station));
            btnAdd.setText(getString(R.string.btn_add));
        }

        // Inisialisasi ActivityResultLauncher
        getContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The launcher is registered from onCreateView, before the fragment starts, as
                    // AndroidX requires. Only an OK result that carries a data Uri changes the
                    // logo field, which receives the Uri string.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Get the Uri of the selected image
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            Uri selectedImageUri = data.getData();
                            getPathFromUri(selectedImageUri);
                            edtLogo.setText(selectedImageUri.toString());
                        }
                    }
                });

        // Set OnClickListener for opening gallery
        btnBrowseImage.setOnClickListener(v -> {
            // Open gallery
            openGallery();
        });
        // local image picking is hidden
        btnBrowseImage.setVisibility(View.GONE);

        // on button add click and check if the data is empty
        // then show toast message
        btnAdd.setOnClickListener(view -> {
            String name = edtName.getText().toString();
            String logo = edtLogo.getText().toString();
            String url = edtUrl.getText().toString();
            String category = edtCategory.getText().toString();

            // Each field only needs to be non-empty, so text that is only whitespace passes this
            // check.
            if (!name.isEmpty() && !logo.isEmpty() && !url.isEmpty() && !category.isEmpty()) {

                // check if the url is valid or not if valid then add to database
                // else show toast message
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (type.equals("update")) {
                        db.updateRadio(radioId, name, url, logo, category);
                        Toast.makeText(activity, getString(R.string.msg_radio_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        // The new id is the current millisecond time cast to int, which keeps only
                        // its low 32 bits. The last three arguments are fixed values.
                        db.insertRadio((int) System.currentTimeMillis(), name, url, logo, category, "none", "none", "radio");
                        Toast.makeText(activity, getString(R.string.msg_radio_added), Toast.LENGTH_SHORT).show();
                    }

                    // FragmentStationManagement.GetInstance() must be non-null here, so that
                    // screen needs to have been created first.
                    FragmentStationManagement.GetInstance().refreshData();
                    closeFragment();
                } else {
                    Toast.makeText(activity, getString(R.string.msg_radio_invalid), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, getString(R.string.msg_complete_form), Toast.LENGTH_SHORT).show();
            }
        });

        // on button cancel click for closing the fragment
        btnCancel.setOnClickListener(view -> closeFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupToolbar() {
        // The close action runs 200 ms after the tap.
        btnClose.setOnClickListener(v -> Tools.postDelayed(this::closeFragment, 200));
        themeColor();
    }

    /**
     * Pops the top back stack entry only when one exists, then always dismisses the dialog.
     */
    private void closeFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
        dismiss();
    }

    // Open gallery
    private void openGallery() {
        // Picks an image from the shared external images collection; the result arrives in the
        // launcher's callback.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getContent.launch(intent);
    }

    // Get the path of the selected image from the URI
    private String getPathFromUri(Uri uri) {
        // Returns the DATA column of the first row, or null when the query returns no cursor or no
        // rows. getColumnIndexOrThrow throws if that column is missing. The finally block closes
        // the cursor even on the early return.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Tints the browse button along with the other views, even though it is hidden.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_background));

            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_dark_toolbar));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            btnClose.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
            btnBrowseImage.setColorFilter(ContextCompat.getColor(activity, R.color.color_white), PorterDuff.Mode.SRC_IN);
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_background));

            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_light_text));
            btnClose.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            btnBrowseImage.setColorFilter(ContextCompat.getColor(activity, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog without a title bar
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar so only the layout's toolbar shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
