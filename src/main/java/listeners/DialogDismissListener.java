package listeners;

import android.content.DialogInterface;

/**
 * Dismissal of the ringtone screen's options dialog; nothing to undo, the screen keeps the dialog
 * until it builds the next one.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
