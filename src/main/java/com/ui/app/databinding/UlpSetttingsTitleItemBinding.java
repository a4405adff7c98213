/*
 * Binds a LinearLayout-rooted title item to four text views, which bind finds by ID below the root
 * in a fixed order. Unlike the ConstraintLayout bindings, getRoot and the stored root are typed
 * LinearLayout, so the root passed to bind must be one.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpSetttingsTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUniFiOs;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private UlpSetttingsTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccess, @NonNull TextView tvNotes, @NonNull TextView tvTicket,
      @NonNull TextView tvUniFiOs) {
    this.rootView = rootView;
    this.tvAccess = tvAccess;
    this.tvNotes = tvNotes;
    this.tvTicket = tvTicket;
    this.tvUniFiOs = tvUniFiOs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSetttingsTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvAccess, tvNotes, tvTicket, then tvUniFiOs; the first null breaks out with id
    // still set to that view, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvUniFiOs;
      TextView tvUniFiOs = ViewBindings.findChildViewById(rootView, id);
      if (tvUniFiOs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new UlpSetttingsTitleItemBinding((LinearLayout) rootView, tvAccess, tvNotes, tvTicket,
          tvUniFiOs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
