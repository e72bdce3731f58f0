/*
 * Binds the display screen for full-screen prompts. bind finds a FrameLayout (bac) and a TextView
 * (text) inside a ConstraintLayout root and returns them as public final fields. inflate only
 * builds the layout and defers to bind. If either view is absent, binding fails with a
 * NullPointerException that names the first one missing.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityFullScreenPromptsShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bac;

  @NonNull
  public final TextView text;

  private ActivityFullScreenPromptsShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bac, @NonNull TextView text) {
    this.rootView = rootView;
    this.bac = bac;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPromptsShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPromptsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_prompts_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPromptsShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // bac is checked before text, so when both are absent the error names bac.
      id = R.id.bac;
      FrameLayout bac = ViewBindings.findChildViewById(rootView, id);
      if (bac == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be an androidx ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityFullScreenPromptsShowBinding((ConstraintLayout) rootView, bac, text);
    }
    // getResourceName turns the id into a readable resource name for the message; the lookups
    // above only ever fail by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
