/*
 * Binds the ac_appinfo layout, whose root is a RelativeLayout, to typed fields for its privacy
 * policy text, logo, name and version views. Both inflate overloads end in bind, which looks the
 * four views up by id in a fixed order. It then either builds the binding or throws, naming the
 * first id not found.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class AcAppinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PrivacyPolicy;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  private AcAppinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView PrivacyPolicy,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull TextView appVersion) {
    this.rootView = rootView;
    this.PrivacyPolicy = PrivacyPolicy;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appVersion = appVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout itself for
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_appinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAppinfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.Privacy_policy;
      TextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as ac_appinfo's root is; any other root
      // type throws ClassCastException.
      return new AcAppinfoBinding((RelativeLayout) rootView, PrivacyPolicy, appLogo, appName,
          appVersion);
    }
    // Reached only by a break above; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
