package scratchstubs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.ump.*;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchStubsTest {
    @Test
    public void remoteConfig() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        rc.setDefaultsAsync(R.xml.remote_config_defaults);
        assertEquals("ca-app-pub-3940256099942544/1033173712", rc.getString("AS_KEY_INTERSTITIAL_IDS"));
        System.out.println("AS_AD_CONTROL default=" + rc.getBoolean("AS_AD_CONTROL"));
        FirebaseRemoteConfig.putServerValue("AS_AD_CONTROL", "false");
        FirebaseRemoteConfig.putServerValue("AS_KEY_INTERSTITIAL_IDS", "x");
        final boolean[] done = {false};
        rc.fetch(0).onSuccessTask(v -> rc.activate()).addOnSuccessListener(b -> done[0] = b);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        assertEquals("x", rc.getString("AS_KEY_INTERSTITIAL_IDS"));
        assertFalse(rc.getBoolean("AS_AD_CONTROL"));
        assertEquals("", rc.getString("nope"));
        FirebaseMessaging.getInstance().subscribeToTopic("t");
        assertEquals("[t]", FirebaseMessaging.getSubscribedTopics().toString());
        Context c = ApplicationProvider.getApplicationContext();
        ConsentInformation ci = UserMessagingPlatform.getConsentInformation(c);
        assertFalse(ci.canRequestAds());
    }

    @Test
    public void freshPerTest() {
        assertEquals("[]", FirebaseMessaging.getSubscribedTopics().toString());
        assertEquals("", FirebaseRemoteConfig.getInstance().getString("AS_KEY_INTERSTITIAL_IDS"));
    }
}
