/*
 * Wraps the dialog_download_file layout, keeping its LinearLayout root and six child views as
 * final fields: three TextViews, a RelativeLayout, a Button and a ProgressBar. inflate creates the
 * tree and delegates to bind. bind resolves each view by id and builds the binding only when all
 * six exist; otherwise it throws NullPointerException carrying the resource name of the first id
 * that was missing.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TransferFilePath;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ProgressBar progress;

  private DialogDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TransferFilePath, @NonNull RelativeLayout actionLayout,
      @NonNull Button close, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.TransferFilePath = TransferFilePath;
    this.actionLayout = actionLayout;
    this.close = close;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; the returned view is always the layout
    // root, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id left at the failing value. For example, a
    // layout without close stops at the third lookup and reports close, and fileName, fileSize and
    // progress are not checked.
    missingId: {
      id = R.id.TransferFilePath;
      TextView TransferFilePath = ViewBindings.findChildViewById(rootView, id);
      if (TransferFilePath == null) {
        break missingId;
      }

      // The field is named actionLayout, but the lookup uses the id action_layout; the id
      // constant, not the field name, has to match the layout.
      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogDownloadFileBinding((LinearLayout) rootView, TransferFilePath, actionLayout,
          close, fileName, fileSize, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
