/*
 * Binds the activity_bluetooth_control layout, which exposes no child views here, so the binding
 * holds only its ConstraintLayout root. The inflate overloads pass the inflated root to bind,
 * which checks it for null and casts it.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Tool.androidtools.R;

public final class ActivityBluetoothControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBluetoothControlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothControlBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported,
    // by the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this cast throw ClassCastException.
    return new ActivityBluetoothControlBinding((ConstraintLayout) rootView);
  }
}
