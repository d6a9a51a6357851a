/*
 * Builds an email intent for feedback from the exit dialog, with the app's name as subject.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Exit dialog's "feedback": opens a mail to write about the app.
 */
public final class FeedbackClick implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public FeedbackClick(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a bare mailto: limits handlers to mail apps and leaves the recipient
        // empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject comes from the app_name string, so it follows the current locale.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }
}
