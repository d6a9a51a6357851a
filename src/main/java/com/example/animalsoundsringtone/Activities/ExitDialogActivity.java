/*
 * Shows an exit confirmation screen with feedback, rate, cancel and quit actions plus a native ad
 * slot. onCreate checks the layout's views and wires each button to a listener that receives this
 * activity. It keeps quit and cancel disabled, starts a CountdownRunnable on a main-thread
 * Handler, requests a native ad whose unit ID comes from SharePrefs, and registers a back
 * callback. The lifecycle methods share the handler and the runnable: onPause and onDestroy remove
 * pending posts and clear SessionFlags.exitDialogActive, and onResume queues the runnable again.
 */
package com.example.animalsoundsringtone.Activities;

import ads.ExitAdListener;
import ads.NativeAdLoadedListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.ads.Admobs;
import com.example.animalsoundsringtone.ads.SharePrefs;
import com.example.animalsoundsringtone.databinding.ActivityExitDialogBinding;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import listeners.CancelClick;
import listeners.CountdownRunnable;
import listeners.BackPressHandler;
import listeners.RateUsClick;
import listeners.FeedbackClick;
import listeners.QuitClick;

import utils.SessionFlags;

public class ExitDialogActivity extends AppCompatActivity {
   /**
    * Ad helper whose context is used both for SharePrefs and for the AdLoader.
    */
   public Admobs admobs;
   /**
    * The same runnable instance is kept across the lifecycle; removeCallbacks matches only this
    * exact object, so replacing it would leave old posts queued.
    */
   public CountdownRunnable countdownRunnable;
   /**
    * Created in onCreate with the no-argument constructor, so it posts to the looper of the thread
    * running onCreate, the main thread.
    */
   public Handler handler;
   /**
    * Guards the one-time countdown start in onCreate; no line in this class sets it back to false.
    */
   public boolean started = false;
   public ActivityExitDialogBinding binding;

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_exit_dialog, null, false);
      // missingId is updated before each lookup so that, if one fails, the exception below names
      // that view. The eleven lookups only prove the views exist; the binding itself is then built
      // by bind on the root.
      int missingId = R.id.adarea_native;
      TextView adAreaNative = ViewBindings.findChildViewById(view, R.id.adarea_native);
      if (adAreaNative != null) {
         missingId = R.id.cancelDialog;
         TextView cancelDialog = ViewBindings.findChildViewById(view, R.id.cancelDialog);
         if (cancelDialog != null) {
            missingId = R.id.dialogButtons;
            RelativeLayout dialogButtons = ViewBindings.findChildViewById(view, R.id.dialogButtons);
            if (dialogButtons != null) {
               missingId = R.id.exitrelativelayout;
               RelativeLayout exitRelativeLayout = ViewBindings.findChildViewById(view, R.id.exitrelativelayout);
               if (exitRelativeLayout != null) {
                  missingId = R.id.feedbackDialog;
                  TextView feedbackDialog = ViewBindings.findChildViewById(view, R.id.feedbackDialog);
                  if (feedbackDialog != null) {
                     missingId = R.id.nativeLarge;
                     FrameLayout nativeLarge = ViewBindings.findChildViewById(view, R.id.nativeLarge);
                     if (nativeLarge != null) {
                        missingId = R.id.quitDialog;
                        TextView quitDialog = ViewBindings.findChildViewById(view, R.id.quitDialog);
                        if (quitDialog != null) {
                           missingId = R.id.rate_animation;
                           RelativeLayout rateAnimation = ViewBindings.findChildViewById(view, R.id.rate_animation);
                           if (rateAnimation != null) {
                              missingId = R.id.rateUsDialog;
                              TextView rateUsDialog = ViewBindings.findChildViewById(view, R.id.rateUsDialog);
                              if (rateUsDialog != null) {
                                 missingId = R.id.ratedescription;
                                 TextView rateDescription = ViewBindings.findChildViewById(view, R.id.ratedescription);
                                 if (rateDescription != null) {
                                    missingId = R.id.rateusheading;
                                    TextView rateUsHeading = ViewBindings.findChildViewById(view, R.id.rateusheading);
                                    if (rateUsHeading != null) {
                                       // Assumes the layout root is a ConstraintLayout; any other
                                       // root throws ClassCastException.
                                       ConstraintLayout root = (ConstraintLayout)view;
                                       this.binding = ActivityExitDialogBinding.bind(root);
                                       this.setContentView(root);
                                       this.admobs = new Admobs(this);
                                       this.handler = new Handler();
                                       this.binding.feedbackDialog.setOnClickListener(new FeedbackClick(this));
                                       this.binding.rateUsDialog.setOnClickListener(new RateUsClick(this));
                                       this.binding.cancelDialog.setOnClickListener(new CancelClick(this));
                                       this.binding.quitDialog.setOnClickListener(new QuitClick(this));
                                       // Quit and cancel start disabled, and no line in this class
                                       // enables them again.
                                       this.binding.quitDialog.setEnabled(false);
                                       this.binding.cancelDialog.setEnabled(false);
                                       if (!this.started) {
                                          this.started = true;
                                          // The count starts at 3 and is passed as a one-element
                                          // array, a shared reference the runnable can update in
                                          // place rather than a copied int.
                                          int[] counter = new int[]{3};
                                          this.binding.quitDialog.setEnabled(false);
                                          this.binding.cancelDialog.setEnabled(false);
                                          CountdownRunnable runnable = new CountdownRunnable(this, counter);
                                          this.countdownRunnable = runnable;
                                          // Unless the looper runs this post first, onResume
                                          // removes it and queues it again, leaving one pending
                                          // copy when the screen first appears.
                                          this.handler.post(runnable);
                                       }

                                       // Load the native ad shown in the exit dialog
                                       Admobs helper = this.admobs;
                                       // Looked up after setContentView, so findViewById reaches
                                       // the same container and label that the binding holds.
                                       FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.nativeLarge);
                                       TextView adLabel = (TextView)this.findViewById(R.id.adarea_native);
                                       // Called before the saved ID is read on the next lines.
                                       // Keep that order.
                                       SharePrefs prefs = SharePrefs.init(helper.context);
                                       Context context = helper.context;
                                       String adUnitId = prefs.getNativeExitAdIds();
                                       // The builder captures the unit ID read here, so a later
                                       // change in SharePrefs affects only the next creation of
                                       // this screen.
                                       AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                                       // Receives the loaded native ad together with the helper,
                                       // the label, the container and this activity.
                                       NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(helper, adLabel, adContainer, this);

                                       builder.forNativeAd(nativeListener);

                                       // Receives the loader's general ad events and holds only
                                       // the label.
                                       ExitAdListener adListener = new ExitAdListener(adLabel);

                                       builder.withAdListener(adListener);
                                       builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

                                       AdLoader adLoader = builder.build();
                                       AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                       // loadAd returns at once; the ad arrives later through the
                                       // listeners, possibly after this screen has paused.
                                       adLoader.loadAd(requestBuilder.build());
                                       this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));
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
    * Removing the pending countdown post here keeps it from running after the activity is
    * destroyed.
    */
   public final void onDestroy() {
      SessionFlags.exitDialogActive = false;
      this.handler.removeCallbacks(this.countdownRunnable);
      super.onDestroy();
   }

   /**
    * Leaving the screen also clears the flag and stops the countdown; onResume posts it again.
    */
   public final void onPause() {
      SessionFlags.exitDialogActive = false;
      this.handler.removeCallbacks(this.countdownRunnable);
      super.onPause();
   }

   /**
    * Goes on with the countdown that onPause stopped, from the count it had reached; once it is
    * over, this only leaves quit and cancel enabled.
    */
   public final void onResume() {
      super.onResume();
      // Removing before posting keeps at most one copy of the runnable queued, even when a post
      // from onCreate is still pending.
      this.handler.removeCallbacks(this.countdownRunnable);
      this.handler.post(this.countdownRunnable);
   }

   public ExitDialogActivity() {
   }
}
