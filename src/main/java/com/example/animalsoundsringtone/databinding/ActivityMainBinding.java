/*
 * Binds the main screen layout, whose root is a DrawerLayout: inflate builds activity_main, and
 * bind looks up the required views beneath that root, reuses the root as the drawerLayout field
 * and wraps the leftDrawer subtree in a nested DrawerLayoutBinding. The finished binding exposes
 * plain views plus that nested binding, so the drawer's own views are reached through leftDrawer
 * rather than directly. Any absent required view aborts binding with a NullPointerException naming
 * it.
 */
package com.example.animalsoundsringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.animalsoundsringtone.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final TextView adarea;

  @NonNull
  public final RecyclerView animalCategory;

  @NonNull
  public final RecyclerView animalDetails;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final TextView crown;

  @NonNull
  public final TextView drawerIcon;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included drawer subtree; its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final DrawerLayoutBinding leftDrawer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImg;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout actionbarLayout, @NonNull TextView adarea,
      @NonNull RecyclerView animalCategory, @NonNull RecyclerView animalDetails,
      @NonNull TextView appName, @NonNull RelativeLayout bannerBottom, @NonNull TextView crown,
      @NonNull TextView drawerIcon, @NonNull DrawerLayout drawerLayout,
      @NonNull DrawerLayoutBinding leftDrawer, @NonNull EditText searchEdit,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.adarea = adarea;
    this.animalCategory = animalCategory;
    this.animalDetails = animalDetails;
    this.appName = appName;
    this.bannerBottom = bannerBottom;
    this.crown = crown;
    this.drawerIcon = drawerIcon;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.searchEdit = searchEdit;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can still provide layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so only one missing view is reported even when several are
    // absent, and it is the first in field order.
    missingId: {
      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.adarea;
      TextView adarea = ViewBindings.findChildViewById(rootView, id);
      if (adarea == null) {
        break missingId;
      }

      id = R.id.animalCategory;
      RecyclerView animalCategory = ViewBindings.findChildViewById(rootView, id);
      if (animalCategory == null) {
        break missingId;
      }

      id = R.id.animalDetails;
      RecyclerView animalDetails = ViewBindings.findChildViewById(rootView, id);
      if (animalDetails == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banner_Bottom;
      RelativeLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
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

      // The drawer is the root itself, so it needs no search; findChildViewById looks only beneath
      // rootView and would not find it. This cast throws ClassCastException, before the later
      // lookups run, if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.leftDrawer;
      View leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }
      // The found subtree is handed to DrawerLayoutBinding.bind, so the drawer's views are bound
      // by that class, not by the lookups here.
      DrawerLayoutBinding binding_leftDrawer = DrawerLayoutBinding.bind(leftDrawer);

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

      // rootView is cast again for the root field; it already passed the same cast above, so this
      // cast cannot fail here.
      return new ActivityMainBinding((DrawerLayout) rootView, actionbarLayout, adarea,
          animalCategory, animalDetails, appName, bannerBottom, crown, drawerIcon, drawerLayout,
          binding_leftDrawer, searchEdit, searchImg);
    }
    // For example, if searchImg is absent, id is R.id.searchImg and getResourceName supplies its
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
