/*
 * Wraps an inflated category_item chip: a LinearLayout root holding a CardView and a TextView.
 * bind looks the two up in order and either returns the binding or throws a NullPointerException
 * whose message carries the resource name of the first absent id.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

/**
 * Binding for category_item, one chip of the category strip.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAnimalCategory;

  @NonNull
  public final TextView textAnimalCategory;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAnimalCategory,
      @NonNull TextView textAnimalCategory) {
    this.rootView = rootView;
    this.cardAnimalCategory = cardAnimalCategory;
    this.textAnimalCategory = textAnimalCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so rootView must already be the inflated chip; bind only
   * looks views up and wraps them.
   */
  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cardAnimalCategory;
      CardView cardAnimalCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardAnimalCategory == null) {
        break missingId;
      }

      id = R.id.textAnimalCategory;
      TextView textAnimalCategory = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalCategory == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast still needs a LinearLayout root.
      return new CategoryItemBinding((LinearLayout) rootView, cardAnimalCategory,
          textAnimalCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
