/*
 * Binds ac_image_ompression, a RelativeLayout root, to its floating add button, its RecyclerView
 * list and its perform frame. Inflating goes through bind, which checks the three ids in the order
 * add_image_layout, image_list, perform. It stops at the first one that is missing and reports
 * only that one.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AcImageOmpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addImageLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final FrameLayout perform;

  private AcImageOmpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addImageLayout, @NonNull RecyclerView imageList,
      @NonNull FrameLayout perform) {
    this.rootView = rootView;
    this.addImageLayout = addImageLayout;
    this.imageList = imageList;
    this.perform = perform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcImageOmpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcImageOmpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent without attaching; the explicit
    // addView below then attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_image_ompression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcImageOmpressionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_image_layout;
      FloatingActionButton addImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addImageLayout == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.perform;
      // If image_list were missing, this lookup would not be made, since the break leaves the
      // block with id still set to image_list.
      FrameLayout perform = ViewBindings.findChildViewById(rootView, id);
      if (perform == null) {
        break missingId;
      }

      return new AcImageOmpressionBinding((RelativeLayout) rootView, addImageLayout, imageList,
          perform);
    }
    // id names the last view tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
