/*
 * Opens the favourites list from the drawer on a row tap.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.animalsoundsringtone.Activities.DrawerActivity;
import com.example.animalsoundsringtone.Activities.FavouriteActivity;

/**
 * Drawer row "favourites": opens the favourites screen.
 */
public final class FavouritesClick implements View.OnClickListener {
    public final DrawerActivity activity;

    public FavouritesClick(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The drawer is not finished here, so it stays beneath the favourites screen in the back
        // stack.
        activity.startActivity(new Intent(activity, FavouriteActivity.class));
    }
}
