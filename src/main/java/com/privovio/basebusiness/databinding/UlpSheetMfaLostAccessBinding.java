/*
 * Connects the lost-access sheet layout to typed fields. `inflate` builds the view tree from
 * `R.layout.ulp_sheet_mfa_lost_access` and hands its root to `bind`. `bind` looks up the two
 * buttons, the close image and the description text by id, and throws a `NullPointerException`
 * naming the first one it cannot find. The finished object only holds the `NestedScrollView` root
 * and those four children, so callers work through the public fields.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpSheetMfaLostAccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button mfaLostAccessCancel;

  @NonNull
  public final ImageView mfaLostAccessClose;

  @NonNull
  public final Button mfaLostAccessCreate;

  @NonNull
  public final TextView mfaLostAccessDescription;

  private UlpSheetMfaLostAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button mfaLostAccessCancel, @NonNull ImageView mfaLostAccessClose,
      @NonNull Button mfaLostAccessCreate, @NonNull TextView mfaLostAccessDescription) {
    this.rootView = rootView;
    this.mfaLostAccessCancel = mfaLostAccessCancel;
    this.mfaLostAccessClose = mfaLostAccessClose;
    this.mfaLostAccessCreate = mfaLostAccessCreate;
    this.mfaLostAccessDescription = mfaLostAccessDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSheetMfaLostAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand.
    // `LayoutInflater.inflate` with attach true returns the parent rather than the new root, so
    // `bind` would receive the container. `parent` is still passed so that the root's layout
    // params are resolved against it. When `attachToParent` is true, `parent` must be non-null,
    // because it is dereferenced here.
    View root = inflater.inflate(R.layout.ulp_sheet_mfa_lost_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpSheetMfaLostAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with `id` still holding that lookup's
    // id, so the throw below reports the first missing view in the order cancel, close, create,
    // description. For example, if close and create are both absent, the message names close. On
    // success the method returns from inside the block.
    missingId: {
      id = R.id.mfaLostAccessCancel;
      Button mfaLostAccessCancel = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessCancel == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessClose;
      ImageView mfaLostAccessClose = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessClose == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessCreate;
      Button mfaLostAccessCreate = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessCreate == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessDescription;
      TextView mfaLostAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessDescription == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the passed view to be a
      // `NestedScrollView`, otherwise it throws a `ClassCastException`.
      return new UlpSheetMfaLostAccessBinding((NestedScrollView) rootView, mfaLostAccessCancel,
          mfaLostAccessClose, mfaLostAccessCreate, mfaLostAccessDescription);
    }
    // `getResourceName` turns the numeric id into its "package:type/entry" name, so the message
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
