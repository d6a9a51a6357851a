package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Back arrow under the ringtone and wallpaper pagers: moves one page back,
 * stopping at the first page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public BackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shares the paging code with the forward arrow through move; -1 means one page back.
        ForwardClickListener.move(activity, -1);
    }
}
