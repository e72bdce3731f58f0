package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

/**
 * View binding for activity_phone_info: one TextView per Build value shown.
 */
public final class ActivityPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView BOARD;

  @NonNull
  public final TextView IdentificationCode;

  @NonNull
  public final TextView abi;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView producers;

  @NonNull
  public final TextView sdk;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView version;

  private ActivityPhoneInfoBinding(@NonNull ScrollView rootView, @NonNull TextView BOARD,
      @NonNull TextView IdentificationCode, @NonNull TextView abi, @NonNull TextView id,
      @NonNull TextView producers, @NonNull TextView sdk, @NonNull TextView user,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.BOARD = BOARD;
    this.IdentificationCode = IdentificationCode;
    this.abi = abi;
    this.id = id;
    this.producers = producers;
    this.sdk = sdk;
    this.user = user;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root; it is added to the parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.BOARD;
      TextView BOARD = ViewBindings.findChildViewById(rootView, id);
      if (BOARD == null) {
        break missingId;
      }

      id = R.id.IdentificationCode;
      TextView IdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (IdentificationCode == null) {
        break missingId;
      }

      id = R.id.abi;
      TextView abi = ViewBindings.findChildViewById(rootView, id);
      if (abi == null) {
        break missingId;
      }

      id = R.id.id;
      // Named idView because the local int id already holds the view id being looked up.
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.producers;
      TextView producers = ViewBindings.findChildViewById(rootView, id);
      if (producers == null) {
        break missingId;
      }

      id = R.id.sdk;
      TextView sdk = ViewBindings.findChildViewById(rootView, id);
      if (sdk == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityPhoneInfoBinding((ScrollView) rootView, BOARD, IdentificationCode, abi,
          idView, producers, sdk, user, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
