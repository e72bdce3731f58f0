/*
 * Gives typed access to the compass view in ac_compass. The inflate overloads build the view tree
 * and pass its root to bind, which finds the view by id and wraps both, or throws when it is
 * absent.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;
import com.Tool.androidtools.ui.CustomView.CompassView;

/**
 * View binding for ac_compass: a ConstraintLayout root that must contain the CompassView.
 */
public final class AcCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompassView compass;

  private AcCompassBinding(@NonNull ConstraintLayout rootView, @NonNull CompassView compass) {
    this.rootView = rootView;
    this.compass = compass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens in the next step, so the
    // returned root is the layout and not the parent.
    View root = inflater.inflate(R.layout.ac_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCompassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.compass;
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new AcCompassBinding((ConstraintLayout) rootView, compass);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be read
    // off it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
