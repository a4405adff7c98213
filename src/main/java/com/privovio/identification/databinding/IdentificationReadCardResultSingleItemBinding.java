/*
 * Binds a ConstraintLayout-rooted card-result layout to typed fields. bind looks up each required
 * child by resource ID, wraps the two nested loading layouts in their own bindings, and builds one
 * instance that holds them all. Callers call bind once with an already inflated root view. The
 * fields are final, so the instance reflects that single lookup, and getRoot returns the same root
 * view that resultContent also points to.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdentificationReadCardResultSingleItemBinding implements ViewBinding {
  /**
   * The root view given to bind, which getRoot returns; it is private, so callers can reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout assignLayout;

  /**
   * A nested binding that bind builds from the child found under the assignSimpleLayout ID, so
   * callers reach that layout's views through it rather than through a plain View.
   */
  @NonNull
  public final IdentificationLayoutNfcLoadingBinding assignSimpleLayout;

  @NonNull
  public final IdentificationLayoutNfcLoadingTransferBinding assignTransferLayout;

  @NonNull
  public final Button btAddAnother;

  @NonNull
  public final Button btAssign;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout llyout;

  /**
   * Not looked up by ID: bind sets this to the root view itself, so it and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipFirst;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private IdentificationReadCardResultSingleItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout assignLayout,
      @NonNull IdentificationLayoutNfcLoadingBinding assignSimpleLayout,
      @NonNull IdentificationLayoutNfcLoadingTransferBinding assignTransferLayout,
      @NonNull Button btAddAnother, @NonNull Button btAssign, @NonNull ImageView ivCard,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout llyout,
      @NonNull ConstraintLayout resultContent, @NonNull TextView tvName,
      @NonNull TextView tvTipFirst, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.assignLayout = assignLayout;
    this.assignSimpleLayout = assignSimpleLayout;
    this.assignTransferLayout = assignTransferLayout;
    this.btAddAnother = btAddAnother;
    this.btAssign = btAssign;
    this.ivCard = ivCard;
    this.linearLayout = linearLayout;
    this.llyout = llyout;
    this.resultContent = resultContent;
    this.tvName = tvName;
    this.tvTipFirst = tvTipFirst;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationReadCardResultSingleItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a failed lookup the exception can
    // name the exact view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the exception below. Reaching the return means all twelve looked-up
    // children were found.
    missingId: {
      id = R.id.assignLayout;
      FrameLayout assignLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignLayout == null) {
        break missingId;
      }

      id = R.id.assignSimpleLayout;
      View assignSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignSimpleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind receives a non-null
      // view.
      IdentificationLayoutNfcLoadingBinding binding_assignSimpleLayout = IdentificationLayoutNfcLoadingBinding.bind(assignSimpleLayout);

      id = R.id.assignTransferLayout;
      View assignTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignTransferLayout == null) {
        break missingId;
      }
      IdentificationLayoutNfcLoadingTransferBinding binding_assignTransferLayout = IdentificationLayoutNfcLoadingTransferBinding.bind(assignTransferLayout);

      id = R.id.btAddAnother;
      Button btAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (btAddAnother == null) {
        break missingId;
      }

      id = R.id.btAssign;
      Button btAssign = ViewBindings.findChildViewById(rootView, id);
      if (btAssign == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llyout;
      ConstraintLayout llyout = ViewBindings.findChildViewById(rootView, id);
      if (llyout == null) {
        break missingId;
      }

      // A cast rather than a lookup, because the root is itself resultContent; a root that is not
      // a ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout resultContent = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTipFirst;
      TextView tvTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFirst == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and resultContent hold
      // the same object.
      return new IdentificationReadCardResultSingleItemBinding((ConstraintLayout) rootView,
          assignLayout, binding_assignSimpleLayout, binding_assignTransferLayout, btAddAnother,
          btAssign, ivCard, linearLayout, llyout, resultContent, tvName, tvTipFirst, view3, view4);
    }
    // Turns the last ID tried into its resource name in the form package:id/entry, so a missing
    // tvName produces a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
