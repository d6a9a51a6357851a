package listeners;

import android.content.Intent;
import android.view.View;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.WallpaperActivity;

/**
 * The ringtone screen's wallpapers button: opens the wallpaper screen for
 * the same animal (display name and JSON key).
 */
public final class WallpapersClickListener implements View.OnClickListener {
    public final RingtoneActivity activity;

    public WallpapersClickListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WallpaperActivity.class);
        // The key names must match what WallpaperActivity reads; name_wallpaper1 carries the JSON
        // key, not the display name.
        intent.putExtra("name_wallpaper", activity.animalName);
        intent.putExtra("name_wallpaper1", activity.firebaseName);
        activity.startActivity(intent);
    }
}
