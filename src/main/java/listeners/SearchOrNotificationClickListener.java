package listeners;

import android.media.RingtoneManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.animalsoundsringtone.Activities.MainActivity;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.Modal.AnimalDetailModal;

import java.util.ArrayList;

/**
 * Click listener shared by two screens; type picks the case (0: the main screen's search icon,
 * which opens or closes the search field and filters the animals by name as the user types;
 * 1: the ringtone options dialog's notification row, which sets the current ringtone as the
 * notification sound).
 */
public final class SearchOrNotificationClickListener implements View.OnClickListener, TextWatcher {
    public final AppCompatActivity activity;
    public final int type;

    public SearchOrNotificationClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Type 0 must be given a MainActivity; afterTextChanged makes the same cast.
                MainActivity main = (MainActivity) activity;
                // The icon toggles: a visible field closes, a hidden one opens.
                if (main.binding.searchEdit.getVisibility() == View.VISIBLE) {
                    // Clearing the text restores the full list through afterTextChanged.
                    main.binding.searchEdit.setText("");
                    main.binding.searchEdit.setVisibility(View.GONE);
                    main.binding.appName.setVisibility(View.VISIBLE);
                } else {
                    main.binding.searchEdit.setVisibility(View.VISIBLE);
                    main.binding.appName.setVisibility(View.GONE);
                    // Removed first so the watcher is attached once however often the field opens.
                    main.binding.searchEdit.removeTextChangedListener(this);
                    main.binding.searchEdit.addTextChangedListener(this);
                    main.binding.searchEdit.requestFocus();
                }
                break;
            case 1:
                RingtoneActivity ringtoneActivity = (RingtoneActivity) activity;
                // The options dialog closes before the download's progress dialog appears.
                ringtoneActivity.dialog.dismiss();
                // Sets the ringtone at selectedIndex as the notification sound; the progress
                // dialog is kept on the screen.
                ringtoneActivity.progressDialog = RingtoneDownload.setAs(ringtoneActivity, ringtoneActivity.ringtoneUrls.get(ringtoneActivity.selectedIndex),
                        RingtoneManager.TYPE_NOTIFICATION, "Notification set successfully");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        MainActivity main = (MainActivity) activity;
        // Lower-casing both the query and each name makes the match case-insensitive; an empty
        // query matches every name and restores the full list.
        String query = s.toString().toLowerCase();
        // Rebuilt from the full animals list on every change, so deleting characters widens the
        // result again.
        main.filteredAnimals = new ArrayList<>();
        for (AnimalDetailModal animal : main.animals) {
            // A substring match, e.g. "ear" matches a name like "Polar Bear".
            if (animal.getName().toLowerCase().contains(query)) {
                main.filteredAnimals.add(animal);
            }
        }
        main.animalAdapter.searchList(main.filteredAnimals);
    }
}
