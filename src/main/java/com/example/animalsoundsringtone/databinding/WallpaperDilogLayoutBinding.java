/*
 * Binds the wallpaper target dialog's three clickable rows, both, home and lock, to typed
 * LinearLayout fields. inflate creates wallpaper_dilog_layout and passes the root to bind. bind
 * searches for setAsBoth, setAsHome and setAsLock in that order and throws naming the first absent
 * one. getRoot returns that same root, which ApplyClickListener sets as a dialog's view before
 * giving each row a click handler.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

/**
 * Binding for wallpaper_dilog_layout, the home / lock / both choice.
 */
public final class WallpaperDilogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout setAsBoth;

  @NonNull
  public final LinearLayout setAsHome;

  @NonNull
  public final LinearLayout setAsLock;

  private WallpaperDilogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout setAsBoth, @NonNull LinearLayout setAsHome,
      @NonNull LinearLayout setAsLock) {
    this.rootView = rootView;
    this.setAsBoth = setAsBoth;
    this.setAsHome = setAsHome;
    this.setAsLock = setAsLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDilogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached; the
    // caller attaches it itself, for example through a dialog's setView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDilogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_dilog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDilogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup runs in alphabetical id order, so a layout missing both setAsHome and setAsLock
      // reports setAsHome, the first one reached.
      id = R.id.setAsBoth;
      LinearLayout setAsBoth = ViewBindings.findChildViewById(rootView, id);
      if (setAsBoth == null) {
        break missingId;
      }

      id = R.id.setAsHome;
      LinearLayout setAsHome = ViewBindings.findChildViewById(rootView, id);
      if (setAsHome == null) {
        break missingId;
      }

      id = R.id.setAsLock;
      LinearLayout setAsLock = ViewBindings.findChildViewById(rootView, id);
      if (setAsLock == null) {
        break missingId;
      }

      return new WallpaperDilogLayoutBinding((LinearLayout) rootView, setAsBoth, setAsHome,
          setAsLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
