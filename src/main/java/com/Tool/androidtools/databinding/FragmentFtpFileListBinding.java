/*
 * Wraps the fragment_ftp_file_list layout. It keeps the RelativeLayout root plus a nested
 * RelativeLayout, a RecyclerView, a TextView, a Button and a SmartRefreshLayout from the scwang
 * refresh library as final fields. inflate builds the tree and bind resolves each child by id in
 * order. bind throws NullPointerException with the first missing id's resource name when any child
 * is absent.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFtpFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView parentDir;

  @NonNull
  public final Button previousDir;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFtpFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull RecyclerView fileList,
      @NonNull TextView parentDir, @NonNull Button previousDir,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.fileList = fileList;
    this.parentDir = parentDir;
    this.previousDir = previousDir;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtpFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtpFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_ftp_file_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtpFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in the order action_layout, fileList, parentDir, previous_dir, refreshLayout.
    // For example, if parentDir is missing, previous_dir and refreshLayout are never searched and
    // parentDir is reported.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.parentDir;
      TextView parentDir = ViewBindings.findChildViewById(rootView, id);
      if (parentDir == null) {
        break missingId;
      }

      id = R.id.previous_dir;
      Button previousDir = ViewBindings.findChildViewById(rootView, id);
      if (previousDir == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view under this id must be a SmartRefreshLayout, since the result is assigned to that
      // type.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentFtpFileListBinding((RelativeLayout) rootView, actionLayout, fileList,
          parentDir, previousDir, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
