package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;

/**
 * The ringtone screen's Wikipedia icon (type 0, its one case): opens the animal's link.
 */
public final class WikipediaClickListener implements View.OnClickListener {
    public final RingtoneActivity activity;
    public final int type;

    public WikipediaClickListener(RingtoneActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link)));
    }
}
