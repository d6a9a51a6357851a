/*
 * Makes the system back press leave the drawer with finish and the same animation pair the cross
 * button uses, so both exits look alike.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Back press in the drawer: closes it with the slide-out pair.
 */
public final class DrawerBackCallback extends OnBackPressedCallback {
    public final DrawerActivity activity;

    public DrawerBackCallback(DrawerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
        // Called right after finish so the pair applies to this closing transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
