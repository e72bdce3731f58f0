/*
 * Wraps the layout of the decode-QR screen. inflate builds the view tree and passes it to bind,
 * which finds the message TextView and the select Button by id. bind stores them in final fields
 * alongside the RelativeLayout root. Callers use these fields to reach the views and show getRoot
 * on screen. An instance exists only after both lookups succeed, so neither field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityDecodeQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView encodeMessage;

  @NonNull
  public final Button selectQR;

  private ActivityDecodeQrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView encodeMessage, @NonNull Button selectQR) {
    this.rootView = rootView;
    this.encodeMessage = encodeMessage;
    this.selectQR = selectQR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecodeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecodeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is attached by hand below, so bind
    // sees the same root view in both cases. A given parent still supplies the root's layout
    // params. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_decode_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecodeQrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.encodeMessage;
      TextView encodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (encodeMessage == null) {
        break missingId;
      }

      id = R.id.selectQR;
      Button selectQR = ViewBindings.findChildViewById(rootView, id);
      if (selectQR == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDecodeQrBinding((RelativeLayout) rootView, encodeMessage, selectQR);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry),
    // so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
