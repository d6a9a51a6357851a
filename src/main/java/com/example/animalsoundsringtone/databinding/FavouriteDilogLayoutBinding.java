/*
 * Binds the two text rows of the favourite-row menu layout to typed fields. The inflate overloads
 * create the layout and pass its root to bind. bind finds remove and then setAs under that root,
 * and either builds the binding or throws naming the first view it could not find. getRoot then
 * hands back the same root for the caller to show.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

/**
 * Binding for favourite_dilog_layout, the menu of a favourite row.
 */
public final class FavouriteDilogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView setAs;

  private FavouriteDilogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView remove,
      @NonNull TextView setAs) {
    this.rootView = rootView;
    this.remove = remove;
    this.setAs = setAs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteDilogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteDilogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. It also
    // returns the layout's own root rather than the parent, which bind needs for its LinearLayout
    // cast. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.favourite_dilog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteDilogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.setAs;
      TextView setAs = ViewBindings.findChildViewById(rootView, id);
      if (setAs == null) {
        break missingId;
      }

      return new FavouriteDilogLayoutBinding((LinearLayout) rootView, remove, setAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
