/*
 * Binds the ac_watermark layout, whose root is a ScrollView, to typed fields for its layouts,
 * buttons, preview image, seek bars, text input and color view. Both inflate overloads pass the
 * inflated root to bind, which looks the eleven views up one by one. It either builds the binding
 * with all of them or throws for the first one missing.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class AcWatermarkBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is typed as ScrollView, so bind's cast needs a ScrollView
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the ids, so Adjust_layout becomes AdjustLayout with its capital kept.
   */
  @NonNull
  public final LinearLayout AdjustLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final Button imageBackground;

  @NonNull
  public final Button imageWatermark;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView thumb;

  /**
   * The three seek bars are separate views; this class sets no range or listener on them.
   */
  @NonNull
  public final SeekBar watermarkAlpha;

  @NonNull
  public final SeekBar watermarkAngle;

  @NonNull
  public final SeekBar watermarkSize;

  @NonNull
  public final EditText watermarkText;

  @NonNull
  public final ImageView watermarkTextColor;

  /**
   * Private; instances come only from bind, which supplies every argument non-null.
   */
  private AcWatermarkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout AdjustLayout,
      @NonNull LinearLayout actionLayout, @NonNull Button imageBackground,
      @NonNull Button imageWatermark, @NonNull Button save, @NonNull ImageView thumb,
      @NonNull SeekBar watermarkAlpha, @NonNull SeekBar watermarkAngle,
      @NonNull SeekBar watermarkSize, @NonNull EditText watermarkText,
      @NonNull ImageView watermarkTextColor) {
    this.rootView = rootView;
    this.AdjustLayout = AdjustLayout;
    this.actionLayout = actionLayout;
    this.imageBackground = imageBackground;
    this.imageWatermark = imageWatermark;
    this.save = save;
    this.thumb = thumb;
    this.watermarkAlpha = watermarkAlpha;
    this.watermarkAngle = watermarkAngle;
    this.watermarkSize = watermarkSize;
    this.watermarkText = watermarkText;
    this.watermarkTextColor = watermarkTextColor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root is not placed in any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is the ScrollView itself and bind can cast it;
    // attaching is done next only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWatermarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order; for example, with both thumb and save missing, the error
      // names save, because the check for save comes first and breaks out.
      id = R.id.Adjust_layout;
      LinearLayout AdjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdjustLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.image_background;
      Button imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_watermark;
      Button imageWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imageWatermark == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.watermark_alpha;
      SeekBar watermarkAlpha = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAlpha == null) {
        break missingId;
      }

      id = R.id.watermark_angle;
      SeekBar watermarkAngle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAngle == null) {
        break missingId;
      }

      id = R.id.watermark_size;
      SeekBar watermarkSize = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSize == null) {
        break missingId;
      }

      id = R.id.watermark_text;
      EditText watermarkText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkText == null) {
        break missingId;
      }

      // The last lookup; passing it means all eleven views were found.
      id = R.id.watermark_text_color;
      ImageView watermarkTextColor = ViewBindings.findChildViewById(rootView, id);
      if (watermarkTextColor == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order, since several share a type: three
      // SeekBars, three Buttons, two LinearLayouts and two ImageViews could be swapped without a
      // compile error.
      return new AcWatermarkBinding((ScrollView) rootView, AdjustLayout, actionLayout,
          imageBackground, imageWatermark, save, thumb, watermarkAlpha, watermarkAngle,
          watermarkSize, watermarkText, watermarkTextColor);
    }
    // id still holds the failed lookup, so its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
