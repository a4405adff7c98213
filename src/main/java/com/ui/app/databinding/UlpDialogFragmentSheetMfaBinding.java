/*
 * Binds a sheet layout whose CardView root holds one FrameLayout, mfaSheetContainer. inflate
 * builds the view from the layout and passes it to bind, which requires that single child and
 * otherwise throws with its ID.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDialogFragmentSheetMfaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout mfaSheetContainer;

  private UlpDialogFragmentSheetMfaBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull FrameLayout mfaSheetContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mfaSheetContainer = mfaSheetContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDialogFragmentSheetMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.ulp_dialog_fragment_sheet_mfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDialogFragmentSheetMfaBinding bind(@NonNull View rootView) {
    // cardView is the root itself, cast here, so cardView and getRoot() always return the same
    // CardView.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.mfaSheetContainer;
      FrameLayout mfaSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetContainer == null) {
        break missingId;
      }

      return new UlpDialogFragmentSheetMfaBinding((CardView) rootView, cardView, mfaSheetContainer
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
