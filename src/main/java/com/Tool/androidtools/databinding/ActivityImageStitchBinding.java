/*
 * Binds the image stitch screen. Under a RelativeLayout root, bind finds a RadioGroup, two
 * RadioButtons (horizontal, vertical), a RecyclerView (imageList) and a FrameLayout (perform). It
 * checks them in a fixed order and builds the binding only when all five exist. Each radio button
 * is looked up from the root on its own, so callers reach both buttons directly rather than
 * through radioGroup. A missing view aborts with a NullPointerException that names it.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityImageStitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton horizontal;

  /**
   * Only the view is bound; no adapter or layout manager is set here, so imageList shows nothing
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final FrameLayout perform;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton vertical;

  private ActivityImageStitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton horizontal, @NonNull RecyclerView imageList,
      @NonNull FrameLayout perform, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton vertical) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.imageList = imageList;
    this.perform = perform;
    this.radioGroup = radioGroup;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageStitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does any attaching, so bind gets the layout root either way. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_stitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageStitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order is horizontal, imageList, perform, radioGroup, vertical. Example: if only vertical is
    // absent, four lookups succeed first, id then holds R.id.vertical, and the error names
    // vertical.
    missingId: {
      id = R.id.horizontal;
      RadioButton horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.perform;
      FrameLayout perform = ViewBindings.findChildViewById(rootView, id);
      if (perform == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.vertical;
      RadioButton vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // All five views are non-null here, and the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ActivityImageStitchBinding((RelativeLayout) rootView, horizontal, imageList,
          perform, radioGroup, vertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
