/*
 * Wraps the dialog_save layout: a LinearLayout root with two FrameLayout children. inflate builds
 * the tree and bind resolves both children by id. bind throws NullPointerException naming the
 * first id it cannot find.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final FrameLayout setWallpaper;

  private DialogSaveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout save,
      @NonNull FrameLayout setWallpaper) {
    this.rootView = rootView;
    this.save = save;
    this.setWallpaper = setWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so root is always this layout's own root.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The ids save and setWallpaper match those used by DialogImageBinding, but lookups only
    // search below the given root, so each binding sees only views in its own tree.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSaveBinding((LinearLayout) rootView, save, setWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
