/*
 * Holds direct references to the language screen's ConstraintLayout root, which getRoot returns,
 * and five of its child views. It has no inflate or bind method, so nothing here looks views up or
 * checks them; whoever builds it supplies every view.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_language as Activities.Language reads it. That screen looks the views up
 * itself and hands them to the public constructor.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final RecyclerView languageRecyclerview;

  @NonNull
  public final FrameLayout nativeAdArea;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backArrow,
      @NonNull RelativeLayout bottomLayout, @NonNull CardView cvNext,
      @NonNull RecyclerView languageRecyclerview, @NonNull FrameLayout nativeAdArea) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomLayout = bottomLayout;
    this.cvNext = cvNext;
    this.languageRecyclerview = languageRecyclerview;
    this.nativeAdArea = nativeAdArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
