package listeners;

import android.content.DialogInterface;

/**
 * Dismissal of the ringtone and favourites screens' options dialogs; nothing to undo, each screen
 * keeps its dialog until it builds the next one.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Empty: dismissing changes no selection or state on either screen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
