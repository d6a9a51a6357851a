/*
 * Builds a side-menu screen from activity_drawer and checks that each required view is present. It
 * then wires each menu row, the close icon and the back gesture to listener objects that receive
 * this activity. The ringtone flow runs through onActivityResult in two steps. A result for
 * request code 200 checks write-settings permission and opens the system ringtone picker under
 * code 100, and a successful result for 100 stores the picked sound as the default ringtone.
 * Touches go to a GestureDetector whose SwipeListener closes the screen on a leftward fling.
 */
package com.example.animalsoundsringtone.Activities;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import bindings.DrawerBinding;

import com.google.android.material.divider.MaterialDivider;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import de.hdodenhof.circleimageview.CircleImageView;

import listeners.CloseDrawerClick;
import listeners.DefaultRingtoneClick;
import listeners.DrawerBackCallback;
import listeners.FavouritesClick;
import listeners.LanguageClick;
import listeners.PrivacyPolicyClick;
import listeners.RateUsClick;
import listeners.ShareClick;


public final class DrawerActivity extends AppCompatActivity {
   /**
    * Request code for the system ringtone picker; it differs from the 200 handled first in
    * onActivityResult, so the two results cannot be confused.
    */
   public final int ringtonePickerRequestCode = 100;

   /**
    * Holds the seven views the listeners need; it is set once in onCreate and is null before then.
    */
   public DrawerBinding binding;

   /**
    * Created in onCreate; onTouchEvent reads it without a null check, so touches are expected only
    * after onCreate has finished.
    */
   public GestureDetector gestureDetector;

