package listeners;

import android.view.View;
import android.widget.Toast;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * The ringtone screen's heart: adds the current ringtone to the favourites
 * or, when it is one already, removes it, and shows the heart filled or empty. Without ringtones
 * it does nothing.
 */
public final class FavouriteClickListener implements View.OnClickListener {
    public final RingtoneActivity activity;

    public FavouriteClickListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Guards the get below; with an empty list selectedIndex has no valid value.
        if (activity.ringtoneUrls.isEmpty()) {
            return;
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        String link = activity.ringtoneUrls.get(activity.selectedIndex);
        // The link is the key: lookup and removal go by URL, so names need not be unique.
        if (databaseHelper.isRingtoneInFavorites(link)) {
            databaseHelper.removeRingtoneFromFavoritesByLink(link);
            activity.layoutBinding.favourite.setImageResource(R.drawable.heart_stroke);
            Toast.makeText(activity, "Removed from favourites", Toast.LENGTH_SHORT).show();
        } else {
            databaseHelper.addRingtoneToFavorites(activity.ringtoneNames.get(activity.selectedIndex), link,
                    activity.svgIcon, activity.colorCode);
            activity.layoutBinding.favourite.setImageResource(R.drawable.heart);
            Toast.makeText(activity, "Added to favourites", Toast.LENGTH_SHORT).show();
        }
        // A new helper per click, closed here so no database connection stays open.
        databaseHelper.close();
    }
}
