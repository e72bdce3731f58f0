/*
 * Binds the editor screen for full-screen prompts. Under a LinearLayout root, bind finds an
 * EditText (originalText), a FrameLayout (showText), two ImageViews (text_bac_color, text_color)
 * and a SeekBar (textSize). It checks them in that order and builds the binding only if every one
 * is present. The fields give callers direct access to these controls. A missing view aborts
 * binding with a NullPointerException that names it.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityFullScreenPromptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText originalText;

  @NonNull
  public final FrameLayout showText;

  @NonNull
  public final ImageView textBacColor;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final SeekBar textSize;

  private ActivityFullScreenPromptsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText originalText, @NonNull FrameLayout showText,
      @NonNull ImageView textBacColor, @NonNull ImageView textColor, @NonNull SeekBar textSize) {
    this.rootView = rootView;
    this.originalText = originalText;
    this.showText = showText;
    this.textBacColor = textBacColor;
    this.textColor = textColor;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, never by the inflater, so bind sees the layout
    // root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_full_screen_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPromptsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if originalText and showText are found but text_bac_color is not, id is
    // R.id.text_bac_color at the break, the message names it, and text_color and textSize are not
    // searched.
    missingId: {
      id = R.id.originalText;
      EditText originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.showText;
      FrameLayout showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.text_bac_color;
      ImageView textBacColor = ViewBindings.findChildViewById(rootView, id);
      if (textBacColor == null) {
        break missingId;
      }

      id = R.id.text_color;
      ImageView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      // Snake-case ids such as text_bac_color map to camelCase fields, but textSize's id is
      // already camelCase and is used as written.
      id = R.id.textSize;
      SeekBar textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFullScreenPromptsBinding((LinearLayout) rootView, originalText, showText,
          textBacColor, textColor, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
