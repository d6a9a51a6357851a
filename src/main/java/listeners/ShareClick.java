/*
 * Builds a plain-text ACTION_SEND intent that carries the store link from RateUsClick.storeLink.
 * It wraps the intent in a chooser titled from a string resource, so the user picks the app to
 * share with.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Drawer row "share with a friend": shares the app's store link through a chooser.
 */
public final class ShareClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public ShareClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, RateUsClick.storeLink(activity));
        // createChooser makes the system show the app picker on each tap instead of using a
        // remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with_a_friend)));
    }
}
