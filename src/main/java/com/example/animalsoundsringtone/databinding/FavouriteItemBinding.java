/*
 * Gives a favourites list row's five child views as typed fields, over a root the caller has
 * already inflated; only bind is offered here. bind looks the ids up in a fixed order under the
 * root and stops at the first absent one, throwing with its resource name. Otherwise it builds the
 * binding around the root cast to LinearLayout.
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
 * Binding for favourite_item, one row of the favourites list.
 */
public final class FavouriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleTextView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView verticalDots;

  private FavouriteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleTextView,
      @NonNull TextView name1, @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull ImageView verticalDots) {
    this.rootView = rootView;
    this.circleTextView = circleTextView;
    this.name1 = name1;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.verticalDots = verticalDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the absent view's
    // id. For a row missing both pauseButton and playButton, the message names pauseButton, the
    // one checked first.
    missingId: {
      id = R.id.circleTextView;
      ImageView circleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleTextView == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.verticalDots;
      ImageView verticalDots = ViewBindings.findChildViewById(rootView, id);
      if (verticalDots == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the row's root is not a LinearLayout, even if all
      // five children were found.
      return new FavouriteItemBinding((LinearLayout) rootView, circleTextView, name1, pauseButton,
          playButton, verticalDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
