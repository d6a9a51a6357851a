package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.Activities.WallpaperActivity;

/**
 * Forward arrow of the ringtone and wallpaper pagers: moves one page on,
 * stopping at the last page.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public ForwardClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        move(activity, 1);
    }

    /** Moves the screen's pager by step pages when that stays within its list. */
    static void move(AppCompatActivity activity, int step) {
        ViewPager2 pager;
        int count;
        // Any activity other than RingtoneActivity is cast to WallpaperActivity.
        if (activity instanceof RingtoneActivity) {
            pager = ((RingtoneActivity) activity).layoutBinding.imageSliderViewPager;
            count = ((RingtoneActivity) activity).ringtoneUrls.size();
        } else {
            pager = ((WallpaperActivity) activity).binding.pager;
            count = ((WallpaperActivity) activity).wallpapers.size();
        }
        int target = pager.getCurrentItem() + step;
        // Out-of-range targets are ignored: on page 4 of 5 forward goes to page 5, on page 5
        // nothing happens; step -1 on page 1 likewise.
        if (target >= 0 && target < count) {
            pager.setCurrentItem(target);
        }
    }
}
