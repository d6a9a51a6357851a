/*
 * Opens the ringtone screen's link field in an ACTION_VIEW intent, so the system picks the app
 * that shows it.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * The ringtone screen's Wikipedia icon: opens the animal's link.
 */
public final class WikipediaClickListener implements View.OnClickListener {
    public final RingtoneActivity activity;

    public WikipediaClickListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The link is read when the icon is tapped, so a later change to the field is picked up.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link)));
    }
}
