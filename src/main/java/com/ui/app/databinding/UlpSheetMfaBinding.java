/*
 * Holds typed references to the views of the ulp_sheet_mfa layout: back and close icons, a title,
 * a top ConstraintLayout and a FrameLayout container under a RelativeLayout root. inflate builds
 * the layout and passes its root to bind. bind finds each required child by ID and only then calls
 * the private constructor, so every public field is non-null once an instance exists.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpSheetMfaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mfaSheetBack;

  @NonNull
  public final ImageView mfaSheetClose;

  @NonNull
  public final FrameLayout mfaSheetContainer;

  @NonNull
  public final TextView mfaSheetTitle;

  @NonNull
  public final ConstraintLayout mfaSheetTop;

  private UlpSheetMfaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mfaSheetBack,
      @NonNull ImageView mfaSheetClose, @NonNull FrameLayout mfaSheetContainer,
      @NonNull TextView mfaSheetTitle, @NonNull ConstraintLayout mfaSheetTop) {
    this.rootView = rootView;
    this.mfaSheetBack = mfaSheetBack;
    this.mfaSheetClose = mfaSheetClose;
    this.mfaSheetContainer = mfaSheetContainer;
    this.mfaSheetTitle = mfaSheetTitle;
    this.mfaSheetTop = mfaSheetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSheetMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is the
    // view bind needs; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.ulp_sheet_mfa, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpSheetMfaBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID for the error message.
    int id;
    // Children are checked in a fixed order, so only the first missing one is reported; if both
    // mfaSheetBack and mfaSheetTitle are absent, the message names mfaSheetBack.
    missingId: {
      id = R.id.mfaSheetBack;
      ImageView mfaSheetBack = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetBack == null) {
        break missingId;
      }

      id = R.id.mfaSheetClose;
      ImageView mfaSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetClose == null) {
        break missingId;
      }

      id = R.id.mfaSheetContainer;
      FrameLayout mfaSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetContainer == null) {
        break missingId;
      }

      id = R.id.mfaSheetTitle;
      TextView mfaSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetTitle == null) {
        break missingId;
      }

      id = R.id.mfaSheetTop;
      ConstraintLayout mfaSheetTop = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetTop == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new UlpSheetMfaBinding((RelativeLayout) rootView, mfaSheetBack, mfaSheetClose,
          mfaSheetContainer, mfaSheetTitle, mfaSheetTop);
    }
    // getResourceName returns the full package:type/entry form, so a missing close icon gives a
    // message ending in ":id/mfaSheetClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
