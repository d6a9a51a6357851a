/*
 * Opens the privacy policy URL, read from a string resource, with an ACTION_VIEW intent, so the
 * system picks the app that shows it, usually the browser.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Drawer row "privacy policy": opens the policy page in the browser.
 */
public final class PrivacyPolicyClick implements View.OnClickListener {
    /**
     * Lets onClick read the URL resource and start the intent from the drawer screen.
     */
    public final DrawerActivity activity;

    public PrivacyPolicyClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
