/*
 * Binds the FTP server screen: a LinearLayout root holding the Wi-Fi state image, the address
 * text, the user name and password fields and the start/stop button. inflate builds the layout and
 * delegates to bind, and bind may also be given a root inflated elsewhere. Each of the five ids is
 * looked up before the object is built, so callers can use every field without null checks. The
 * first absent id ends the lookup with a NullPointerException carrying its resource name.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

/**
 * View binding for activity_myftp: the Wi-Fi state, the server address, the login fields and the
 * start/stop button.
 */
public final class ActivityMyftpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button StartOrClose;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPasswd;

  @NonNull
  public final TextView wifiIpAddress;

  @NonNull
  public final ImageView wifiStateIc;

  /**
   * Only bind calls this, once every view argument has been found under the root.
   */
  private ActivityMyftpBinding(@NonNull LinearLayout rootView, @NonNull Button StartOrClose,
      @NonNull EditText userName, @NonNull EditText userPasswd, @NonNull TextView wifiIpAddress,
      @NonNull ImageView wifiStateIc) {
    this.rootView = rootView;
    this.StartOrClose = StartOrClose;
    this.userName = userName;
    this.userPasswd = userPasswd;
    this.wifiIpAddress = wifiIpAddress;
    this.wifiStateIc = wifiStateIc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyftpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, who adds getRoot() wherever the
    // screen needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyftpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root; it is added to the parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_myftp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyftpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when more than one is absent:
      // StartOrClose is checked first and wifiStateIc last.
      id = R.id.StartOrClose;
      Button StartOrClose = ViewBindings.findChildViewById(rootView, id);
      if (StartOrClose == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPasswd;
      EditText userPasswd = ViewBindings.findChildViewById(rootView, id);
      if (userPasswd == null) {
        break missingId;
      }

      id = R.id.wifiIpAddress;
      TextView wifiIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpAddress == null) {
        break missingId;
      }

      id = R.id.wifiStateIc;
      ImageView wifiStateIc = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateIc == null) {
        break missingId;
      }

      // All five views were found; rootView must still be a LinearLayout for this cast to succeed.
      return new ActivityMyftpBinding((LinearLayout) rootView, StartOrClose, userName, userPasswd,
          wifiIpAddress, wifiStateIc);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.Tool.androidtools:id/userPasswd, so the message shows exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
