package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;

/**
 * Drawer row "default ringtone": asks for write-settings under request 200; the activity's
 * onActivityResult then opens the system ringtone picker.
 */
public final class DefaultRingtoneClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public DefaultRingtoneClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI opens the write-settings toggle of this app directly.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // 200 must match the code the activity's onActivityResult handles to open the ringtone
        // picker.
        activity.startActivityForResult(intent, 200);
    }
}