   /**
    * Each lookup stores its ID in missingId before searching. When a lookup fails, control drops
    * out of the nested ifs with that ID still set, so the exception names the first absent view:
    * if nameApp is missing, every view before it passes and the message names R.id.nameApp. Six
    * checked views (appCaption, circularImage, inAppPurchase, linearLayout, materialDivider,
    * relativeLayout) must exist but are not kept in the binding.
    */
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_drawer, null, false);
      int missingId = R.id.RateUsDrawer;
      LinearLayout rateUsDrawer = ViewBindings.findChildViewById(view, R.id.RateUsDrawer);
      if (rateUsDrawer != null) {
         missingId = R.id.appCaption;
         TextView appCaption = ViewBindings.findChildViewById(view, R.id.appCaption);
         if (appCaption != null) {
            missingId = R.id.circularImage;
            CircleImageView circularImage = ViewBindings.findChildViewById(view, R.id.circularImage);
            if (circularImage != null) {
               missingId = R.id.defaultRingtone;
               LinearLayout defaultRingtone = ViewBindings.findChildViewById(view, R.id.defaultRingtone);
               if (defaultRingtone != null) {
                  missingId = R.id.favouritesDrawer;
                  LinearLayout favouritesDrawer = ViewBindings.findChildViewById(view, R.id.favouritesDrawer);
                  if (favouritesDrawer != null) {
                     missingId = R.id.inApppurchase;
                     LinearLayout inAppPurchase = ViewBindings.findChildViewById(view, R.id.inApppurchase);
                     if (inAppPurchase != null) {
                        missingId = R.id.ivCross;
                        ImageView ivCross = ViewBindings.findChildViewById(view, R.id.ivCross);
                        if (ivCross != null) {
                           missingId = R.id.languageDrawer;
                           LinearLayout languageDrawer = ViewBindings.findChildViewById(view, R.id.languageDrawer);
                           if (languageDrawer != null) {
                              missingId = R.id.linearLayout;
                              LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linearLayout);
                              if (linearLayout != null) {
                                 missingId = R.id.materialDivider;
                                 MaterialDivider materialDivider = ViewBindings.findChildViewById(view, R.id.materialDivider);
                                 if (materialDivider != null) {
                                    missingId = R.id.nameApp;
                                    TextView nameApp = ViewBindings.findChildViewById(view, R.id.nameApp);
                                    if (nameApp != null) {
                                       missingId = R.id.privacyPolicy;
                                       LinearLayout privacyPolicy = ViewBindings.findChildViewById(view, R.id.privacyPolicy);
                                       if (privacyPolicy != null) {
                                          missingId = R.id.relativeLayout;
                                          RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relativeLayout);
                                          if (relativeLayout != null) {
                                             missingId = R.id.shareFriend;
                                             LinearLayout shareFriend = ViewBindings.findChildViewById(view, R.id.shareFriend);
                                             if (shareFriend != null) {
                                                // The inflated root is assumed to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                ConstraintLayout root = (ConstraintLayout)view;
                                                this.binding = new DrawerBinding(root, rateUsDrawer, defaultRingtone, favouritesDrawer, ivCross, languageDrawer, privacyPolicy, shareFriend);
                                                this.setContentView(root);
                                                // The detector is created before the click listeners
                                                // are attached, and onTouchEvent routes fling
                                                // gestures through it to SwipeListener.
                                                SwipeListener swipeListener = new SwipeListener();
                                                this.gestureDetector = new GestureDetector(this, swipeListener);
                                                this.binding.defaultRingtone.setOnClickListener(new DefaultRingtoneClick(this));
                                                this.binding.favouritesDrawer.setOnClickListener(new FavouritesClick(this));
                                                this.binding.languageDrawer.setOnClickListener(new LanguageClick(this));
                                                this.binding.RateUsDrawer.setOnClickListener(new RateUsClick(this));
                                                this.binding.privacyPolicy.setOnClickListener(new PrivacyPolicyClick(this));
                                                this.binding.shareFriend.setOnClickListener(new ShareClick(this));
                                                this.binding.ivCross.setOnClickListener(new CloseDrawerClick(this));
                                                // Registering with this activity as lifecycle owner
                                                // ties the back callback to the activity's
                                                // lifecycle, so it stops receiving back events once
                                                // the activity is destroyed.
                                                this.getOnBackPressedDispatcher().addCallback(this, new DrawerBackCallback(this));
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
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the stored ID into its
      // resource name for the message.
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   /**
    * The two request-code checks are separate ifs, but since 200 and 100 differ, at most one of
    * them runs for a given result.
    */
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Code 200 is expected back from the write-settings step. The result code is ignored and
      // only canWrite decides, because setActualDefaultRingtoneUri needs that permission.
      if (requestCode == 200) {
         if (Settings.System.canWrite(this)) {
            Intent pickerIntent = new Intent("android.intent.action.RINGTONE_PICKER");
            // TYPE_RINGTONE is also the type used to read and write
            // the default below.
            pickerIntent.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_RINGTONE);
            pickerIntent.putExtra("android.intent.extra.ringtone.TITLE", "Select Ringtone");
            // Passing the current default as EXISTING_URI makes the picker open with that sound
            // already selected.
            Uri currentUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
            pickerIntent.putExtra("android.intent.extra.ringtone.EXISTING_URI", currentUri);
            this.startActivityForResult(pickerIntent, this.ringtonePickerRequestCode);
         } else {
            Toast.makeText(this, "Permission not granted to change system settings", Toast.LENGTH_SHORT).show();
         }
      }

      // A cancelled picker changes nothing.
      if (requestCode == this.ringtonePickerRequestCode && resultCode == RESULT_OK) {
         Uri pickedUri;
         // A missing Intent and a missing PICKED_URI extra both leave pickedUri null; then the
         // default stays unchanged and no toast is shown.
         if (data != null) {
            pickedUri = (Uri)data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
         } else {
            pickedUri = null;
         }

         if (pickedUri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, pickedUri);
            Toast.makeText(this, "Ringtone set successfully!", Toast.LENGTH_SHORT).show();
         }
      }

   }

   /**
    * Each touch is offered to the gesture detector first; only when the detector reports it
    * handled does this return true without passing it to the superclass.
    */
   public final boolean onTouchEvent(MotionEvent event) {
      GestureDetector detector = this.gestureDetector;
      if (detector.onTouchEvent(event)) {
         return true;
      } else {
         return super.onTouchEvent(event);
      }
   }

   public DrawerActivity() {
   }

   // Closes the drawer on a horizontal swipe towards the left
   public final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
      /**
       * Thresholds in pixels and in pixels per second, both fixed at 100 by the constructor.
       */
      public final int minDistance;
      public final int minVelocity;

      /**
       * Example: start x 500, end x 300 and a vertical change of 40 give deltaX -200. That beats
       * |40|, exceeds 100 and is negative, so with velocityX -800 the screen finishes and plays
       * the slide animations. A rightward fling of +200 fails the last test. Either way the method
       * returns true once start is non-null, so each completed fling counts as handled.
       */
      public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
         // start can be null when no down event was recorded, and such a fling is declined.
         if (start == null) {
            return false;
         } else {
            float deltaX = end.getX() - start.getX();
            float deltaY = end.getY() - start.getY();
            if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > this.minDistance && Math.abs(velocityX) > this.minVelocity && deltaX < 0.0F) {
               DrawerActivity activity = DrawerActivity.this;
               activity.finish();
               // Called right after finish so the closing transition uses the slide animations
               // instead of the default one.
               activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            return true;
         }
      }

      public SwipeListener() {
         this.minDistance = 100;
         this.minVelocity = 100;
      }
   }
}
