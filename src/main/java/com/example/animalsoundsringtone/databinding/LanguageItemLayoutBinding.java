/*
 * Gives a language list row's tick icon, circle image and name text as typed fields, over a root
 * the caller has already inflated. bind searches the root for check_tick, circleTextView and name
 * in that order. The first one absent ends the search and is reported by resource name in a
 * NullPointerException; otherwise the binding wraps the root as a LinearLayout.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

/**
 * Binding for language_item_layout, one row of the language list.
 */
public final class LanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkTick;

  @NonNull
  public final ImageView circleTextView;

  @NonNull
  public final TextView name;

  private LanguageItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkTick,
      @NonNull ImageView circleTextView, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkTick = checkTick;
    this.circleTextView = circleTextView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The layout id check_tick differs from the field name checkTick, so a missing tick is
      // reported under check_tick.
      id = R.id.check_tick;
      ImageView checkTick = ViewBindings.findChildViewById(rootView, id);
      if (checkTick == null) {
        break missingId;
      }

      id = R.id.circleTextView;
      ImageView circleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleTextView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three children are found before the cast, so a root that is not a LinearLayout fails
      // only after the lookups succeed.
      return new LanguageItemLayoutBinding((LinearLayout) rootView, checkTick, circleTextView,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
