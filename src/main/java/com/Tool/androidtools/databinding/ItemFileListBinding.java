/*
 * Wraps the item_file_list layout: a LinearLayout root containing an ImageView and a TextView. The
 * inflate overloads create the tree and delegate to bind. bind resolves both children by id and
 * throws NullPointerException with the first missing id's resource name.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downFile;

  @NonNull
  public final TextView fileName;

  private ItemFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageView downFile,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.downFile = downFile;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ width and height attributes have no container to
    // take effect in, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root that container's
    // layout params without adding it.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If downFile is missing, fileName is never searched and downFile is reported.
    missingId: {
      id = R.id.downFile;
      ImageView downFile = ViewBindings.findChildViewById(rootView, id);
      if (downFile == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFileListBinding((LinearLayout) rootView, downFile, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
