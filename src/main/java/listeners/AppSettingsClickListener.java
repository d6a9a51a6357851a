package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Button of a permission dialog: opens a system settings screen for this app; the activity
 * handles the return under requestCode.
 */
public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String action;
    public final int requestCode;

    public AppSettingsClickListener(Activity activity, String action, int requestCode) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "package:" URI plus this app's package name points the settings screen at this app.
        // action chooses which screen opens, and the result comes back under requestCode.
        activity.startActivityForResult(new Intent(action, Uri.parse("package:" + activity.getPackageName())), requestCode);
    }
}
