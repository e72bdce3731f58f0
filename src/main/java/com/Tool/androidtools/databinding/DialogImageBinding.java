/*
 * Wraps the dialog_image layout: a LinearLayout root holding two FrameLayouts and an ImageView.
 * The inflate overloads inflate the layout and hand the root to bind, which finds the three
 * children by id in declaration order. If all three are found, bind returns the binding; if not,
 * it throws with the name of the first missing id.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final FrameLayout setWallpaper;

  @NonNull
  public final ImageView showImage;

  private DialogImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout save,
      @NonNull FrameLayout setWallpaper, @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.save = save;
    this.setWallpaper = setWallpaper;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated layout root instead of the
    // parent container.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If save is missing, the block exits before setWallpaper and show_image are searched, and the
    // message names save.
    missingId: {
      id = R.id.save;
      FrameLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setWallpaper;
      FrameLayout setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      // The field showImage maps to the id show_image, and the lookup is by that id.
      id = R.id.show_image;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogImageBinding((LinearLayout) rootView, save, setWallpaper, showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
