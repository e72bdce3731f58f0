/*
 * Binds the HTTP server screen. Under a LinearLayout root, bind finds an EditText (port), a
 * FrameLayout (startService) and two TextViews (start_stop_text, wifi_ip_address). All four must
 * be present before the binding is built. Callers work with the views through the public final
 * fields. Only views are bound: reading or validating the port text is left to whoever uses port.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class ActivityHttpServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText port;

  @NonNull
  public final FrameLayout startService;

  @NonNull
  public final TextView startStopText;

  @NonNull
  public final TextView wifiIpAddress;

  private ActivityHttpServerBinding(@NonNull LinearLayout rootView, @NonNull EditText port,
      @NonNull FrameLayout startService, @NonNull TextView startStopText,
      @NonNull TextView wifiIpAddress) {
    this.rootView = rootView;
    this.port = port;
    this.startService = startService;
    this.startStopText = startStopText;
    this.wifiIpAddress = wifiIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_http_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The four lookups run in the order written. Example: if port and startService are found but
    // start_stop_text is not, id is R.id.start_stop_text, the message names it, and
    // wifi_ip_address is not searched.
    missingId: {
      id = R.id.port;
      EditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.startService;
      FrameLayout startService = ViewBindings.findChildViewById(rootView, id);
      if (startService == null) {
        break missingId;
      }

      // Each lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a TextView throws ClassCastException rather than the missing-view error.
      id = R.id.start_stop_text;
      TextView startStopText = ViewBindings.findChildViewById(rootView, id);
      if (startStopText == null) {
        break missingId;
      }

      id = R.id.wifi_ip_address;
      TextView wifiIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; at this point all four children are
      // non-null.
      return new ActivityHttpServerBinding((LinearLayout) rootView, port, startService,
          startStopText, wifiIpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
