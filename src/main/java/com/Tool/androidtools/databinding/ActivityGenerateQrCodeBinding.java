/*
 * Binds the QR generation screen. Under a RelativeLayout root, bind finds an ImageView (qr_image),
 * two SeekBars (qrSize and qrmargin), a FrameLayout (save) and an EditText (text), in that order.
 * It builds the binding only once all five are found. Callers read and update the controls through
 * the public final fields and show getRoot. The first missing view aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityGenerateQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final SeekBar qrSize;

  @NonNull
  public final SeekBar qrmargin;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final EditText text;

  private ActivityGenerateQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qrImage, @NonNull SeekBar qrSize, @NonNull SeekBar qrmargin,
      @NonNull FrameLayout save, @NonNull EditText text) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.qrSize = qrSize;
    this.qrmargin = qrmargin;
    this.save = save;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so bind always gets the layout root. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_generate_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The id qr_image becomes the field qrImage, while ids that are already camelCase, such as
      // qrSize, are kept unchanged.
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qrSize;
      SeekBar qrSize = ViewBindings.findChildViewById(rootView, id);
      if (qrSize == null) {
        break missingId;
      }

      // Example: if qr_image and qrSize exist but qrmargin does not, id is R.id.qrmargin at the
      // break, and save and text are never looked up.
      id = R.id.qrmargin;
      SeekBar qrmargin = ViewBindings.findChildViewById(rootView, id);
      if (qrmargin == null) {
        break missingId;
      }

      id = R.id.save;
      FrameLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Another screen's layout also uses the id text, for a TextView. Each bind searches only its
      // own rootView, so the shared name does not clash, and here the view must be an EditText.
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityGenerateQrCodeBinding((RelativeLayout) rootView, qrImage, qrSize, qrmargin,
          save, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
