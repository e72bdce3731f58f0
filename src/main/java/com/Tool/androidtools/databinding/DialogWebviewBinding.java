/*
 * Wraps the dialog_webview layout, a LinearLayout root containing one WebView. The inflate
 * overloads build the tree and pass it to bind. bind finds the WebView by id and throws
 * NullPointerException with the id's resource name when it is absent.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no layout params come from a container and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; root stays the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants, so the WebView must be nested inside the
    // LinearLayout root.
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.webView)));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new DialogWebviewBinding((LinearLayout) rootView, webView);
  }
}
