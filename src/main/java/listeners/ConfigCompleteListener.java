package listeners;

import android.os.Handler;
import android.os.Looper;

import com.example.animalsoundsringtone.Activities.AdConfigSaver;
import com.example.animalsoundsringtone.Activities.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Remote config fetched and activated: three seconds later AdConfigSaver stores the ad ids and the
 * ad switch, then loads the splash interstitial.
 */
public final class ConfigCompleteListener implements OnSuccessListener<Boolean> {
    public final SplashActivity activity;

    public ConfigCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Boolean activated) {
        // Posted to the main looper whichever thread delivers the result; activated is not
        // checked, so the ids are saved even when nothing new was activated.
        new Handler(Looper.getMainLooper()).postDelayed(new AdConfigSaver(activity), 3000);
    }
}
