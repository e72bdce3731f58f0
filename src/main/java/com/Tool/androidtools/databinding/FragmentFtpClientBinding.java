/*
 * Wraps the fragment_ftp_client layout: a RelativeLayout root holding a RecyclerView, a
 * LinearLayout, two ImageViews and a tips TextView. The inflate overloads create the view tree and
 * defer to bind, which resolves the five children by id in a fixed order. bind returns the binding
 * only when every lookup succeeds; otherwise it throws NullPointerException naming the first id
 * not found.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;

public final class FragmentFtpClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView FTPClientList;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView addClient;

  @NonNull
  public final ImageView refreshClient;

  @NonNull
  public final TextView tips;

  private FragmentFtpClientBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView FTPClientList, @NonNull LinearLayout actionLayout,
      @NonNull ImageView addClient, @NonNull ImageView refreshClient, @NonNull TextView tips) {
    this.rootView = rootView;
    this.FTPClientList = FTPClientList;
    this.actionLayout = actionLayout;
    this.addClient = addClient;
    this.refreshClient = refreshClient;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtpClientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtpClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. Attaching manually
    // afterwards keeps root suitable for the RelativeLayout cast in bind.
    View root = inflater.inflate(R.layout.fragment_ftp_client, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtpClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup leaves id at the failing value and jumps to the throw. For example, a
    // missing add_client is reported after FTPClientList and action_layout were found, and
    // refresh_client and tips are skipped.
    missingId: {
      id = R.id.FTPClientList;
      RecyclerView FTPClientList = ViewBindings.findChildViewById(rootView, id);
      if (FTPClientList == null) {
        break missingId;
      }

      // The field actionLayout maps to the id action_layout, and the id is what must exist in the
      // layout.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.add_client;
      ImageView addClient = ViewBindings.findChildViewById(rootView, id);
      if (addClient == null) {
        break missingId;
      }

      id = R.id.refresh_client;
      ImageView refreshClient = ViewBindings.findChildViewById(rootView, id);
      if (refreshClient == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Unlike the dialog bindings, this root must be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentFtpClientBinding((RelativeLayout) rootView, FTPClientList, actionLayout,
          addClient, refreshClient, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
