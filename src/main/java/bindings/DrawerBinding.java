/*
 * Groups the drawer's close icon and its six tappable rows with the ConstraintLayout root, so a
 * screen can attach listeners through one object. Construction only stores the references; no view
 * is searched for or validated here.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_drawer: the rows that get listeners. DrawerActivity looks the views up
 * itself and hands them to the public constructor.
 */
public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout RateUsDrawer;

  @NonNull
  public final LinearLayout defaultRingtone;

  @NonNull
  public final LinearLayout favouritesDrawer;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout languageDrawer;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout shareFriend;

  public DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout RateUsDrawer,
      @NonNull LinearLayout defaultRingtone, @NonNull LinearLayout favouritesDrawer,
      @NonNull ImageView ivCross, @NonNull LinearLayout languageDrawer,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout shareFriend) {
    this.rootView = rootView;
    this.RateUsDrawer = RateUsDrawer;
    this.defaultRingtone = defaultRingtone;
    this.favouritesDrawer = favouritesDrawer;
    this.ivCross = ivCross;
    this.languageDrawer = languageDrawer;
    this.privacyPolicy = privacyPolicy;
    this.shareFriend = shareFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
