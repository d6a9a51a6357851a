package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Back arrow under the ringtone and wallpaper pagers (type 1, the one case): moves one page back,
 * stopping at the first page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public BackClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ForwardClickListener.move(activity, -1);
    }
}
