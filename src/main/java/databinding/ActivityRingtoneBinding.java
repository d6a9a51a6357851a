/*
 * Holds typed references to the ringtone screen's seventeen views plus its ConstraintLayout root,
 * filled through the public constructor rather than by searching a layout. No inflate or bind
 * exists here, so nothing checks that the views really sit under rootView or that none is null.
 * The @NonNull marks are not enforced at run time. Every field is final, so a view replaced in the
 * hierarchy later is not picked up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for activity_ringtone. RingtoneActivity looks the views up itself and hands them to the
 * public constructor.
 */
public final class ActivityRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animalTextActionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 imageSliderViewPager;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LottieAnimationView lotieRingtone;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView playStop;

  @NonNull
  public final TextView setMusic;

  @NonNull
  public final TextView textCat;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView wallpapers;

  @NonNull
  public final ImageView wikipedia;

  /**
   * Parameters arrive in the same order as the fields. Two views of one type, such as img1 and
   * img2 or back and forward, swap silently if passed in the wrong slots, and the compiler cannot
   * catch that.
   */
  public ActivityRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animalTextActionBar, @NonNull ImageView back, @NonNull TextView backArrow,
      @NonNull ImageView favourite, @NonNull ImageView forward, @NonNull FrameLayout frameLayout,
      @NonNull ViewPager2 imageSliderViewPager, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull LottieAnimationView lotieRingtone, @NonNull ImageView pause,
      @NonNull ImageView playStop, @NonNull TextView setMusic, @NonNull TextView textCat,
      @NonNull TextView textDescription, @NonNull TextView wallpapers,
      @NonNull ImageView wikipedia) {
    this.rootView = rootView;
    this.animalTextActionBar = animalTextActionBar;
    this.back = back;
    this.backArrow = backArrow;
    this.favourite = favourite;
    this.forward = forward;
    this.frameLayout = frameLayout;
    this.imageSliderViewPager = imageSliderViewPager;
    this.img1 = img1;
    this.img2 = img2;
    this.lotieRingtone = lotieRingtone;
    this.pause = pause;
    this.playStop = playStop;
    this.setMusic = setMusic;
    this.textCat = textCat;
    this.textDescription = textDescription;
    this.wallpapers = wallpapers;
    this.wikipedia = wikipedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
