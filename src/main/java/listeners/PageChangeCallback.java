package listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Page change of the ringtone and wallpaper pagers. On the ringtone screen the new page becomes
 * the selected ringtone, its name shows, playback stops and the heart shows whether it is a
 * favourite; the wallpaper screen reads its page when applying, so it keeps nothing here.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AppCompatActivity activity;

    public PageChangeCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity instanceof RingtoneActivity) {
            RingtoneActivity ringtoneActivity = (RingtoneActivity) activity;
            ringtoneActivity.selectedIndex = position;
            // ringtoneNames and ringtoneUrls must be index-aligned with the pager's pages.
            ringtoneActivity.layoutBinding.textDescription.setText(ringtoneActivity.ringtoneNames.get(position) + ".mp3");
            // Stops the previous page's sound so it is not heard while another ringtone's name
            // shows.
            PauseClickListener.stop(ringtoneActivity);
            DatabaseHelper databaseHelper = new DatabaseHelper(activity);
            // Queried on every page change so the heart fits the new page; a helper is opened and
            // closed each time.
            boolean favourite = databaseHelper.isRingtoneInFavorites(ringtoneActivity.ringtoneUrls.get(position));
            databaseHelper.close();
            ringtoneActivity.layoutBinding.favourite.setImageResource(favourite ? R.drawable.heart : R.drawable.heart_stroke);
        }
    }
}
