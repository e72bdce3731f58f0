/*
 * Wraps the fragment_home layout: a RelativeLayout root with two FrameLayouts and a RecyclerView.
 * The inflate overloads build the tree and pass its root to bind. bind finds the three children by
 * id and either returns the binding or throws NullPointerException naming the first missing id.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout TopBanner;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RecyclerView homeList;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout TopBanner,
      @NonNull FrameLayout banner, @NonNull RecyclerView homeList) {
    this.rootView = rootView;
    this.TopBanner = TopBanner;
    this.banner = banner;
    this.homeList = homeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups go in the order TopBanner, banner, homeList. For example, if banner is missing,
    // homeList is skipped and banner is the name reported.
    missingId: {
      id = R.id.TopBanner;
      FrameLayout TopBanner = ViewBindings.findChildViewById(rootView, id);
      if (TopBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.homeList;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, TopBanner, banner, homeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
