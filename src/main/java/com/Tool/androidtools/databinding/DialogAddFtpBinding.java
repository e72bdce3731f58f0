/*
 * Wraps the dialog_add_ftp layout, keeping its LinearLayout root, five EditText fields and a tips
 * TextView as final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order, then either constructs the binding or throws with
 * the resource name of the first id it could not find. After construction the references never
 * change, so callers read entered text straight from the EditText fields.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class DialogAddFtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ftpName;

  @NonNull
  public final EditText ftpPort;

  @NonNull
  public final EditText ftpUrl;

  @NonNull
  public final EditText ftpUserName;

  @NonNull
  public final EditText ftpUserPassWd;

  @NonNull
  public final TextView tips;

  private DialogAddFtpBinding(@NonNull LinearLayout rootView, @NonNull EditText ftpName,
      @NonNull EditText ftpPort, @NonNull EditText ftpUrl, @NonNull EditText ftpUserName,
      @NonNull EditText ftpUserPassWd, @NonNull TextView tips) {
    this.rootView = rootView;
    this.ftpName = ftpName;
    this.ftpPort = ftpPort;
    this.ftpUrl = ftpUrl;
    this.ftpUserName = ftpUserName;
    this.ftpUserPassWd = ftpUserPassWd;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params, so the root's own layout_ width and
    // height attributes are not applied; the root is also left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Adding the view afterwards keeps root
    // pointing at the view that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_add_ftp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null result jumps past the return to the throw below and skips every later lookup. For
    // example, if ftpUrl is absent, the third check breaks out, and ftpUserName, ftpUserPassWd and
    // tips are never searched.
    missingId: {
      id = R.id.ftpName;
      // findChildViewById returns null instead of throwing when no descendant carries the id, and
      // the null checks rely on that.
      EditText ftpName = ViewBindings.findChildViewById(rootView, id);
      if (ftpName == null) {
        break missingId;
      }

      id = R.id.ftpPort;
      EditText ftpPort = ViewBindings.findChildViewById(rootView, id);
      if (ftpPort == null) {
        break missingId;
      }

      id = R.id.ftpUrl;
      EditText ftpUrl = ViewBindings.findChildViewById(rootView, id);
      if (ftpUrl == null) {
        break missingId;
      }

      id = R.id.ftpUserName;
      EditText ftpUserName = ViewBindings.findChildViewById(rootView, id);
      if (ftpUserName == null) {
        break missingId;
      }

      id = R.id.ftpUserPassWd;
      EditText ftpUserPassWd = ViewBindings.findChildViewById(rootView, id);
      if (ftpUserPassWd == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new DialogAddFtpBinding((LinearLayout) rootView, ftpName, ftpPort, ftpUrl,
          ftpUserName, ftpUserPassWd, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
