package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.animalsoundsringtone.Activities.ExitDialogActivity;

/**
 * Exit dialog's "rate us": opens the app's store page.
 */
public final class ExitRateUsClick implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public ExitRateUsClick(ExitDialogActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
