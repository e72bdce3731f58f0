/*
 * Binds the drawing board screen. Its layout holds five ImageViews (clear, eraser, next_step, pen,
 * previous_step) and one custom PaletteView under a RelativeLayout. bind looks the six views up by
 * id in a fixed order and builds the binding only when all of them are found. Callers then reach
 * each control through its public final field and display getRoot. The first absent view stops
 * binding with a NullPointerException that carries its resource name.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;
import com.Tool.androidtools.ui.CustomView.PaletteView;

public final class ActivityDrawingboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView nextStep;

  @NonNull
  public final PaletteView paletteView;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final ImageView previousStep;

  private ActivityDrawingboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView eraser, @NonNull ImageView nextStep, @NonNull PaletteView paletteView,
      @NonNull ImageView pen, @NonNull ImageView previousStep) {
    this.rootView = rootView;
    this.clear = clear;
    this.eraser = eraser;
    this.nextStep = nextStep;
    this.paletteView = paletteView;
    this.pen = pen;
    this.previousStep = previousStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawingboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, so the returned binding always
    // wraps this same root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drawingboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order written, and id is updated before each one. Example: if clear and
    // eraser exist but next_step does not, id holds R.id.next_step at the break, the error names
    // next_step, and paletteView, pen and previous_step are never searched.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.next_step;
      ImageView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.paletteView;
      // findChildViewById is generic, so the view is cast to PaletteView on assignment; a view
      // with this id of another class throws ClassCastException rather than breaking out.
      PaletteView paletteView = ViewBindings.findChildViewById(rootView, id);
      if (paletteView == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.previous_step;
      ImageView previousStep = ViewBindings.findChildViewById(rootView, id);
      if (previousStep == null) {
        break missingId;
      }

      // All six children are non-null here, so every @NonNull field holds. The root itself must be
      // a RelativeLayout or the cast throws.
      return new ActivityDrawingboardBinding((RelativeLayout) rootView, clear, eraser, nextStep,
          paletteView, pen, previousStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
