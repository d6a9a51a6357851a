package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate us" in the drawer and the exit dialog: opens the app's store page.
 */
public final class RateUsClick implements View.OnClickListener {
    public final Activity activity;

    public RateUsClick(Activity activity) {
        this.activity = activity;
    }

    /** The app's store page, which rate us opens and share sends. */
    public static String storeLink(Context context) {
        // Built from the installed package name, so the link follows the applicationId; the drawer
        // and exit tests build this same string to compare.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }
}
