/*
 * Binds the main screen layout's two lists, title texts and search box to typed fields. inflate
 * creates activity_main from the R class of the com.sst package and hands its root to bind. bind
 * searches seven ids in a fixed order and throws with the first absent id's resource name, or else
 * builds the binding around the root cast to ConstraintLayout. Some field names differ from their
 * layout ids, so the lookup order below, not the field or constructor order, decides which missing
 * view is reported.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

/**
 * Binding for activity_main: the category strip (animalCategory) and the animal list
 * (animalDetails) under the title bar.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView animalList;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView crown;

  @NonNull
  public final TextView drawerIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImg;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView animalList,
      @NonNull TextView appName, @NonNull RecyclerView categoryList, @NonNull TextView crown,
      @NonNull TextView drawerIcon, @NonNull EditText searchEdit, @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.animalList = animalList;
    this.appName = appName;
    this.categoryList = categoryList;
    this.crown = crown;
    this.drawerIcon = drawerIcon;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root itself. With true, the
    // inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // categoryList comes from the id animalCategory and animalList from animalDetails. A layout
      // lacking both reports animalCategory, which is checked first, even though the constructor
      // takes animalList first.
      id = R.id.animalCategory;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.animalDetails;
      RecyclerView animalList = ViewBindings.findChildViewById(rootView, id);
      if (animalList == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.crown;
      TextView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.drawer_icon;
      TextView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, so animalList goes in
      // before appName and categoryList. The two RecyclerView parameters share a type, so swapping
      // them would still compile and bind each list to the other's view.
      return new MainActivityBinding((ConstraintLayout) rootView, animalList, appName, categoryList,
          crown, drawerIcon, searchEdit, searchImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
