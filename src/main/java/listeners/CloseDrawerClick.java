package listeners;

import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * The drawer's cross: closes it with the slide-out pair, as the leftward fling does.
 */
public final class CloseDrawerClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public CloseDrawerClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Set right after finish() so the drawer leaves with the slide-out animation instead of
        // the default transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
