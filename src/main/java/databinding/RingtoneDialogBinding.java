/*
 * Binds the set-as dialog's four option rows, alarm, contact, notification and ringtone, to typed
 * LinearLayout fields. inflate creates ringtone_dilog_layout and passes its root to bind. bind
 * looks up four ids in a fixed order and throws naming the first absent one, or builds the binding
 * around the root cast to ConstraintLayout. The field names differ from the layout ids, which all
 * start with setAs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Binding for ringtone_dilog_layout, the set-as choices; rootLayout is the root.
 */
public final class RingtoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmOption;

  @NonNull
  public final LinearLayout contactOption;

  @NonNull
  public final LinearLayout notificationOption;

  @NonNull
  public final LinearLayout ringtoneOption;

  /**
   * Filled by no lookup of its own: the constructor copies rootView into it, so rootLayout and
   * getRoot always yield the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private RingtoneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmOption, @NonNull LinearLayout contactOption,
      @NonNull LinearLayout notificationOption, @NonNull LinearLayout ringtoneOption) {
    this.rootView = rootView;
    this.alarmOption = alarmOption;
    this.contactOption = contactOption;
    this.notificationOption = notificationOption;
    this.ringtoneOption = ringtoneOption;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R here belongs to the com.sst package, so this layout and the ids below must exist in
    // that resource set. attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ringtone_dilog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id setAsNotificationTone feeds notificationOption. With the alarm and ringtone rows
      // both absent, the message names setAsAlarm, the first one checked.
      id = R.id.setAsAlarm;
      LinearLayout alarmOption = ViewBindings.findChildViewById(rootView, id);
      if (alarmOption == null) {
        break missingId;
      }

      id = R.id.setAsContact;
      LinearLayout contactOption = ViewBindings.findChildViewById(rootView, id);
      if (contactOption == null) {
        break missingId;
      }

      id = R.id.setAsNotificationTone;
      LinearLayout notificationOption = ViewBindings.findChildViewById(rootView, id);
      if (notificationOption == null) {
        break missingId;
      }

      id = R.id.setAsRingtone;
      LinearLayout ringtoneOption = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneOption == null) {
        break missingId;
      }

      return new RingtoneDialogBinding((ConstraintLayout) rootView, alarmOption, contactOption,
          notificationOption, ringtoneOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
