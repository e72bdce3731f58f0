/*
 * Binds the main screen, whose root is a DrawerLayout holding a Button (app_about), an included
 * app_bar_main layout and a NavigationView (nav_view). The included layout is bound by passing its
 * view to AppBarMainBinding.bind, and the result is kept as a nested binding. The drawerLayout
 * field is the root view itself, not a child found by id. Lookups run in a fixed order, and the
 * first missing child stops binding with a NullPointerException that names it.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button appAbout;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Holds the same object as rootView, so drawerLayout and getRoot always return one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Button appAbout,
      @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appAbout = appAbout;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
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
    // The inflater never attaches; addView does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.app_about;
      Button appAbout = ViewBindings.findChildViewById(rootView, id);
      if (appAbout == null) {
        break missingId;
      }

      id = R.id.app_bar_main;
      // The included layout is found by the include's id as a plain View; its own children are
      // then bound by AppBarMainBinding.bind.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Any exception that AppBarMainBinding.bind throws leaves this method directly and does not
      // pass through the missingId handler below.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // No lookup is done here because the drawer is the root. The cast runs after app_about and
      // app_bar_main are found, and throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Example: if app_about and app_bar_main exist but nav_view does not, the nested binding has
      // already been built, id holds R.id.nav_view, and the error names nav_view.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appAbout, binding_appBarMain,
          drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
