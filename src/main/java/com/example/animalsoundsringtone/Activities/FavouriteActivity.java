/*
 * Shows the saved favourite sounds in a list and, when a row is tapped while online, walks a
 * permission chain before offering to apply the sound as a contact, call, notification or alarm
 * tone. The chain is: media-audio permission on Android 13 and later, or both storage permissions
 * below it, then the system write-settings permission, then the ringtone dialog. Each step that
 * leaves the app comes back through onRequestPermissionsResult or onActivityResult, keyed by
 * request codes 2002 to 2005, and resumes the chain from there. The static setAsRingtone registers
 * a file with MediaStore, reusing an existing entry, and makes it the default tone of the given
 * type.
 */
package com.example.animalsoundsringtone.Activities;

import utils.SessionFlags;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.BackArrowClickListener;
import listeners.BackPressHandler;
import listeners.ContactPermissionDialogListener;
import listeners.ContactPickResultCallback;
import listeners.ContactsOptionListener;
import listeners.AlarmOptionListener;
import listeners.RingtoneOptionListener;
import listeners.DismissListener;
import listeners.NotificationOptionListener;
import listeners.SettingsDialogClickListener;
import listeners.StoragePermissionDialogListener;
import listeners.WriteSettingsClickListener;

import com.example.animalsoundsringtone.Adapters.FavouriteAdapter;
import com.example.animalsoundsringtone.BaseActivity;
import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.example.animalsoundsringtone.Interfaces.CategoryClick;
import com.example.animalsoundsringtone.databinding.ActivityFavouriteBinding;

import androidx.viewbinding.ViewBindings;

import databinding.RingtoneDialogBinding;

