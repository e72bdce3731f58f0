/*
 * Gives typed access to the Base64 text tool layout: a LinearLayout root with an input field, an
 * output text and buttons for encrypting, decrypting and copying. Callers create it with inflate,
 * which inflates the layout and hands the root to bind, or they call bind directly on an existing
 * root. bind checks all five ids before building, so a successful binding never holds a null view.
 * A missing view is reported by name through a NullPointerException.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

/**
 * View binding for activity_text_tools: Base64 input, output and the three buttons.
 */
public final class ActivityTextToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyText;

  @NonNull
  public final Button decryption;

  @NonNull
  public final Button encryption;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView output;

  /**
   * Private constructor; bind is the only way in, after every argument has been found.
   */
  private ActivityTextToolsBinding(@NonNull LinearLayout rootView, @NonNull Button copyText,
      @NonNull Button decryption, @NonNull Button encryption, @NonNull EditText input,
      @NonNull TextView output) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.decryption = decryption;
    this.encryption = encryption;
    this.input = input;
    this.output = output;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, so the root returned by
    // getRoot() still has to be added to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root; it is added to the parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // copyText is looked up first, so if it and any later id were both missing, copyText is the
      // one named in the exception.
      id = R.id.copyText;
      Button copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.decryption;
      Button decryption = ViewBindings.findChildViewById(rootView, id);
      if (decryption == null) {
        break missingId;
      }

      id = R.id.encryption;
      Button encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast assumes the layout's root element is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityTextToolsBinding((LinearLayout) rootView, copyText, decryption, encryption,
          input, output);
    }
    // The id variable still holds the failed lookup, which is turned into its full resource name,
    // such as com.Tool.androidtools:id/input, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
