/*
 * Binds the language selection layout: inflate builds activity_language, and bind collects nine
 * required views beneath the ConstraintLayout root, including a CardView, a FrameLayout, a
 * RecyclerView and several TextViews, then passes them with the root to the private constructor.
 * Fields are final and set once, and getRoot returns the same root that bind received. Binding is
 * all or nothing: the first absent view ends it with a NullPointerException naming that view.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView adTextArea;

  @NonNull
  public final TextView animalTextActionBar;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView languageRecyclerview;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Private so that instances come only from bind, which guarantees that each argument was found.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adLayout,
      @NonNull TextView adTextArea, @NonNull TextView animalTextActionBar,
      @NonNull TextView backArrow, @NonNull RelativeLayout bottomLayout,
      @NonNull RecyclerView languageRecyclerview, @NonNull FrameLayout nativeAdArea,
      @NonNull TextView nextText, @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextArea = adTextArea;
    this.animalTextActionBar = animalTextActionBar;
    this.backArrow = backArrow;
    this.bottomLayout = bottomLayout;
    this.languageRecyclerview = languageRecyclerview;
    this.nativeAdArea = nativeAdArea;
    this.nextText = nextText;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; addView then
    // attaches explicitly, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so when a break happens id names exactly the
    // view that failed; views found earlier are discarded.
    missingId: {
      id = R.id.adLayout;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when no such id is found.
      CardView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextArea;
      TextView adTextArea = ViewBindings.findChildViewById(rootView, id);
      if (adTextArea == null) {
        break missingId;
      }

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

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.languageRecyclerview;
      RecyclerView languageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerview == null) {
        break missingId;
      }

      id = R.id.nativeAdArea;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      // The resource id next_text is spelled differently from the field name nextText; callers use
      // the field name.
      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's top element type; a different root throws
      // ClassCastException only after all nine lookups succeed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, adLayout, adTextArea,
          animalTextActionBar, backArrow, bottomLayout, languageRecyclerview, nativeAdArea,
          nextText, relativeLayout2);
    }
    // For example, with adLayout present but adTextArea absent, id holds R.id.adTextArea and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
