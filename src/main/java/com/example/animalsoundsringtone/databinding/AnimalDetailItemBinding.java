/*
 * Wraps an already inflated animal_detail_item row, whose LinearLayout root holds an ImageView and
 * a name TextView. There is no inflate method here, so the caller inflates the row and passes its
 * root to bind. bind looks up both children and throws, naming the first absent id.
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
 * Binding for animal_detail_item, one row of the animal list.
 */
public final class AnimalDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleTextView;

  @NonNull
  public final TextView name;

  private AnimalDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleTextView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.circleTextView = circleTextView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimalDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // circleTextView is an ImageView whatever its name says; it is checked first, so if both
      // views are absent the error names circleTextView.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AnimalDetailItemBinding((LinearLayout) rootView, circleTextView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
