/*
 * Binds the digital clock screen. inflate builds the layout, and bind finds its single TickerView
 * by id and keeps it with the LinearLayout root. Callers can then drive the ticker through
 * tickerView and display getRoot. If the ticker is absent, binding ends with a
 * NullPointerException that names its id rather than returning a partial binding.
 */
package com.Tool.androidtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Tool.androidtools.R;
import com.robinhood.ticker.TickerView;

public final class ActivityDigitalClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TickerView tickerView;

  private ActivityDigitalClockBinding(@NonNull LinearLayout rootView,
      @NonNull TickerView tickerView) {
    this.rootView = rootView;
    this.tickerView = tickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container; attach it
    // yourself or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind always receives the
    // layout's own root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_digital_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalClockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tickerView;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, this is the only path to the throw below, and id is then
      // always R.id.tickerView.
      if (tickerView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityDigitalClockBinding((LinearLayout) rootView, tickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
