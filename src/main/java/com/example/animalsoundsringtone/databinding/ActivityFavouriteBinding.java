/*
 * Binds the favourites screen layout: inflate builds activity_favourite, and bind finds five
 * required views under the ConstraintLayout root, among them a RecyclerView and the action-bar
 * TextViews, then hands them to the private constructor. The first absent view stops binding with
 * a NullPointerException naming that view, so a binding either has every field set or is never
 * created.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animalTextActionBar;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final RecyclerView favouritesRecyclerview;

  @NonNull
  public final RelativeLayout relativeLayout2;

  private ActivityFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animalTextActionBar, @NonNull TextView backArrow,
      @NonNull ImageView crownImage, @NonNull RecyclerView favouritesRecyclerview,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.animalTextActionBar = animalTextActionBar;
    this.backArrow = backArrow;
    this.crownImage = crownImage;
    this.favouritesRecyclerview = favouritesRecyclerview;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container; it behaves the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only then added, so layout params come from parent when
    // one is given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order animalTextActionBar, backArrow, crownImage, favouritesRecyclerview,
    // relativeLayout2; if both crownImage and relativeLayout2 are missing, the message names
    // crownImage.
    missingId: {
      id = R.id.animalTextActionBar;
      TextView animalTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (animalTextActionBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.crownImage;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.favouritesRecyclerview;
      RecyclerView favouritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Casting the root assumes activity_favourite has a ConstraintLayout at its top; any other
      // root type throws ClassCastException.
      return new ActivityFavouriteBinding((ConstraintLayout) rootView, animalTextActionBar,
          backArrow, crownImage, favouritesRecyclerview, relativeLayout2);
    }
    // getResourceName turns the failed id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
