/*
 * Closes the options dialog, then either opens the contact picker or asks for contacts
 * permissions. The public constructor wires it to the ringtone screen's dialog and launcher with
 * code 3003. The protected one lets another screen pass its own dialog, launcher and code, as
 * ContactsOptionListener does with 2004.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * The options dialog's contact row: with both contacts permissions the contact picker opens
 * (its result goes to ContactPickResultCallback); otherwise they are asked for under
 * requestCode, which the activity answers.
 */
public class ContactOptionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final ActivityResultLauncher<Intent> contactPickerLauncher;
    public final int requestCode;

    public ContactOptionClickListener(RingtoneActivity activity) {
        // 3003 is also the code ContactPermissionSettingsListener uses to come back from the app's
        // settings, so both paths report to the same handler.
        this(activity, activity.dialog, activity.contactPickerLauncher, 3003);
    }

    protected ContactOptionClickListener(Activity activity, Dialog dialog, ActivityResultLauncher<Intent> contactPickerLauncher, int requestCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.contactPickerLauncher = contactPickerLauncher;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the branch, so the dialog closes whether the picker opens or the
        // permission prompt appears.
        dialog.dismiss();
        // Both permissions must be granted: the picker reads the contact and
        // ContactPickResultCallback updates its row. If either is missing, both are requested
        // together.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            // ACTION_PICK on Contacts.CONTENT_URI returns the chosen contact's URI as the result
            // intent's data.
            contactPickerLauncher.launch(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS",
                    "android.permission.WRITE_CONTACTS"}, requestCode);
        }
    }
}
