/*
 * Turns a picker result into a contact update. The owning activity's type decides where the link
 * comes from. The update waits for RingtoneDownload.fetch to hand back the downloaded file.
 */
package listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.animalsoundsringtone.Activities.FavouriteActivity;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.Modal.RingtoneItem;

/**
 * Result of the contact picker on the ringtone and favourites screens: downloads the screen's
 * current ringtone and makes it the picked contact's ringtone.
 */
public final class ContactPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;

    public ContactPickResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled picker or a result without an intent leaves every contact untouched.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri contactUri = result.getData().getData();
        String url;
        // Any activity other than FavouriteActivity is cast to RingtoneActivity, so this callback
        // fits only those two screens.
        if (activity instanceof FavouriteActivity) {
            FavouriteActivity favouriteActivity = (FavouriteActivity) activity;
            // The favourites list is cast per item to RingtoneItem. selectedPosition must still
            // point at the favourite whose dialog was opened.
            url = ((RingtoneItem) favouriteActivity.favourites.get(favouriteActivity.selectedPosition)).getLink();
        } else {
            RingtoneActivity ringtoneActivity = (RingtoneActivity) activity;
            url = ringtoneActivity.ringtoneUrls.get(ringtoneActivity.selectedIndex);
        }
        // contactUri is captured here and used only inside the callback, after the file exists.
        RingtoneDownload.fetch(activity, url, file -> {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Uri.fromFile(file).toString());
            // With a null selection, only the row named by contactUri is updated.
            activity.getContentResolver().update(contactUri, values, null, null);
            Toast.makeText(activity, "Contact ringtone set successfully", Toast.LENGTH_SHORT).show();
        });
    }
}
