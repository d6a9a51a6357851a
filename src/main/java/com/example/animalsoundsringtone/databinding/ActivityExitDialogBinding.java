/*
 * Binds the exit dialog layout: inflate builds the view tree from activity_exit_dialog, and bind
 * looks up eleven required views under the ConstraintLayout root and passes them, with the root,
 * to the private constructor. Callers reach the views through public final fields and the root
 * through getRoot. If any required view is absent, binding fails with a NullPointerException
 * naming that view's resource rather than returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

public final class ActivityExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adareaNative;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final RelativeLayout dialogButtons;

  @NonNull
  public final RelativeLayout exitrelativelayout;

  @NonNull
  public final TextView feedbackDialog;

  @NonNull
  public final FrameLayout nativeLarge;

  @NonNull
  public final TextView quitDialog;

  @NonNull
  public final RelativeLayout rateAnimation;

  @NonNull
  public final TextView rateUsDialog;

  @NonNull
  public final TextView ratedescription;

  @NonNull
  public final TextView rateusheading;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private ActivityExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adareaNative, @NonNull TextView cancelDialog,
      @NonNull RelativeLayout dialogButtons, @NonNull RelativeLayout exitrelativelayout,
      @NonNull TextView feedbackDialog, @NonNull FrameLayout nativeLarge,
      @NonNull TextView quitDialog, @NonNull RelativeLayout rateAnimation,
      @NonNull TextView rateUsDialog, @NonNull TextView ratedescription,
      @NonNull TextView rateusheading) {
    this.rootView = rootView;
    this.adareaNative = adareaNative;
    this.cancelDialog = cancelDialog;
    this.dialogButtons = dialogButtons;
    this.exitrelativelayout = exitrelativelayout;
    this.feedbackDialog = feedbackDialog;
    this.nativeLarge = nativeLarge;
    this.quitDialog = quitDialog;
    this.rateAnimation = rateAnimation;
    this.rateUsDialog = rateUsDialog;
    this.ratedescription = ratedescription;
    this.rateusheading = rateusheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater take layout params from
    // parent without adding the view; the addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first one that returns null, so only the earliest
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.adarea_native;
      // findChildViewById searches beneath rootView, so the root's own id never matches; a null
      // result means the id is absent under it.
      TextView adareaNative = ViewBindings.findChildViewById(rootView, id);
      if (adareaNative == null) {
        break missingId;
      }

      id = R.id.cancelDialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dialogButtons;
      RelativeLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.exitrelativelayout;
      RelativeLayout exitrelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (exitrelativelayout == null) {
        break missingId;
      }

      id = R.id.feedbackDialog;
      TextView feedbackDialog = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialog == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      FrameLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      id = R.id.quitDialog;
      TextView quitDialog = ViewBindings.findChildViewById(rootView, id);
      if (quitDialog == null) {
        break missingId;
      }

      id = R.id.rate_animation;
      RelativeLayout rateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rateAnimation == null) {
        break missingId;
      }

      id = R.id.rateUsDialog;
      TextView rateUsDialog = ViewBindings.findChildViewById(rootView, id);
      if (rateUsDialog == null) {
        break missingId;
      }

      id = R.id.ratedescription;
      TextView ratedescription = ViewBindings.findChildViewById(rootView, id);
      if (ratedescription == null) {
        break missingId;
      }

      id = R.id.rateusheading;
      TextView rateusheading = ViewBindings.findChildViewById(rootView, id);
      if (rateusheading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityExitDialogBinding((ConstraintLayout) rootView, adareaNative, cancelDialog,
          dialogButtons, exitrelativelayout, feedbackDialog, nativeLarge, quitDialog, rateAnimation,
          rateUsDialog, ratedescription, rateusheading);
    }
    // id still holds the id of the lookup that failed; for example, if quitDialog is absent, id is
    // R.id.quitDialog and getResourceName gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
