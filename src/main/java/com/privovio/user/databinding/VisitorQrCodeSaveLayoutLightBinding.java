/*
 * Gathers the views of the visitor_qr_code_save_layout_light resource into one object with typed,
 * final references. The inflate overloads build the view tree, optionally attach it to a parent,
 * and delegate to bind. bind resolves fifteen child views by id one after another and passes them
 * to the private constructor. A missing view ends binding with an exception naming that id, so no
 * instance is created with a null field. getRoot returns the tree's root typed as CardView, and
 * the binding's references never change after construction.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class VisitorQrCodeSaveLayoutLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrivalKey;

  @NonNull
  public final ConstraintLayout arrivalLayout;

  @NonNull
  public final TextView arrivalValue;

  @NonNull
  public final TextView expirationKey;

  @NonNull
  public final ConstraintLayout expirationLayout;

  @NonNull
  public final TextView expirationValue;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView visitPersonCount;

  /**
   * Flow is a ConstraintLayout helper view; it is looked up by id exactly like the visible views
   * and must be present too.
   */
  @NonNull
  public final Flow visitPersonFlow;

  @NonNull
  public final TextView visitPersonKey;

  @NonNull
  public final ConstraintLayout visitPersonLayout;

  @NonNull
  public final TextView visitPersonValue;

  /**
   * Reached only from bind, after each of the fifteen lookups returned a view.
   */
  private VisitorQrCodeSaveLayoutLightBinding(@NonNull CardView rootView,
      @NonNull TextView arrivalKey, @NonNull ConstraintLayout arrivalLayout,
      @NonNull TextView arrivalValue, @NonNull TextView expirationKey,
      @NonNull ConstraintLayout expirationLayout, @NonNull TextView expirationValue,
      @NonNull ImageView ivCode, @NonNull ImageView ivLogo, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView visitPersonCount,
      @NonNull Flow visitPersonFlow, @NonNull TextView visitPersonKey,
      @NonNull ConstraintLayout visitPersonLayout, @NonNull TextView visitPersonValue) {
    this.rootView = rootView;
    this.arrivalKey = arrivalKey;
    this.arrivalLayout = arrivalLayout;
    this.arrivalValue = arrivalValue;
    this.expirationKey = expirationKey;
    this.expirationLayout = expirationLayout;
    this.expirationValue = expirationValue;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.visitPersonCount = visitPersonCount;
    this.visitPersonFlow = visitPersonFlow;
    this.visitPersonKey = visitPersonKey;
    this.visitPersonLayout = visitPersonLayout;
    this.visitPersonValue = visitPersonValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorQrCodeSaveLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorQrCodeSaveLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root itself; parent, when given, still
    // shapes its layout params before the manual attach below.
    View root = inflater.inflate(R$layout.visitor_qr_code_save_layout_light, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorQrCodeSaveLayoutLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Control leaves this block either through the return at its end or through a break at the
    // first null lookup, which lands on the throw. For example, if visitPersonFlow is missing, the
    // first eleven lookups succeed, id remains R$id.visitPersonFlow, and the four later lookups
    // never run.
    missingId: {
      id = R$id.arrivalKey;
      // The lookup walks rootView's children and their descendants, so only views below the root
      // can match; a root that is not a ViewGroup gives null and fails here on arrivalKey.
      TextView arrivalKey = ViewBindings.findChildViewById(rootView, id);
      if (arrivalKey == null) {
        break missingId;
      }

      id = R$id.arrivalLayout;
      ConstraintLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R$id.arrivalValue;
      TextView arrivalValue = ViewBindings.findChildViewById(rootView, id);
      if (arrivalValue == null) {
        break missingId;
      }

      id = R$id.expirationKey;
      TextView expirationKey = ViewBindings.findChildViewById(rootView, id);
      if (expirationKey == null) {
        break missingId;
      }

      id = R$id.expirationLayout;
      ConstraintLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R$id.expirationValue;
      TextView expirationValue = ViewBindings.findChildViewById(rootView, id);
      if (expirationValue == null) {
        break missingId;
      }

      id = R$id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R$id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R$id.visitPersonCount;
      TextView visitPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (visitPersonCount == null) {
        break missingId;
      }

      id = R$id.visitPersonFlow;
      Flow visitPersonFlow = ViewBindings.findChildViewById(rootView, id);
      if (visitPersonFlow == null) {
        break missingId;
      }

      id = R$id.visitPersonKey;
      TextView visitPersonKey = ViewBindings.findChildViewById(rootView, id);
      if (visitPersonKey == null) {
        break missingId;
      }

      id = R$id.visitPersonLayout;
      ConstraintLayout visitPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitPersonLayout == null) {
        break missingId;
      }

      id = R$id.visitPersonValue;
      TextView visitPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (visitPersonValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, or ClassCastException is thrown.
      return new VisitorQrCodeSaveLayoutLightBinding((CardView) rootView, arrivalKey, arrivalLayout,
          arrivalValue, expirationKey, expirationLayout, expirationValue, ivCode, ivLogo, tvName,
          tvNameTitle, visitPersonCount, visitPersonFlow, visitPersonKey, visitPersonLayout,
          visitPersonValue);
    }
    // The resource name of the last recorded id becomes the exception message;
    // NullPointerException is the type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
