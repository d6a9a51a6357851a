/*
 * Inflates activity_wallpaper and binds five TextViews, a SliderView and a LottieAnimationView
 * under its ConstraintLayout root. inflate always builds the view tree detached. bind then
 * resolves each id under the root in a fixed order and either returns a binding that holds all
 * seven or throws, naming the first id it could not find.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.animalsoundsringtone.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for activity_wallpaper, the wallpaper screen.
 */
public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animalTextActionBar;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView backWallpaper;

  @NonNull
  public final TextView forwardWallpaper;

  @NonNull
  public final SliderView imageSliderW;

  @NonNull
  public final LottieAnimationView lotieWallpaper;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animalTextActionBar, @NonNull TextView applyButton,
      @NonNull TextView backArrow, @NonNull TextView backWallpaper,
      @NonNull TextView forwardWallpaper, @NonNull SliderView imageSliderW,
      @NonNull LottieAnimationView lotieWallpaper) {
    this.rootView = rootView;
    this.animalTextActionBar = animalTextActionBar;
    this.applyButton = applyButton;
    this.backArrow = backArrow;
    this.backWallpaper = backWallpaper;
    this.forwardWallpaper = forwardWallpaper;
    this.imageSliderW = imageSliderW;
    this.lotieWallpaper = lotieWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so its layout_
   * attributes are dropped until the view is added to a parent.
   */
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching is then done
    // by hand, only when asked, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the first in the sequence is
      // the one reported; with applyButton and lotieWallpaper both absent, for example, the
      // message names applyButton.
      id = R.id.animalTextActionBar;
      TextView animalTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (animalTextActionBar == null) {
        break missingId;
      }

      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backArrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.backWallpaper;
      TextView backWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (backWallpaper == null) {
        break missingId;
      }

      id = R.id.forwardWallpaper;
      TextView forwardWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (forwardWallpaper == null) {
        break missingId;
      }

      id = R.id.imageSliderW;
      SliderView imageSliderW = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderW == null) {
        break missingId;
      }

      id = R.id.lotieWallpaper;
      LottieAnimationView lotieWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (lotieWallpaper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, animalTextActionBar,
          applyButton, backArrow, backWallpaper, forwardWallpaper, imageSliderW, lotieWallpaper);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a package:id/entry
    // name, so the message ends like id/applyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