import java.io.File;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements CategoryClick {
    public static final int DEFAULT_VALUE = 0;
    public ActivityFavouriteBinding binding;
    /**
     * Raw list returned by DatabaseHelper.getAllRingtones; the same instance is handed to
     * FavouriteAdapter, so the adapter and this activity share it.
     */
    public ArrayList favourites;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity reaches the STARTED state; the picked contact is handled by
     * ContactPickResultCallback.
     */
    public final ActivityResultLauncher<Intent> contactPickerLauncher;
    public int selectedPosition;
    /**
     * Both dialog fields are replaced each time showRingtoneDialog runs, so they always refer to
     * the most recently built dialog.
     */
    public RingtoneDialogBinding ringtoneDialogBinding;
    public AlertDialog ringtoneDialog;
    public ProgressDialog progressDialog;

    public FavouriteActivity() {
        contactPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ContactPickResultCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002 matches the storage request made in onItemClick. On returning, both storage
        // permissions are checked again before the write-settings check.
        if (requestCode == 2002) {
            // If either permission is still missing, the runtime request is made again; its answer
            // arrives in onRequestPermissionsResult case 2002, not here.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2002);
            } else if (!Settings.System.canWrite(this)) {
                showSettingsPermissionDialog();
            } else {
                showRingtoneDialog();
            }
        }

        // For the contacts code, a denial only shows a toast, and a grant does nothing further in
        // this method.
        if (requestCode == 2004) {
            boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        // Write-settings result: the settings dialog is shown again while permission is still
        // missing, so the chain repeats until it is granted or the user cancels.
        if (requestCode == 2005) {
            if (Settings.System.canWrite(this)) {
                showRingtoneDialog();
            } else {
                showSettingsPermissionDialog();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the layout root becomes the content view unchanged.
        View view = getLayoutInflater().inflate(R.layout.activity_favourite, null, false);
        // Every required view must be present before the binding is created.
        int id = R.id.animalTextActionBar;
        if (ViewBindings.findChildViewById(view, R.id.animalTextActionBar) != null) {
            id = R.id.backArrow;
            TextView backArrow = ViewBindings.findChildViewById(view, R.id.backArrow);
            if (backArrow != null) {
                id = R.id.crownImage;
                if (ViewBindings.findChildViewById(view, R.id.crownImage) != null) {
                    id = R.id.favouritesRecyclerview;
                    RecyclerView favouritesRecyclerview = ViewBindings.findChildViewById(view, R.id.favouritesRecyclerview);
                    if (favouritesRecyclerview != null) {
                        id = R.id.relativeLayout2;
                        if (ViewBindings.findChildViewById(view, R.id.relativeLayout2) != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = ActivityFavouriteBinding.bind(root);
                            setContentView(root);
                            binding.backArrow.setOnClickListener(new BackArrowClickListener(FavouriteActivity.this));
                            // Favourites are read once, during onCreate. An empty list still gets
                            // an adapter, so the screen shows an empty list plus the toast.
                            favourites = new DatabaseHelper(this).getAllRingtones();
                            if (favourites.isEmpty()) {
                                Toast.makeText(this, "No Favorites Item", Toast.LENGTH_SHORT).show();

                            }
                            binding.favouritesRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                            FavouriteAdapter adapter = new FavouriteAdapter(this, favourites, this);
                            binding.favouritesRecyclerview.setAdapter(adapter);
                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(FavouriteActivity.this));
                            return;
                        }
                    }
                }
            }
        }
        // id always names the first view that failed its check, because it is reassigned just
        // before each lookup; if crownImage is missing, the message names R.id.crownImage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Works only with an active connection. Otherwise it shows a toast and changes nothing, not
     * even selectedPosition.
     */
    @Override
    public final void onItemClick(int position) {
        // getActiveNetworkInfo returns null when there is no default network, which the next check
        // treats the same as disconnected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            // The tapped row is stored before the checks, so the dialog opened when a permission
            // or write-settings prompt comes back acts on it.
            selectedPosition = position;

            // API 33 and later asks for READ_MEDIA_AUDIO under code 2003, while older versions ask
            // for both storage permissions under code 2002. Either way, write-settings is checked
            // only after the media permission is held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 2003);
                } else if (!Settings.System.canWrite(this)) {
                    showSettingsPermissionDialog();
                } else {
                    showRingtoneDialog();
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2002);
                } else if (!Settings.System.canWrite(this)) {
                    showSettingsPermissionDialog();
                } else {
                    showRingtoneDialog();
                }
            }


        } else {
            Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AlertDialog.Builder builder;
        Intent intent;
        switch (requestCode) {
            case 2002: {
                // Both entries must be granted; a result with fewer than two entries counts as a
                // denial and shows the dialog.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (!Settings.System.canWrite(this)) {
                        showSettingsPermissionDialog();
                    } else {
                        showRingtoneDialog();
                    }
                } else {
                    // The denial dialog is built not cancelable and with a settings
                    // listener.
                    builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Permission Required");
                    builder.setMessage("Go to settings to enable storage permissions.");
                    builder.setPositiveButton("Settings", new SettingsDialogClickListener(FavouriteActivity.this));
                    builder.setNegativeButton("Cancel", null);
                    builder.create().show();
                }
                break;
            }
            case 2003: {
                // Every entry must be granted. An empty result, which the framework returns when
                // the request is interrupted, only logs and shows nothing.
                if (grantResults != null && grantResults.length > 0) {
                    boolean allPermissionsGranted = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                    if (allPermissionsGranted) {
                        if (!Settings.System.canWrite(this)) {
                            showSettingsPermissionDialog();
                        } else {
                            showRingtoneDialog();
                        }
                    } else {
                        builder = new AlertDialog.Builder(this);
                        builder.setTitle("Storage Permission");
                        builder.setMessage("Storage permission is required to set a ringtone.");
                        builder.setPositiveButton("Settings", new StoragePermissionDialogListener(FavouriteActivity.this));
                        builder.setNegativeButton("Cancel", null);
                        builder.create().show();
                    }
                } else {
                    Log.e("handleMediaPermissions", "No permissions were granted or result array is empty.");
                }
                break;
            }
            case 2004: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The contact picker runs through contactPickerLauncher, so the chosen contact
                    // arrives in ContactPickResultCallback rather than in onActivityResult.
                    intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    contactPickerLauncher.launch(intent);
                    Toast.makeText(this, "Contact Ringtone", Toast.LENGTH_SHORT).show();
                } else {
                    builder = new AlertDialog.Builder(this);
                    builder.setTitle("Contact Permission");
                    builder.setMessage("Contact permission is required to set ringtone.");
                    builder.setPositiveButton("Settings", new ContactPermissionDialogListener(FavouriteActivity.this));
                    builder.setNegativeButton("Cancel", null);
                    builder.create().show();
                }
                break;
            }
        }
    }

    public final void showRingtoneDialog() {
        // Each call inflates a fresh binding and dialog; the four option listeners each receive
        // this activity.
        ringtoneDialogBinding = RingtoneDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.my_dialog);
        builder.setView(ringtoneDialogBinding.rootLayout);
        ringtoneDialog = builder.create();
        Window window = ringtoneDialog.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ringtoneDialogBinding.contactOption.setOnClickListener(new ContactsOptionListener(this));
        ringtoneDialogBinding.ringtoneOption.setOnClickListener(new RingtoneOptionListener(this));
        ringtoneDialogBinding.notificationOption.setOnClickListener(new NotificationOptionListener(this));
        ringtoneDialogBinding.alarmOption.setOnClickListener(new AlarmOptionListener(this));
        ringtoneDialog.setOnDismissListener(new DismissListener());
        ringtoneDialog.show();
    }

    public final void showSettingsPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Needed");
        builder.setMessage("To set ringtones, we need permission to modify system settings.");
        builder.setPositiveButton("Settings", new WriteSettingsClickListener(FavouriteActivity.this));
        // Cancel has no listener, so it only dismisses, and the chain stops until the next tap.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    @Override
    public final void onDestroy() {
        // The shared flag is cleared on both pause and destroy, so it is already false whenever
        // the activity leaves the foreground.
        SessionFlags.active = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        SessionFlags.active = false;
        super.onPause();
    }

    /**
     * type is passed to RingtoneManager.setActualDefaultRingtoneUri, for example
     * RingtoneManager.TYPE_ALARM. type2 is written to the ringtone, notification and alarm flags
     * alike, and source must be a file path that MediaStore can resolve.
     */
    public static void setAsRingtone(FavouriteActivity activity, int type, File source, Boolean type2) {
        Uri location;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, source.getAbsolutePath());
            values.put("title", source.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, "Animal Sounds");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type2);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type2);
            values.put(MediaStore.Audio.Media.IS_ALARM, type2);
            values.put(MediaStore.Audio.Media.IS_MUSIC, Boolean.FALSE);
            values.put(MediaStore.Audio.Media.IS_PODCAST, Boolean.FALSE);
            // Picks the internal or external audio table from the file's path; the same URI is
            // used for the lookup and for any insert.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(source.getAbsolutePath());
            String filePath = source.getAbsolutePath();
            Cursor cursor = null;
            Uri existingUri = null;
            // Reuse the media entry already registered for this file, if any.
            try {
                try {
                    // Looks up rows whose DATA column equals the exact absolute path.
                    cursor = activity.getContentResolver().query(uri,
                            new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA},
                            MediaStore.MediaColumns.DATA + " = ?",
                            new String[]{filePath}, null, null);
                    if (cursor != null && cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        int fileId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        // The row URI is the table URI plus "/" and the row id; for a table URI
                        // ending in audio/media and id 42, it ends in audio/media/42.
                        existingUri = Uri.parse(uri.toString() + "/" + fileId);
                        cursor.close();
                    } else if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            if (existingUri != null) {
                location = existingUri;
            } else {
                // A new row is inserted only when no existing row matched; the ContentValues above
                // are used only here.
                location = activity.getContentResolver().insert(uri, values);
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, location);
        }catch (Throwable throwable) {
            throw throwable;
        }
    }
}
