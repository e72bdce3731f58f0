/*
 * Binds ac_showpictures, a RelativeLayout holding a photo tag TextView and a ViewPager2, to typed
 * fields. The inflate overloads hand the inflated root to bind, which looks up photoTag first and
 * viewPager2 second. It throws, naming whichever view is absent first.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.Tool.androidtools.R;

public final class AcShowpicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView photoTag;

  @NonNull
  public final ViewPager2 viewPager2;

  private AcShowpicturesBinding(@NonNull RelativeLayout rootView, @NonNull TextView photoTag,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.photoTag = photoTag;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShowpicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShowpicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_showpictures, parent, false);
    // attachToParent only controls this addView; a true value with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShowpicturesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.photoTag;
      TextView photoTag = ViewBindings.findChildViewById(rootView, id);
      if (photoTag == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Reached only once photoTag has been found; id now holds viewPager2 for the error path.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and must be that type.
      return new AcShowpicturesBinding((RelativeLayout) rootView, photoTag, viewPager2);
    }
    // Runs only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
