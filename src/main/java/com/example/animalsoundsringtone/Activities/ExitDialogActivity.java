package com.example.animalsoundsringtone.Activities;

import ads.AdHelper;
import ads.ExitAdListener;
import ads.NativeAdLoadedListener;
import ads.PreferenceStore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ExitDialogBinding;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import j5.s3_2;

import listeners.CancelClick;
import listeners.CountdownRunnable;
import listeners.ExitBackCallback;
import listeners.ExitRateUsClick;
import listeners.FeedbackClick;
import listeners.QuitClick;

import n6.pz;
import n6.v50;
import n6.yp;

import utils.SessionFlags;
import utils.ViewUtils;

/**
 * Exit confirmation screen with feedback, rate, cancel and quit buttons, a countdown, and a native
 * ad.
 */
public class ExitDialogActivity extends g.d_2 {
   public AdHelper adHelper;
   public CountdownRunnable countdownRunnable;
   public Handler handler;
   public boolean started = false;
   public ExitDialogBinding binding;

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_exit_dialog, null, false);
      // Same pattern as the drawer: missingId tracks the view being looked up, so a failure names
      // it. Every view listed must exist in the layout.
      int missingId = R.id.adarea_native;
      TextView adAreaNative = (TextView)k6.a.g(view, R.id.adarea_native);
      if (adAreaNative != null) {
         missingId = R.id.cancelDialog;
         TextView cancelDialog = (TextView)k6.a.g(view, R.id.cancelDialog);
         if (cancelDialog != null) {
            missingId = R.id.dialogButtons;
            RelativeLayout dialogButtons = (RelativeLayout)k6.a.g(view, R.id.dialogButtons);
            if (dialogButtons != null) {
               missingId = R.id.exitrelativelayout;
               RelativeLayout exitRelativeLayout = (RelativeLayout)k6.a.g(view, R.id.exitrelativelayout);
               if (exitRelativeLayout != null) {
                  missingId = R.id.feedbackDialog;
                  TextView feedbackDialog = (TextView)k6.a.g(view, R.id.feedbackDialog);
                  if (feedbackDialog != null) {
                     missingId = R.id.nativeLarge;
                     FrameLayout nativeLarge = (FrameLayout)k6.a.g(view, R.id.nativeLarge);
                     if (nativeLarge != null) {
                        missingId = R.id.quitDialog;
                        TextView quitDialog = (TextView)k6.a.g(view, R.id.quitDialog);
                        if (quitDialog != null) {
                           missingId = R.id.rate_animation;
                           RelativeLayout rateAnimation = (RelativeLayout)k6.a.g(view, R.id.rate_animation);
                           if (rateAnimation != null) {
                              missingId = R.id.rateUsDialog;
                              TextView rateUsDialog = (TextView)k6.a.g(view, R.id.rateUsDialog);
                              if (rateUsDialog != null) {
                                 missingId = R.id.ratedescription;
                                 TextView rateDescription = (TextView)k6.a.g(view, R.id.ratedescription);
                                 if (rateDescription != null) {
                                    missingId = R.id.rateusheading;
                                    TextView rateUsHeading = (TextView)k6.a.g(view, R.id.rateusheading);
                                    if (rateUsHeading != null) {
                                       ConstraintLayout root = (ConstraintLayout)view;
                                       this.binding = new ExitDialogBinding(root, cancelDialog, feedbackDialog, nativeLarge, quitDialog, rateUsDialog);
                                       this.setContentView(root);
                                       this.adHelper = new AdHelper(this);
                                       this.handler = new Handler();
                                       ViewUtils.setClickListener(this.binding.feedbackDialog, new FeedbackClick(this, 0));
                                       ViewUtils.setClickListener(this.binding.rateUsDialog, new ExitRateUsClick(this, 0));
                                       ViewUtils.setClickListener(this.binding.cancelDialog, new CancelClick(this, 0));
                                       ViewUtils.setClickListener(this.binding.quitDialog, new QuitClick(this, 0));
                                       // Quit and cancel start disabled. Nothing in this method
                                       // enables them again.
                                       this.binding.quitDialog.setEnabled(false);
                                       this.binding.cancelDialog.setEnabled(false);
                                       // The started flag makes sure only one countdown is posted
                                       // for this instance.
                                       if (!this.started) {
                                          this.started = true;
                                          // A one-element array gives the runnable a count it can
                                          // change. The count starts at 3.
                                          int[] counter = new int[]{3};
                                          this.binding.quitDialog.setEnabled(false);
                                          this.binding.cancelDialog.setEnabled(false);
                                          CountdownRunnable runnable = new CountdownRunnable(this, counter);
                                          this.countdownRunnable = runnable;
                                          // countdownRunnable is stored so onPause and onDestroy
                                          // can remove it from the handler.
                                          this.handler.post(runnable);
                                       }

                                       // Load the native ad shown in the exit dialog
                                       AdHelper helper = this.adHelper;
                                       FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.nativeLarge);
                                       TextView adLabel = (TextView)this.findViewById(R.id.adarea_native);
                                       // Called before the static PreferenceStore fields are read
                                       // on the next lines. Keep that order.
                                       PreferenceStore.of(helper.context);
                                       Context context = helper.context;
                                       // An ad unit ID saved under AS_KEY_NATIVE_EXIT_IDS takes
                                       // priority. The string resource is used only when no value
                                       // is saved.
                                       String adUnitId = PreferenceStore.preferences.getString("AS_KEY_NATIVE_EXIT_IDS", PreferenceStore.appContext.getResources().getString(R.string.as_native_exit_id));
                                       c5.d_2.a builder = new c5.d_2.a(context, adUnitId);
                                       NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(helper, adLabel, adContainer, this);

                                       // Each RemoteException is only logged. Loading carries on,
                                       // so one failed setup step does not stop the ad request.
                                       try {
                                          builder.b.T2(new pz(nativeListener));
                                       } catch (RemoteException e) {
                                          v50.h("Failed to add google native ad listener", e);
                                       }

                                       // Gets the same label view that the loaded-ad listener
                                       // receives.
                                       ExitAdListener adListener = new ExitAdListener(adLabel);

                                       try {
                                          builder.b.O3(new s3_2(adListener));
                                       } catch (RemoteException e) {
                                          v50.h("Failed to set AdListener.", e);
                                       }

                                       try {
                                          builder.b.Y3(new yp(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                                       } catch (RemoteException e) {
                                          v50.h("Failed to specify native ad options", e);
                                       }

                                       c5.d_2 adLoader = builder.a();
                                       c5.e_2.a requestBuilder = new c5.e_2.a();
                                       // The request is sent last, after both listeners and the
                                       // options are set.
                                       adLoader.a(new c5.e_2(requestBuilder));
                                       this.a().a(this, new ExitBackCallback(this));
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   /**
    * Clears the session flag and drops any pending countdown step, so the runnable does not run
    * after the activity is gone.
    */
   public final void onDestroy() {
      SessionFlags.exitDialogActive = false;
      this.handler.removeCallbacks(this.countdownRunnable);
      super.onDestroy();
   }

   /**
    * Leaving the screen also clears the flag and stops the countdown. Since started stays true,
    * onCreate alone does not post it again.
    */
   public final void onPause() {
      SessionFlags.exitDialogActive = false;
      this.handler.removeCallbacks(this.countdownRunnable);
      super.onPause();
   }

   public ExitDialogActivity() {
   }
}
