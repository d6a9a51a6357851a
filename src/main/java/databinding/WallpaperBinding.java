/*
 * Binds the wallpaper screen's title, apply, back and forward texts and its image pager to typed
 * fields. inflate creates activity_wallpaper from the com.sst package's R and passes its root to
 * bind. bind searches six ids in turn and throws with the resource name of the first absent one,
 * or else builds the binding around the root cast to ConstraintLayout. Several field names differ
 * from their layout ids, so the lookup order below decides what is reported.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Binding for activity_wallpaper as Activities.WallpaperActivity reads it. The layout serves
 * com.example.animalsoundsringtone.WallpaperActivity, whose slider is a SliderView: it holds no
 * ViewPager2, so bind reports imageSliderViewPager missing.
 */
public final class WallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView forwardButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  private WallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyButton,
      @NonNull TextView backArrow, @NonNull TextView backButton, @NonNull TextView forwardButton,
      @NonNull ViewPager2 pager, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind's cast.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // title is filled from animalTextActionBar, backButton from backWallpaper, forwardButton
      // from forwardWallpaper and pager from imageSliderViewPager. Only applyButton and backArrow
      // keep their id names.
      id = R.id.animalTextActionBar;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forwardWallpaper;
      TextView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      // Checked last, so a root lacking this pager fails only after all five text views were
      // found, and the message names imageSliderViewPager.
      id = R.id.imageSliderViewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, in which title comes last even though it is
      // looked up first. The five TextView parameters share a type, so swapped arguments still
      // compile.
      return new WallpaperBinding((ConstraintLayout) rootView, applyButton, backArrow, backButton,
          forwardButton, pager, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
