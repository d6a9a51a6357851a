package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;

/**
 * Drawer row "rate us": opens the app's store page.
 */
public final class RateUsClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public RateUsClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
